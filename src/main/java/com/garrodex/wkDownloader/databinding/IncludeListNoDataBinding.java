// Written by hand in the shape the view binding generator gives (the generator does not run under Maven).
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

/**
 * Binds include_list_no_data, the empty-list placeholder (a LinearLayout with a picture and a line of text).
 */
public final class IncludeListNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeListNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns this layout's root rather than the parent.
    // When attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.include_list_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListNoDataBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" before the cast. A root that is not a LinearLayout throws
    // ClassCastException. No children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeListNoDataBinding((LinearLayout) rootView);
  }
}
