/*
 * Wraps the activity_tool layout in an object holding typed references to its root LinearLayout
 * and eight views found under it. Both inflate overloads end in bind, which looks up each view by
 * id in a fixed order and builds the object only when every one is found. The references are
 * final, so they reflect the tree as it stood at bind time.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrodex.wkDownloader.R;

public final class ActivityToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView colour;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView history2;

  @NonNull
  public final ImageView search2;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityToolBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView collect, @NonNull ImageView colour, @NonNull ImageView fanhui,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView history2,
      @NonNull ImageView search2, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.collect = collect;
    this.colour = colour;
    this.fanhui = fanhui;
    this.fragmentContainer = fragmentContainer;
    this.history2 = history2;
    this.search2 = search2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies the root's
    // layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_tool, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // id always holds the last id tried, so after a break it names the missing view: if cardView
    // is found but collect is not, the checks stop at collect and the error reports that id.
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.colour;
      ImageView colour = ViewBindings.findChildViewById(rootView, id);
      if (colour == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.history2;
      ImageView history2 = ViewBindings.findChildViewById(rootView, id);
      if (history2 == null) {
        break missingId;
      }

      id = R.id.search2;
      ImageView search2 = ViewBindings.findChildViewById(rootView, id);
      if (search2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new ActivityToolBinding((LinearLayout) rootView, cardView, collect, colour, fanhui,
          fragmentContainer, history2, search2, toolbar);
    }
    // getResourceName turns the int id into a readable name, such as one ending in id/collect, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
