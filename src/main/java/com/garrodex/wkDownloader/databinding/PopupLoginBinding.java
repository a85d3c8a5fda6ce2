/*
 * Binds the popup_login layout: a LinearLayout root holding two ShapeButtons, two EditText fields,
 * a SmoothCheckBox and two TextViews. bind looks up the seven children in order and fails on the
 * first one missing; otherwise it returns an instance whose fields are all non-null. The inflate
 * overloads produce the view tree and pass its root to bind.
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

public final class PopupLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton login;

  @NonNull
  public final EditText pass;

  /**
   * Same object as rootView; it is taken from the view passed to bind, not looked up.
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

  private PopupLoginBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton login, @NonNull EditText pass, @NonNull LinearLayout root,
      @NonNull SmoothCheckBox scb, @NonNull EditText user, @NonNull TextView x,
      @NonNull TextView y) {
    this.rootView = rootView;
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
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated detached and added to parent by hand, parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is rewritten before every lookup, so on a break it holds the id that failed. If cancel,
    // login and pass are found but scb is not, the message is built from R.id.scb.
    missingId: {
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

      // This cast runs between the pass and scb lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only after cancel, login and pass were found.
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

      return new PopupLoginBinding((LinearLayout) rootView, cancel, login, pass, root, scb, user, x,
          y);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
