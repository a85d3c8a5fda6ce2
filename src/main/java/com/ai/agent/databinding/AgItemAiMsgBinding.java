/*
 * Holds typed references to the views of one message item, built from the ag_item_ai_msg layout
 * with a LinearLayout root. inflate creates the tree, optionally attaches it to a parent, and
 * passes the root to bind. bind searches for nine required children in a fixed order and
 * constructs the holder only when all are found. The first child not found ends the search with a
 * NullPointerException naming that ID, so no field is ever null.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.airbnb.lottie.LottieAnimationView;

public final class AgItemAiMsgBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it is a different object from llChatContent, which is a
   * LinearLayout found among the root's children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMsgView;

  @NonNull
  public final FrameLayout flLottieVoice;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  /**
   * Unlike the root, this LinearLayout comes from an ID lookup, so the layout must give it the
   * llChatContent ID, or bind fails.
   */
  @NonNull
  public final LinearLayout llChatContent;

  @NonNull
  public final LottieAnimationView lottieVoice;

  /**
   * Same view type as lottieVoice, but looked up by its own ID, so each field refers to a separate
   * view.
   */
  @NonNull
  public final LottieAnimationView lvLoad;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMsg;

  private AgItemAiMsgBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMsgView,
      @NonNull FrameLayout flLottieVoice, @NonNull ImageView ivCopy, @NonNull ImageView ivShare,
      @NonNull LinearLayout llChatContent, @NonNull LottieAnimationView lottieVoice,
      @NonNull LottieAnimationView lvLoad, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.cvMsgView = cvMsgView;
    this.flLottieVoice = flLottieVoice;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.llChatContent = llChatContent;
    this.lottieVoice = lottieVoice;
    this.lvLoad = lvLoad;
    this.recyclerView = recyclerView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgItemAiMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemAiMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's own root for bind; the parent only
    // supplies layout params, and addView below requires it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ag_item_ai_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemAiMsgBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so an early break leaves it holding the missing ID.
    int id;
    // The order fixes which ID is reported: if cvMsgView and flLottieVoice are found but both
    // ivCopy and tvMsg are missing, only ivCopy is named, because the search stops there.
    missingId: {
      id = R.id.cvMsgView;
      CardView cvMsgView = ViewBindings.findChildViewById(rootView, id);
      if (cvMsgView == null) {
        break missingId;
      }

      id = R.id.flLottieVoice;
      FrameLayout flLottieVoice = ViewBindings.findChildViewById(rootView, id);
      if (flLottieVoice == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llChatContent;
      LinearLayout llChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatContent == null) {
        break missingId;
      }

      id = R.id.lottieVoice;
      LottieAnimationView lottieVoice = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoice == null) {
        break missingId;
      }

      id = R.id.lvLoad;
      LottieAnimationView lvLoad = ViewBindings.findChildViewById(rootView, id);
      if (lvLoad == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // after all nine lookups have passed.
      return new AgItemAiMsgBinding((LinearLayout) rootView, cvMsgView, flLottieVoice, ivCopy,
          ivShare, llChatContent, lottieVoice, lvLoad, recyclerView, tvMsg);
    }
    // Runs only after a break and converts the stored ID into its resource name, giving the
    // exception a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
