/*
 * Inflates the item_applet_list_view3 layout, rooted in a LinearLayout, and binds two image views
 * and a title text to final fields. llDiskList is the root itself rather than a child, so only
 * collect, icon and tv_title are searched for, in that order. The private constructor runs only
 * after those three lookups succeed.
 */
package com.garrodex.wkDownloader.databinding;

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

import com.garrodex.wkDownloader.R;

public final class ItemAppletListView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same LinearLayout as rootView. It is filled from the root and never found by ID.
   */
  @NonNull
  public final LinearLayout llDiskList;

  @NonNull
  public final TextView tvTitle;

  private ItemAppletListView3Binding(@NonNull LinearLayout rootView, @NonNull ImageView collect,
      @NonNull ImageView icon, @NonNull LinearLayout llDiskList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collect = collect;
    this.icon = icon;
    this.llDiskList = llDiskList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppletListView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not converted to LayoutParams, so a
    // container adding the view later uses its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppletListView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_applet_list_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppletListView3Binding bind(@NonNull View rootView) {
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

      // This cast runs after collect and icon were found, so a wrong root type throws
      // ClassCastException only when those two children exist.
      LinearLayout llDiskList = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAppletListView3Binding((LinearLayout) rootView, collect, icon, llDiskList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
