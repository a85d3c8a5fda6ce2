/*
 * Wraps the popup_parsing layout, whose root is a CardView, and exposes only that root, since the
 * layout's children get no fields. Both inflate paths finish in bind.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

public final class PopupParsingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private PopupParsingBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupParsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.popup_parsing, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupParsingBinding bind(@NonNull View rootView) {
    // Casting null to CardView succeeds, so this check is what stops a null root from being stored
    // behind a non-null getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    return new PopupParsingBinding((CardView) rootView);
  }
}
