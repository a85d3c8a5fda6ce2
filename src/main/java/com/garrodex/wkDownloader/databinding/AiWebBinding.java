/*
 * Holds the views the AI web tool layouts share and resolves them in a package-private
 * constructor, so only code in this package can subclass it; a subclass passes the root of its
 * inflated layout here. The five lookups use BindingViews.required, so every such layout must
 * contain contentLayout, back, close, refresh and tvTitle under a LinearLayout root.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

/** The views the AI web tool layouts (activity_ai_*_web) share: the page area and the title bar. */
public abstract class AiWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView tvTitle;

  AiWebBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    contentLayout = BindingViews.required(root, R.id.contentLayout);
    back = BindingViews.required(root, R.id.back);
    close = BindingViews.required(root, R.id.close);
    refresh = BindingViews.required(root, R.id.refresh);
    tvTitle = BindingViews.required(root, R.id.tvTitle);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
