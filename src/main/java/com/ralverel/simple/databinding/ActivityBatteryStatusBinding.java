/*
 * Gives typed access to the activity_battery_status layout: a CircularBatteryView, a toolbar and
 * seven TextViews beneath a LinearLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind resolves each id in declaration order and builds the binding only when all
 * nine are found, reporting the first missing id in a NullPointerException. After that, callers
 * read the public final fields directly instead of searching the tree again.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.simple.R;
import com.ralverel.simple.widget.CircularBatteryView;

public final class ActivityBatteryStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A widget class from this app's widget package. bind assigns the generic lookup result to this
   * type, so a view with this id of any other class throws ClassCastException.
   */
  @NonNull
  public final CircularBatteryView circularBatteryView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The seven TextViews share one type, so only their ids tell them apart; swapped ids in the
   * layout would still bind without error.
   */
  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvChargingPower;

  @NonNull
  public final TextView tvChargingStatus;

  @NonNull
  public final TextView tvMaxCapacity;

  @NonNull
  public final TextView tvRealTimeCapacity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Private; reached only from bind after every lookup has returned a view.
   */
  private ActivityBatteryStatusBinding(@NonNull LinearLayout rootView, @NonNull CircularBatteryView circularBatteryView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvBatteryPercent, @NonNull TextView tvChargingPower, @NonNull TextView tvChargingStatus, @NonNull TextView tvMaxCapacity, @NonNull TextView tvRealTimeCapacity, @NonNull TextView tvTemperature, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.circularBatteryView = circularBatteryView;
    this.toolbar = toolbar;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvChargingPower = tvChargingPower;
    this.tvChargingStatus = tvChargingStatus;
    this.tvMaxCapacity = tvMaxCapacity;
    this.tvRealTimeCapacity = tvRealTimeCapacity;
    this.tvTemperature = tvTemperature;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The flag below decides
    // attaching and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_battery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a null result breaks out with the id of the first
    // missing view. With tvChargingPower and tvVoltage both absent, the message names
    // tvChargingPower.
    missingId: {
      id = R.id.circularBatteryView;
      CircularBatteryView circularBatteryView = ViewBindings.findChildViewById(rootView, id);
      if (circularBatteryView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tvChargingPower;
      TextView tvChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPower == null) {
        break missingId;
      }

      id = R.id.tvChargingStatus;
      TextView tvChargingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingStatus == null) {
        break missingId;
      }

      id = R.id.tvMaxCapacity;
      TextView tvMaxCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCapacity == null) {
        break missingId;
      }

      id = R.id.tvRealTimeCapacity;
      TextView tvRealTimeCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeCapacity == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      return new ActivityBatteryStatusBinding((LinearLayout) rootView, circularBatteryView, toolbar, tvBatteryPercent, tvChargingPower, tvChargingStatus, tvMaxCapacity, tvRealTimeCapacity, tvTemperature, tvVoltage);
    }
    // The resource-name lookup gives package:type/entry text for the message instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
