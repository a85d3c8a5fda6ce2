/*
 * Binds the activity_id_photo_result layout, whose root is a LinearLayout, to typed references: an
 * app bar with its toolbar and three ImageView and Button pairs prefixed hd, layout and standard.
 * inflate builds the tree and passes its root to bind. bind looks up the eight required children
 * in order and either builds the object or throws, naming the first one it cannot find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.garrodex.wkDownloader.R;

public final class ActivityIdPhotoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView hdImage;

  @NonNull
  public final Button hdSave;

  @NonNull
  public final ImageView layoutImage;

  @NonNull
  public final Button layoutSave;

  @NonNull
  public final ImageView standardImage;

  @NonNull
  public final Button standardSave;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind, after all eight children have been found. It stores the references
   * without further checks.
   */
  private ActivityIdPhotoResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView hdImage, @NonNull Button hdSave,
      @NonNull ImageView layoutImage, @NonNull Button layoutSave, @NonNull ImageView standardImage,
      @NonNull Button standardSave, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.hdImage = hdImage;
    this.hdSave = hdSave;
    this.layoutImage = layoutImage;
    this.layoutSave = layoutSave;
    this.standardImage = standardImage;
    this.standardSave = standardSave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and its XML layout attributes have nothing
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than parent.
    // Attaching is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_id_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdPhotoResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw after it. Success returns from
    // inside, so the throw runs only when a view is missing.
    missingId: {
      // id is updated before each lookup so that it names whichever view caused the break.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.hdImage;
      ImageView hdImage = ViewBindings.findChildViewById(rootView, id);
      if (hdImage == null) {
        break missingId;
      }

      id = R.id.hdSave;
      Button hdSave = ViewBindings.findChildViewById(rootView, id);
      if (hdSave == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ImageView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      Button layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.standardImage;
      ImageView standardImage = ViewBindings.findChildViewById(rootView, id);
      if (standardImage == null) {
        break missingId;
      }

      id = R.id.standardSave;
      Button standardSave = ViewBindings.findChildViewById(rootView, id);
      if (standardSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityIdPhotoResultBinding((LinearLayout) rootView, appbar, hdImage, hdSave,
          layoutImage, layoutSave, standardImage, standardSave, toolbar);
    }
    // Example: if appbar, hdImage and hdSave are found but layoutImage is not, id still holds
    // R.id.layoutImage, and the message names it. The later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
