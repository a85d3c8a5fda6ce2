/*
 * Holds the item_countdown_day layout's MaterialCardView root and its TextView with id
 * tv_countdown. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * tv_countdown and either builds the binding or throws a NullPointerException naming the id.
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

public final class ItemCountdownDayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCountdown;

  private ItemCountdownDayBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountdownDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountdownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the card itself. Attaching it afterwards
    // with addView means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_countdown_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountdownDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning the lookup result to TextView casts it, so any other view type under
      // tv_countdown fails with ClassCastException, not with the missing-view message.
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      return new ItemCountdownDayBinding((MaterialCardView) rootView, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
