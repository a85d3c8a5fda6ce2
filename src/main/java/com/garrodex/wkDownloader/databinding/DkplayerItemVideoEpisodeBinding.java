/*
 * Binds the dkplayer_item_video_episode layout, a RelativeLayout root with a single required
 * TextView, item_episodeNum. Both inflate overloads delegate to bind, which either returns the
 * two-field holder or throws naming the missing ID.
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

public final class DkplayerItemVideoEpisodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemEpisodeNum;

  private DkplayerItemVideoEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemEpisodeNum) {
    this.rootView = rootView;
    this.itemEpisodeNum = itemEpisodeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, with the branch below doing any attaching, keeps layout params from the
    // parent while returning the inflated root.
    View root = inflater.inflate(R.layout.dkplayer_item_video_episode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerItemVideoEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the block has a single way to break: item_episodeNum is missing, and id
    // still holds its ID.
    missingId: {
      id = R.id.item_episodeNum;
      TextView itemEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (itemEpisodeNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new DkplayerItemVideoEpisodeBinding((RelativeLayout) rootView, itemEpisodeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
