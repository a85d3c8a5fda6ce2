/*
 * Inflates activity_search_tools without a parent and resolves its header row, back button, search
 * field, two text actions, tool list and empty-state text in the constructor. Every child goes
 * through BindingViews.required, so a missing id throws NullPointerException naming the resource,
 * and a child whose actual class differs from its field type fails with ClassCastException on
 * assignment.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

/** Binds activity_search_tools. */
public final class ActivitySearchToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named toolbar but typed as a plain LinearLayout, so only LinearLayout methods are available on
   * it.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView allFun;

  @NonNull
  public final TextView closeAll;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchToolsBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    toolbar = BindingViews.required(root, R.id.toolbar);
    ivBack = BindingViews.required(root, R.id.ivBack);
    etSearch = BindingViews.required(root, R.id.etSearch);
    allFun = BindingViews.required(root, R.id.allFun);
    closeAll = BindingViews.required(root, R.id.closeAll);
    rvTools = BindingViews.required(root, R.id.rvTools);
    tvEmpty = BindingViews.required(root, R.id.tvEmpty);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivitySearchToolsBinding(inflater.inflate(R.layout.activity_search_tools, null, false));
  }
}
