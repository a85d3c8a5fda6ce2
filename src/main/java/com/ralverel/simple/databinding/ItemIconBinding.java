/*
 * Binds the item_icon layout, a MaterialCardView root holding an SVGImageView and a title text
 * view. inflate builds the tree and passes it to bind. bind checks img and then title, and throws
 * naming whichever is missing first.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

public final class ItemIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An SVGImageView from the AndroidSVG library, not a standard Android image view, so the layout
   * must declare that exact class for this field to hold a matching view.
   */
  @NonNull
  public final SVGImageView img;

  @NonNull
  public final AppCompatTextView title;

  private ItemIconBinding(@NonNull MaterialCardView rootView, @NonNull SVGImageView img,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for its layout params and attached by hand, which
    // keeps the returned view the root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img;
      SVGImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast fails with ClassCastException if the root is not a
      // MaterialCardView.
      return new ItemIconBinding((MaterialCardView) rootView, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
