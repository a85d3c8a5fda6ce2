/*
 * Binds the popup_detect_introduce layout. bind looks up six children beneath the root in the
 * order close, desc, img_tab, name, start, top_action. If all six exist, bind passes them with the
 * root to the private constructor. Two ShapeTextViews, two AppCompatTextViews, an ImageView and a
 * LinearLayout become public final fields.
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

import com.hjq.shape.view.ShapeTextView;
import com.garrodex.wkDownloader.R;

public final class PopupDetectIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView close;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ShapeTextView start;

  @NonNull
  public final LinearLayout topAction;

  /**
   * Parameter order must line up with the call in bind. close and start share ShapeTextView, and
   * desc and name share AppCompatTextView, so a swap compiles unnoticed.
   */
  private PopupDetectIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView close, @NonNull AppCompatTextView desc, @NonNull ImageView imgTab,
      @NonNull AppCompatTextView name, @NonNull ShapeTextView start,
      @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.imgTab = imgTab;
    this.name = name;
    this.start = start;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetectIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached to any container; adding it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDetectIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_detect_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDetectIntroduceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById returns null when no view with this ID exists beneath the root. The null
      // check turns that into the labelled break.
      ShapeTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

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

      id = R.id.start;
      ShapeTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // Every local here is non-null, because any null lookup broke out of the block before this
      // return.
      return new PopupDetectIntroduceBinding((LinearLayout) rootView, close, desc, imgTab, name,
          start, topAction);
    }
    // id was taken from R.id, so the name lookup resolves to that entry's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
