/*
 * Binds the activity_lanzy_gathe layout, whose root is a CoordinatorLayout, to typed fields. The
 * fields are a Toolbar with a TextView and an ImageButton, a SmartRefreshLayout with a
 * RecyclerView, three ImageViews and a FloatingActionButton. inflate builds the tree and passes
 * its root to bind. bind checks nine children in order and throws on the first one missing. The
 * coordinator field is the root itself rather than a looked-up child, so it and getRoot return the
 * same object.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrodex.wkDownloader.R;

public final class ActivityLanzyGatheBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView collection;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabRestore;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final ImageButton ivFinish;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLanzyGatheBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView collection, @NonNull CoordinatorLayout coordinator,
      @NonNull FloatingActionButton fabRestore, @NonNull ImageView hint,
      @NonNull ImageButton ivFinish, @NonNull RecyclerView rv, @NonNull ImageView search,
      @NonNull SmartRefreshLayout srl, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collection = collection;
    this.coordinator = coordinator;
    this.fabRestore = fabRestore;
    this.hint = hint;
    this.ivFinish = ivFinish;
    this.rv = rv;
    this.search = search;
    this.srl = srl;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanzyGatheBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and its XML layout attributes go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanzyGatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lanzy_gathe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanzyGatheBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView and cannot return the root itself, so the
      // coordinator is obtained by a cast instead. The cast runs after collection is found and
      // before the remaining lookups. If collection is present, a root that is not a
      // CoordinatorLayout throws a ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // The lookup must match the id in the XML, fab_restore, not the field name fabRestore.
      id = R.id.fab_restore;
      FloatingActionButton fabRestore = ViewBindings.findChildViewById(rootView, id);
      if (fabRestore == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as coordinator. Both have already been
      // checked to be a CoordinatorLayout by the earlier cast.
      return new ActivityLanzyGatheBinding((CoordinatorLayout) rootView, collection, coordinator,
          fabRestore, hint, ivFinish, rv, search, srl, title, toolbar);
    }
    // Example: if collection, fabRestore and hint are found but ivFinish is not, id holds
    // R.id.ivFinish here, and rv, search, srl, title and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
