package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.simple.R;
import com.robinhood.ticker.TickerView;

/**
 * The views of res/layout/tool_activity_time.xml. All ten children are required, and each field is
 * non-null once bind() returns.
 */
public final class ToolActivityTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final FrameLayout color;

  @NonNull
  public final ImageView colorImg;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  private ToolActivityTimeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton add, @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull FrameLayout color, @NonNull ImageView colorImg, @NonNull LinearLayout layout2, @NonNull MaterialButton minus, @NonNull TextView textView, @NonNull TickerView tickerView, @NonNull MaterialButtonToggleGroup toggle) {
    this.rootView = rootView;
    this.add = add;
    this.b1 = b1;
    this.b2 = b2;
    this.color = color;
    this.colorImg = colorImg;
    this.layout2 = layout2;
    this.minus = minus;
    this.textView = textView;
    this.tickerView = tickerView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation gives the root no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below, so parent only supplies layout params. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_activity_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityTimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first missing view breaks out with id still naming it,
    // and the views after it are never looked up.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.color;
      FrameLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorImg;
      ImageView colorImg = ViewBindings.findChildViewById(rootView, id);
      if (colorImg == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.minus;
      MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tickerView;
      TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws after all the child lookups
      // have passed.
      return new ToolActivityTimeBinding((LinearLayout) rootView, add, b1, b2, color, colorImg, layout2, minus, textView, tickerView, toggle);
    }
    // The name has the form package:id/entry, so the message shows which view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
