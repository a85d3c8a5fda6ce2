/*
 * Binds the favorite tools screen, a toolbar and a FrameLayout container, fetching both through
 * BindingViews.required rather than findViewById.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

/** Binds activity_favorite_tools. */
public final class ActivityFavoriteToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityFavoriteToolsBinding(@NonNull View root) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    rootView = (LinearLayout) root;
    toolbar = BindingViews.required(root, R.id.toolbar);
    fragmentContainer = BindingViews.required(root, R.id.fragmentContainer);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // The only entry point: inflates with no parent, leaves the view unattached and builds the
    // binding from that root.
    return new ActivityFavoriteToolsBinding(inflater.inflate(R.layout.activity_favorite_tools, null, false));
  }
}
