/*
 * Holds the five text views of one garbage-sorting card, found once at inflate or bind time so
 * callers reach them as fields. Both inflate overloads end in bind, which looks each view up by id
 * below the root card. The binding is built only when all five are present; otherwise bind throws,
 * naming the first id it could not find.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

/**
 * View binding for the {@code item_garbage_sorting} layout.
 */
public final class ItemGarbageSortingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvContain;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  private ItemGarbageSortingBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvContain, @NonNull TextView tvExplain, @NonNull TextView tvName,
      @NonNull TextView tvTip, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvContain = tvContain;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGarbageSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no LayoutParams supplied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGarbageSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams for parent but keeps it unattached, so
    // bind receives the layout root. The manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_garbage_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGarbageSortingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // If tvTip were missing, tvContain, tvExplain and tvName would be found, id would end as
      // R.id.tvTip, and tvType would never be looked up.
      id = R.id.tvContain;
      TextView tvContain = ViewBindings.findChildViewById(rootView, id);
      if (tvContain == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast without a lookup; if it is not a MaterialCardView this throws
      // ClassCastException instead of the missing-view exception.
      return new ItemGarbageSortingBinding((MaterialCardView) rootView, tvContain, tvExplain, tvName,
          tvTip, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
