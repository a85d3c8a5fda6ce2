/*
 * Inflates the fragment_lanzy_app layout and binds a RecyclerView, the SmartRefreshLayout wrapping
 * it and an included empty-search-result block under a RelativeLayout root. bind checks
 * recyclerView, then refreshLayout, then searchEmpty. It wraps searchEmpty in its own binding,
 * then builds this immutable binding, or throws naming the first id it could not find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrodex.wkDownloader.R;

public final class FragmentLanzyAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the SmartRefreshLayout library class, so refresh and load-more setup uses that
   * library's API on this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the include's own binding, which gives typed access to the empty-result views inside it.
   */
  @NonNull
  public final LayoutEmptySearchResult2Binding searchEmpty;

  private FragmentLanzyAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutEmptySearchResult2Binding searchEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEmpty = searchEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanzyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanzyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the inflater from adding the root. The addView below does it
    // instead, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_lanzy_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanzyAppBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchEmpty;
      View searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }
      // The include is bound only after it is found and before this binding is constructed, so the
      // nested binding's lookups also run inside this bind call.
      LayoutEmptySearchResult2Binding binding_searchEmpty = LayoutEmptySearchResult2Binding.bind(searchEmpty);

      // All lookups have succeeded by now. The cast requires the root to be a RelativeLayout.
      return new FragmentLanzyAppBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
          binding_searchEmpty);
    }
    // Example: when recyclerView and refreshLayout are found but the include is not, id is
    // R.id.searchEmpty and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
