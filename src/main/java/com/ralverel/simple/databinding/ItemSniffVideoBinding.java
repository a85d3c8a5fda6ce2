/*
 * Binds the item_sniff_video layout, whose root is a MaterialCardView. It exposes two chips, an
 * icon card, a play card, an image and a name text view. inflate creates the tree and delegates to
 * bind. bind checks six child ids in alphabetical order and constructs the binding only if all are
 * present; otherwise it throws with the first missing id's name. Compared with the audio and image
 * item bindings, the extra field is playCard.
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
import com.google.android.material.chip.Chip;
import com.ralverel.simple.R;

public final class ItemSniffVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * content and size are both Chip views, told apart only by R.id.content and R.id.size.
   */
  @NonNull
  public final Chip content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * playCard and iconCard are both child cards found by id, and neither is the root card held in
   * rootView.
   */
  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final Chip size;

  /**
   * The constructor is private and only bind reaches it, after all six lookups have succeeded, so
   * every field is non-null.
   */
  private ItemSniffVideoBinding(@NonNull MaterialCardView rootView, @NonNull Chip content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull MaterialCardView playCard, @NonNull Chip size) {
    this.rootView = rootView;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.playCard = playCard;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSniffVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSniffVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sniff_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSniffVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The lookup order is content, icon_card, image, name, play_card, size. For example, a layout
    // lacking play_card passes the first four lookups, breaks with id at R.id.play_card, and never
    // searches for size.
    missingId: {
      id = R.id.content;
      Chip content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_card;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.size;
      Chip size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root passed to bind must be a MaterialCardView for this cast to work.
      return new ItemSniffVideoBinding((MaterialCardView) rootView, content, iconCard, image, name,
          playCard, size);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
