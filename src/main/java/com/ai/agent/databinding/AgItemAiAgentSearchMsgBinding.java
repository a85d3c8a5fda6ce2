/*
 * Holds typed references to the views of one agent search message item, built from the
 * ag_item_ai_agent_search_msg layout with a ConstraintLayout root. inflate creates the tree and
 * hands the root to bind. bind looks up five required children in a fixed order and constructs the
 * holder only if each is found. The first missing child ends the search with a
 * NullPointerException that names its resource.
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

public final class AgItemAiAgentSearchMsgBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind casts the given view to ConstraintLayout, so any
   * other root type fails with ClassCastException after the five lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivAgentAvatar;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private AgItemAiAgentSearchMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivAgentAvatar,
      @NonNull TextView tvAgentName, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAgentAvatar = ivAgentAvatar;
    this.tvAgentName = tvAgentName;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgItemAiAgentSearchMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemAiAgentSearchMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than the parent;
    // attaching is done afterwards with addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ag_item_ai_agent_search_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemAiAgentSearchMsgBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after an early exit it identifies the view that
    // was not found.
    int id;
    // Example: if cardView and ivAgentAvatar are found but tvAgentName is not, the block is left
    // with id set to R.id.tvAgentName, and tvMsg and tvTime are never searched.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAgentAvatar;
      ImageView ivAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentAvatar == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field of the holder
      // is set.
      return new AgItemAiAgentSearchMsgBinding((ConstraintLayout) rootView, cardView, ivAgentAvatar,
          tvAgentName, tvMsg, tvTime);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
