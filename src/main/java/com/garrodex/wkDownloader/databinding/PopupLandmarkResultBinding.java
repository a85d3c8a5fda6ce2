/*
 * Binds the popup_landmark_result layout, a LinearLayout root holding a dismiss ShapeButton, an
 * AutoScaleWidthImageView, an ImageView, a text view and a LinearLayout row. inflate builds the
 * view tree and hands it to bind. bind looks up the five children in a fixed order and builds the
 * binding only when all are found.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.aitool.widget.AutoScaleWidthImageView;

public final class PopupLandmarkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton dismiss;

  /**
   * Declared as the project's AutoScaleWidthImageView class, so the view with id image in the
   * layout must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoScaleWidthImageView image;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout topAction;

  private PopupLandmarkResultBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton dismiss, @NonNull AutoScaleWidthImageView image,
      @NonNull ImageView imgTab, @NonNull AppCompatTextView name,
      @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.image = image;
    this.imgTab = imgTab;
    this.name = name;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLandmarkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLandmarkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, and addView below attaches
    // instead. This way bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.popup_landmark_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLandmarkResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dismiss;
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.image;
      AutoScaleWidthImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The XML id img_tab becomes the field imgTab; the lookup uses the snake_case id.
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // The root is cast without a lookup, since it is the view passed in. Calling bind on a view
      // that is not a LinearLayout throws ClassCastException here.
      return new PopupLandmarkResultBinding((LinearLayout) rootView, dismiss, image, imgTab, name,
          topAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
