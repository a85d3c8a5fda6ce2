/*
 * Binds the popup_body_num_result layout, rooted in a LinearLayout, to typed fields for seven
 * descendants: two auto-scaling image views, the afterLayout LinearLayout, a dismiss shape button,
 * the imgTab image view, a number text view and the topAction LinearLayout. bind checks the seven
 * ids in a fixed order and throws, naming the first one absent; the two inflate overloads inflate
 * the layout and pass it to bind.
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

public final class PopupBodyNumResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScaleWidthImageView afterImage;

  @NonNull
  public final LinearLayout afterLayout;

  @NonNull
  public final AutoScaleWidthImageView beforeImage;

  @NonNull
  public final ShapeButton dismiss;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final LinearLayout topAction;

  /**
   * Parameters follow the lookup order in bind, with the root first.
   */
  private PopupBodyNumResultBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScaleWidthImageView afterImage, @NonNull LinearLayout afterLayout,
      @NonNull AutoScaleWidthImageView beforeImage, @NonNull ShapeButton dismiss,
      @NonNull ImageView imgTab, @NonNull AppCompatTextView number,
      @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.afterImage = afterImage;
    this.afterLayout = afterLayout;
    this.beforeImage = beforeImage;
    this.dismiss = dismiss;
    this.imgTab = imgTab;
    this.number = number;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBodyNumResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the inflated root has no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBodyNumResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the popup root; attaching to a non-null parent is
    // done just after when requested.
    View root = inflater.inflate(R.layout.popup_body_num_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBodyNumResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all seven checks one exit; whichever check breaks leaves its id in
    // id.
    missingId: {
      id = R.id.afterImage;
      AutoScaleWidthImageView afterImage = ViewBindings.findChildViewById(rootView, id);
      if (afterImage == null) {
        break missingId;
      }

      id = R.id.afterLayout;
      LinearLayout afterLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterLayout == null) {
        break missingId;
      }

      id = R.id.beforeImage;
      AutoScaleWidthImageView beforeImage = ViewBindings.findChildViewById(rootView, id);
      if (beforeImage == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // Resource ids img_tab and top_action use underscores while their fields are camelCase; the
      // lookup uses the resource id.
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // If both imgTab and topAction were missing, imgTab would be reported, as it is checked
      // earlier.
      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new PopupBodyNumResultBinding((LinearLayout) rootView, afterImage, afterLayout,
          beforeImage, dismiss, imgTab, number, topAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
