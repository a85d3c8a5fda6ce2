/*
 * Binds the popup_list_select_top layout, a FrameLayout root containing three required TextViews
 * with ids cancel, selectAll and selectNone. Callers inflate it or bind an existing view, then use
 * the three public fields.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

/**
 * Instances come only from bind, through the private constructor, so each field is set to a view
 * found under the root.
 */
public final class PopupListSelectTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectNone;

  private PopupListSelectTopBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView selectAll, @NonNull TextView selectNone) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.selectAll = selectAll;
    this.selectNone = selectNone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListSelectTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root element are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListSelectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build LayoutParams. The explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_list_select_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListSelectTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the order cancel, selectAll, selectNone, and the first absent one ends the
    // block. If only selectNone is missing, the message names selectNone.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.selectAll;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectNone;
      TextView selectNone = ViewBindings.findChildViewById(rootView, id);
      if (selectNone == null) {
        break missingId;
      }

      return new PopupListSelectTopBinding((FrameLayout) rootView, cancel, selectAll, selectNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
