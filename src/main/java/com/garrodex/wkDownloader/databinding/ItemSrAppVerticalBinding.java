/*
 * Wraps an already-inflated item_sr_app_vertical row; with no inflate method here, callers inflate
 * the row and call bind, which fetches the root and four required views through BindingViews.find
 * and casts them by position.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;

/** Binding for item_sr_app_vertical: an app row: icon, name, size, downloads and date, download button. */
public final class ItemSrAppVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView down;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView subTitle;
  @NonNull
  public final TextView title;

  /**
   * Positions mirror bind's id list: down is views[1], icon views[2], subTitle views[3], title
   * views[4]; changing one order without the other casts the wrong view.
   */
  private ItemSrAppVerticalBinding(@NonNull View[] views) {
    this.rootView = (LinearLayout) views[0];
    this.down = (TextView) views[1];
    this.icon = (ImageView) views[2];
    this.subTitle = (TextView) views[3];
    this.title = (TextView) views[4];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrAppVerticalBinding bind(@NonNull View rootView) {
    return new ItemSrAppVerticalBinding(BindingViews.find(rootView, R.id.down, R.id.icon, R.id.subTitle, R.id.title));
  }
}
