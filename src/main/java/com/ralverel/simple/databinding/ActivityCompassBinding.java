/*
 * Binds the activity_compass layout: inflate builds it, and bind looks up a CompassView and an
 * AppCompatTextView by id. bind returns a binding only when both are present and otherwise throws
 * with the missing id's name. The top view must be a ConstraintLayout.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;
import com.ralverel.simple.widget.CompassView;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompassView compass;

  @NonNull
  public final AppCompatTextView direction;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private ActivityCompassBinding(@NonNull ConstraintLayout rootView, @NonNull CompassView compass,
      @NonNull AppCompatTextView direction) {
    this.rootView = rootView;
    this.compass = compass;
    this.direction = direction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's own top view; the
    // parent, if given, only supplies layout params, and attaching happens next.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // The compass is checked first, so if both views are missing the exception names compass
      // rather than direction.
      id = R.id.compass;
      CompassView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.direction;
      AppCompatTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      // A top view of any class other than ConstraintLayout makes this cast throw
      // ClassCastException.
      return new ActivityCompassBinding((ConstraintLayout) rootView, compass, direction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
