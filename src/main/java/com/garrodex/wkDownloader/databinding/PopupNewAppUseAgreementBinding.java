/*
 * Binds the popup_new_app_use_agreement layout: a LinearLayoutCompat root with an
 * AppCompatTextView, two MaterialButtons, a NestedScrollView and a TextView. The inflate overloads
 * build the tree and pass its root to bind. bind resolves the five children in order and either
 * returns a binding with every field set or throws naming the first missing view.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrodex.wkDownloader.R;

public final class PopupNewAppUseAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * One of two MaterialButtons; this one has id button and the other has buttonOk, and the fields
   * mirror those ids.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton buttonOk;

  /**
   * Non-null like every field; bind finds views at any depth under the root, not only direct
   * children.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView;

  private PopupNewAppUseAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull MaterialButton button,
      @NonNull MaterialButton buttonOk, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.button = button;
    this.buttonOk = buttonOk;
    this.nestedScrollView = nestedScrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewAppUseAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewAppUseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the layout's own. Attaching is done
    // below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_new_app_use_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewAppUseAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The first absent view ends the block with id pointing at it. If appCompatTextView and button
    // are found but buttonOk is not, the exception reports buttonOk.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new PopupNewAppUseAgreementBinding((LinearLayoutCompat) rootView, appCompatTextView,
          button, buttonOk, nestedScrollView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
