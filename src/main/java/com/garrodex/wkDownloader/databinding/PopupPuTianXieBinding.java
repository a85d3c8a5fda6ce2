/*
 * Binds the popup_pu_tian_xie layout, exposing its ShapeLinearLayout root and two ShapeTextView
 * children. bind casts the root first, then looks up shop and sister in that order, throwing with
 * the name of the first absent id. inflate funnels into bind after any manual attachment.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrodex.wkDownloader.R;

public final class PopupPuTianXieBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Same object as rootView, assigned from the cast in bind rather than found by id.
   */
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final ShapeTextView shop;

  @NonNull
  public final ShapeTextView sister;

  private PopupPuTianXieBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout root, @NonNull ShapeTextView shop, @NonNull ShapeTextView sister) {
    this.rootView = rootView;
    this.root = root;
    this.shop = shop;
    this.sister = sister;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPuTianXieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPuTianXieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Precondition: attachToRoot true needs a non-null parent, because the view is added by hand
    // below.
    View root = inflater.inflate(R.layout.popup_pu_tian_xie, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPuTianXieBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before any id is assigned. A root of another type therefore throws
      // ClassCastException here and never reaches the missing-view message.
      ShapeLinearLayout root = (ShapeLinearLayout) rootView;

      id = R.id.shop;
      ShapeTextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.sister;
      ShapeTextView sister = ViewBindings.findChildViewById(rootView, id);
      if (sister == null) {
        break missingId;
      }

      return new PopupPuTianXieBinding((ShapeLinearLayout) rootView, root, shop, sister);
    }
    // With shop present but sister absent, id holds R.id.sister and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
