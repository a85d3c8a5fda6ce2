/*
 * Holds typed references to the views of the dialog_vip_my layout: a RelativeLayout root with six
 * required children, two RelativeLayouts and four TextViews. Both inflate overloads funnel into
 * bind, which resolves the children by ID in declaration order. It returns a holder whose fields
 * are final, so the holder never changes after construction. A layout lacking any of these IDs
 * makes bind throw instead of returning a partial holder.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class DialogVipMyBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to place on screen. The other fields are all descendants of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomoll;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  private DialogVipMyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomoll,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bottomoll = bottomoll;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutTitle = layoutTitle;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the
    // single addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_vip_my, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipMyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs. Any failed lookup breaks out with id still set
    // to that view's ID.
    missingId: {
      id = R.id.bottomoll;
      // A view found under this ID but of another class fails this typed assignment with
      // ClassCastException rather than being reported as missing.
      RelativeLayout bottomoll = ViewBindings.findChildViewById(rootView, id);
      if (bottomoll == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a different root type throws ClassCastException.
      return new DialogVipMyBinding((RelativeLayout) rootView, bottomoll, btnCancel, btnOk,
          layoutTitle, title, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. The message carries the resource name, for example that of
    // btn_ok if it was the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
