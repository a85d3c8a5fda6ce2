/*
 * Gives typed access to the activity_pinch_face layout: an app bar, the fanhui image, an
 * instructions text, searchEmpty, a tab layout, a toolbar and a ViewPager under a LinearLayout
 * root. inflate passes its root to bind. bind finds the seven ids in order and throws on the first
 * one missing. It returns an instance only when all seven are present.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.simple.R;

public final class ActivityPinchFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final LinearLayout searchEmpty;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as LinearLayout rather than a toolbar widget, because bind looks up R.id.toolbar as a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPinchFaceBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView fanhui, @NonNull TextView instructions, @NonNull LinearLayout searchEmpty, @NonNull TabLayout tabLayout, @NonNull LinearLayout toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fanhui = fanhui;
    this.instructions = instructions;
    this.searchEmpty = searchEmpty;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_pinch_face, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinchFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      // The resource id is spelled Instructions while the field is instructions, so searching the
      // layout by the field name will not find it.
      id = R.id.Instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.searchEmpty;
      LinearLayout searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      // The id is tab_layout while the field is tabLayout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPinchFaceBinding((LinearLayout) rootView, appbar, fanhui, instructions, searchEmpty, tabLayout, toolbar, viewpager);
    }
    // The exception names the first missing id by its resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
