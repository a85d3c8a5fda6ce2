/*
 * Binds a list-item layout, rooted in a LinearLayout, to typed fields for its checkerboard image
 * view and its image view. Both inflate overloads end in bind, which looks up each child by id and
 * throws if one is absent, so every returned instance holds non-null views.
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

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.widget.CheckerboardV2ImageView;

public final class ListItemAiImageMattingV2ResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckerboardV2ImageView checkerboardImageView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ListItemAiImageMattingV2ResultBinding(@NonNull LinearLayout rootView,
      @NonNull CheckerboardV2ImageView checkerboardImageView, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.checkerboardImageView = checkerboardImageView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAiImageMattingV2ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAiImageMattingV2ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view itself while parent still supplies
    // its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_ai_image_matting_v2_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAiImageMattingV2ResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child that
    // was not found.
    missingId: {
      id = R.id.checkerboardImageView;
      CheckerboardV2ImageView checkerboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkerboardImageView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ListItemAiImageMattingV2ResultBinding((LinearLayout) rootView,
          checkerboardImageView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
