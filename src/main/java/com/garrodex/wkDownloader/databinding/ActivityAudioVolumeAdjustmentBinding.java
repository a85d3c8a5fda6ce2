/*
 * Turns the audio adjustment layout into one object of typed view references. inflate builds the
 * view tree from R.layout.activity_audio_volume_adjustment, adds it to a parent if asked, and
 * hands the root to bind. bind looks up the child views by ID in a fixed order. Only when every
 * one is present does it pass them, with the root, to the private constructor. The result keeps
 * the root CoordinatorLayout plus one final field per view, so callers reach seek bars, buttons,
 * labels and cards directly. Binding is all-or-nothing: the first absent ID makes bind throw, so
 * no partly filled object is returned.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garrodex.wkDownloader.R;

/**
 * Every field is final and assigned once in the constructor, so the references never change after
 * bind returns; to point at a different view tree, call bind or inflate again for a new instance.
 */
public final class ActivityAudioVolumeAdjustmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as the coordinator field,
   * because bind hands the root in for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView audioPath;

  @NonNull
  public final MaterialButton convertButton;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it holds no separate
   * child view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView duration;

  /**
   * Declared as plain View, as is startHandle, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View endHandle;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final SeekBar fadeInSeekBar;

  @NonNull
  public final AppCompatTextView fadeInValue;

  @NonNull
  public final SeekBar fadeOutSeekBar;

  @NonNull
  public final AppCompatTextView fadeOutValue;

  @NonNull
  public final MaterialButton forwardButton;

  @NonNull
  public final MaterialCardView helpCard;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final MaterialCardView playbackCard;

  @NonNull
  public final SeekBar playbackSeekBar;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView progressCard;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final MaterialButton rewindButton;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final AppCompatTextView speedValue;

  @NonNull
  public final View startHandle;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView totalTime;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final AppCompatTextView volumeValue;

  @NonNull
  public final FrameLayout waveformContainer;

  @NonNull
  public final AppCompatTextView waveformText;

  @NonNull
  public final MaterialCardView waveformView;

  private ActivityAudioVolumeAdjustmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatTextView audioPath,
      @NonNull MaterialButton convertButton, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatTextView currentTime, @NonNull AppCompatTextView duration,
      @NonNull View endHandle, @NonNull AppCompatTextView endTime,
      @NonNull SeekBar fadeInSeekBar, @NonNull AppCompatTextView fadeInValue,
      @NonNull SeekBar fadeOutSeekBar, @NonNull AppCompatTextView fadeOutValue,
      @NonNull MaterialButton forwardButton, @NonNull MaterialCardView helpCard,
      @NonNull LinearLayoutCompat linear, @NonNull ImageButton playButton,
      @NonNull MaterialCardView playbackCard, @NonNull SeekBar playbackSeekBar,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialCardView progressCard,
      @NonNull AppCompatTextView progressText, @NonNull MaterialButton rewindButton,
      @NonNull MaterialButton selectButton, @NonNull SeekBar speedSeekBar,
      @NonNull AppCompatTextView speedValue, @NonNull View startHandle,
      @NonNull AppCompatTextView startTime, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView totalTime, @NonNull SeekBar volumeSeekBar,
      @NonNull AppCompatTextView volumeValue, @NonNull FrameLayout waveformContainer,
      @NonNull AppCompatTextView waveformText, @NonNull MaterialCardView waveformView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.audioPath = audioPath;
    this.convertButton = convertButton;
    this.coordinator = coordinator;
    this.currentTime = currentTime;
    this.duration = duration;
    this.endHandle = endHandle;
    this.endTime = endTime;
    this.fadeInSeekBar = fadeInSeekBar;
    this.fadeInValue = fadeInValue;
    this.fadeOutSeekBar = fadeOutSeekBar;
    this.fadeOutValue = fadeOutValue;
    this.forwardButton = forwardButton;
    this.helpCard = helpCard;
    this.linear = linear;
    this.playButton = playButton;
    this.playbackCard = playbackCard;
    this.playbackSeekBar = playbackSeekBar;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.rewindButton = rewindButton;
    this.selectButton = selectButton;
    this.speedSeekBar = speedSeekBar;
    this.speedValue = speedValue;
    this.startHandle = startHandle;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.totalTime = totalTime;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeValue = volumeValue;
    this.waveformContainer = waveformContainer;
    this.waveformText = waveformText;
    this.waveformView = waveformView;
  }

  /**
   * Returns the root of the view tree, the same CoordinatorLayout that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place it, for example by handing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityAudioVolumeAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioVolumeAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. attachToRoot
    // stays false because LayoutInflater.inflate would otherwise return the parent rather than the
    // new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_audio_volume_adjustment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a CoordinatorLayout. A view of another type can pass
   * the first three lookups but then fails the cast into coordinator with a ClassCastException.
   */
  @NonNull
  public static ActivityAudioVolumeAdjustmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported below.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so when a lookup returns null and breaks out,
      // id names exactly the view that was missing.
      id = R.id.appbar;
      // findChildViewById returns a generic type, so this assignment casts the found view to
      // AppBarLayout. A view with this ID but another class throws ClassCastException instead of
      // breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.audioPath;
      AppCompatTextView audioPath = ViewBindings.findChildViewById(rootView, id);
      if (audioPath == null) {
        break missingId;
      }

      id = R.id.convertButton;
      MaterialButton convertButton = ViewBindings.findChildViewById(rootView, id);
      if (convertButton == null) {
        break missingId;
      }

      // The root needs no lookup of its own; this cast fills coordinator, and it runs only once
      // appbar, audioPath and convertButton were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.currentTime;
      AppCompatTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.endHandle;
      // The two handle lookups are the only ones typed as plain View, so no class check beyond
      // View applies to them.
      View endHandle = ViewBindings.findChildViewById(rootView, id);
      if (endHandle == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fadeInSeekBar;
      SeekBar fadeInSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fadeInSeekBar == null) {
        break missingId;
      }

      id = R.id.fadeInValue;
      AppCompatTextView fadeInValue = ViewBindings.findChildViewById(rootView, id);
      if (fadeInValue == null) {
        break missingId;
      }

      id = R.id.fadeOutSeekBar;
      SeekBar fadeOutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fadeOutSeekBar == null) {
        break missingId;
      }

      id = R.id.fadeOutValue;
      AppCompatTextView fadeOutValue = ViewBindings.findChildViewById(rootView, id);
      if (fadeOutValue == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      MaterialButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.helpCard;
      MaterialCardView helpCard = ViewBindings.findChildViewById(rootView, id);
      if (helpCard == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playbackCard;
      MaterialCardView playbackCard = ViewBindings.findChildViewById(rootView, id);
      if (playbackCard == null) {
        break missingId;
      }

      id = R.id.playbackSeekBar;
      SeekBar playbackSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playbackSeekBar == null) {
        break missingId;
      }

      // Lookups keep the same order as the constructor's parameters, which decides which missing
      // view gets reported when several are absent.
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCard;
      MaterialCardView progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      MaterialButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.selectButton;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.speedSeekBar;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speedValue;
      AppCompatTextView speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.startHandle;
      View startHandle = ViewBindings.findChildViewById(rootView, id);
      if (startHandle == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      AppCompatTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeValue;
      AppCompatTextView volumeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeValue == null) {
        break missingId;
      }

      id = R.id.waveformContainer;
      FrameLayout waveformContainer = ViewBindings.findChildViewById(rootView, id);
      if (waveformContainer == null) {
        break missingId;
      }

      id = R.id.waveformText;
      AppCompatTextView waveformText = ViewBindings.findChildViewById(rootView, id);
      if (waveformText == null) {
        break missingId;
      }

      // Last lookup: past this point every local is non-null, and the constructor call cannot meet
      // a missing view.
      id = R.id.waveformView;
      MaterialCardView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinator, so both fields refer
      // to the same object.
      return new ActivityAudioVolumeAdjustmentBinding((CoordinatorLayout) rootView, appbar,
          audioPath, convertButton, coordinator, currentTime, duration, endHandle, endTime,
          fadeInSeekBar, fadeInValue, fadeOutSeekBar, fadeOutValue, forwardButton, helpCard, linear,
          playButton, playbackCard, playbackSeekBar, progressBar, progressCard, progressText,
          rewindButton, selectButton, speedSeekBar, speedValue, startHandle, startTime, toolbar,
          totalTime, volumeSeekBar, volumeValue, waveformContainer, waveformText, waveformView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the full resource
    // name in the form package:id/name, for example a string ending in :id/toolbar when the
    // toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported: if both toolbar and totalTime were
    // absent, the message names toolbar, because totalTime is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
