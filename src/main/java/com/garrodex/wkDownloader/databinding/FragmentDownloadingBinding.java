/*
 * Inflates the fragment_downloading layout, whose root is a CoordinatorLayout, and exposes its add
 * button, its included no-data block and its list as final fields. The one-argument inflate
 * delegates with no parent. The three-argument inflate optionally attaches the root. Both then
 * call bind, which resolves the children in declaration order and builds the binding only when all
 * of them exist.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.widget.TouchRecyclerView;

public final class FragmentDownloadingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * Wraps the included empty-state layout in its own binding instead of exposing it as a bare
   * View.
   */
  @NonNull
  public final IncludeListNoDataBinding llNoData;

  @NonNull
  public final TouchRecyclerView recyclerView;

  private FragmentDownloadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull IncludeListNoDataBinding llNoData,
      @NonNull TouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given, so that the addView below runs only
    // on request; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadingBinding bind(@NonNull View rootView) {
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
      // Binding the include happens immediately after its lookup, so its children are resolved
      // before recyclerView is checked.
      IncludeListNoDataBinding binding_llNoData = IncludeListNoDataBinding.bind(llNoData);

      id = R.id.recyclerView;
      TouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout happens last, so bind requires a CoordinatorLayout root, but
      // a missing child is reported first.
      return new FragmentDownloadingBinding((CoordinatorLayout) rootView, fabAdd, binding_llNoData,
          recyclerView);
    }
    // Because id was reassigned before each lookup, the name here always belongs to the check that
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
