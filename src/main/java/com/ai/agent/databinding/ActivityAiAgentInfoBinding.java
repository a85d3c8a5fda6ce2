/*
 * Binds the views of the activity_ai_agent_info layout to typed fields: a share button, three
 * cards, an avatar image, five row layouts, an auto-play switch, a toolbar and four text views.
 * inflate builds the tree from the layout and hands the root to bind. bind checks sixteen children
 * by id and either returns a binding with all of them or throws, naming the first one absent. The
 * root is kept twice: as rootView for getRoot and as the public main field.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityAiAgentInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutClearHistory;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSpeechRecognizerModel;

  /**
   * Not looked up by id. bind stores the cast root here, so main and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwitchMaterial switchAutoPlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private ActivityAiAgentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout layoutClearHistory, @NonNull LinearLayout layoutCount,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSpeechRecognizerModel, @NonNull ConstraintLayout main,
      @NonNull SwitchMaterial switchAutoPlay, @NonNull Toolbar toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvCreator, @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.ivAvatar = ivAvatar;
    this.layoutClearHistory = layoutClearHistory;
    this.layoutCount = layoutCount;
    this.layoutLanguage = layoutLanguage;
    this.layoutSearch = layoutSearch;
    this.layoutSpeechRecognizerModel = layoutSpeechRecognizerModel;
    this.main = main;
    this.switchAutoPlay = switchAutoPlay;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvCreator = tvCreator;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * Returns the top-level view, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAgentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // attachToParent true then adds the root explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_agent_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAgentInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Any null lookup breaks out to the throw below. For example, if only tvName is absent, the
    // fifteen views before it are found, the block exits at the last check, and the message names
    // tvName.
    missingId: {
      // Lookups follow the field order, which decides which id the error names when several views
      // are absent.
      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutClearHistory;
      LinearLayout layoutClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearHistory == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSpeechRecognizerModel;
      LinearLayout layoutSpeechRecognizerModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeechRecognizerModel == null) {
        break missingId;
      }

      // The cast sits between the tenth and eleventh lookups. A root that is not a
      // ConstraintLayout but holds the first ten views throws ClassCastException before
      // switchAutoPlay is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.switchAutoPlay;
      SwitchMaterial switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every local here is non-null, since each lookup above either returned a view or left the
      // block.
      return new ActivityAiAgentInfoBinding((ConstraintLayout) rootView, btnShare, cardView,
          cardView2, cardView3, ivAvatar, layoutClearHistory, layoutCount, layoutLanguage,
          layoutSearch, layoutSpeechRecognizerModel, main, switchAutoPlay, toolbar, tvCount,
          tvCreator, tvDescription, tvName);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // renders it as a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
