/*
 * Inflates the item_applet_list_view layout, a CardView root holding three image views and a
 * title, and binds them to final fields. llDiskList is the root card itself, so bind searches for
 * collect, icon, isNewFun and tv_title in that order and reports the first one not found. Each
 * inflate overload goes through bind, so both entry points share the same checks.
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

public final class ItemAppletListViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView icon;

  /**
   * Non-null like the other fields: binding fails unless the layout contains a view with the
   * isNewFun ID.
   */
  @NonNull
  public final ImageView isNewFun;

  @NonNull
  public final CardView llDiskList;

  @NonNull
  public final TextView tvTitle;

  private ItemAppletListViewBinding(@NonNull CardView rootView, @NonNull ImageView collect,
      @NonNull ImageView icon, @NonNull ImageView isNewFun, @NonNull CardView llDiskList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collect = collect;
    this.icon = icon;
    this.isNewFun = isNewFun;
    this.llDiskList = llDiskList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppletListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppletListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the return value as the
    // card root, which bind needs for its CardView cast.
    View root = inflater.inflate(R.layout.item_applet_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppletListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.isNewFun;
      ImageView isNewFun = ViewBindings.findChildViewById(rootView, id);
      if (isNewFun == null) {
        break missingId;
      }

      // Taking the root needs no lookup, so id is left at R.id.isNewFun until the tv_title step
      // reassigns it.
      CardView llDiskList = (CardView) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAppletListViewBinding((CardView) rootView, collect, icon, isNewFun, llDiskList,
          tvTitle);
    }
    // The message ends with a name such as package:id/tv_title, so the missing view can be located
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
