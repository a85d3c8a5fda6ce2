/*
 * Gives typed access to the temperature map screen: the map image, a progress indicator, an
 * update-time label, save and share buttons, and the toolbar. Either inflate overload produces the
 * view tree and routes it through bind, where each view is looked up once. A single missing view
 * aborts the whole binding with an exception rather than yielding a partly filled object.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;

public final class ActivityTemperatureMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvUpdateTime;

  private ActivityTemperatureMapBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave, @NonNull MaterialButton btnShare, @NonNull ImageView ivMap, @NonNull ProgressBar progress, @NonNull MaterialToolbar toolbar, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivMap = ivMap;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout's own root, which
    // bind then casts to LinearLayout. The addView below carries out the caller's attach request.
    View root = inflater.inflate(R.layout.activity_temperature_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureMapBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order: btnSave, btnShare, ivMap, progress, toolbar, tvUpdateTime.
    // The first null breaks out of the labeled block with id still set to that view's identifier.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is some other type.
      return new ActivityTemperatureMapBinding((LinearLayout) rootView, btnSave, btnShare, ivMap, progress, toolbar, tvUpdateTime);
    }
    // Turns the numeric id back into a readable resource name, so a layout without ivMap produces
    // a message ending in id/ivMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
