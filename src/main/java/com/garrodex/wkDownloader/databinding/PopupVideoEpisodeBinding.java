/*
 * Binds the popup_video_episode layout: a LinearLayout root holding an image view, a RecyclerView
 * and a nested LinearLayout named topAction. Callers get an instance from inflate or bind, and
 * inflate always ends in bind. bind resolves the three children by id in declaration order and
 * throws on the first missing one.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class PopupVideoEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final RecyclerView recyclerEpisodeGrid;

  @NonNull
  public final LinearLayout topAction;

  private PopupVideoEpisodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull RecyclerView recyclerEpisodeGrid, @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.recyclerEpisodeGrid = recyclerEpisodeGrid;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_video_episode, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The one-argument inflate passes a
      // null parent with false, so it skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoEpisodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.recycler_episode_grid;
      // findChildViewById is generic and casts to the type of the local variable. A view with this
      // id that is not a RecyclerView fails with ClassCastException at this assignment rather than
      // at the null check.
      RecyclerView recyclerEpisodeGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisodeGrid == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      return new PopupVideoEpisodeBinding((LinearLayout) rootView, imgTab, recyclerEpisodeGrid,
          topAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
