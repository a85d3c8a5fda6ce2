/*
 * Wraps the activity_audio_format_transition_v2 layout and exposes its views as typed final
 * fields, so callers make no findViewById calls of their own. Both inflate overloads lead into
 * bind. bind looks up each required child by id, checks that it exists, and passes all of them to
 * the private constructor in a single call. The coordinator field and the root are the same
 * CoordinatorLayout object, so the layout's top view must be of that type. A binding is only
 * returned with every field filled; if any view is absent, construction stops with an exception
 * that names that view's id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAudioFormatTransitionV2Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it holds the same object as the public coordinator
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor and is non-null on every
   * instance, because bind never constructs a binding while a lookup is missing.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final MaterialCardView helpCard;

  @NonNull
  public final AppCompatTextView helpContent;

  @NonNull
  public final AppCompatTextView helpTitle;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final AppCompatTextView path;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView progressCard;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself stores them and does no checks.
   */
  private ActivityAudioFormatTransitionV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialCardView card,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatTextView durationText,
      @NonNull MaterialCardView helpCard, @NonNull AppCompatTextView helpContent,
      @NonNull AppCompatTextView helpTitle, @NonNull LinearLayoutCompat linear,
      @NonNull AppCompatTextView path, @NonNull MaterialButton playButton,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialCardView progressCard,
      @NonNull AppCompatTextView progressText, @NonNull SeekBar seekBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.card = card;
    this.coordinator = coordinator;
    this.durationText = durationText;
    this.helpCard = helpCard;
    this.helpContent = helpContent;
    this.helpTitle = helpTitle;
    this.linear = linear;
    this.path = path;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
  }

  /**
   * Returns the layout's top view, the same CoordinatorLayout that bind received and cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFormatTransitionV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout without parent layout params and
    // leaves it unattached, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatTransitionV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets matching layout params; the third argument
    // is always false, and any attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_audio_format_transition_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFormatTransitionV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The lookups run in alphabetical order of id, so when several views are absent the error
    // names the first one in that order; a layout lacking both card and seekBar reports card.
    missingId: {
      id = R.id.appbar;
      // The typed result depends on the view with this id being of the declared class; a view of
      // another class fails here with a ClassCastException instead of the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so this cast throws if the top view is
      // not a CoordinatorLayout; it runs only after appbar, button1, button2 and card were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.helpCard;
      MaterialCardView helpCard = ViewBindings.findChildViewById(rootView, id);
      if (helpCard == null) {
        break missingId;
      }

      id = R.id.helpContent;
      AppCompatTextView helpContent = ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      id = R.id.helpTitle;
      AppCompatTextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.path;
      AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast again to fill the
      // private rootView field.
      return new ActivityAudioFormatTransitionV2Binding((CoordinatorLayout) rootView, appbar,
          button1, button2, card, coordinator, durationText, helpCard, helpContent, helpTitle,
          linear, path, playButton, progressBar, progressCard, progressText, seekBar, toolbar);
    }
    // Turns the int id into its full resource name in package:type/entry form, for example one
    // ending in id/helpTitle, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers of bind
    // and of both inflate overloads must expect this exception type for a layout that lacks a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
