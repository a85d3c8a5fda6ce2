/*
 * Binds the item_stock layout, a CardView whose ten text views show per-row stock figures. inflate
 * builds the tree and always passes it to bind. bind looks up all ten ids in a fixed order and
 * gives up at the first absent one. It returns a binding only when every view is present, so
 * callers can set text on any field without null checks.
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

public final class ItemStockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmplitude;

  @NonNull
  public final TextView tvClosing;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighest;

  /**
   * tvInorde is bound from R.id.tvInorde. Like the other fields, it is matched by id alone.
   */
  @NonNull
  public final TextView tvInorde;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvOpening;

  @NonNull
  public final TextView tvTurnover;

  @NonNull
  public final TextView tvTurnoverRate;

  @NonNull
  public final TextView tvVolume;

  /**
   * The constructor is private and bind calls it only after all ten lookups succeed, which is what
   * keeps every public field non-null.
   */
  private ItemStockBinding(@NonNull CardView rootView, @NonNull TextView tvAmplitude,
      @NonNull TextView tvClosing, @NonNull TextView tvDate, @NonNull TextView tvHighest,
      @NonNull TextView tvInorde, @NonNull TextView tvLowest, @NonNull TextView tvOpening,
      @NonNull TextView tvTurnover, @NonNull TextView tvTurnoverRate, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.tvAmplitude = tvAmplitude;
    this.tvClosing = tvClosing;
    this.tvDate = tvDate;
    this.tvHighest = tvHighest;
    this.tvInorde = tvInorde;
    this.tvLowest = tvLowest;
    this.tvOpening = tvOpening;
    this.tvTurnover = tvTurnover;
    this.tvTurnoverRate = tvTurnoverRate;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the layout's root layout params be built from it. Attaching is done
    // by addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The lookup order is tvAmplitude, tvClosing, tvDate, tvHighest, tvInorde, tvLowest,
    // tvOpening, tvTurnover, tvTurnoverRate, tvVolume. If tvInorde is missing, four lookups
    // succeed, id holds R.id.tvInorde at the break, and the remaining five are never searched.
    missingId: {
      id = R.id.tvAmplitude;
      TextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitude == null) {
        break missingId;
      }

      id = R.id.tvClosing;
      TextView tvClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvClosing == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvInorde;
      TextView tvInorde = ViewBindings.findChildViewById(rootView, id);
      if (tvInorde == null) {
        break missingId;
      }

      id = R.id.tvLowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tvOpening;
      TextView tvOpening = ViewBindings.findChildViewById(rootView, id);
      if (tvOpening == null) {
        break missingId;
      }

      id = R.id.tvTurnover;
      TextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tvTurnoverRate;
      TextView tvTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverRate == null) {
        break missingId;
      }

      // tvVolume is the last lookup, so reaching the construction below means all ten ids
      // resolved.
      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView; any other root type throws a
      // ClassCastException.
      return new ItemStockBinding((CardView) rootView, tvAmplitude, tvClosing, tvDate, tvHighest,
          tvInorde, tvLowest, tvOpening, tvTurnover, tvTurnoverRate, tvVolume);
    }
    // getResourceName turns the failing id into a readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
