/*
 * Holds typed references to the views of the ag_item_ai_page_head layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by ID,
 * stops at the first missing one, and only then builds an instance through the private
 * constructor. The fields are final, so a binding keeps pointing at the views found when it was
 * built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public final class AgItemAiPageHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularRevealCardView cvHead;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llChatContent;

  @NonNull
  public final LottieAnimationView lvLoad;

  @NonNull
  public final TextView tvMsg;

  private AgItemAiPageHeadBinding(@NonNull FrameLayout rootView,
      @NonNull CircularRevealCardView cvHead, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llChatContent, @NonNull LottieAnimationView lvLoad,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.ivAvatar = ivAvatar;
    this.llChatContent = llChatContent;
    this.lvLoad = lvLoad;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgItemAiPageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemAiPageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater build layout params for the root
    // from the parent, without adding it. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ag_item_ai_page_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemAiPageHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of the block.
    // Example: if cvHead is found but ivAvatar is not, id is left at R.id.ivAvatar, lvLoad and
    // tvMsg are never searched, and the thrown message names ivAvatar.
    missingId: {
      id = R.id.cvHead;
      CircularRevealCardView cvHead = ViewBindings.findChildViewById(rootView, id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llChatContent;
      LinearLayout llChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatContent == null) {
        break missingId;
      }

      id = R.id.lvLoad;
      LottieAnimationView lvLoad = ViewBindings.findChildViewById(rootView, id);
      if (lvLoad == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new AgItemAiPageHeadBinding((FrameLayout) rootView, cvHead, ivAvatar, llChatContent,
          lvLoad, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
