/*
 * Wraps the item_tool_category layout, a LinearLayout holding two TextViews, so callers reach the
 * category title and the show-all label through typed fields instead of id lookups. Either inflate
 * overload builds the view tree and passes it to bind, which finds both children and constructs
 * the holder. bind can also wrap a tree inflated elsewhere, with the same checks.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ItemToolCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvShowAll;

  private ItemToolCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the layout's
    // own LinearLayout; with attach true the inflater returns the parent instead, which bind could
    // not cast. Passing parent still lets its layout params be applied.
    View root = inflater.inflate(R.layout.item_tool_category, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // Only reached once the title exists, so a layout missing both views reports
      // tv_category_title.
      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      return new ItemToolCategoryBinding((LinearLayout) rootView, tvCategoryTitle, tvShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
