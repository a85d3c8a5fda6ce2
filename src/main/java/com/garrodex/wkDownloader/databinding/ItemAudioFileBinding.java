/*
 * Inflates the item_audio_file layout, whose root is a MaterialCardView, and binds its icon and
 * four text views to final fields. Both inflate overloads hand the new root to bind, which looks
 * up artistText, audioIcon, durationText, sizeText and titleText in that order. Only when all five
 * are found does it call the private constructor. Otherwise the first absent ID is named in a
 * NullPointerException.
 */
package com.garrodex.wkDownloader.databinding;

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
import com.garrodex.wkDownloader.R;

public final class ItemAudioFileBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a MaterialCardView, the type the layout's root must have for the
   * cast in bind to work.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView artistText;

  @NonNull
  public final AppCompatImageView audioIcon;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemAudioFileBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView artistText, @NonNull AppCompatImageView audioIcon,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView sizeText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.artistText = artistText;
    this.audioIcon = audioIcon;
    this.durationText = durationText;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_file, parent, false);
    // Adding the view here, instead of passing attachToRoot true, keeps inflate's return value as
    // the card rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    // The lookups short-circuit: if durationText is missing, sizeText and titleText are never
    // searched and the message names durationText.
    missingId: {
      id = R.id.artistText;
      AppCompatTextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.audioIcon;
      AppCompatImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemAudioFileBinding((MaterialCardView) rootView, artistText, audioIcon,
          durationText, sizeText, titleText);
    }
    // Resolving the name can itself throw Resources.NotFoundException if id is not defined in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
