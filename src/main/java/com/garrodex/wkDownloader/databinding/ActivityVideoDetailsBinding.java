/*
 * Binds the activity_video_details layout, keeping typed references to its root CoordinatorLayout
 * and six public views: an ImageView, a RecyclerView, a TabLayout, a Toolbar, a
 * CollapsingToolbarLayout, and root, which is the CoordinatorLayout itself. bind looks up the five
 * others by id under the root and throws on the first one that is missing.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrodex.wkDownloader.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageview;

  /**
   * Holds the same CoordinatorLayout as rootView, so binding.root and getRoot() give one object.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityVideoDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageview, @NonNull CoordinatorLayout root, @NonNull RecyclerView rv,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.root = root;
    this.rv = rv;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only supplies layout params, and attaching below
    // needs it non-null.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // Lookups start with imageview; if it is missing, the block ends at once and the error names
      // R.id.imageview.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // Not searched for, since it is the root view; a root of another type throws
      // ClassCastException here.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is toolbar_layout while the field is toolbarLayout, so a failure here names
      // toolbar_layout in the message.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityVideoDetailsBinding((CoordinatorLayout) rootView, imageview, root, rv, tabs,
          toolbar, toolbarLayout);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
