/*
 * Inflates activity_white_noise with no parent and resolves the toolbar, the white-noise grid, and
 * the player card with its play icon and two status texts. All six lookups run in the constructor
 * through BindingViews.required, so once inflate returns every field is non-null, and a layout
 * missing any id throws NullPointerException carrying the resource name.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

/** Binds activity_white_noise. */
public final class ActivityWhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GridView gridWhiteNoise;

  @NonNull
  public final ImageView ivPlay;

  /**
   * ivPlay, tvPlayingStatus and tvPlayingName are looked up from the root, not from this card, so
   * their lookup does not depend on where they sit in the tree.
   */
  @NonNull
  public final CardView cardPlayerControl;

  @NonNull
  public final TextView tvPlayingStatus;

  @NonNull
  public final TextView tvPlayingName;

  private ActivityWhiteNoiseBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    toolbar = BindingViews.required(root, R.id.toolbar);
    gridWhiteNoise = BindingViews.required(root, R.id.gridWhiteNoise);
    ivPlay = BindingViews.required(root, R.id.ivPlay);
    cardPlayerControl = BindingViews.required(root, R.id.cardPlayerControl);
    tvPlayingStatus = BindingViews.required(root, R.id.tvPlayingStatus);
    tvPlayingName = BindingViews.required(root, R.id.tvPlayingName);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityWhiteNoiseBinding(inflater.inflate(R.layout.activity_white_noise, null, false));
  }
}
