/*
 * Binds the item_hour_luck layout, a ConstraintLayout root with eleven required child views: a
 * divider, two row containers, and nine text views. The inflate overloads create the tree and
 * delegate to bind. bind resolves each id in a fixed order and builds the binding only when none
 * is missing. The first missing id stops the lookups and is reported in the exception.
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

@SuppressWarnings("unused")
public final class ItemHourLuckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so it can be any widget carrying the divider id.
   */
  @NonNull
  public final View divider;

  /**
   * The two LinearLayout rows are containers; the tag and tv text views are bound as separate
   * fields and found anywhere below the root.
   */
  @NonNull
  public final LinearLayout rowJi;

  @NonNull
  public final LinearLayout rowYi;

  @NonNull
  public final TextView tagJi;

  @NonNull
  public final TextView tagYi;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvGods;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYi;

  private ItemHourLuckBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout rowJi, @NonNull LinearLayout rowYi, @NonNull TextView tagJi,
      @NonNull TextView tagYi, @NonNull TextView tvBadge, @NonNull TextView tvGods,
      @NonNull TextView tvHour, @NonNull TextView tvJi, @NonNull TextView tvTime,
      @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.divider = divider;
    this.rowJi = rowJi;
    this.rowYi = rowYi;
    this.tagJi = tagJi;
    this.tagYi = tagYi;
    this.tvBadge = tvBadge;
    this.tvGods = tvGods;
    this.tvHour = tvHour;
    this.tvJi = tvJi;
    this.tvTime = tvTime;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params only. The root is attached afterwards with addView, so
    // this method always gets the inflated root back, not the parent. attachToRoot set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hour_luck, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourLuckBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The checks run in declaration order, so when several views are missing, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.divider;
      // The search covers the root's descendants only, so an id placed on the root itself would
      // not be found here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rowJi;
      LinearLayout rowJi = ViewBindings.findChildViewById(rootView, id);
      if (rowJi == null) {
        break missingId;
      }

      id = R.id.rowYi;
      LinearLayout rowYi = ViewBindings.findChildViewById(rootView, id);
      if (rowYi == null) {
        break missingId;
      }

      id = R.id.tagJi;
      TextView tagJi = ViewBindings.findChildViewById(rootView, id);
      if (tagJi == null) {
        break missingId;
      }

      id = R.id.tagYi;
      TextView tagYi = ViewBindings.findChildViewById(rootView, id);
      if (tagYi == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvGods;
      TextView tvGods = ViewBindings.findChildViewById(rootView, id);
      if (tvGods == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvJi;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvYi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups returned non-null. The cast throws if the
      // layout root is not a ConstraintLayout.
      return new ItemHourLuckBinding((ConstraintLayout) rootView, divider, rowJi, rowYi, tagJi,
          tagYi, tvBadge, tvGods, tvHour, tvJi, tvTime, tvYi);
    }
    // Example: if only tvJi is missing, the eight earlier lookups pass, id is R.id.tvJi, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
