/*
 * Gives typed access to the views of the popup_kefu layout, whose root is a LinearLayout holding
 * two ShapeButtons, two image views and two nested LinearLayouts. Both inflate overloads end in
 * bind, which can also be called on a view inflated elsewhere. bind resolves each child once and
 * throws if any is absent, so a returned instance never holds a null field.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class PopupKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btn1;

  @NonNull
  public final ShapeButton btn2;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final LinearLayout qrcodeLayout1;

  @NonNull
  public final LinearLayout qrcodeLayout2;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(), exposed a second time under the
   * layout root's own name.
   */
  @NonNull
  public final LinearLayout root;

  private PopupKefuBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btn1,
      @NonNull ShapeButton btn2, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull LinearLayout qrcodeLayout1,
      @NonNull LinearLayout qrcodeLayout2, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.image1 = image1;
    this.image2 = image2;
    this.qrcodeLayout1 = qrcodeLayout1;
    this.qrcodeLayout2 = qrcodeLayout2;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and parent only supplies LayoutParams. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKefuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, if btn1 and
    // btn2 are found but image1 is not, id equals R.id.image1 when the message is built.
    missingId: {
      id = R.id.btn1;
      ShapeButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ShapeButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.qrcodeLayout1;
      LinearLayout qrcodeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout1 == null) {
        break missingId;
      }

      id = R.id.qrcodeLayout2;
      LinearLayout qrcodeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout2 == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupKefuBinding((LinearLayout) rootView, btn1, btn2, image1, image2,
          qrcodeLayout1, qrcodeLayout2, root);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
