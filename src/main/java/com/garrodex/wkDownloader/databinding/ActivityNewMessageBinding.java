/*
 * Inflates activity_new_message with no parent and looks up its toolbar, tab strip, swipe-refresh
 * container and pager once, in the constructor, so callers read them as final fields. Each lookup
 * goes through BindingViews.required, so a layout lacking any of the four ids fails at inflate
 * time rather than later with a null field.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.wkDownloader.R;
import com.google.android.material.tabs.TabLayout;

/** Binds activity_new_message. */
public final class ActivityNewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNewMessageBinding(@NonNull View root) {
    // Casting first means a root that is not a LinearLayout fails before any child lookup runs.
    rootView = (LinearLayout) root;
    toolbar = BindingViews.required(root, R.id.toolbar);
    tabLayout = BindingViews.required(root, R.id.tabLayout);
    refreshLayout = BindingViews.required(root, R.id.refreshLayout);
    viewPager = BindingViews.required(root, R.id.viewPager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityNewMessageBinding(inflater.inflate(R.layout.activity_new_message, null, false));
  }
}
