/*
 * Gives typed access to the ag_item_new_topic layout: a LinearLayout root with a CardView, an
 * inner LinearLayout, a Lottie animation view and a message text. Both inflate overloads funnel
 * into bind, which is also the entry point for a root inflated elsewhere. bind resolves all four
 * children by ID and builds the instance only when every one exists, so a returned binding never
 * holds a null view.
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

public final class AgItemNewTopicBinding implements ViewBinding {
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

  private AgItemNewTopicBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMsgView,
      @NonNull LinearLayout llChatContent, @NonNull LottieAnimationView lvLoad,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.cvMsgView = cvMsgView;
    this.llChatContent = llChatContent;
    this.lvLoad = lvLoad;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgItemNewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemNewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand afterwards, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ag_item_new_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemNewTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // Lookups run cvMsgView, llChatContent, lvLoad, then tvMsg. id always holds the ID last
    // searched, so a break reports exactly the first child that came back null.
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

      // Assumes a LinearLayout root; another root type throws ClassCastException here.
      return new AgItemNewTopicBinding((LinearLayout) rootView, cvMsgView, llChatContent, lvLoad,
          tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
