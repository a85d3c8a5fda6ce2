/*
 * Gives typed access to the pupop_confirm_pay layout, a FrameLayout root with twelve child views:
 * image views, plain and AppCompat text views, two LinearLayouts and a ShapeTextView named pay. An
 * instance comes only from bind, reached directly or through either inflate overload, and bind
 * checks all twelve ids before calling the private constructor. The lookups run in a fixed order
 * and stop at the first gap, so a layout missing several of these views reports only the earliest
 * one.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.garrodex.wkDownloader.R;

public final class PupopConfirmPayBinding implements ViewBinding {
  /**
   * getRoot returns this with the FrameLayout type, so callers need no cast to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ImageView head1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  /**
   * Typed as ShapeTextView, and the lookup in bind casts to that type. If the layout changes this
   * view to another class, this field, the constructor and bind must change together.
   */
  @NonNull
  public final ShapeTextView pay;

  @NonNull
  public final LinearLayout pays;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userSunName;

  /**
   * Parameters follow the alphabetical order of the fields, and bind passes the views by position.
   * A new view must go into the parameter list and the call in bind at the same position.
   */
  private PupopConfirmPayBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView description, @NonNull TextView discountPrice, @NonNull ImageView head1,
      @NonNull LinearLayout linearLayout, @NonNull TextView money, @NonNull TextView name,
      @NonNull ShapeTextView pay, @NonNull LinearLayout pays, @NonNull TextView price,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView userSunName) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.discountPrice = discountPrice;
    this.head1 = head1;
    this.linearLayout = linearLayout;
    this.money = money;
    this.name = name;
    this.pay = pay;
    this.pays = pays;
    this.price = price;
    this.userName = userName;
    this.userSunName = userSunName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupopConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupopConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the FrameLayout root. With true, inflate would
    // return parent, and bind would search for the twelve children under the wrong view.
    View root = inflater.inflate(R.layout.pupop_confirm_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupopConfirmPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups share one error path: control leaves the block either by the return at
    // its end or by a break after a null result, with id holding the failing resource. For
    // example, if head1 and price are both absent, the break after head1 fires first and the
    // message names head1.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.head1;
      ImageView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      ShapeTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pays;
      LinearLayout pays = ViewBindings.findChildViewById(rootView, id);
      if (pays == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userSunName;
      AppCompatTextView userSunName = ViewBindings.findChildViewById(rootView, id);
      if (userSunName == null) {
        break missingId;
      }

      return new PupopConfirmPayBinding((FrameLayout) rootView, close, description, discountPrice,
          head1, linearLayout, money, name, pay, pays, price, userName, userSunName);
    }
    // Builds the message from the full resource name. If only userSunName is missing, the message
    // ends with the name of R.id.userSunName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
