/*
 * Inflates the fragment_favorite_tools layout and binds its empty-state LinearLayout and its
 * RecyclerView of tools. bind looks up layout_empty first and rv_favorite_tools second. The first
 * one that is absent aborts with a NullPointerException carrying its resource name. Otherwise the
 * FrameLayout root and both children are fixed in a new binding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class FragmentFavoriteToolsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvFavoriteTools;

  private FragmentFavoriteToolsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rvFavoriteTools) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvFavoriteTools = rvFavoriteTools;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. The explicit addView
    // below is the only way the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_favorite_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteToolsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // Layout ids here use underscores while the fields are camelCase; the field name is derived
      // from the id, and only the id matters for the lookup.
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_favorite_tools;
      RecyclerView rvFavoriteTools = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteTools == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires the root to be a
      // FrameLayout.
      return new FragmentFavoriteToolsBinding((FrameLayout) rootView, layoutEmpty, rvFavoriteTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with layout_empty present and rv_favorite_tools absent, the message names the
    // rv_favorite_tools resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
