/*
 * Gives typed access to the views of one download-item card: a button, file name, file size, speed
 * text, progress bar and an icon inside its own card. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up each child by id and calls the private constructor
 * only after every lookup has succeeded, so a returned binding never holds a null field. The root
 * card is held twice, as rootView and as cardview, and both refer to the same object.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralverel.simple.R;

/**
 * View binding for the {@code item_down} layout.
 */
public final class ItemDownBinding implements ViewBinding {
  /**
   * Returned by getRoot with its card type, so callers can style the card without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView speed;

  private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView fileSize,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView imageview1,
      @NonNull AppCompatTextView name, @NonNull LinearProgressIndicator progressBar,
      @NonNull AppCompatTextView speed) {
    this.rootView = rootView;
    this.button = button;
    this.cardview = cardview;
    this.fileSize = fileSize;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater build LayoutParams for parent while
    // still returning the layout's own root. addView then attaches it by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button;
      // Lookups run in this order and the first failure stops them. If button exists but fileSize
      // does not, id ends as R.id.fileSize and the remaining views are not checked.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root card is cast instead of looked
      // up. A root of another type throws ClassCastException here rather than the missing-view
      // exception.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.fileSize;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      return new ItemDownBinding((MaterialCardView) rootView, button, cardview, fileSize, iconCard,
          imageview1, name, progressBar, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
