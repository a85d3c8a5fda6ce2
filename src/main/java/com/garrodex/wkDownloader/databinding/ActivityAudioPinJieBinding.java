/*
 * Wraps the activity_audio_pin_jie layout and exposes its list, its format and quality toggle
 * groups and their buttons, and its progress views as typed final fields. Both inflate overloads
 * inflate the layout and then call bind. bind looks up each child by id in turn and builds the
 * binding through the private constructor only when every view exists. The root must be a
 * CoordinatorLayout, and that same object is stored as both rootView and coordinator. If a view is
 * absent, the process stops with an exception naming its id, so a binding is never returned partly
 * filled.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garrodex.wkDownloader.R;

public final class ActivityAudioPinJieBinding implements ViewBinding {
  /**
   * Private copy of the root, returned by getRoot; it is the same object as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Non-null on every instance, like every public field here, because bind refuses to construct a
   * binding while any lookup is missing.
   */
  @NonNull
  public final RecyclerView audioListRecyclerView;

  @NonNull
  public final MaterialButton concatenateButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final MaterialButton formatAac;

  @NonNull
  public final MaterialButton formatMp3;

  /**
   * Each toggle group and each of its buttons is a separate field, found by its own id; bind does
   * not check that the buttons sit inside the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup formatToggleGroup;

  @NonNull
  public final MaterialButton formatWav;

  @NonNull
  public final MaterialCardView helpCard;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView progressCard;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final MaterialButton qualityHigh;

  @NonNull
  public final MaterialButton qualityLow;

  @NonNull
  public final MaterialButton qualityMedium;

  @NonNull
  public final MaterialButtonToggleGroup qualityToggleGroup;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only through bind, which has already verified every argument; the constructor just
   * stores them and checks nothing.
   */
  private ActivityAudioPinJieBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView audioListRecyclerView,
      @NonNull MaterialButton concatenateButton, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatTextView emptyText, @NonNull MaterialButton formatAac,
      @NonNull MaterialButton formatMp3, @NonNull MaterialButtonToggleGroup formatToggleGroup,
      @NonNull MaterialButton formatWav, @NonNull MaterialCardView helpCard,
      @NonNull LinearLayoutCompat linear, @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialCardView progressCard, @NonNull AppCompatTextView progressText,
      @NonNull MaterialButton qualityHigh, @NonNull MaterialButton qualityLow,
      @NonNull MaterialButton qualityMedium,
      @NonNull MaterialButtonToggleGroup qualityToggleGroup, @NonNull MaterialButton selectButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.audioListRecyclerView = audioListRecyclerView;
    this.concatenateButton = concatenateButton;
    this.coordinator = coordinator;
    this.emptyText = emptyText;
    this.formatAac = formatAac;
    this.formatMp3 = formatMp3;
    this.formatToggleGroup = formatToggleGroup;
    this.formatWav = formatWav;
    this.helpCard = helpCard;
    this.linear = linear;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.qualityHigh = qualityHigh;
    this.qualityLow = qualityLow;
    this.qualityMedium = qualityMedium;
    this.qualityToggleGroup = qualityToggleGroup;
    this.selectButton = selectButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top view, which is the CoordinatorLayout that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPinJieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPinJieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is never done by the inflater, only
    // by the optional addView below.
    View root = inflater.inflate(R.layout.activity_audio_pin_jie, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, since addView is invoked on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPinJieBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Views are checked in alphabetical order of id, so the first absent one in that order is
    // reported; if formatToggleGroup and qualityLow are both missing, the message names
    // formatToggleGroup.
    missingId: {
      id = R.id.appbar;
      // The result is typed by the declared variable; a view with this id but of another class
      // fails with a ClassCastException, not the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.audioListRecyclerView;
      RecyclerView audioListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioListRecyclerView == null) {
        break missingId;
      }

      id = R.id.concatenateButton;
      MaterialButton concatenateButton = ViewBindings.findChildViewById(rootView, id);
      if (concatenateButton == null) {
        break missingId;
      }

      // Not a child lookup: the root itself is cast, which throws if the top view is not a
      // CoordinatorLayout, and this happens only after appbar, audioListRecyclerView and
      // concatenateButton were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.formatAac;
      MaterialButton formatAac = ViewBindings.findChildViewById(rootView, id);
      if (formatAac == null) {
        break missingId;
      }

      id = R.id.formatMp3;
      MaterialButton formatMp3 = ViewBindings.findChildViewById(rootView, id);
      if (formatMp3 == null) {
        break missingId;
      }

      id = R.id.formatToggleGroup;
      // Found independently of formatAac, formatMp3 and formatWav, which are looked up just before
      // and just after this group.
      MaterialButtonToggleGroup formatToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (formatToggleGroup == null) {
        break missingId;
      }

      id = R.id.formatWav;
      MaterialButton formatWav = ViewBindings.findChildViewById(rootView, id);
      if (formatWav == null) {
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

      id = R.id.qualityHigh;
      MaterialButton qualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (qualityHigh == null) {
        break missingId;
      }

      id = R.id.qualityLow;
      MaterialButton qualityLow = ViewBindings.findChildViewById(rootView, id);
      if (qualityLow == null) {
        break missingId;
      }

      id = R.id.qualityMedium;
      MaterialButton qualityMedium = ViewBindings.findChildViewById(rootView, id);
      if (qualityMedium == null) {
        break missingId;
      }

      id = R.id.qualityToggleGroup;
      // As with the format group, this group and the three quality buttons before it are separate
      // lookups with no containment check.
      MaterialButtonToggleGroup qualityToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (qualityToggleGroup == null) {
        break missingId;
      }

      id = R.id.selectButton;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root is cast a second time to fill
      // rootView.
      return new ActivityAudioPinJieBinding((CoordinatorLayout) rootView, appbar,
          audioListRecyclerView, concatenateButton, coordinator, emptyText, formatAac, formatMp3,
          formatToggleGroup, formatWav, helpCard, linear, progressBar, progressCard, progressText,
          qualityHigh, qualityLow, qualityMedium, qualityToggleGroup, selectButton, toolbar);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, for example
    // one ending in id/selectButton, so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; both
    // inflate overloads pass it on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
