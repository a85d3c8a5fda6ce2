/*
 * Binds the item_avatar_one layout, whose root is a MaterialCardView, to its card, image and text
 * views. inflate builds the tree and calls bind, which looks up card, image and text by id and
 * takes cardview1 from the root itself. The first lookup that returns null ends the sequence with
 * a NullPointerException naming that id.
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

public final class ItemAvatarOneBinding implements ViewBinding {
  /**
   * Shares its instance with cardview1; both come from the same rootView cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An inner card found by id, separate from the root card held in cardview1.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  private ItemAvatarOneBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.cardview1 = cardview1;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarOneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // card is checked before the root cast, so a layout missing it fails by name before any cast
    // is tried.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // No lookup is done for this field; the root view is reused as cardview1, which throws
      // ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and cardview1 are the same object, passed twice.
      return new ItemAvatarOneBinding((MaterialCardView) rootView, card, cardview1, image, text);
    }
    // id still holds the id of the failed lookup, which is card, image or text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
