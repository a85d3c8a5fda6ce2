/*
 * Holds typed references to the views of one agent list item, built from the ag_item_ai_agent
 * layout with a ConstraintLayout root. inflate creates the tree, optionally adds it to a parent,
 * and passes the root to bind. bind searches for five required children in order and builds the
 * holder only when all five exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.google.android.material.card.MaterialCardView;

public final class AgItemAiAgentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the passed view, so a root of another
   * type throws ClassCastException once the lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAgentAvatar;

  @NonNull
  public final TextView tvAgentDesc;

  @NonNull
  public final TextView tvAgentName;

  private AgItemAiAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivAdd, @NonNull ImageView ivAgentAvatar,
      @NonNull TextView tvAgentDesc, @NonNull TextView tvAgentName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAdd = ivAdd;
    this.ivAgentAvatar = ivAgentAvatar;
    this.tvAgentDesc = tvAgentDesc;
    this.tvAgentName = tvAgentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgItemAiAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemAiAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root; the parent only
    // supplies layout params, and addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ag_item_ai_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemAiAgentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so a failed search leaves it holding exactly the ID reported
    // in the exception.
    int id;
    // Lookups run in the order cardView, ivAdd, ivAgentAvatar, tvAgentDesc, tvAgentName; if ivAdd
    // is missing, the error names ivAdd, and the last three are never searched.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAgentAvatar;
      ImageView ivAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentAvatar == null) {
        break missingId;
      }

      id = R.id.tvAgentDesc;
      TextView tvAgentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentDesc == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      return new AgItemAiAgentBinding((ConstraintLayout) rootView, cardView, ivAdd, ivAgentAvatar,
          tvAgentDesc, tvAgentName);
    }
    // Only the break path reaches this point, and it converts the stored ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
