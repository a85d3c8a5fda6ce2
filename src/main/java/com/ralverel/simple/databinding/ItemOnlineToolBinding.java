/*
 * Binds the item_online_tool layout, a CardView root holding an icon and two text views. The
 * inflate overloads create the tree and bind looks up the icon, the description and the name by
 * id, in that order. The holder is returned only when all three are present; otherwise a
 * NullPointerException names the first id not found.
 */
package com.ralverel.simple.databinding;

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

import com.ralverel.simple.R;

public final class ItemOnlineToolBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolDesc;

  @NonNull
  public final TextView tvToolName;

  private ItemOnlineToolBinding(@NonNull CardView rootView, @NonNull ImageView ivToolIcon,
      @NonNull TextView tvToolDesc, @NonNull TextView tvToolName) {
    this.rootView = rootView;
    this.ivToolIcon = ivToolIcon;
    this.tvToolDesc = tvToolDesc;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only provides layout params here; the addView call below needs
    // one whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource ids use underscores while the fields use camel case, so a change to the
      // layout's ids must be matched in these lookups and not only in the field names.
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

      // The cast throws ClassCastException unless the bound view is an androidx CardView.
      return new ItemOnlineToolBinding((CardView) rootView, ivToolIcon, tvToolDesc, tvToolName);
    }
    // If tv_tool_desc were absent, id would still hold R.id.tv_tool_desc here and the message
    // would end in ":id/tv_tool_desc"; tv_tool_name would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
