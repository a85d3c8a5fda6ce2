/*
 * Binds the item_avatar layout, whose root is a LinearLayout, to five typed child views. inflate
 * produces the tree and defers to bind. bind looks up a card, an image and three text views in
 * order and throws a NullPointerException naming the first one it cannot find. Here the card is a
 * child of the root rather than the root itself.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

public final class ItemAvatarBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot; bind casts it to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root; it is not the root, unlike the similarly named field in the
   * other avatar bindings.
   */
  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  private ItemAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt2,
      @NonNull AppCompatTextView txt3) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflated layout root is returned and only borrows layout params from
    // parent when one is given.
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out on a null lookup skips the constructor call and goes straight to the error
    // path, with id still set to the failed lookup.
    missingId: {
      id = R.id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // All five children were found, so every field passed here is non-null.
      return new ItemAvatarBinding((LinearLayout) rootView, cardview1, image, txt1, txt2, txt3);
    }
    // The message names the first missing view in lookup order, for example id/txt2 when txt1
    // exists but txt2 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
