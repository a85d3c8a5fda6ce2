/*
 * Wraps an already-inflated item_sr_app_time row: there is no inflate here, so the caller inflates
 * the row and passes its root to bind, which collects seven required child views through
 * BindingViews.find. The constructor casts each slot in id order; timeLeft, timeOval and timeRight
 * stay plain View, so any view type in the layout fits them.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;

/** Binding for item_sr_app_time: an app on the time line: its dot and connectors, icon, name, date and download button. */
public final class ItemSrAppTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView down;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView time;
  @NonNull
  public final View timeLeft;
  @NonNull
  public final View timeOval;
  @NonNull
  public final View timeRight;
  @NonNull
  public final TextView title;

  /**
   * Slot 0 is the row root; slots 1 to 7 follow the id list in bind, from down to title.
   */
  private ItemSrAppTimeBinding(@NonNull View[] views) {
    this.rootView = (LinearLayout) views[0];
    this.down = (TextView) views[1];
    this.icon = (ImageView) views[2];
    this.time = (TextView) views[3];
    this.timeLeft = (View) views[4];
    this.timeOval = (View) views[5];
    this.timeRight = (View) views[6];
    this.title = (TextView) views[7];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrAppTimeBinding bind(@NonNull View rootView) {
    return new ItemSrAppTimeBinding(BindingViews.find(rootView, R.id.down, R.id.icon, R.id.time, R.id.timeLeft, R.id.timeOval, R.id.timeRight, R.id.title));
  }
}
