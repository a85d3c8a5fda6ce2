/*
 * Inflates or binds activity_search_se_v2 with the same positional scheme as the disk search
 * binding: bind collects the root and six required views with BindingViews.find, then the
 * constructor casts each slot into a typed field. There is no collect slot here, so etSearch sits
 * at index 1.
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

/** Binding for activity_search_se_v2: the software search: its bar, keyword field, history button, source tabs and pages. */
public final class ActivitySearchSeV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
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
   * Indices follow the id list in bind exactly; for example R.id.tabLayout is the fourth id and so
   * lands in views[4]. Any view missing from the layout makes find throw before this constructor
   * runs.
   */
  private ActivitySearchSeV2Binding(@NonNull View[] views) {
    this.rootView = (LinearLayout) views[0];
    this.etSearch = (AppCompatEditText) views[1];
    this.history = (ImageView) views[2];
    this.ivSearch = (ImageView) views[3];
    this.tabLayout = (TabLayout) views[4];
    this.toolbar = (MaterialToolbar) views[5];
    this.viewpager = (ViewPager) views[6];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_se_v2, null, false));
  }

  @NonNull
  public static ActivitySearchSeV2Binding bind(@NonNull View rootView) {
    return new ActivitySearchSeV2Binding(BindingViews.find(rootView, R.id.etSearch, R.id.history, R.id.ivSearch, R.id.tabLayout, R.id.toolbar, R.id.viewpager));
  }
}
