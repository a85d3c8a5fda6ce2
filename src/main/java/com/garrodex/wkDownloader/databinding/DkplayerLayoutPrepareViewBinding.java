/*
 * Wraps the inflated prepare-view layout and holds typed references to six of its descendant
 * views, so callers reach them without their own findViewById calls. Either inflate overload
 * builds the layout and passes its root to bind, or bind can be called directly on a root that is
 * already inflated. The private constructor stores each reference once, and bind throws, naming
 * the first ID it cannot find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class DkplayerLayoutPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout netWarningLayout;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ImageView thumb;

  private DkplayerLayoutPrepareViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loading, @NonNull TextView message,
      @NonNull FrameLayout netWarningLayout, @NonNull ImageView startPlay,
      @NonNull TextView statusBtn, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.loading = loading;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.startPlay = startPlay;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent. The parent, if given, only supplies layout params, and attaching is done by
    // hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dkplayer_layout_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutPrepareViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      FrameLayout netWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // FrameLayout.
      return new DkplayerLayoutPrepareViewBinding((FrameLayout) rootView, loading, message,
          netWarningLayout, startPlay, statusBtn, thumb);
    }
    // Turns the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
