/*
 * Gives typed access to the views of the cast-screen activity layout: playback buttons, two
 * sliders, a device list, time labels and the toolbar. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id in a fixed order and throws with
 * the resource name of the first one missing. One field, main, is not looked up; it is the root
 * itself, taken by a cast. When all children are found, the root and children go to the private
 * constructor.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.garrodex.wkDownloader.R;

public final class ActivityCastScreenBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, narrowed to LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPlayOrPause;

  @NonNull
  public final RecyclerView devices;

  @NonNull
  public final ImageButton ivNext;

  @NonNull
  public final ImageButton ivPlayOrPause;

  @NonNull
  public final ImageButton ivPrev;

  @NonNull
  public final ImageButton ivSoundOff;

  @NonNull
  public final ImageButton ivStop;

  /**
   * Refers to the same object as the root, so main and getRoot return one and the same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final Slider seekbarVolume;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  private ActivityCastScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPlayOrPause, @NonNull RecyclerView devices, @NonNull ImageButton ivNext,
      @NonNull ImageButton ivPlayOrPause, @NonNull ImageButton ivPrev,
      @NonNull ImageButton ivSoundOff, @NonNull ImageButton ivStop, @NonNull LinearLayout main,
      @NonNull Slider seekbar, @NonNull Slider seekbarVolume, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.cvPlayOrPause = cvPlayOrPause;
    this.devices = devices;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPrev = ivPrev;
    this.ivSoundOff = ivSoundOff;
    this.ivStop = ivStop;
    this.main = main;
    this.seekbar = seekbar;
    this.seekbarVolume = seekbarVolume;
    this.toolbar = toolbar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params, and attaching happens
    // below. attachToParent set to true requires a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_cast_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup so a break leaves the failing id in place. The order
      // runs from cvPlayOrPause to tvDuration, and only the first missing view is reported.
      id = R.id.cvPlayOrPause;
      CardView cvPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayOrPause == null) {
        break missingId;
      }

      id = R.id.devices;
      RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageButton ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      ImageButton ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageButton ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivSoundOff;
      ImageButton ivSoundOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundOff == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageButton ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      // main is taken by a cast rather than a lookup because findChildViewById only searches below
      // the root. id is not changed here, since this step has no lookup that can fail. A root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      // Lookups resume after main, so a missing seekbar is reported by its own id and not by
      // main's.
      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbarVolume;
      Slider seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as main, both typed as LinearLayout.
      return new ActivityCastScreenBinding((LinearLayout) rootView, cvPlayOrPause, devices, ivNext,
          ivPlayOrPause, ivPrev, ivSoundOff, ivStop, main, seekbar, seekbarVolume, toolbar,
          tvCurrentTime, tvDuration);
    }
    // getResourceName yields the package:type/entry name, for example
    // com.garrodex.wkDownloader:id/seekbarVolume, and it is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
