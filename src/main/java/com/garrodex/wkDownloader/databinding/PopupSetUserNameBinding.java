/*
 * Binds the popup_set_user_name layout, rooted at a RelativeLayout, to two ShapeButtons, an edit
 * text, an image view, and the root itself as root. bind resolves cancel, confirm, editUserName
 * and img_tab in that order, throwing on the first absent id, and casts the root last.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class PopupSetUserNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final AppCompatEditText editUserName;

  @NonNull
  public final ImageView imgTab;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot; it is cast from the root, not
   * looked up.
   */
  @NonNull
  public final RelativeLayout root;

  private PopupSetUserNameBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton confirm, @NonNull AppCompatEditText editUserName,
      @NonNull ImageView imgTab, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.editUserName = editUserName;
    this.imgTab = imgTab;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached; the following addView does any attaching, so parent may be null only
    // when attachToRoot is false.
    View root = inflater.inflate(R.layout.popup_set_user_name, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSetUserNameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editUserName;
      AppCompatEditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      // The id is img_tab with an underscore, while the field is imgTab.
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root of the wrong type surfaces as
      // ClassCastException only when every child is present.
      RelativeLayout root = (RelativeLayout) rootView;

      return new PopupSetUserNameBinding((RelativeLayout) rootView, cancel, confirm, editUserName,
          imgTab, root);
    }
    // With cancel and confirm found but editUserName missing, the message ends with the resource
    // name of R.id.editUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
