/*
 * Binds the activate-code popup layout to typed fields for its shape button, its edit text and its
 * LinearLayout root. The root is exposed twice, through getRoot and through the public root field,
 * which hold the same view; only the two children are looked up and can trigger the missing-view
 * exception.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class PopupActivateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton active;

  @NonNull
  public final AppCompatEditText activeCodeEdit;

  /**
   * Same object as rootView, cast rather than looked up, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  private PopupActivateCodeBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton active,
      @NonNull AppCompatEditText activeCodeEdit, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.active = active;
    this.activeCodeEdit = activeCodeEdit;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the popup view itself is returned; attaching to parent,
    // which must then be non-null, follows.
    View root = inflater.inflate(R.layout.popup_activate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivateCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.active;
      ShapeButton active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      // If both children are absent, only active is reported, since the first break ends the
      // search.
      id = R.id.activeCodeEdit;
      AppCompatEditText activeCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (activeCodeEdit == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches beneath
      // the root and would not find it.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupActivateCodeBinding((LinearLayout) rootView, active, activeCodeEdit, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
