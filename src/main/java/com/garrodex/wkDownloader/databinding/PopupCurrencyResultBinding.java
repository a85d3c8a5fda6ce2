/*
 * Binds the popup_currency_result layout to typed fields. inflate builds the tree from the layout,
 * and bind looks up eight children by ID in a fixed order. The private constructor stores them
 * with the root. The result exposes four AppCompatTextViews, a ShapeButton, an
 * AutoScaleWidthImageView, a plain ImageView and a LinearLayout as public final fields.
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

public final class PopupCurrencyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatTextView denomination;

  @NonNull
  public final ShapeButton dismiss;

  @NonNull
  public final AutoScaleWidthImageView image;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout topAction;

  @NonNull
  public final AppCompatTextView year;

  /**
   * Four parameters share the AppCompatTextView type. A reordered argument list still compiles and
   * silently binds, for example, name to the year view.
   */
  private PopupCurrencyResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView code, @NonNull AppCompatTextView denomination,
      @NonNull ShapeButton dismiss, @NonNull AutoScaleWidthImageView image,
      @NonNull ImageView imgTab, @NonNull AppCompatTextView name,
      @NonNull LinearLayout topAction, @NonNull AppCompatTextView year) {
    this.rootView = rootView;
    this.code = code;
    this.denomination = denomination;
    this.dismiss = dismiss;
    this.image = image;
    this.imgTab = imgTab;
    this.name = name;
    this.topAction = topAction;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCurrencyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCurrencyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // addView below attaches only on request, and a null parent with attachToParent true fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.popup_currency_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCurrencyResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.denomination;
      AppCompatTextView denomination = ViewBindings.findChildViewById(rootView, id);
      if (denomination == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.image;
      // The view class declared in the layout for this ID must match AutoScaleWidthImageView. A
      // plain ImageView there would fail the typed assignment with ClassCastException rather than
      // returning null.
      AutoScaleWidthImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.top_action;
      // top_action is a LinearLayout found beneath the root. Because the lookup skips the root
      // itself, it is a separate object from what getRoot returns.
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null. The root itself is
      // cast, not looked up.
      return new PopupCurrencyResultBinding((LinearLayout) rootView, code, denomination, dismiss,
          image, imgTab, name, topAction, year);
    }
    // If image and year are both absent, id is R.id.image, the first failure in lookup order. The
    // message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
