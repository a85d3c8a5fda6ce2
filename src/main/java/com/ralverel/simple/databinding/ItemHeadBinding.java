/*
 * Binds the header card: a BlurView from the blurview library, an image, a text view and a linear
 * layout. bind finds the four children by id, reuses the root card as llDiskList, and then builds
 * the binding. The first missing child aborts bind with an exception naming its id.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

import eightbitlab.com.blurview.BlurView;

/**
 * View binding for the {@code item_head} layout.
 */
public final class ItemHeadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final MaterialCardView llDiskList;

  @NonNull
  public final TextView text;

  private ItemHeadBinding(@NonNull MaterialCardView rootView, @NonNull BlurView blurView,
      @NonNull ImageView img, @NonNull LinearLayout linearLayout,
      @NonNull MaterialCardView llDiskList, @NonNull TextView text) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.img = img;
    this.linearLayout = linearLayout;
    this.llDiskList = llDiskList;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams for parent yet returns the layout root
    // itself, which bind needs. addView with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first failure: if img is missing, id ends as R.id.img and linearLayout
      // and text are not searched.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root card is cast here. A root of
      // another type throws ClassCastException, and id keeps the value R.id.linearLayout.
      MaterialCardView llDiskList = (MaterialCardView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemHeadBinding((MaterialCardView) rootView, blurView, img, linearLayout,
          llDiskList, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
