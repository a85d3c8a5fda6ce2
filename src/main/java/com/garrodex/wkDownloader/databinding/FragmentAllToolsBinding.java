/*
 * Binds the fragment_all_tools layout, whose LinearLayout root must contain two RecyclerViews,
 * rv_categories and rv_tools. inflate creates the tree, and bind resolves both ids. bind returns
 * an immutable binding or throws for whichever view is missing first.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class FragmentAllToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvTools;

  private FragmentAllToolsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvTools) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
    this.rvTools = rvTools;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so it has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own top view; attaching follows only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_categories is checked before rv_tools, so if both are absent the error names
      // rv_categories.
      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      // Reached only when both lists were found; rootView must be a LinearLayout for the cast.
      return new FragmentAllToolsBinding((LinearLayout) rootView, rvCategories, rvTools);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
