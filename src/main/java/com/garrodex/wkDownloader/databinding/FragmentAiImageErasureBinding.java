/*
 * Keeps the six required views of the fragment_ai_image_erasure layout under a FrameLayout root: a
 * CompareImageView, three ShapeButtons, a FrameLayout and a MaterialToolbar. Callers either
 * inflate the layout or pass an existing tree to bind. bind checks the ids one by one and either
 * builds an immutable binding or throws naming the first absent view.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.aitool.widget.CompareImageView;

public final class FragmentAiImageErasureBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, so the layout's top element must be a FrameLayout for
   * the cast in bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CompareImageView compareImageView;

  @NonNull
  public final ShapeButton textView1;

  @NonNull
  public final ShapeButton textView2;

  @NonNull
  public final FrameLayout titlebar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ShapeButton upload;

  private FragmentAiImageErasureBinding(@NonNull FrameLayout rootView,
      @NonNull CompareImageView compareImageView, @NonNull ShapeButton textView1,
      @NonNull ShapeButton textView2, @NonNull FrameLayout titlebar,
      @NonNull MaterialToolbar toolbar, @NonNull ShapeButton upload) {
    this.rootView = rootView;
    this.compareImageView = compareImageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titlebar = titlebar;
    this.toolbar = toolbar;
    this.upload = upload;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiImageErasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiImageErasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root; if
    // attaching is requested, it is done next by hand.
    View root = inflater.inflate(R.layout.fragment_ai_image_erasure, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiImageErasureBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the shared error code. id is set before each
    // search, so if compareImageView exists but textView1 does not, id still holds R.id.textView1
    // there.
    missingId: {
      id = R.id.compareImageView;
      CompareImageView compareImageView = ViewBindings.findChildViewById(rootView, id);
      if (compareImageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      ShapeButton textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      ShapeButton textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      FrameLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload;
      ShapeButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only with all six views found; a root of another type fails the FrameLayout cast.
      return new FragmentAiImageErasureBinding((FrameLayout) rootView, compareImageView, textView1,
          textView2, titlebar, toolbar, upload);
    }
    // Builds the exception text from the failing id's full resource name, ending in id/textView1
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
