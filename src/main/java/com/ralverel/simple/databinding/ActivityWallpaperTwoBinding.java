/*
 * Binds the second wallpaper screen under a LinearLayout root: four buttons b1 to b4, two
 * MaterialButtonToggleGroups, a RecyclerView, a SmartRefreshLayout and the toolbar. Each inflate
 * overload builds the tree and passes it to bind. bind resolves the nine views in a fixed order
 * and constructs the binding only when every one exists. The views are held in final fields, so
 * the lookups are paid once and later code uses the views directly.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.simple.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWallpaperTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final MaterialButton b3;

  @NonNull
  public final MaterialButton b4;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final MaterialButtonToggleGroup toggle2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, so every argument has already been found non-null.
   */
  private ActivityWallpaperTwoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull MaterialButton b3, @NonNull MaterialButton b4, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialButtonToggleGroup toggle2, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.rv = rv;
    this.srl = srl;
    this.toggle = toggle;
    this.toggle2 = toggle2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the root unattached. Whether it joins the parent is decided by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallpaper_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperTwoBinding bind(@NonNull View rootView) {
    // The buttons are looked up before the toggle groups, in field order. If b3 is absent, the
    // block exits at the third check with id still equal to R.id.b3.
    int id;
    missingId: {
      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b3;
      MaterialButton b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      MaterialButton b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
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

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle2;
      MaterialButtonToggleGroup toggle2 = ViewBindings.findChildViewById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to LinearLayout, which throws if the layout's
      // top element is another type.
      return new ActivityWallpaperTwoBinding((LinearLayout) rootView, b1, b2, b3, b4, rv, srl, toggle, toggle2, toolbar);
    }
    // Converts id into a name such as com.ralverel.simple:id/b3, so the exception points to the
    // view missing from activity_wallpaper_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
