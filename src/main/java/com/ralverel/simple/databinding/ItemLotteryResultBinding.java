/*
 * Builds a holder for the item_lottery_result row: a ConstraintLayout root, two ball containers
 * and seven text views. The inflate overloads create the tree and call bind. bind looks up all
 * nine children in a fixed order and builds the holder only when every one is found, so an
 * instance never holds a null view.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ItemLotteryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container inside the root that is found by id, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout ballsContainer;

  @NonNull
  public final LinearLayout redBallsContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDrawTitle;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvLotteryName;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSpecialBall;

  @NonNull
  public final TextView tvSpecialTitle;

  private ItemLotteryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ballsContainer, @NonNull LinearLayout redBallsContainer,
      @NonNull TextView tvDate, @NonNull TextView tvDrawTitle, @NonNull TextView tvIssue,
      @NonNull TextView tvLotteryName, @NonNull TextView tvSaleAmount,
      @NonNull TextView tvSpecialBall, @NonNull TextView tvSpecialTitle) {
    this.rootView = rootView;
    this.ballsContainer = ballsContainer;
    this.redBallsContainer = redBallsContainer;
    this.tvDate = tvDate;
    this.tvDrawTitle = tvDrawTitle;
    this.tvIssue = tvIssue;
    this.tvLotteryName = tvLotteryName;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSpecialBall = tvSpecialBall;
    this.tvSpecialTitle = tvSpecialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to size the root here; it is added to the parent by hand
    // below, and only when attachToParent is true. That case needs a parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_lottery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and a miss breaks straight out of this
    // block. For example, if tvDate and tvIssue are both absent, the loop stops at tvDate, the
    // third lookup, and later ids are never searched.
    missingId: {
      id = R.id.ballsContainer;
      ConstraintLayout ballsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ballsContainer == null) {
        break missingId;
      }

      id = R.id.redBallsContainer;
      LinearLayout redBallsContainer = ViewBindings.findChildViewById(rootView, id);
      if (redBallsContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDrawTitle;
      TextView tvDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTitle == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tvLotteryName;
      TextView tvLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryName == null) {
        break missingId;
      }

      id = R.id.tvSaleAmount;
      TextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tvSpecialBall;
      TextView tvSpecialBall = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialBall == null) {
        break missingId;
      }

      id = R.id.tvSpecialTitle;
      TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point. The cast fails with ClassCastException if
      // the passed view is not a ConstraintLayout.
      return new ItemLotteryResultBinding((ConstraintLayout) rootView, ballsContainer,
          redBallsContainer, tvDate, tvDrawTitle, tvIssue, tvLotteryName, tvSaleAmount,
          tvSpecialBall, tvSpecialTitle);
    }
    // getResourceName turns the stored numeric id back into its package:type/entry form, so a
    // missing tvIssue gives a message ending in ":id/tvIssue". The NullPointerException is thrown
    // whenever the block above is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
