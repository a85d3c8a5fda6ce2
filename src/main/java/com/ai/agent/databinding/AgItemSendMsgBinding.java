/*
 * Gives typed access to the ag_item_send_msg layout: a LinearLayout root with a CardView, a
 * content LinearLayout, a Lottie animation view, and two text views. inflate builds the root
 * detached, optionally attaches it, and passes it to bind; bind is also usable on a root inflated
 * elsewhere. bind looks up the five children in order and throws on the first absent one.
 * Otherwise it calls the private constructor, so every instance holds non-null views.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.airbnb.lottie.LottieAnimationView;

public final class AgItemSendMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMsgView;

  @NonNull
  public final LinearLayout llChatContent;

  @NonNull
  public final LottieAnimationView lvLoad;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private AgItemSendMsgBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMsgView,
      @NonNull LinearLayout llChatContent, @NonNull LottieAnimationView lvLoad,
      @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvMsgView = cvMsgView;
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
  public static AgItemSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. When attachToParent is true the root is added
    // by hand, so parent must be non-null then.
    View root = inflater.inflate(R.layout.ag_item_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemSendMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // id is set before each search, so after a break it names the first missing child. For
    // example, a layout without lvLoad reports lvLoad and never searches for tvMsg or tvTime.
    missingId: {
      id = R.id.cvMsgView;
      CardView cvMsgView = ViewBindings.findChildViewById(rootView, id);
      if (cvMsgView == null) {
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

      // Reached only when all five children exist; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new AgItemSendMsgBinding((LinearLayout) rootView, cvMsgView, llChatContent, lvLoad,
          tvMsg, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
