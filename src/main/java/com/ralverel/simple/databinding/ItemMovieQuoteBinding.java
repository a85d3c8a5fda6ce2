/*
 * Binds the item_movie_quote card: a MaterialCardView root holding a poster image and five text
 * views. The inflate overloads build the tree, and bind fills a holder with final fields. bind
 * checks ivPoster, tvActors, tvDirectors, tvQuote, tvTags and tvTitle in that order and throws as
 * soon as one is missing, so no holder is built with a null view.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

public final class ItemMovieQuoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvActors;

  @NonNull
  public final TextView tvDirectors;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  private ItemMovieQuoteBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPoster,
      @NonNull TextView tvActors, @NonNull TextView tvDirectors, @NonNull TextView tvQuote,
      @NonNull TextView tvTags, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvActors = tvActors;
    this.tvDirectors = tvDirectors;
    this.tvQuote = tvQuote;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params at this point. The explicit addView below does
    // the attaching and throws NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_movie_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieQuoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is overwritten before each search, so it always holds the child most
    // recently looked for; a break leaves it pointing at the first absent child.
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvActors;
      TextView tvActors = ViewBindings.findChildViewById(rootView, id);
      if (tvActors == null) {
        break missingId;
      }

      id = R.id.tvDirectors;
      TextView tvDirectors = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectors == null) {
        break missingId;
      }

      id = R.id.tvQuote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all six children are found. The cast requires the bound view to be a
      // MaterialCardView.
      return new ItemMovieQuoteBinding((MaterialCardView) rootView, ivPoster, tvActors, tvDirectors,
          tvQuote, tvTags, tvTitle);
    }
    // Example: a layout that lacks tvTags but has the four views before it fails on the fifth
    // lookup. The resource name for R.id.tvTags, ending in ":id/tvTags", becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
