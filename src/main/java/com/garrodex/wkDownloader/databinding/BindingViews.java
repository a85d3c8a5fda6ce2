package com.garrodex.wkDownloader.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The lookup the hand-written bindings share: a view the layout must hold. */
final class BindingViews {
  private BindingViews() {
  }

  /**
   * Throws a NullPointerException whose message carries the resource name of the missing id, in
   * the form package:id/name.
   */
  static <T extends View> T required(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  /** The root, then the view of each id below it (as required). */
  static View[] find(View rootView, int... ids) {
    // One slot longer than ids, because slot 0 holds the root. For example, three ids give a
    // four-entry array.
    View[] views = new View[ids.length + 1];
    views[0] = rootView;
    for (int i = 0; i < ids.length; i++) views[i + 1] = required(rootView, ids[i]);
    return views;
  }
}
