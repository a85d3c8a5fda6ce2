/*
 * Holds typed references to the video call screen's views, so callers reach each view through a
 * field instead of repeated ID lookups. inflate builds the tree from the activity_video_call
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each required
 * child by ID in a fixed order and constructs the holder only when all are found. A missing child
 * ends the lookup at once with a NullPointerException naming that ID, so a holder never has a null
 * field.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.ai.agent.widget.AudioWaveView;

public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed only through getRoot, which returns
   * it already typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final FrameLayout avatarContent;

  @NonNull
  public final FrameLayout cameraContent;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final FrameLayout flLoad;

  @NonNull
  public final FrameLayout flRecordingView;

  @NonNull
  public final ImageView graffiti;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView info2;

  /**
   * Refers to the same object as rootView, since bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvMicrophoneStatus;

  @NonNull
  public final TextView tvShowOrHideText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView videoMode;

  @NonNull
  public final ImageView voice;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * parameter order must match the argument order in bind's return statement.
   */
  private ActivityVideoCallBinding(@NonNull FrameLayout rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull FrameLayout avatarContent,
      @NonNull FrameLayout cameraContent, @NonNull ImageView finish, @NonNull FrameLayout flLoad,
      @NonNull FrameLayout flRecordingView, @NonNull ImageView graffiti, @NonNull TextView info,
      @NonNull TextView info2, @NonNull FrameLayout main, @NonNull RecyclerView recyclerview,
      @NonNull ImageView switchCamera, @NonNull TextureView textureView,
      @NonNull TextView tvMicrophoneStatus, @NonNull TextView tvShowOrHideText,
      @NonNull TextView tvStatus, @NonNull ImageView videoMode, @NonNull ImageView voice) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.avatarContent = avatarContent;
    this.cameraContent = cameraContent;
    this.finish = finish;
    this.flLoad = flLoad;
    this.flRecordingView = flRecordingView;
    this.graffiti = graffiti;
    this.info = info;
    this.info2 = info2;
    this.main = main;
    this.recyclerview = recyclerview;
    this.switchCamera = switchCamera;
    this.textureView = textureView;
    this.tvMicrophoneStatus = tvMicrophoneStatus;
    this.tvShowOrHideText = tvShowOrHideText;
    this.tvStatus = tvStatus;
    this.videoMode = videoMode;
    this.voice = voice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() somewhere or set it as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root;
    // with true, inflate would return the parent instead of the layout's own root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Set before each search, so when the block is left early it still holds the ID of the view
    // that was not found.
    int id;
    // Leaving this labeled block through break skips the constructor and falls through to the
    // exception below; reaching the return means every required view was found.
    missingId: {
      id = R.id.audioWaveView;
      // Lookups stop at the first miss: if audioWaveView, avatarContent and cameraContent are
      // found but finish is not, id equals R.id.finish when the block is left, and no later view
      // is searched.
      AudioWaveView audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.avatarContent;
      FrameLayout avatarContent = ViewBindings.findChildViewById(rootView, id);
      if (avatarContent == null) {
        break missingId;
      }

      id = R.id.cameraContent;
      FrameLayout cameraContent = ViewBindings.findChildViewById(rootView, id);
      if (cameraContent == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.flLoad;
      FrameLayout flLoad = ViewBindings.findChildViewById(rootView, id);
      if (flLoad == null) {
        break missingId;
      }

      id = R.id.flRecordingView;
      FrameLayout flRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (flRecordingView == null) {
        break missingId;
      }

      id = R.id.graffiti;
      ImageView graffiti = ViewBindings.findChildViewById(rootView, id);
      if (graffiti == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      // main needs no lookup because the root itself is used; if rootView is not a FrameLayout,
      // this cast throws ClassCastException, but only after the nine lookups above have succeeded.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvMicrophoneStatus;
      TextView tvMicrophoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneStatus == null) {
        break missingId;
      }

      id = R.id.tvShowOrHideText;
      TextView tvShowOrHideText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOrHideText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.videoMode;
      ImageView videoMode = ViewBindings.findChildViewById(rootView, id);
      if (videoMode == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // The first argument and main are the same root, so getRoot() and the main field return one
      // object.
      return new ActivityVideoCallBinding((FrameLayout) rootView, audioWaveView, avatarContent,
          cameraContent, finish, flLoad, flRecordingView, graffiti, info, info2, main, recyclerview,
          switchCamera, textureView, tvMicrophoneStatus, tvShowOrHideText, tvStatus, videoMode,
          voice);
    }
    // Runs only on the break path and turns the numeric ID into its resource name, so the error
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
