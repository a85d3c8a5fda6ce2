/*
 * Binds the popup_magnet_info layout, a LinearLayout root holding two ShapeButtons, an ImageView,
 * two TextViews, an AppCompatImageView and a LinearLayout row. The inflate overloads produce the
 * tree and call bind. bind resolves all seven children and throws if any is missing, so a returned
 * binding has no null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class PopupMagnetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton copy;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView link;

  @NonNull
  public final ShapeButton open;

  /**
   * Typed as AppCompatImageView, so the view with id share must be an AppCompatImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topAction;

  private PopupMagnetInfoBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton copy,
      @NonNull ImageView imgTab, @NonNull TextView link, @NonNull ShapeButton open,
      @NonNull AppCompatImageView share, @NonNull TextView title, @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.copy = copy;
    this.imgTab = imgTab;
    this.link = link;
    this.open = open;
    this.share = share;
    this.title = title;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMagnetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes yield no LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMagnetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached so bind gets the layout root. Attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_magnet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMagnetInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Seven lookups run in the order copy, img_tab, link, open, share, title, top_action; the
    // first failure breaks out with id holding that view's id.
    missingId: {
      id = R.id.copy;
      ShapeButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.open;
      ShapeButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after every child was found.
      return new PopupMagnetInfoBinding((LinearLayout) rootView, copy, imgTab, link, open, share,
          title, topAction);
    }
    // Resolves the failed id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
