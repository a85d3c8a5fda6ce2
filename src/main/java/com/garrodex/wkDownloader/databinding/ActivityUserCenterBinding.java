/*
 * Binds the activity_user_center layout by holding typed references to its root LinearLayout and
 * sixteen views found under it: nine LinearLayout rows, five AppCompatTextView labels, one
 * ImageView and one ShapeButton. inflate creates the tree and hands it to bind. bind looks each
 * view up by id in the same order as the fields and returns a new binding only when all sixteen
 * are present; otherwise it throws on the first one missing.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amendPass;

  @NonNull
  public final LinearLayout bindEmail;

  @NonNull
  public final LinearLayout bindPhone;

  @NonNull
  public final LinearLayout closeAccount;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final LinearLayout key;

  @NonNull
  public final ShapeButton loginOut;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final AppCompatTextView qqTv;

  @NonNull
  public final LinearLayout setUserName;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final AppCompatTextView userEmailTv;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final AppCompatTextView userPhoneTv;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public final AppCompatTextView wxTv;

  /**
   * Takes the views in the same order bind finds them; private, so a binding is only made once
   * every lookup has succeeded.
   */
  private ActivityUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amendPass, @NonNull LinearLayout bindEmail,
      @NonNull LinearLayout bindPhone, @NonNull LinearLayout closeAccount,
      @NonNull ImageView fanhui, @NonNull LinearLayout key, @NonNull ShapeButton loginOut,
      @NonNull LinearLayout qq, @NonNull AppCompatTextView qqTv, @NonNull LinearLayout setUserName,
      @NonNull LinearLayout top, @NonNull AppCompatTextView userEmailTv,
      @NonNull AppCompatTextView userNameTv, @NonNull AppCompatTextView userPhoneTv,
      @NonNull LinearLayout wx, @NonNull AppCompatTextView wxTv) {
    this.rootView = rootView;
    this.amendPass = amendPass;
    this.bindEmail = bindEmail;
    this.bindPhone = bindPhone;
    this.closeAccount = closeAccount;
    this.fanhui = fanhui;
    this.key = key;
    this.loginOut = loginOut;
    this.qq = qq;
    this.qqTv = qqTv;
    this.setUserName = setUserName;
    this.top = top;
    this.userEmailTv = userEmailTv;
    this.userNameTv = userNameTv;
    this.userPhoneTv = userPhoneTv;
    this.wx = wx;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a non-null parent is used here only to build the
    // root's layout params, and attaching is handled by the check below.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // The labeled block lets each failed lookup skip to the throw with id still set to the view
    // that was not found; for example, if only wxTv is absent, all fifteen earlier lookups pass
    // and the message names R.id.wxTv.
    missingId: {
      id = R.id.amendPass;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id.
      LinearLayout amendPass = ViewBindings.findChildViewById(rootView, id);
      if (amendPass == null) {
        break missingId;
      }

      id = R.id.bindEmail;
      LinearLayout bindEmail = ViewBindings.findChildViewById(rootView, id);
      if (bindEmail == null) {
        break missingId;
      }

      id = R.id.bindPhone;
      LinearLayout bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.closeAccount;
      LinearLayout closeAccount = ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.key;
      LinearLayout key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.loginOut;
      ShapeButton loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qqTv;
      AppCompatTextView qqTv = ViewBindings.findChildViewById(rootView, id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.setUserName;
      LinearLayout setUserName = ViewBindings.findChildViewById(rootView, id);
      if (setUserName == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.userEmailTv;
      AppCompatTextView userEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userPhoneTv;
      AppCompatTextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxTv;
      AppCompatTextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type ends in
      // ClassCastException, not the missing-view message.
      return new ActivityUserCenterBinding((LinearLayout) rootView, amendPass, bindEmail, bindPhone,
          closeAccount, fanhui, key, loginOut, qq, qqTv, setUserName, top, userEmailTv, userNameTv,
          userPhoneTv, wx, wxTv);
    }
    // The numeric id is turned back into its resource name, of the form package:id/entry, so the
    // exception text says which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
