/*
 * Binds the activity_user_home layout, holding typed references to its root RelativeLayout and
 * twelve public view fields: three ShapeButtons, two extended floating action buttons, three image
 * views, a RecyclerView, a LinearLayout row, an edit text, and container, which is the root
 * itself. bind fills each of the other eleven by an id lookup under the root; a missing view stops
 * bind with a NullPointerException naming it. inflate always goes through bind.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class ActivityUserHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  /**
   * Refers to the same RelativeLayout as rootView; bind takes it from the root by cast, not by
   * lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ShapeButton download;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fab2;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeButton paste;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatEditText urlEdit;

  /**
   * Private; only bind, after all lookups succeed, creates an instance.
   */
  private ActivityUserHomeBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton cancel,
      @NonNull RelativeLayout container, @NonNull ShapeButton download,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ExtendedFloatingActionButton fab2,
      @NonNull ImageView fanhui, @NonNull ImageView hint, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeButton paste, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout toolbar, @NonNull AppCompatEditText urlEdit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.download = download;
    this.fab = fab;
    this.fab2 = fab2;
    this.fanhui = fanhui;
    this.hint = hint;
    this.ivClose = ivClose;
    this.paste = paste;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.urlEdit = urlEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // Lookups run in field order and the first null breaks out with id unchanged; if cancel exists
    // but download does not, id is still R.id.download when the throw runs.
    missingId: {
      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // container is not searched for: it is the root view itself, cast to RelativeLayout, so a
      // root of another type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.download;
      ShapeButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      ExtendedFloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.paste;
      ShapeButton paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urlEdit;
      AppCompatEditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      // rootView and container are passed the same object, so both fields point to the root.
      return new ActivityUserHomeBinding((RelativeLayout) rootView, cancel, container, download,
          fab, fab2, fanhui, hint, ivClose, paste, recyclerView, toolbar, urlEdit);
    }
    // Converts the stored id to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
