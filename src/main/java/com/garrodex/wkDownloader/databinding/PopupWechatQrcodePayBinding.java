/*
 * Holds typed references for the popup_wechat_qrcode_pay layout: an image view named icon and a
 * ShapeButton named saveBtn inside a LinearLayout root. inflate creates the views and hands them
 * to bind. bind looks up icon, takes the root by cast, then looks up saveBtn, throwing a
 * NullPointerException that names the first missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class PopupWechatQrcodePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as the private rootView, filled from the cast in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeButton saveBtn;

  private PopupWechatQrcodePayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout root,
      @NonNull ShapeButton saveBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWechatQrcodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWechatQrcodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_wechat_qrcode_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWechatQrcodePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if saveBtn is missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.saveBtn;
      ShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new PopupWechatQrcodePayBinding((LinearLayout) rootView, icon, root, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
