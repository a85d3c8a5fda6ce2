/*
 * Binds the item_box_office_movie layout, a CardView root, to sixteen TextViews. Most are value
 * and caption pairs, such as tvBoxOffice with tvBoxOfficeLabel, plus tvMovieName and tvRank
 * without labels. inflate produces the tree and calls bind, which looks up every text view by id
 * in alphabetical order and throws a NullPointerException naming the first id that is absent. A
 * binding is returned only when all sixteen are present.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ItemBoxOfficeMovieBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; bind casts the root to CardView after every child lookup
   * succeeds.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The view and label fields come in pairs, each value field followed by its Label counterpart;
   * the pairs for show view, box office, box rate, release info, show count and show count rate
   * follow this pattern.
   */
  @NonNull
  public final TextView tvAvgSeatView;

  @NonNull
  public final TextView tvAvgSeatViewLabel;

  @NonNull
  public final TextView tvAvgShowView;

  @NonNull
  public final TextView tvAvgShowViewLabel;

  @NonNull
  public final TextView tvBoxOffice;

  @NonNull
  public final TextView tvBoxOfficeLabel;

  @NonNull
  public final TextView tvBoxRate;

  @NonNull
  public final TextView tvBoxRateLabel;

  /**
   * Like tvRank, this has no matching label field.
   */
  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReleaseInfo;

  @NonNull
  public final TextView tvReleaseInfoLabel;

  @NonNull
  public final TextView tvShowCount;

  @NonNull
  public final TextView tvShowCountLabel;

  @NonNull
  public final TextView tvShowCountRate;

  @NonNull
  public final TextView tvShowCountRateLabel;

  /**
   * Parameters appear in the same alphabetical order as the lookups in bind and the arguments at
   * the call site; all sixteen share the TextView type, so swapping two would still compile while
   * binding the wrong views to fields.
   */
  private ItemBoxOfficeMovieBinding(@NonNull CardView rootView,
      @NonNull TextView tvAvgSeatView, @NonNull TextView tvAvgSeatViewLabel,
      @NonNull TextView tvAvgShowView, @NonNull TextView tvAvgShowViewLabel,
      @NonNull TextView tvBoxOffice, @NonNull TextView tvBoxOfficeLabel, @NonNull TextView tvBoxRate,
      @NonNull TextView tvBoxRateLabel, @NonNull TextView tvMovieName, @NonNull TextView tvRank,
      @NonNull TextView tvReleaseInfo, @NonNull TextView tvReleaseInfoLabel,
      @NonNull TextView tvShowCount, @NonNull TextView tvShowCountLabel,
      @NonNull TextView tvShowCountRate, @NonNull TextView tvShowCountRateLabel) {
    this.rootView = rootView;
    this.tvAvgSeatView = tvAvgSeatView;
    this.tvAvgSeatViewLabel = tvAvgSeatViewLabel;
    this.tvAvgShowView = tvAvgShowView;
    this.tvAvgShowViewLabel = tvAvgShowViewLabel;
    this.tvBoxOffice = tvBoxOffice;
    this.tvBoxOfficeLabel = tvBoxOfficeLabel;
    this.tvBoxRate = tvBoxRate;
    this.tvBoxRateLabel = tvBoxRateLabel;
    this.tvMovieName = tvMovieName;
    this.tvRank = tvRank;
    this.tvReleaseInfo = tvReleaseInfo;
    this.tvReleaseInfoLabel = tvReleaseInfoLabel;
    this.tvShowCount = tvShowCount;
    this.tvShowCountLabel = tvShowCountLabel;
    this.tvShowCountRate = tvShowCountRate;
    this.tvShowCountRateLabel = tvShowCountRateLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxOfficeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxOfficeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned View is always the CardView root, which
    // bind requires; the parent only provides layout params.
    View root = inflater.inflate(R.layout.item_box_office_movie, parent, false);
    if (attachToParent) {
      // attachToParent true is valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxOfficeMovieBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Sixteen lookups in sequence, each setting id before it runs; any null breaks out of the
    // block at once, so later ids are never looked up and the error reports the earliest missing
    // one.
    missingId: {
      id = R.id.tvAvgSeatView;
      TextView tvAvgSeatView = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSeatView == null) {
        break missingId;
      }

      id = R.id.tvAvgSeatViewLabel;
      TextView tvAvgSeatViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSeatViewLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgShowView;
      TextView tvAvgShowView = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgShowView == null) {
        break missingId;
      }

      id = R.id.tvAvgShowViewLabel;
      TextView tvAvgShowViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgShowViewLabel == null) {
        break missingId;
      }

      id = R.id.tvBoxOffice;
      TextView tvBoxOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxOffice == null) {
        break missingId;
      }

      id = R.id.tvBoxOfficeLabel;
      TextView tvBoxOfficeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxOfficeLabel == null) {
        break missingId;
      }

      id = R.id.tvBoxRate;
      TextView tvBoxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxRate == null) {
        break missingId;
      }

      id = R.id.tvBoxRateLabel;
      TextView tvBoxRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxRateLabel == null) {
        break missingId;
      }

      id = R.id.tvMovieName;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvReleaseInfo;
      TextView tvReleaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseInfo == null) {
        break missingId;
      }

      id = R.id.tvReleaseInfoLabel;
      TextView tvReleaseInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvShowCount;
      TextView tvShowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCount == null) {
        break missingId;
      }

      id = R.id.tvShowCountLabel;
      TextView tvShowCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCountLabel == null) {
        break missingId;
      }

      id = R.id.tvShowCountRate;
      TextView tvShowCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCountRate == null) {
        break missingId;
      }

      id = R.id.tvShowCountRateLabel;
      TextView tvShowCountRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCountRateLabel == null) {
        break missingId;
      }

      // Every one of the sixteen lookups returned non-null before this point; the argument order
      // must match the constructor's parameter order.
      return new ItemBoxOfficeMovieBinding((CardView) rootView, tvAvgSeatView, tvAvgSeatViewLabel,
          tvAvgShowView, tvAvgShowViewLabel, tvBoxOffice, tvBoxOfficeLabel, tvBoxRate,
          tvBoxRateLabel, tvMovieName, tvRank, tvReleaseInfo, tvReleaseInfoLabel, tvShowCount,
          tvShowCountLabel, tvShowCountRate, tvShowCountRateLabel);
    }
    // Turns the numeric id of the failed lookup into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, for example ending in id/tvRank, and no partial binding is
    // ever produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
