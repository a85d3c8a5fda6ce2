/*
 * Binds the seconds-view layout, whose FrameLayout root holds five required descendants: three
 * image buttons and two containers. Both inflate overloads end in bind, which looks each view up
 * under the root in a fixed order and builds the instance only when every one is present. A
 * missing view stops binding with an exception carrying that view's resource name, so a caller
 * never holds a partly filled binding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class DkplayerLayoutSecondsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView quickRetreat;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final RelativeLayout videoControlLayout;

  private DkplayerLayoutSecondsViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fastForward, @NonNull ImageView play, @NonNull ImageView quickRetreat,
      @NonNull LinearLayout startLayout, @NonNull RelativeLayout videoControlLayout) {
    this.rootView = rootView;
    this.fastForward = fastForward;
    this.play = play;
    this.quickRetreat = quickRetreat;
    this.startLayout = startLayout;
    this.videoControlLayout = videoControlLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutSecondsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout params are left to
    // whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutSecondsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root, which bind needs. The
    // attach step below is separate and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dkplayer_layout_seconds_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutSecondsViewBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first. For example, if start_layout is the first view absent,
    // the block breaks with that ID still held, and the message names start_layout.
    int id;
    missingId: {
      id = R.id.fast_forward;
      ImageView fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.quick_retreat;
      ImageView quickRetreat = ViewBindings.findChildViewById(rootView, id);
      if (quickRetreat == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.video_control_layout;
      RelativeLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is some other type fails here with
      // a ClassCastException instead.
      return new DkplayerLayoutSecondsViewBinding((FrameLayout) rootView, fastForward, play,
          quickRetreat, startLayout, videoControlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
