/*
 * Binds the dkplayer_layout_gesture_control_view layout: a FrameLayout root whose required
 * children are a LinearLayout, an ImageView, a ProgressBar and a TextView. Both inflate overloads
 * finish in bind, which resolves center_container, iv_icon, pro_percent and tv_percent in that
 * order. bind builds the holder only when all four exist, and otherwise throws with the first
 * missing ID's name.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class DkplayerLayoutGestureControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only one of the four children is a container. The other three are looked up from the root, so
   * they need not sit inside it.
   */
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as ProgressBar, so the layout may use any ProgressBar subclass under pro_percent, but
   * another view type fails the lookup with ClassCastException.
   */
  @NonNull
  public final ProgressBar proPercent;

  @NonNull
  public final TextView tvPercent;

  private DkplayerLayoutGestureControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout centerContainer, @NonNull ImageView ivIcon,
      @NonNull ProgressBar proPercent, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.ivIcon = ivIcon;
    this.proPercent = proPercent;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutGestureControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutGestureControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here with attaching done below means a given parent only supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.dkplayer_layout_gesture_control_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutGestureControlViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so after a break id points at the absent view. With
    // both iv_icon and tv_percent missing, iv_icon is reported.
    missingId: {
      id = R.id.center_container;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pro_percent;
      ProgressBar proPercent = ViewBindings.findChildViewById(rootView, id);
      if (proPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DkplayerLayoutGestureControlViewBinding((FrameLayout) rootView, centerContainer,
          ivIcon, proPercent, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
