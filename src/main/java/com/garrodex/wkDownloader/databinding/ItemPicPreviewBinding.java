/*
 * Wraps the item_pic_preview layout, a constraint layout root with two image views, a radio
 * button, a text view and a plain view, in a holder of typed fields. Both inflate overloads
 * produce the tree and pass its root to bind, which can also wrap a tree inflated elsewhere. bind
 * requires all five children and resolves them in a fixed order, so the first absent one in that
 * order is the one reported.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huantansheng.easyphotos.ui.widget.PressedImageView;
import com.garrodex.wkDownloader.R;

public final class ItemPicPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIsGif;

  @NonNull
  public final PressedImageView ivPhoto;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final View vSelector;

  private ItemPicPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIsGif,
      @NonNull PressedImageView ivPhoto, @NonNull RadioButton radioButton,
      @NonNull TextView tvSelector, @NonNull View vSelector) {
    this.rootView = rootView;
    this.ivIsGif = ivIsGif;
    this.ivPhoto = ivPhoto;
    this.radioButton = radioButton;
    this.tvSelector = tvSelector;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; when given it only sets the root's layout params, since the
    // inflater's attach flag is false and addView handles attaching.
    View root = inflater.inflate(R.layout.item_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicPreviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ivIsGif is a plain ImageView while ivPhoto below must be the easyphotos PressedImageView,
      // so swapping the two ids in the layout leads to a ClassCastException.
      id = R.id.ivIsGif;
      ImageView ivIsGif = ViewBindings.findChildViewById(rootView, id);
      if (ivIsGif == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PressedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      id = R.id.v_selector;
      // Typed as View, so the lookup accepts whatever view carries v_selector.
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // This holder keeps no separate field for the root; getRoot() is the only way to reach it.
      return new ItemPicPreviewBinding((ConstraintLayout) rootView, ivIsGif, ivPhoto, radioButton,
          tvSelector, vSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
