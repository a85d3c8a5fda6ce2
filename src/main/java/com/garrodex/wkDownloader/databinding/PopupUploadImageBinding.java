/*
 * Gives typed access to the popup_upload_image layout: three text views, camera, cancel and photo,
 * under a LinearLayout root that is exposed both through getRoot and through the public root
 * field. inflate creates the view tree and hands it to bind. Only bind checks that every child
 * exists and builds the instance through the private constructor, so no instance holds a null
 * view.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class PopupUploadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView photo;

  /**
   * Holds the same object as rootView, taken by casting in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  private PopupUploadImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView camera, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView photo, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.photo = photo;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUploadImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.camera;
      AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatTextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new PopupUploadImageBinding((LinearLayout) rootView, camera, cancel, photo, root);
    }
    // Reached only through a break, so id names the child that was missing. For example, it holds
    // R.id.cancel when camera was found and cancel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
