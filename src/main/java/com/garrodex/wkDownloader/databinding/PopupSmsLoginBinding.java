/*
 * Binds the popup_sms_login layout under a LinearLayout root to eight looked-up children, among
 * them two ShapeButtons, two EditTexts and a SmoothCheckBox, and also exposes the root as root.
 * bind checks button3, cancel, login, pass, scb, user, x and y in that order. It stops at the
 * first null and throws with that id's resource name. Every inflate call ends in bind.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.vip.widget.SmoothCheckBox;

public final class PopupSmsLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button3;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton login;

  @NonNull
  public final EditText pass;

  /**
   * Set from the root cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmoothCheckBox scb;

  @NonNull
  public final EditText user;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  private PopupSmsLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView button3,
      @NonNull ShapeButton cancel, @NonNull ShapeButton login, @NonNull EditText pass,
      @NonNull LinearLayout root, @NonNull SmoothCheckBox scb, @NonNull EditText user,
      @NonNull TextView x, @NonNull TextView y) {
    this.rootView = rootView;
    this.button3 = button3;
    this.cancel = cancel;
    this.login = login;
    this.pass = pass;
    this.root = root;
    this.scb = scb;
    this.user = user;
    this.x = x;
    this.y = y;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller gets a detached popup view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is told not to attach; attachToRoot is applied by addView below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_sms_login, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSmsLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Because id is overwritten just before each lookup, a break leaves it naming the one view
    // that came back null.
    missingId: {
      id = R.id.button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.login;
      ShapeButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      // The root is cast after pass has been found and before scb is looked up. A wrong root type
      // therefore throws ClassCastException ahead of any later missing id.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scb;
      SmoothCheckBox scb = ViewBindings.findChildViewById(rootView, id);
      if (scb == null) {
        break missingId;
      }

      id = R.id.user;
      EditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      return new PopupSmsLoginBinding((LinearLayout) rootView, button3, cancel, login, pass, root,
          scb, user, x, y);
    }
    // For instance, if user resolves but x does not, the thrown message names R.id.x.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
