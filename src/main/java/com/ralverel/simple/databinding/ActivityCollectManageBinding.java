/*
 * Binds the activity_collect_manage layout to typed view fields. inflate builds the view tree and
 * passes its top view to bind. bind finds an app bar, an extended floating action button, a
 * SmartRefreshLayout, a RecyclerView and a Toolbar by id, then either returns a binding holding
 * all five or throws, so no caller gets a partly filled binding. The top view must be a
 * CoordinatorLayout, which getRoot hands back.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.simple.R;

public final class ActivityCollectManageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Holds the SmartRefreshLayout whose id is root, not the layout's top view; that one is
   * rootView, returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind once every view has been found.
   */
  private ActivityCollectManageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ExtendedFloatingActionButton fab,
      @NonNull SmartRefreshLayout root, @NonNull RecyclerView rv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.root = root;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflating with it true would return the parent instead of
    // the layout's top view; a non-null parent still supplies the top view's layout params.
    View root = inflater.inflate(R.layout.activity_collect_manage, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.root;
      SmartRefreshLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a CoordinatorLayout.
      return new ActivityCollectManageBinding((CoordinatorLayout) rootView, appbar, fab, root, rv,
          toolbar);
    }
    // Turns the numeric id into its resource name, so a missing fab gives a message ending in
    // id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
