/*
 * Binds the ag_layout_audio_button layout: a LinearLayout root with an AudioWaveView, two text
 * views, an ImageView and a MaterialCardView. Both inflate overloads end in bind, which also
 * serves roots inflated elsewhere. bind resolves the five children by ID in order and creates the
 * instance only when all of them are present. The public fields are final, so a binding keeps the
 * same views for its whole life.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.ai.agent.widget.AudioWaveView;
import com.google.android.material.card.MaterialCardView;

public final class AgLayoutAudioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to AudioWaveView, so a view of another class under this ID makes
   * bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageView ivKeyBoard;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView tvSay;

  private AgLayoutAudioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull TextView hintTextView,
      @NonNull ImageView ivKeyBoard, @NonNull MaterialCardView materialCardView,
      @NonNull TextView tvSay) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.hintTextView = hintTextView;
    this.ivKeyBoard = ivKeyBoard;
    this.materialCardView = materialCardView;
    this.tvSay = tvSay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgLayoutAudioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgLayoutAudioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. When attachToParent is true the root is added by
    // hand, so parent must not be null.
    View root = inflater.inflate(R.layout.ag_layout_audio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgLayoutAudioButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // Each step records its ID before searching. For instance, if materialCardView is missing, id
    // stays at R.id.materialCardView, tvSay is never searched, and the exception names
    // materialCardView.
    missingId: {
      id = R.id.audioWaveView;
      AudioWaveView audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.ivKeyBoard;
      ImageView ivKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyBoard == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tvSay;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException.
      return new AgLayoutAudioButtonBinding((LinearLayout) rootView, audioWaveView, hintTextView,
          ivKeyBoard, materialCardView, tvSay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
