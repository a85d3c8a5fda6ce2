/*
 * Binds an existing list_folder_vertical row with no inflate step: BindingViews.find returns the
 * root followed by the icon and title views, each required, and the constructor casts them by
 * position, so the id order in bind must stay icon then title.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;

/** Binding for list_folder_vertical: a sub-folder of a Lanzou folder: icon and name. */
public final class ListFolderVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView title;

  private ListFolderVerticalBinding(@NonNull View[] views) {
    this.rootView = (LinearLayout) views[0];
    this.icon = (ImageView) views[1];
    this.title = (TextView) views[2];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFolderVerticalBinding bind(@NonNull View rootView) {
    return new ListFolderVerticalBinding(BindingViews.find(rootView, R.id.icon, R.id.title));
  }
}
