/*
 * Gives typed access to the popup_video_info layout, a LinearLayout with an image view, a text
 * view named info and a nested LinearLayout named topAction. inflate builds the tree and passes it
 * to bind. bind checks the children in the order img_tab, info, top_action and either returns a
 * complete binding or throws with the name of the first missing id.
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

public final class PopupVideoInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, so callers reach the root only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout topAction;

  private PopupVideoInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull TextView info, @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.info = info;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before the lookup, so a break leaves id pointing at the view that was
    // not found. With img_tab and info present but top_action absent, the exception names
    // top_action.
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      return new PopupVideoInfoBinding((LinearLayout) rootView, imgTab, info, topAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
