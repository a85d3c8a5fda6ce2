/*
 * Binds the model-fitting list item, rooted in a RelativeLayout, to typed fields for a Material
 * card view and an image view. bind resolves both by id beneath the root and throws a
 * NullPointerException naming the first absent one; the inflate overloads funnel into it.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrodex.wkDownloader.R;

public final class ListItemModelFittingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ImageView imageView;

  private ListItemModelFittingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardview, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemModelFittingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemModelFittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item itself; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.list_item_model_fitting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemModelFittingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview;
      // findChildViewById searches the root's descendants rather than the root, returning null
      // when no match exists.
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Construction happens only after both lookups pass, so neither public field can be null.
      return new ListItemModelFittingBinding((RelativeLayout) rootView, cardview, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
