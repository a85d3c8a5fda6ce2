/*
 * Binds the fragment_resource_home_v2 layout: a RelativeLayout root with a SwipeRefreshLayout, a
 * RecyclerView, two FloatingActionButtons, three ImageButtons, a title TextView, an ImageView and
 * two LinearLayouts, all exposed as final fields. inflate builds the tree and forwards the root to
 * bind. bind resolves the eleven children in field order and constructs the binding only if none
 * is missing; otherwise it throws with the name of the first absent id. Several id names here also
 * appear in FragmentResourceHomeBinding, but each binding only searches the tree it is given.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrodex.wkDownloader.R;

public final class FragmentResourceHomeV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout closeLinearLayout;

  /**
   * fabHome and fabHomeRefresh are two separate buttons bound from fab_home and fab_home_refresh;
   * both are required.
   */
  @NonNull
  public final FloatingActionButton fabHome;

  @NonNull
  public final FloatingActionButton fabHomeRefresh;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final ImageButton module;

  @NonNull
  public final ImageButton notification;

  @NonNull
  public final LinearLayout paomadeng;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton searchTool;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The parameters are positional with repeated types (three ImageButtons, two
   * FloatingActionButtons, two LinearLayouts), so a mismatch with the call in bind still compiles;
   * keep the two orders identical.
   */
  private FragmentResourceHomeV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout closeLinearLayout, @NonNull FloatingActionButton fabHome,
      @NonNull FloatingActionButton fabHomeRefresh, @NonNull TextView homeTitle,
      @NonNull ImageButton module, @NonNull ImageButton notification,
      @NonNull LinearLayout paomadeng, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton searchTool, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.close = close;
    this.closeLinearLayout = closeLinearLayout;
    this.fabHome = fabHome;
    this.fabHomeRefresh = fabHomeRefresh;
    this.homeTitle = homeTitle;
    this.module = module;
    this.notification = notification;
    this.paomadeng = paomadeng;
    this.recyclerView = recyclerView;
    this.searchTool = searchTool;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, which bind needs. A
    // requested attach is done afterward with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resource_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceHomeV2Binding bind(@NonNull View rootView) {
    // id always holds the most recently attempted id, which is what the message after the labelled
    // block reports.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeLinearLayout;
      LinearLayout closeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLinearLayout == null) {
        break missingId;
      }

      // If the view found under fab_home is not a FloatingActionButton, the implicit cast on
      // assignment throws ClassCastException rather than breaking out.
      id = R.id.fab_home;
      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
      if (fabHome == null) {
        break missingId;
      }

      id = R.id.fab_home_refresh;
      FloatingActionButton fabHomeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabHomeRefresh == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.module;
      ImageButton module = ViewBindings.findChildViewById(rootView, id);
      if (module == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.paomadeng;
      LinearLayout paomadeng = ViewBindings.findChildViewById(rootView, id);
      if (paomadeng == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_tool;
      ImageButton searchTool = ViewBindings.findChildViewById(rootView, id);
      if (searchTool == null) {
        break missingId;
      }

      // This is the last lookup; if only swipeRefreshLayout is missing, every earlier view was
      // found and the message names the swipeRefreshLayout id.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout, matching getRoot's
      // return type.
      return new FragmentResourceHomeV2Binding((RelativeLayout) rootView, close, closeLinearLayout,
          fabHome, fabHomeRefresh, homeTitle, module, notification, paomadeng, recyclerView,
          searchTool, swipeRefreshLayout);
    }
    // The failing id is turned into its resource name for the message, and the error is thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
