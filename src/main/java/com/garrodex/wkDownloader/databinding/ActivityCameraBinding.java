/*
 * Gives typed access to the views of the camera activity layout, including the preview surface,
 * control buttons and seven takeImage views. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every required child by id in a fixed order and throws with the
 * resource name of the first one missing. When all are present, it casts the root to LinearLayout
 * and passes the root and the children to the private constructor. After that the binding only
 * holds these references and hands back the root through getRoot.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView focusRing;

  @NonNull
  public final HorizontalScrollView iconScrollView;

  @NonNull
  public final LinearLayout openGalleryButton;

  @NonNull
  public final LinearLayout switchCameraButton;

  /**
   * The seven takeImage views are separate fields, each with its own lookup, rather than a list.
   * Adding an eighth needs a new field, constructor parameter, lookup step and constructor
   * argument, all in matching order.
   */
  @NonNull
  public final ImageView takeImage01;

  @NonNull
  public final ImageView takeImage02;

  @NonNull
  public final ImageView takeImage03;

  @NonNull
  public final ImageView takeImage04;

  @NonNull
  public final ImageView takeImage05;

  @NonNull
  public final ImageView takeImage06;

  @NonNull
  public final ImageView takeImage07;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null once the
   * binding exists.
   */
  private ActivityCameraBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull PreviewView cameraPreview,
      @NonNull ImageView captureButton, @NonNull ImageView close, @NonNull ImageView focusRing,
      @NonNull HorizontalScrollView iconScrollView, @NonNull LinearLayout openGalleryButton,
      @NonNull LinearLayout switchCameraButton, @NonNull ImageView takeImage01,
      @NonNull ImageView takeImage02, @NonNull ImageView takeImage03,
      @NonNull ImageView takeImage04, @NonNull ImageView takeImage05,
      @NonNull ImageView takeImage06, @NonNull ImageView takeImage07,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.close = close;
    this.focusRing = focusRing;
    this.iconScrollView = iconScrollView;
    this.openGalleryButton = openGalleryButton;
    this.switchCameraButton = switchCameraButton;
    this.takeImage01 = takeImage01;
    this.takeImage02 = takeImage02;
    this.takeImage03 = takeImage03;
    this.takeImage04 = takeImage04;
    this.takeImage05 = takeImage05;
    this.takeImage06 = takeImage06;
    this.takeImage07 = takeImage07;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root gets no parent
    // layout params until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params and attaching is done
    // below. A true attachToParent with a null parent would fail on addView, so a parent is
    // required in that case.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated. findChildViewById searches below rootView, so every
   * id must sit on a descendant of it.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that failed. The
      // search runs from button_container to toolbar, and only the first missing view is reported.
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.focus_ring;
      ImageView focusRing = ViewBindings.findChildViewById(rootView, id);
      if (focusRing == null) {
        break missingId;
      }

      id = R.id.icon_scroll_view;
      HorizontalScrollView iconScrollView = ViewBindings.findChildViewById(rootView, id);
      if (iconScrollView == null) {
        break missingId;
      }

      id = R.id.open_gallery_button;
      LinearLayout openGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (openGalleryButton == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      LinearLayout switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      // A layout that lacks any one of takeImage01 to takeImage07 makes the whole bind fail, not
      // just the step for that image.
      id = R.id.takeImage01;
      ImageView takeImage01 = ViewBindings.findChildViewById(rootView, id);
      if (takeImage01 == null) {
        break missingId;
      }

      id = R.id.takeImage02;
      ImageView takeImage02 = ViewBindings.findChildViewById(rootView, id);
      if (takeImage02 == null) {
        break missingId;
      }

      id = R.id.takeImage03;
      ImageView takeImage03 = ViewBindings.findChildViewById(rootView, id);
      if (takeImage03 == null) {
        break missingId;
      }

      id = R.id.takeImage04;
      ImageView takeImage04 = ViewBindings.findChildViewById(rootView, id);
      if (takeImage04 == null) {
        break missingId;
      }

      id = R.id.takeImage05;
      ImageView takeImage05 = ViewBindings.findChildViewById(rootView, id);
      if (takeImage05 == null) {
        break missingId;
      }

      id = R.id.takeImage06;
      ImageView takeImage06 = ViewBindings.findChildViewById(rootView, id);
      if (takeImage06 == null) {
        break missingId;
      }

      id = R.id.takeImage07;
      ImageView takeImage07 = ViewBindings.findChildViewById(rootView, id);
      if (takeImage07 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type passes all the lookups and then
      // fails here with a ClassCastException.
      return new ActivityCameraBinding((LinearLayout) rootView, buttonContainer, cameraPreview,
          captureButton, close, focusRing, iconScrollView, openGalleryButton, switchCameraButton,
          takeImage01, takeImage02, takeImage03, takeImage04, takeImage05, takeImage06, takeImage07,
          toolbar);
    }
    // getResourceName turns the failed id into its package:type/entry name, for example
    // com.garrodex.wkDownloader:id/focus_ring.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so handlers must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
