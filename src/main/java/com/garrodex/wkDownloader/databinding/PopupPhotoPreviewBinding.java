/*
 * Binds the popup_photo_preview layout, turning ten child views plus the root LinearLayout into
 * typed fields after one pass of id lookups. inflate always inflates unattached, optionally adds
 * the result to the parent, then hands it to bind. bind checks each required id in a fixed order
 * and throws on the first absent one, so a binding exists only when every view was found. The
 * field llRoot and the private rootView refer to the same object.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;
import com.garrodex.wkDownloader.R;

public final class PopupPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShapeImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is a public handle to the same
   * view getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  /**
   * Backed by the underscored id tv_pager_indicator; tvSave likewise comes from tv_save.
   */
  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final TextView tvSave;

  private PopupPhotoPreviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ShapeImageView ivClose, @NonNull ImageView ivDownload, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llRoot,
      @NonNull HackyViewPager pager, @NonNull PhotoViewContainer photoViewContainer,
      @NonNull BlankView placeholderView, @NonNull TextView tvPagerIndicator,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.llBottomBar = llBottomBar;
    this.llRoot = llRoot;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.tvPagerIndicator = tvPagerIndicator;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach is always false here. Adding the view by hand afterwards keeps root pointing at the
    // inflated layout rather than the parent, and a true attachToRoot with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_photo_preview, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoPreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each break leaves the failing id in id, so the order of these lookups decides which view is
    // reported when several are absent. With both ivShare and pager missing, ivShare is named
    // because it is checked first.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ShapeImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      // The root doubles as llRoot with no lookup, so it can never be the reported missing id. A
      // root that is not a LinearLayout fails with ClassCastException here, before pager is
      // checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      BlankView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new PopupPhotoPreviewBinding((LinearLayout) rootView, container, ivClose, ivDownload,
          ivShare, llBottomBar, llRoot, pager, photoViewContainer, placeholderView,
          tvPagerIndicator, tvSave);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
