/*
 * Inflates the fragment_file_pre_view layout and binds its single required child, the FrameLayout
 * mFlRoot, which sits inside the root FrameLayout. With only one lookup, bind checks it directly
 * instead of using a labelled block, and throws with the id's resource name when it is absent.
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

import com.garrodex.wkDownloader.R;

public final class FragmentFilePreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inner FrameLayout distinct from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final FrameLayout mFlRoot;

  private FragmentFilePreViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFlRoot) {
    this.rootView = rootView;
    this.mFlRoot = mFlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilePreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching, and it joins the parent only through the addView
    // below; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_file_pre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilePreViewBinding bind(@NonNull View rootView) {
    int id = R.id.mFlRoot;
    FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
    if (mFlRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both references are FrameLayouts. The root cast can still fail if bind is given a different
    // view type.
    return new FragmentFilePreViewBinding((FrameLayout) rootView, mFlRoot);
  }
}
