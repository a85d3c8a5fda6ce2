/*
 * Gives typed access to the views of one category page, whose root is itself the
 * SmartRefreshLayout. inflate never attaches while inflating and adds the root by hand when asked.
 * bind looks up the list and throws at once if the layout lacks it.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of layout fragment_ai_agent_list_child: one category's agents in a refreshable list.
 */
public final class FragmentAiAgentListChildBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentAiAgentListChildBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    // The refresh layout is the root view, so rootView and refreshLayout hold the same object.
    this.refreshLayout = rootView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAgentListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_agent_list_child, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAgentListChildBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }
    // The cast throws if the layout's root is not a SmartRefreshLayout.
    return new FragmentAiAgentListChildBinding((SmartRefreshLayout) rootView, recyclerView);
  }
}
