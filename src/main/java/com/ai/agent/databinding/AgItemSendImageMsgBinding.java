/*
 * Binds the ag_item_send_image_msg layout: a LinearLayout root holding a CardView, an ImageView, a
 * content LinearLayout, a Lottie animation view, and two text views. Whether the root comes
 * through inflate or is passed to bind directly, bind must find all six children by ID before it
 * creates the binding, so a returned instance never holds a null view. The child fields are final
 * and public, while the root stays private and is reached through getRoot.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.airbnb.lottie.LottieAnimationView;

public final class AgItemSendImageMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMsgView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChatContent;

  @NonNull
  public final LottieAnimationView lvLoad;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private AgItemSendImageMsgBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMsgView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llChatContent,
      @NonNull LottieAnimationView lvLoad, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvMsgView = cvMsgView;
    this.ivImage = ivImage;
    this.llChatContent = llChatContent;
    this.lvLoad = lvLoad;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgItemSendImageMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemSendImageMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent. The manual addView then attaches it, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ag_item_send_image_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemSendImageMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // There are six lookups in a fixed order, and each sets id first, so a null result reports
    // that child. Example: if only tvTime is absent, the five earlier lookups succeed, id ends at
    // R.id.tvTime, and the error names tvTime.
    missingId: {
      id = R.id.cvMsgView;
      CardView cvMsgView = ViewBindings.findChildViewById(rootView, id);
      if (cvMsgView == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException replaces the
      // missing-view error.
      return new AgItemSendImageMsgBinding((LinearLayout) rootView, cvMsgView, ivImage, llChatContent,
          lvLoad, tvMsg, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
