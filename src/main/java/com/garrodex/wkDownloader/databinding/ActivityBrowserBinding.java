/*
 * Gives typed access to the views of the browser activity layout, so callers do not need repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id, stops at the first one that is missing and throws with that id's resource
 * name. Otherwise it builds the binding around the root, which must be a CoordinatorLayout because
 * bind casts it to one.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ActivityBrowserBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout closeTips;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout closeTips, @NonNull LinearLayout root,
      @NonNull LinearLayout tipsLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeTips = closeTips;
    this.root = root;
    this.tipsLayout = tipsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // attaching is left to the step below. When attachToParent is true the parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in the order close_tips, root, tips_layout, toolbar, so if several are
    // missing only the first of them is reported.
    missingId: {
      id = R.id.close_tips;
      FrameLayout closeTips = ViewBindings.findChildViewById(rootView, id);
      if (closeTips == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBrowserBinding((CoordinatorLayout) rootView, closeTips, root, tipsLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
