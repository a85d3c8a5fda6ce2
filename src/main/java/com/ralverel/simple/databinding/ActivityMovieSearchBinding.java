/*
 * Gives typed access to the activity_movie_search views under a CoordinatorLayout root. inflate
 * hands the inflated root to bind. bind resolves the seven ids in a loop, storing the views in an
 * array, and throws on the first one that is missing. It then casts each array slot to its field's
 * type by position.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.R;

/**
 * Binding for activity_movie_search: the film search's bar, keyword field, source tabs and pages.
 */
public final class ActivityMovieSearchBinding implements ViewBinding {
  /**
   * getRoot returns this as a CoordinatorLayout, matching the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final AppBarLayout appbar;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final TabLayout tab;
  @NonNull
  public final TextInputEditText textInputEditText;
  @NonNull
  public final TextInputLayout textInputLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMovieSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingActionButton fab, @NonNull TabLayout tab, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.tab = tab;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_movie_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieSearchBinding bind(@NonNull View rootView) {
    // Position in this array fixes which cast each view gets below. For example, index 1 is
    // R.id.fab and is cast to FloatingActionButton, so reordering ids without changing the casts
    // throws ClassCastException.
    int[] ids = {R.id.appbar, R.id.fab, R.id.tab, R.id.textInputEditText, R.id.textInputLayout, R.id.toolbar, R.id.viewpager};
    View[] views = new View[ids.length];
    // Views are checked in array order, so when several are missing only the first is reported.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // If fab is missing, the loop stops at index 1, after appbar was found, and the message
        // carries fab's resource name in the form package:id/fab.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each view is still an untyped View at this point, so a view whose class differs from its
    // field fails here rather than during the lookup.
    return new ActivityMovieSearchBinding((CoordinatorLayout) rootView, (AppBarLayout) views[0],
        (FloatingActionButton) views[1], (TabLayout) views[2], (TextInputEditText) views[3],
        (TextInputLayout) views[4], (Toolbar) views[5], (ViewPager2) views[6]);
  }
}
