/*
 * Binds the fragment_ai_image_matting layout: a FrameLayout root holding an
 * AutoScaleWidthImageView, the FrameLayout titlebar, a MaterialToolbar and a ShapeButton. inflate
 * builds the tree, and bind resolves those four ids in order. bind returns an immutable binding or
 * throws for the first view that is missing.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.aitool.widget.AutoScaleWidthImageView;

public final class FragmentAiImageMattingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScaleWidthImageView image;

  @NonNull
  public final FrameLayout titlebar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ShapeButton upload;

  /**
   * Stores the checked views unchanged; all validation is done in bind.
   */
  private FragmentAiImageMattingBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScaleWidthImageView image, @NonNull FrameLayout titlebar,
      @NonNull MaterialToolbar toolbar, @NonNull ShapeButton upload) {
    this.rootView = rootView;
    this.image = image;
    this.titlebar = titlebar;
    this.toolbar = toolbar;
    this.upload = upload;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiImageMattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiImageMattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_ai_image_matting, parent, false);
    // Manual attach; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiImageMattingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, titlebar, toolbar, upload, and id is written first each
    // time. So when toolbar is missing, the break leaves id at R.id.toolbar and upload is never
    // searched.
    missingId: {
      id = R.id.image;
      AutoScaleWidthImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titlebar;
      FrameLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload;
      ShapeButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentAiImageMattingBinding((FrameLayout) rootView, image, titlebar, toolbar,
          upload);
    }
    // The message carries the full resource name, ending in id/toolbar in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
