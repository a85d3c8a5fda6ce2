/*
 * Binds the dialog_xie_yi layout: a LinearLayout root with two TextViews and a WebView. Either
 * inflate overload ends in bind, which fetches the children in the order tv_no, tv_ok, web. It
 * builds the holder only if all three are present, and otherwise throws a NullPointerException
 * naming the first absent ID.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class DialogXieYiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WebView web;

  private DialogXieYiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNo,
      @NonNull TextView tvOk, @NonNull WebView web) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXieYiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXieYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The branch below does, which keeps the returned root the
    // inflated layout.
    View root = inflater.inflate(R.layout.dialog_xie_yi, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXieYiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves the missing one there.
    missingId: {
      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.web;
      // The WebView is required just like the TextViews. A layout without it makes binding fail.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or a ClassCastException is thrown.
      return new DialogXieYiBinding((LinearLayout) rootView, tvNo, tvOk, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_no is found but tv_ok is not, the message names tv_ok.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
