/*
 * Exposes the views of one habit check-in row: the habit's icon text, name and frequency, its
 * check-in day count and status, and an inner check-in layout. Both inflate overloads hand the
 * inflated root to bind, which resolves the six children by id in a fixed order. bind throws on
 * the first child that is missing, and a successful call returns a binding whose fields are all
 * non-null.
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

/**
 * View binding for the {@code item_habit_checkin} layout.
 */
public final class ItemHabitCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout found by id beneath the root. It is not the root row that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout checkIn;

  @NonNull
  public final TextView tvCheckinDays;

  @NonNull
  public final TextView tvCheckinStatus;

  @NonNull
  public final TextView tvHabitFrequency;

  @NonNull
  public final TextView tvHabitIcon;

  @NonNull
  public final TextView tvHabitName;

  private ItemHabitCheckinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkIn,
      @NonNull TextView tvCheckinDays, @NonNull TextView tvCheckinStatus,
      @NonNull TextView tvHabitFrequency, @NonNull TextView tvHabitIcon,
      @NonNull TextView tvHabitName) {
    this.rootView = rootView;
    this.checkIn = checkIn;
    this.tvCheckinDays = tvCheckinDays;
    this.tvCheckinStatus = tvCheckinStatus;
    this.tvHabitFrequency = tvHabitFrequency;
    this.tvHabitIcon = tvHabitIcon;
    this.tvHabitName = tvHabitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row that has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for parent while
    // keeping the layout root as the return value. attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_habit_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitCheckinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if only tv_habit_frequency is absent, the first three lookups pass, id ends as
      // R.id.tv_habit_frequency, and the icon and name views are never searched.
      id = R.id.checkIn;
      LinearLayout checkIn = ViewBindings.findChildViewById(rootView, id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.tv_checkin_days;
      TextView tvCheckinDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinDays == null) {
        break missingId;
      }

      id = R.id.tv_checkin_status;
      TextView tvCheckinStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinStatus == null) {
        break missingId;
      }

      id = R.id.tv_habit_frequency;
      TextView tvHabitFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitFrequency == null) {
        break missingId;
      }

      id = R.id.tv_habit_icon;
      TextView tvHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitIcon == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      // Unlike the children, the root is cast rather than searched for, because findChildViewById
      // looks only below it. A root that is not a LinearLayout throws ClassCastException.
      return new ItemHabitCheckinBinding((LinearLayout) rootView, checkIn, tvCheckinDays,
          tvCheckinStatus, tvHabitFrequency, tvHabitIcon, tvHabitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
