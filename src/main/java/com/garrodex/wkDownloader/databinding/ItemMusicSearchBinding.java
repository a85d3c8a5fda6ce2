/*
 * Wraps the item_music_search layout, a card holding singer and song text views, in a holder with
 * typed references. Inflation goes through bind, which resolves the two text children by id and
 * throws naming the first one it cannot find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrodex.wkDownloader.R;

public final class ItemMusicSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatTextView singer;

  @NonNull
  public final AppCompatTextView song;

  private ItemMusicSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatTextView singer,
      @NonNull AppCompatTextView song) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.singer = singer;
    this.song = song;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false; attaching, when asked, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // cardview1 is the root view itself, taken by cast without a lookup, so cardview1 and
      // getRoot() return the same object; a root that is not a MaterialCardView throws
      // ClassCastException here.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      // id is first set here, so any break carries the id of a real lookup.
      id = R.id.singer;
      AppCompatTextView singer = ViewBindings.findChildViewById(rootView, id);
      if (singer == null) {
        break missingId;
      }

      id = R.id.song;
      AppCompatTextView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      return new ItemMusicSearchBinding((MaterialCardView) rootView, cardview1, singer, song);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
