/*
 * Binds the activity_scoreboard layout to an object whose final fields reference its root
 * LinearLayout and the six MaterialButtons, toolbar and five TextViews it contains. inflate builds
 * the tree and hands the root to bind, which checks the twelve child ids one after another in
 * field order. The binding is constructed only when every id resolves. A view missing from the
 * layout therefore fails at bind time with the name of the first absent id, not later as a null
 * field.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;

public final class ActivityScoreboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton btnTeam1Minus;

  @NonNull
  public final MaterialButton btnTeam1Plus;

  @NonNull
  public final MaterialButton btnTeam2Minus;

  @NonNull
  public final MaterialButton btnTeam2Plus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeam1Label;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2Label;

  @NonNull
  public final TextView tvTeam2Score;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null.
   */
  private ActivityScoreboardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnStart,
      @NonNull MaterialButton btnTeam1Minus, @NonNull MaterialButton btnTeam1Plus,
      @NonNull MaterialButton btnTeam2Minus, @NonNull MaterialButton btnTeam2Plus,
      @NonNull Toolbar toolbar, @NonNull TextView tvStatus, @NonNull TextView tvTeam1Label,
      @NonNull TextView tvTeam1Score, @NonNull TextView tvTeam2Label,
      @NonNull TextView tvTeam2Score) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.btnTeam1Minus = btnTeam1Minus;
    this.btnTeam1Plus = btnTeam1Plus;
    this.btnTeam2Minus = btnTeam2Minus;
    this.btnTeam2Plus = btnTeam2Plus;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.tvTeam1Label = tvTeam1Label;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2Label = tvTeam2Label;
    this.tvTeam2Score = tvTeam2Score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back without a parent and
    // without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. parent is used only for
    // the root's layout params, and the explicit addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // not found. With btn_reset and btn_start present but btn_team1_minus absent, the checks stop
    // at the third lookup and the message names btn_team1_minus.
    missingId: {
      id = R.id.btn_reset;
      // The result type comes from the assignment, so a view that has this id but is not a
      // MaterialButton throws ClassCastException instead of breaking.
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_team1_minus;
      MaterialButton btnTeam1Minus = ViewBindings.findChildViewById(rootView, id);
      if (btnTeam1Minus == null) {
        break missingId;
      }

      id = R.id.btn_team1_plus;
      MaterialButton btnTeam1Plus = ViewBindings.findChildViewById(rootView, id);
      if (btnTeam1Plus == null) {
        break missingId;
      }

      id = R.id.btn_team2_minus;
      MaterialButton btnTeam2Minus = ViewBindings.findChildViewById(rootView, id);
      if (btnTeam2Minus == null) {
        break missingId;
      }

      id = R.id.btn_team2_plus;
      MaterialButton btnTeam2Plus = ViewBindings.findChildViewById(rootView, id);
      if (btnTeam2Plus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_team1_label;
      TextView tvTeam1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Label == null) {
        break missingId;
      }

      id = R.id.tv_team1_score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tv_team2_label;
      TextView tvTeam2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Label == null) {
        break missingId;
      }

      id = R.id.tv_team2_score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityScoreboardBinding((LinearLayout) rootView, btnReset, btnStart,
          btnTeam1Minus, btnTeam1Plus, btnTeam2Minus, btnTeam2Plus, toolbar, tvStatus, tvTeam1Label,
          tvTeam1Score, tvTeam2Label, tvTeam2Score);
    }
    // getResourceName converts the int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
