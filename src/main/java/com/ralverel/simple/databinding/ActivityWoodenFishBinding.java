/*
 * Binds the activity_wooden_fish layout to typed fields: a reset button, a merit counter group
 * with two text views, the wooden fish image and its frame container, and the toolbar. inflate
 * creates the view tree from the layout and delegates to bind. bind resolves seven children in a
 * fixed order and throws as soon as one is absent. All fields are final and set by the private
 * constructor, so an instance comes only from inflate or bind.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.simple.R;

public final class ActivityWoodenFishBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout meritCounter;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMeritCount;

  @NonNull
  public final TextView tvMeritIncrease;

  @NonNull
  public final ImageView woodenFish;

  @NonNull
  public final FrameLayout woodenFishContainer;

  private ActivityWoodenFishBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull LinearLayout meritCounter, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvMeritCount, @NonNull TextView tvMeritIncrease,
      @NonNull ImageView woodenFish, @NonNull FrameLayout woodenFishContainer) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.meritCounter = meritCounter;
    this.toolbar = toolbar;
    this.tvMeritCount = tvMeritCount;
    this.tvMeritIncrease = tvMeritIncrease;
    this.woodenFish = woodenFish;
    this.woodenFishContainer = woodenFishContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWoodenFishBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWoodenFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the value returned here is the layout root that bind
    // needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_wooden_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWoodenFishBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break carries the id of the view that failed. For
    // example, if both tv_merit_count and wooden_fish are absent, only tv_merit_count is reported,
    // because it is checked first.
    missingId: {
      id = R.id.btn_reset;
      // findChildViewById looks only below rootView and returns null when the id is absent, which
      // is what the break tests for.
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.merit_counter;
      LinearLayout meritCounter = ViewBindings.findChildViewById(rootView, id);
      if (meritCounter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_merit_count;
      TextView tvMeritCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMeritCount == null) {
        break missingId;
      }

      id = R.id.tv_merit_increase;
      TextView tvMeritIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvMeritIncrease == null) {
        break missingId;
      }

      id = R.id.wooden_fish;
      ImageView woodenFish = ViewBindings.findChildViewById(rootView, id);
      if (woodenFish == null) {
        break missingId;
      }

      id = R.id.wooden_fish_container;
      FrameLayout woodenFishContainer = ViewBindings.findChildViewById(rootView, id);
      if (woodenFishContainer == null) {
        break missingId;
      }

      return new ActivityWoodenFishBinding((LinearLayout) rootView, btnReset, meritCounter, toolbar,
          tvMeritCount, tvMeritIncrease, woodenFish, woodenFishContainer);
    }
    // Thrown as NullPointerException with the resource name, e.g. "Missing required view with ID:
    // com.ralverel.simple:id/btn_reset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
