/*
 * Binds an existing list_app_vertical row: bind gathers the root and three required views with
 * BindingViews.find, and the constructor casts slot 1 to the icon and slots 2 and 3 to the two
 * text lines in that order. There is no inflate, so the row must already be inflated, and a
 * missing id throws NullPointerException.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;

/** Binding for list_app_vertical: a file of a Lanzou folder: icon, name, size and time. */
public final class ListAppVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView subTitle;
  @NonNull
  public final TextView title;

  private ListAppVerticalBinding(@NonNull View[] views) {
    this.rootView = (LinearLayout) views[0];
    this.icon = (ImageView) views[1];
    this.subTitle = (TextView) views[2];
    this.title = (TextView) views[3];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAppVerticalBinding bind(@NonNull View rootView) {
    return new ListAppVerticalBinding(BindingViews.find(rootView, R.id.icon, R.id.subTitle, R.id.title));
  }
}
