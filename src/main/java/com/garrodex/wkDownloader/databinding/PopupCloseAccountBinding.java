/*
 * Binds the popup_close_account layout, whose root must be a LinearLayout containing a ShapeButton
 * with ID confrim. bind finds that button and stores it alongside the root.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class PopupCloseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton confrim;

  /**
   * This is the same object as rootView and as what getRoot returns; it comes from casting the
   * root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout root;

  private PopupCloseAccountBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton confrim,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.confrim = confrim;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_close_account, parent, false);
    // parent must be non-null here. The inflater was told not to attach, so this addView is the
    // only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloseAccountBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so when the exception below is thrown, id can only name
    // confrim.
    int id;
    missingId: {
      id = R.id.confrim;
      ShapeButton confrim = ViewBindings.findChildViewById(rootView, id);
      if (confrim == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new PopupCloseAccountBinding((LinearLayout) rootView, confrim, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
