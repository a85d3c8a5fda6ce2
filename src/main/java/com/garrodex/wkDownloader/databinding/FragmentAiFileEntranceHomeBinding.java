/*
 * Caches the seven required views of the fragment_ai_file_entrance_home layout: three
 * LinearLayouts, three RecyclerViews and an AppBarLayout under a LinearLayout root. inflate
 * creates the tree and hands its root to bind. bind looks up each id in order and either builds
 * the binding or throws for the first view it cannot find. Fields never change after construction.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garrodex.wkDownloader.R;

public final class FragmentAiFileEntranceHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoreConvert;

  @NonNull
  public final LinearLayout llMoreHandle;

  @NonNull
  public final LinearLayout llMorePage;

  @NonNull
  public final RecyclerView rvConvert;

  @NonNull
  public final RecyclerView rvPdfHandle;

  @NonNull
  public final RecyclerView rvPdfPageManage;

  @NonNull
  public final AppBarLayout titleBar;

  /**
   * Only stores the views bind has already checked, so none of the public fields can be null.
   */
  private FragmentAiFileEntranceHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoreConvert, @NonNull LinearLayout llMoreHandle,
      @NonNull LinearLayout llMorePage, @NonNull RecyclerView rvConvert,
      @NonNull RecyclerView rvPdfHandle, @NonNull RecyclerView rvPdfPageManage,
      @NonNull AppBarLayout titleBar) {
    this.rootView = rootView;
    this.llMoreConvert = llMoreConvert;
    this.llMoreHandle = llMoreHandle;
    this.llMorePage = llMorePage;
    this.rvConvert = rvConvert;
    this.rvPdfHandle = rvPdfHandle;
    this.rvPdfPageManage = rvPdfPageManage;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiFileEntranceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is built without container layout params and is not placed
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiFileEntranceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's own root; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_ai_file_entrance_home, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiFileEntranceHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. With
    // ll_more_convert present but ll_more_handle absent, the error names ll_more_handle and the
    // later views are never searched.
    missingId: {
      id = R.id.ll_more_convert;
      LinearLayout llMoreConvert = ViewBindings.findChildViewById(rootView, id);
      if (llMoreConvert == null) {
        break missingId;
      }

      id = R.id.ll_more_handle;
      LinearLayout llMoreHandle = ViewBindings.findChildViewById(rootView, id);
      if (llMoreHandle == null) {
        break missingId;
      }

      id = R.id.ll_more_page;
      LinearLayout llMorePage = ViewBindings.findChildViewById(rootView, id);
      if (llMorePage == null) {
        break missingId;
      }

      id = R.id.rvConvert;
      RecyclerView rvConvert = ViewBindings.findChildViewById(rootView, id);
      if (rvConvert == null) {
        break missingId;
      }

      id = R.id.rvPdfHandle;
      RecyclerView rvPdfHandle = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfHandle == null) {
        break missingId;
      }

      id = R.id.rvPdfPageManage;
      RecyclerView rvPdfPageManage = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfPageManage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      AppBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only if every lookup found its view; rootView must be a LinearLayout or the cast
      // throws.
      return new FragmentAiFileEntranceHomeBinding((LinearLayout) rootView, llMoreConvert,
          llMoreHandle, llMorePage, rvConvert, rvPdfHandle, rvPdfPageManage, titleBar);
    }
    // getResourceName yields the full package:id/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
