package com.garrodex.wkDownloader.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The lookups of the hand-written bindings. */
final class BindingViews {
  private BindingViews() {
  }

  /** The root, then the view of each id below it; a missing one is named in the exception. */
  static View[] find(View rootView, int... ids) {
    View[] views = new View[ids.length + 1];
    views[0] = rootView;
    for (int i = 0; i < ids.length; i++) {
      views[i + 1] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i + 1] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return views;
  }
}
