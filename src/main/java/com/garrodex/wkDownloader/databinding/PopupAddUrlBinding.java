/*
 * Binds the add-URL popup layout, rooted in a LinearLayout, to typed fields for nine descendants:
 * three shape buttons, two image views, an AppCompat image view, a text view, a toolbar
 * LinearLayout and an edit text. Callers reach bind through either inflate overload or with an
 * existing view; bind resolves all nine ids in a fixed order and constructs the binding only when
 * every one resolves, otherwise throwing with the name of the first id that failed.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class PopupAddUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton download;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeButton paste;

  @NonNull
  public final AppCompatTextView tipsTv;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatEditText urlEdit;

  /**
   * Takes the root followed by the nine children in the same order bind looks them up.
   */
  private PopupAddUrlBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton download, @NonNull ImageView fanhui, @NonNull ImageView hint,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeButton paste,
      @NonNull AppCompatTextView tipsTv, @NonNull LinearLayout toolbar,
      @NonNull AppCompatEditText urlEdit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.download = download;
    this.fanhui = fanhui;
    this.hint = hint;
    this.ivClose = ivClose;
    this.paste = paste;
    this.tipsTv = tipsTv;
    this.toolbar = toolbar;
    this.urlEdit = urlEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_add_url, parent, false);
    // Attaching after inflation keeps the return value the popup root; with attachToParent true a
    // null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddUrlBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any of the nine checks jump to a single error path with id still set
    // to the id that failed.
    missingId: {
      // Lookup order is fixed: if both hint and paste were absent, hint is checked first and is
      // the one named.
      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.download;
      ShapeButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.paste;
      ShapeButton paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This LinearLayout is a descendant distinct from the root; findChildViewById only matches
      // beneath the root, so the root's own id would not match.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urlEdit;
      AppCompatEditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      return new PopupAddUrlBinding((LinearLayout) rootView, cancel, download, fanhui, hint,
          ivClose, paste, tipsTv, toolbar, urlEdit);
    }
    // getResourceName yields the package-qualified form package:type/entry, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
