/*
 * Gives typed access to the item_daily_quote layout: a MaterialCardView root containing an
 * ImageView, a LinearLayout with id llFooter, and five TextViews. Callers get it by inflating
 * through either overload or by calling bind on an existing view tree; both paths end in bind.
 * bind resolves the seven children in declaration order within a labelled block, reassigning id
 * before every lookup. On the first null it breaks out, and the NullPointerException names exactly
 * that view, so the binding is built only when every child is found.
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

public final class ItemDailyQuoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikes;

  private ItemDailyQuoteBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llFooter, @NonNull TextView tvAuthor, @NonNull TextView tvCategory,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvLikes) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llFooter = llFooter;
    this.tvAuthor = tvAuthor;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLikes = tvLikes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params come from the container, while the
    // returned View is the card, not the parent, which bind casts as its root.
    View root = inflater.inflate(R.layout.item_daily_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // llFooter is bound only as a container. Any views inside it are not exposed here and must
      // be reached through it.
      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      // The root cast runs last. For a tree that lacks a child and also has the wrong root type,
      // the missing-view error is thrown first.
      return new ItemDailyQuoteBinding((MaterialCardView) rootView, ivImage, llFooter, tvAuthor,
          tvCategory, tvContent, tvDate, tvLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
