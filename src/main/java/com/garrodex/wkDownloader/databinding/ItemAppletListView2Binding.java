/*
 * Inflates the item_applet_list_view2 layout and binds its collect image and two text views, with
 * llDiskList taken as the CardView root itself. bind searches for collect, text_icon and tv_title
 * in that order and builds the binding only when all three are found. Any missing one ends binding
 * with a NullPointerException carrying the resource name of that ID.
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

public final class ItemAppletListView2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView collect;

  /**
   * Holds the same object as rootView, so changes made through llDiskList or through getRoot act
   * on the one card.
   */
  @NonNull
  public final CardView llDiskList;

  @NonNull
  public final TextView textIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemAppletListView2Binding(@NonNull CardView rootView, @NonNull ImageView collect,
      @NonNull CardView llDiskList, @NonNull TextView textIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collect = collect;
    this.llDiskList = llDiskList;
    this.textIcon = textIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppletListView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppletListView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_applet_list_view2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppletListView2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so this step cannot fail a lookup and
      // leaves id unchanged. A root that is not a CardView throws ClassCastException here, before
      // text_icon is checked.
      CardView llDiskList = (CardView) rootView;

      id = R.id.text_icon;
      TextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAppletListView2Binding((CardView) rootView, collect, llDiskList, textIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
