/*
 * Wraps the activity_audio_qu_tou_wei layout and exposes its views as typed final fields, among
 * them a seek bar, two text inputs and a settings card. Both inflate overloads lead to bind. bind
 * finds each child by id, stops at the first one missing, and otherwise passes every view to the
 * private constructor together. The top view must be a CoordinatorLayout; it fills both the
 * private rootView and the public coordinator field. A returned binding therefore always has every
 * field set, and a layout lacking any view causes an exception naming that view's id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.garrodex.wkDownloader.R;

public final class ActivityAudioQuTouWeiBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object that the public coordinator field holds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and non-null once constructed, since bind only calls the
   * constructor after all lookups succeeded.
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
  public final MaterialCardView settingsCard;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * One of two text inputs, each found by its own id and stored without reading or checking its
   * contents.
   */
  @NonNull
  public final TextInputEditText trimEndInput;

  @NonNull
  public final TextInputEditText trimStartInput;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument; here the arguments are simply stored.
   */
  private ActivityAudioQuTouWeiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialCardView card,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatTextView durationText,
      @NonNull MaterialCardView helpCard, @NonNull AppCompatTextView helpContent,
      @NonNull AppCompatTextView helpTitle, @NonNull LinearLayoutCompat linear,
      @NonNull AppCompatTextView path, @NonNull MaterialButton playButton,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialCardView progressCard,
      @NonNull AppCompatTextView progressText, @NonNull SeekBar seekBar,
      @NonNull MaterialCardView settingsCard, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText trimEndInput, @NonNull TextInputEditText trimStartInput) {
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
    this.settingsCard = settingsCard;
    this.toolbar = toolbar;
    this.trimEndInput = trimEndInput;
    this.trimStartInput = trimStartInput;
  }

  /**
   * Gives back the top view, the CoordinatorLayout that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioQuTouWeiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached and without parent
    // layout params, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioQuTouWeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the inflater never attaches,
    // leaving that to the addView step below.
    View root = inflater.inflate(R.layout.activity_audio_qu_tou_wei, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioQuTouWeiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups follow alphabetical id order and stop at the first absent view, so a layout lacking
    // both seekBar and trimStartInput reports seekBar, which is checked earlier.
    missingId: {
      id = R.id.appbar;
      // The assignment relies on the view with this id being of the declared class; a different
      // class raises a ClassCastException rather than the missing-view error.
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

      // The root is cast directly instead of being looked up; a top view that is not a
      // CoordinatorLayout throws here, after appbar, button1, button2 and card were found.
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

      id = R.id.settingsCard;
      MaterialCardView settingsCard = ViewBindings.findChildViewById(rootView, id);
      if (settingsCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trimEndInput;
      // Both trim inputs come last in the lookup order, so their absence is only detected once
      // every other view was found.
      TextInputEditText trimEndInput = ViewBindings.findChildViewById(rootView, id);
      if (trimEndInput == null) {
        break missingId;
      }

      id = R.id.trimStartInput;
      TextInputEditText trimStartInput = ViewBindings.findChildViewById(rootView, id);
      if (trimStartInput == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups have succeeded; the root is cast again to fill
      // rootView.
      return new ActivityAudioQuTouWeiBinding((CoordinatorLayout) rootView, appbar, button1,
          button2, card, coordinator, durationText, helpCard, helpContent, helpTitle, linear, path,
          playButton, progressBar, progressCard, progressText, seekBar, settingsCard, toolbar,
          trimEndInput, trimStartInput);
    }
    // Resolves the int id into its full resource name in package:type/entry form, for example one
    // ending in id/trimEndInput, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, and it
    // reaches callers of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
