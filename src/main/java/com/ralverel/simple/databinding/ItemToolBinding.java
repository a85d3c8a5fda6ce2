/*
 * Binds the item_tool layout, a LinearLayout row with a card that holds the icon, an icon image,
 * and name and description text views. The inflate overloads create the view tree and always
 * finish in bind. bind resolves the four children by id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id. The constructor is
 * private, so every instance comes from bind with all fields set.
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

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flIconContainer is a CardView that comes from the fl_icon_container id. It is found among the
   * root's children like every other field.
   */
  @NonNull
  public final CardView flIconContainer;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolDesc;

  @NonNull
  public final TextView tvToolName;

  private ItemToolBinding(@NonNull LinearLayout rootView, @NonNull CardView flIconContainer,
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
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. Attaching is the job of addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The lookup order is fl_icon_container, iv_tool_icon, tv_tool_desc, tv_tool_name. If
    // tv_tool_desc is absent, id holds R.id.tv_tool_desc at the break, and tv_tool_name is never
    // searched.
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

      // This cast requires the root of the bound tree to be a LinearLayout.
      return new ItemToolBinding((LinearLayout) rootView, flIconContainer, ivToolIcon, tvToolDesc,
          tvToolName);
    }
    // The numeric id becomes its resource name so the thrown message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
