/*
 * Gives typed access to the rv, srl and toolbar views of the activity_avatar_two layout. Inflation
 * funnels into bind, which resolves each id below the LinearLayout root and builds the binding
 * only if all three resolve. A missing view produces a NullPointerException carrying its resource
 * name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAvatarTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The generic lookup in bind is assigned to SmartRefreshLayout, so a view with id srl of another
   * class fails there with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAvatarTwoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params without attaching. The manual addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarTwoBinding bind(@NonNull View rootView) {
    int id;
    // rv is sought before srl and toolbar. If rv is found but srl is null, id still holds R.id.srl
    // when control breaks out, so the error names srl.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAvatarTwoBinding((LinearLayout) rootView, rv, srl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
