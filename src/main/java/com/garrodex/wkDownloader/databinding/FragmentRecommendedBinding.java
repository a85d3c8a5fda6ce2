/*
 * Wraps the fragment_recommended layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, into one object with a field per view. inflate builds the view tree and
 * passes its root to bind. bind resolves recyclerView first and refreshLayout second, so if both
 * are missing the error names only recyclerView.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrodex.wkDownloader.R;

public final class FragmentRecommendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentRecommendedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root with no parent-derived layout params;
    // the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup result is cast to SmartRefreshLayout at assignment, so a view with this
      // id of another class throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRecommendedBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the resource name from
    // getResourceName, so code that guards against a bad layout has to catch that type rather than
    // a dedicated one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
