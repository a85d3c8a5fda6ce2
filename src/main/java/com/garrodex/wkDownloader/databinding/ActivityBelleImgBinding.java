/*
 * Binds the layout R.layout.activity_belle_img, whose root is a LinearLayout, to typed references
 * for two image buttons, a RecyclerView, a SmartRefreshLayout, a title TextView and an appcompat
 * Toolbar. inflate creates the tree and passes the root to bind. bind looks up each child by ID
 * and builds the object only when all are found; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrodex.wkDownloader.R;

public final class ActivityBelleImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root itself in bind, so it is the same LinearLayout that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final ImageButton ivDownload;

  @NonNull
  public final ImageButton ivFinish;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBelleImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinator, @NonNull ImageButton ivDownload,
      @NonNull ImageButton ivFinish, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.ivDownload = ivDownload;
    this.ivFinish = ivFinish;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root fitting layout parameters, while attachToRoot false keeps
    // the return value the new root instead of the parent.
    View root = inflater.inflate(R.layout.activity_belle_img, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelleImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported below.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any lookup.
      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.ivDownload;
      ImageButton ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageButton ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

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

      id = R.id.title;
      // Found views are cast to the declared type on assignment, so a view with the title ID that
      // is not a TextView throws ClassCastException.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is passed both as rootView and as
      // coordinator.
      return new ActivityBelleImgBinding((LinearLayout) rootView, coordinator, ivDownload, ivFinish,
          rv, srl, title, toolbar);
    }
    // getResourceName gives the full name, in the form package:id/name, of the first ID that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
