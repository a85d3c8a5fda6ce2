/*
 * Binds the activity_video layout, keeping typed references to its root LinearLayout and eight
 * public views, among them two MaterialButtons, a SmartRefreshLayout, a text input and a Toolbar.
 * bind takes container straight from the root and looks up the other seven by id under it. inflate
 * builds the tree and returns bind's result, which either has every view or throws.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrodex.wkDownloader.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton ivFinish;

  @NonNull
  public final MaterialButton saveCover;

  @NonNull
  public final MaterialButton saveVideo;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout webLayout;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageButton ivFinish, @NonNull MaterialButton saveCover,
      @NonNull MaterialButton saveVideo, @NonNull SmartRefreshLayout srl,
      @NonNull TextInputEditText title, @NonNull Toolbar toolbar, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.container = container;
    this.ivFinish = ivFinish;
    this.saveCover = saveCover;
    this.saveVideo = saveVideo;
    this.srl = srl;
    this.title = title;
    this.toolbar = toolbar;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // Taken before any lookup and with no null check, since it is the root itself; this cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // From here the first missing view ends the block: if srl is absent, id is R.id.srl when the
      // throw below runs, and title, toolbar and webLayout are never looked up.
      id = R.id.ivFinish;
      ImageButton ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.saveCover;
      MaterialButton saveCover = ViewBindings.findChildViewById(rootView, id);
      if (saveCover == null) {
        break missingId;
      }

      id = R.id.saveVideo;
      MaterialButton saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webLayout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      return new ActivityVideoBinding((LinearLayout) rootView, container, ivFinish, saveCover,
          saveVideo, srl, title, toolbar, webLayout);
    }
    // Maps the id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
