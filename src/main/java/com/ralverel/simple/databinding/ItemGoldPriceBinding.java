/*
 * Binds one gold-price card: a title, the current price, a change percentage, open, close, high
 * and low prices, and a divider, each held as a final field. Callers either inflate the layout
 * through an inflate overload or pass an existing view to bind. Both paths run the same eight id
 * lookups and reach the private constructor only when all of them succeed. Nothing here writes to
 * the views; the binding only keeps references to them.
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

/**
 * View binding for the {@code item_gold_price} layout.
 */
public final class ItemGoldPriceBinding implements ViewBinding {
  /**
   * An androidx CardView root. Every field below is a descendant of it found by id, and none is
   * the root itself.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvChangePercent;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemGoldPriceBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView tvChangePercent, @NonNull TextView tvClosePrice,
      @NonNull TextView tvHighPrice, @NonNull TextView tvLowPrice, @NonNull TextView tvOpenPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvChangePercent = tvChangePercent;
    this.tvClosePrice = tvClosePrice;
    this.tvHighPrice = tvHighPrice;
    this.tvLowPrice = tvLowPrice;
    this.tvOpenPrice = tvOpenPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds LayoutParams for parent without attaching, so bind receives the layout
    // root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gold_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldPriceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first: if the divider is missing, id is R.id.divider and no price view is looked
      // up.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_change_percent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_high_price;
      TextView tvHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      TextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds for a CardView or any subclass of it and throws ClassCastException for
      // any other root.
      return new ItemGoldPriceBinding((CardView) rootView, divider, tvChangePercent, tvClosePrice,
          tvHighPrice, tvLowPrice, tvOpenPrice, tvPrice, tvTitle);
    }
    // The name comes from the root's resources, so the message shows the full resource name of the
    // first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
