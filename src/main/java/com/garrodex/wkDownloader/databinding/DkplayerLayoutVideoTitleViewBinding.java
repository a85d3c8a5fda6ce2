/*
 * Binds the video title-view layout, which has six required views under a FrameLayout root: back
 * and cast image buttons, TextViews for the episode, system time and title, and the title
 * container. The inflate overloads inflate the layout detached, add the root to a parent when
 * asked, and hand it to bind. bind walks the IDs in a fixed order and either returns a fully
 * populated, immutable binding or throws with the name of the first view not found.
 */
package com.garrodex.wkDownloader.databinding;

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

import com.garrodex.wkDownloader.R;

public final class DkplayerLayoutVideoTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView episode;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final TextView sysTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private DkplayerLayoutVideoTitleViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView back, @NonNull TextView episode, @NonNull ImageView ivCast,
      @NonNull TextView sysTime, @NonNull TextView title, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.back = back;
    this.episode = episode;
    this.ivCast = ivCast;
    this.sysTime = sysTime;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutVideoTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutVideoTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is never told to attach, it returns this layout's root, which is what
    // bind must receive; attaching happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dkplayer_layout_video_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutVideoTitleViewBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after an early break, it identifies the failing view.
    // For example, with episode and iv_cast both absent, the message names episode, the first one
    // checked.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.episode;
      TextView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.sys_time;
      TextView sysTime = ViewBindings.findChildViewById(rootView, id);
      if (sysTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // All six views were found; the root is cast to FrameLayout, so a different root type throws
      // a ClassCastException here.
      return new DkplayerLayoutVideoTitleViewBinding((FrameLayout) rootView, back, episode, ivCast,
          sysTime, title, titleContainer);
    }
    // The resource name replaces the raw integer in the message so that a mismatched layout can be
    // traced to a named view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
