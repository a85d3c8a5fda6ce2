/*
 * Inflates the fragment_download_finish layout and keeps typed references to its add button, its
 * included no-data block and its list, so callers never call findViewById themselves. Both inflate
 * overloads end in bind, which checks each required child in a fixed order and either builds the
 * immutable binding or throws, naming the first view it could not find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.widget.TouchRecyclerView;

public final class FragmentDownloadFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * Holds a binding for the included no-data layout rather than a plain View, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final IncludeListNoDataBinding llNoData;

  @NonNull
  public final TouchRecyclerView recyclerView;

  private FragmentDownloadFinishBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull IncludeListNoDataBinding llNoData,
      @NonNull TouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the view to hand to the fragment as its
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentDownloadFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent's layout params apply without
    // adding the view yet; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_download_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadFinishBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.llNoData;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the list lookup runs.
      IncludeListNoDataBinding binding_llNoData = IncludeListNoDataBinding.bind(llNoData);

      id = R.id.recyclerView;
      TouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported even
      // when the root is not a FrameLayout.
      return new FragmentDownloadFinishBinding((FrameLayout) rootView, fabAdd, binding_llNoData,
          recyclerView);
    }
    // Example: if fabAdd and llNoData are found but recyclerView is not, id still holds
    // R.id.recyclerView, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
