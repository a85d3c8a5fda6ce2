/*
 * Binds an existing layout_empty_search_result2 root by fetching its subtitle and title through
 * BindingViews.find and assigning them by array position; both views are required, so a root
 * lacking either id throws.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;

/** Binding for layout_empty_search_result2: the empty state of a result list: title and subtitle. */
public final class LayoutEmptySearchResult2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView subTitle;
  @NonNull
  public final TextView title;

  /**
   * views[1] is subTitle and views[2] is title because bind lists R.id.subTitle first.
   */
  private LayoutEmptySearchResult2Binding(@NonNull View[] views) {
    this.rootView = (LinearLayout) views[0];
    this.subTitle = (TextView) views[1];
    this.title = (TextView) views[2];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchResult2Binding bind(@NonNull View rootView) {
    return new LayoutEmptySearchResult2Binding(BindingViews.find(rootView, R.id.subTitle, R.id.title));
  }
}
