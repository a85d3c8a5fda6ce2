/*
 * Exposes the translation screen's views as final typed fields under a CoordinatorLayout root: the
 * input field with its wrapping layout, two buttons, a result text with copy and volume icons, a
 * floating action button, a linear container and the toolbar. inflate creates the tree, and bind
 * checks all ten views in turn before handing them to the private constructor. Every field is
 * final and checked before construction, so code holding a binding can use any field without a
 * null check.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.R;

public final class ActivityTranslationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textview;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView volume;

  /**
   * Private; the only caller is bind, after each of the ten views has been found.
   */
  private ActivityTranslationBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull ImageView copy, @NonNull FloatingActionButton fab, @NonNull LinearLayout linear, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull TextView textview, @NonNull MaterialToolbar toolbar, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.copy = copy;
    this.fab = fab;
    this.linear = linear;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.textview = textview;
    this.toolbar = toolbar;
    this.volume = volume;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, ready for
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because an attaching inflate returns the parent, which would
    // break the CoordinatorLayout cast in bind. The parent still lets the root's layout params be
    // generated.
    View root = inflater.inflate(R.layout.activity_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the failure path can report which view was missing. The
    // label lets any of the ten checks exit to that path.
    int id;
    missingId: {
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

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Both the inner edit field and its TextInputLayout wrapper are required, so a layout that
      // drops either one fails at one of these two checks.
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

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      return new ActivityTranslationBinding((CoordinatorLayout) rootView, button1, button2, copy, fab, linear, textInputEditText, textInputLayout, textview, toolbar, volume);
    }
    // Example: with the first three views present but fab absent, the block exits at the fab
    // check, id equals R.id.fab, and the exception message ends with id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
