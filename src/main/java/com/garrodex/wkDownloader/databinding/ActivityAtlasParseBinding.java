/*
 * Binds the views of the activity_atlas_parse layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * Bind looks up seven required children by id and constructs the binding only when all of them are
 * present. A layout that lacks one of those ids, or whose root is not a CoordinatorLayout, fails
 * at bind time instead of later.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrodex.wkDownloader.R;

public final class ActivityAtlasParseBinding implements ViewBinding {
  /**
   * Same object as coordinator, because bind passes the cast root for both, so getRoot and
   * coordinator return one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not looked up by id: this is the root view itself, cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExtendedFloatingActionButton down;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which supplies every argument as a non-null view
   * found in the tree.
   */
  private ActivityAtlasParseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ExtendedFloatingActionButton down, @NonNull ExtendedFloatingActionButton fab,
      @NonNull RecyclerView rv, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.down = down;
    this.fab = fab;
    this.rv = rv;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not applied and the
   * view is left detached.
   */
  @NonNull
  public static ActivityAtlasParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params here.
    // An attaching inflate would return the parent instead of the layout's own root, which bind
    // needs, so attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_atlas_parse, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasParseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order and stop at the first null. If fab and rv were both absent, the
    // exception would name fab.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout; no id
      // check guards it.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.down;
      ExtendedFloatingActionButton down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // down and fab share a type, so swapping them here would still compile but bind the wrong
      // buttons; keep this order matching the constructor.
      return new ActivityAtlasParseBinding((CoordinatorLayout) rootView, appbar, coordinator, down,
          fab, rv, textInputEditText, textInputLayout, toolbar);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
