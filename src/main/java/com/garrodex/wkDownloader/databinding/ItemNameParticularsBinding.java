/*
 * Builds a typed holder for the item_name_particulars layout: a linear layout root with two image
 * views and a text view. Inflation and binding share one path through bind, which resolves copy,
 * img and text in that order and throws with the resource name of the first one missing.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemNameParticularsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llNameList;

  @NonNull
  public final TextView text;

  private ItemNameParticularsBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull ImageView img, @NonNull LinearLayout llNameList, @NonNull TextView text) {
    this.rootView = rootView;
    this.copy = copy;
    this.img = img;
    this.llNameList = llNameList;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because the inflater is told
    // not to attach; addView below performs any attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_name_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameParticularsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // llNameList is the root cast to LinearLayout, so it and getRoot() refer to one view; a root
      // of another type throws ClassCastException here.
      LinearLayout llNameList = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts see the same object.
      return new ItemNameParticularsBinding((LinearLayout) rootView, copy, img, llNameList, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
