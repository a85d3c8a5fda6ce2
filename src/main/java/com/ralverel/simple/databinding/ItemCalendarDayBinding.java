/*
 * Binds the item_calendar_day layout, whose root is itself a TextView, so the field tvCalendarDay
 * and getRoot return the same object. No child lookup is needed, and bind fails only on a null
 * root or a root that is not a TextView.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralverel.simple.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCalendarDay;

  private ItemCalendarDayBinding(@NonNull TextView rootView, @NonNull TextView tvCalendarDay) {
    this.rootView = rootView;
    this.tvCalendarDay = tvCalendarDay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // With no id lookup there is no missing-view path, so this explicit check is what rejects a
    // null root, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCalendarDay = (TextView) rootView;

    return new ItemCalendarDayBinding((TextView) rootView, tvCalendarDay);
  }
}
