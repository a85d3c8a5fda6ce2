/*
 * Gives typed access to the rv and toolbar views of the activity_avatar_details layout. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up both views by id
 * and returns a binding only if both are found; otherwise it throws, naming the missing id.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.simple.R;

public final class ActivityAvatarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAvatarDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The root is attached separately, so the inflated
    // root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_avatar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarDetailsBinding bind(@NonNull View rootView) {
    int id;
    // rv is checked before toolbar, so when both are absent the exception names rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById only looks below it. A
      // root that is not a LinearLayout throws ClassCastException here.
      return new ActivityAvatarDetailsBinding((LinearLayout) rootView, rv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
