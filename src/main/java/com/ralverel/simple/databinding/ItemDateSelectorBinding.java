/*
 * Binds the item_date_selector layout, a LinearLayout root with TextViews tv_day_name and
 * tv_day_number. bind treats the root itself as llDateItem, so that field and getRoot return the
 * same object. It then looks up the two text views in order and throws a NullPointerException
 * naming whichever one is absent first.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ItemDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDateItem;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvDayNumber;

  private ItemDateSelectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDateItem,
      @NonNull TextView tvDayName, @NonNull TextView tvDayNumber) {
    this.rootView = rootView;
    this.llDateItem = llDateItem;
    this.tvDayName = tvDayName;
    this.tvDayNumber = tvDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by id, so it never triggers the missing-view
      // branch. A root that is not a LinearLayout throws ClassCastException here, before any
      // lookup.
      LinearLayout llDateItem = (LinearLayout) rootView;

      // tv_day_name is tried first, so if both text views are missing the exception names this
      // one.
      id = R.id.tv_day_name;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tv_day_number;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      return new ItemDateSelectorBinding((LinearLayout) rootView, llDateItem, tvDayName,
          tvDayNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
