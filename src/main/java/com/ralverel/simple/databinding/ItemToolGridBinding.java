/*
 * Wraps item_tool_grid, a LinearLayout whose descendants are an icon CardView, an ImageView, and
 * name and description TextViews, into one holder with typed fields. inflate builds the tree and
 * hands it to bind. bind looks up the four children in a fixed order and either constructs the
 * holder or throws, naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ItemToolGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView flIconContainer;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolDesc;

  @NonNull
  public final TextView tvToolName;

  private ItemToolGridBinding(@NonNull LinearLayout rootView, @NonNull CardView flIconContainer,
      @NonNull ImageView ivToolIcon, @NonNull TextView tvToolDesc, @NonNull TextView tvToolName) {
    this.rootView = rootView;
    this.flIconContainer = flIconContainer;
    this.ivToolIcon = ivToolIcon;
    this.tvToolDesc = tvToolDesc;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated LinearLayout itself, not the parent that inflate
    // returns when attaching; bind needs that root for its cast.
    View root = inflater.inflate(R.layout.item_tool_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The return inside this block is reached only if all four views exist. Example: if
    // iv_tool_icon and tv_tool_name are both absent, id holds R.id.iv_tool_icon at the break, so
    // the exception names only that one.
    missingId: {
      id = R.id.fl_icon_container;
      CardView flIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_tool_icon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_desc;
      TextView tvToolDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvToolDesc == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, and only after
      // every child was found.
      return new ItemToolGridBinding((LinearLayout) rootView, flIconContainer, ivToolIcon,
          tvToolDesc, tvToolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
