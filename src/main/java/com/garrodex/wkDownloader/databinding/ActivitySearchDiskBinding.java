/*
 * Inflates or binds activity_search_disk and maps its views to typed fields through a positional
 * array. bind asks BindingViews.find for the root plus seven required ids, and the private
 * constructor casts each slot by index. inflate only adds a detached inflation in front of bind,
 * so both routes share the same lookup and the same failure on a missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.garrodex.wkDownloader.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** Binding for activity_search_disk: the cloud-disk search: its bar, keyword field, history and 收藏 buttons, source tabs and pages. */
public final class ActivitySearchDiskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView collect;
  @NonNull
  public final AppCompatEditText etSearch;
  @NonNull
  public final ImageView history;
  @NonNull
  public final ImageView ivSearch;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final ViewPager viewpager;

  /**
   * Slot order must match the id order passed in bind: slot 0 is the root, slot 1 is R.id.collect,
   * and so on up to slot 7 for R.id.viewpager; reordering one list without the other casts the
   * wrong view and throws ClassCastException.
   */
  private ActivitySearchDiskBinding(@NonNull View[] views) {
    this.rootView = (LinearLayout) views[0];
    this.collect = (ImageView) views[1];
    this.etSearch = (AppCompatEditText) views[2];
    this.history = (ImageView) views[3];
    this.ivSearch = (ImageView) views[4];
    this.tabLayout = (TabLayout) views[5];
    this.toolbar = (MaterialToolbar) views[6];
    this.viewpager = (ViewPager) views[7];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDiskBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_disk, null, false));
  }

  @NonNull
  public static ActivitySearchDiskBinding bind(@NonNull View rootView) {
    return new ActivitySearchDiskBinding(BindingViews.find(rootView, R.id.collect, R.id.etSearch, R.id.history, R.id.ivSearch, R.id.tabLayout, R.id.toolbar, R.id.viewpager));
  }
}
