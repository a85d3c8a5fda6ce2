/*
 * Gives typed access to the item_online_tool layout: a card root holding an icon and three text
 * views for name, description and tag. The inflate overloads inflate the layout and defer to bind.
 * bind treats the root as the card container and resolves the four children in order, throwing
 * with the name of the first absent one.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemOnlineToolBinding implements ViewBinding {
  /**
   * The fully qualified CardView here is the same class as the imported CardView used in bind.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final androidx.cardview.widget.CardView cardContainer;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolDescription;

  @NonNull
  public final TextView tvToolName;

  @NonNull
  public final TextView tvVipTag;

  private ItemOnlineToolBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView cardContainer, @NonNull ImageView ivToolIcon,
      @NonNull TextView tvToolDescription, @NonNull TextView tvToolName, @NonNull TextView tvVipTag) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivToolIcon = ivToolIcon;
    this.tvToolDescription = tvToolDescription;
    this.tvToolName = tvToolName;
    this.tvVipTag = tvVipTag;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineToolBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // cardContainer is the root itself, so cardContainer and getRoot() are one object; only the
      // four children below are searched.
      CardView cardContainer = (CardView) rootView;

      id = R.id.iv_tool_icon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_description;
      TextView tvToolDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvToolDescription == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      // tv_vip_tag is required like the others; a layout without it fails here even when the other
      // three were found.
      id = R.id.tv_vip_tag;
      TextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      return new ItemOnlineToolBinding((CardView) rootView, cardContainer, ivToolIcon,
          tvToolDescription, tvToolName, tvVipTag);
    }
    // getResourceName gives the full package:type/entry name for the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
