/*
 * Gives typed access to the activity_picture_text layout: eleven views, including two buttons, a
 * card with an image, a slider, a text field with its layout, a colour area and a toolbar under a
 * LinearLayout root. inflate builds the layout and passes the root to bind. bind looks up each id
 * in a fixed order and returns an instance only when all eleven are present. Otherwise it throws,
 * naming the first id that was not found. The instance holds only references; it keeps no other
 * state.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.R;

public final class ActivityPictureTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain View, so any view class placed under this id is accepted.
   */
  @NonNull
  public final View backColor;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final LinearLayout selectColor;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind with all eleven views non-null.
   */
  private ActivityPictureTextBinding(@NonNull LinearLayout rootView, @NonNull View backColor, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialCardView card, @NonNull ImageView img, @NonNull LinearLayout linear, @NonNull Slider seekbar1, @NonNull LinearLayout selectColor, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backColor = backColor;
    this.button1 = button1;
    this.button2 = button2;
    this.card = card;
    this.img = img;
    this.linear = linear;
    this.seekbar1 = seekbar1;
    this.selectColor = selectColor;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind receive the layout's own root; the parent is passed only so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_picture_text, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureTextBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so any break leaves it naming the view that was absent.
    // For example, if img is missing, id holds R.id.img and the lookups for linear onward never
    // run.
    missingId: {
      id = R.id.backColor;
      // Each result's type comes from its variable, so a view whose class differs from the
      // declared one throws ClassCastException on assignment.
      View backColor = ViewBindings.findChildViewById(rootView, id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      // Bound as a Material Slider despite the seekbar1 name; the layout must hold a Slider under
      // this id.
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.selectColor;
      LinearLayout selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even after all the child lookups
      // succeed.
      return new ActivityPictureTextBinding((LinearLayout) rootView, backColor, button1, button2, card, img, linear, seekbar1, selectColor, textInputEditText, textInputLayout, toolbar);
    }
    // getResourceName gives the id's full name, in the form package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
