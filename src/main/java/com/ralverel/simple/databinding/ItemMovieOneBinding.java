/*
 * Binds the item_movie_one layout: a MaterialCardView root plus an inner card, an image and two
 * text views. Whichever inflate overload is used, the tree goes through bind. bind looks up the
 * four children in the order cardView, image, position, text and returns a holder only if none is
 * missing.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

public final class ItemMovieOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView text;

  private ItemMovieOneBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.position = position;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView has the same result as attaching during
    // inflation. It does require a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup ends the block with id holding that child's id. For example, with
    // image and text both absent, the error names image, and text is never searched for.
    missingId: {
      id = R.id.cardView;
      // This card is found by id among the root's descendants; the root card is passed in
      // separately as rootView.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // MaterialCardView.
      return new ItemMovieOneBinding((MaterialCardView) rootView, cardView, image, position, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
