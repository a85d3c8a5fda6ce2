/*
 * Binds the activity_chat_msg layout, whose only field is its ConstraintLayout root; inflate
 * builds the tree, and bind wraps the root without looking up any child.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.agent.R;

public final class ActivityChatMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityChatMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMsgBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is what keeps bind from building
    // a binding around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root cast to ConstraintLayout; any other root type throws ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityChatMsgBinding((ConstraintLayout) rootView, main);
  }
}
