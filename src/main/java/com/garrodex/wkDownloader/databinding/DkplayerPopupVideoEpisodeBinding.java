/*
 * Binds the episode popup layout, whose LinearLayout root holds a RecyclerView for the episode
 * list. Both inflate overloads end in bind, which looks up the list and reuses the root itself as
 * videoMain, so only one lookup can fail.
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

import com.garrodex.wkDownloader.R;

public final class DkplayerPopupVideoEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoEpisode;

  @NonNull
  public final LinearLayout videoMain;

  private DkplayerPopupVideoEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoEpisode, @NonNull LinearLayout videoMain) {
    this.rootView = rootView;
    this.videoEpisode = videoEpisode;
    this.videoMain = videoMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerPopupVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerPopupVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's root; attaching is done by addView
    // when requested.
    View root = inflater.inflate(R.layout.dkplayer_popup_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerPopupVideoEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_episode;
      RecyclerView videoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (videoEpisode == null) {
        break missingId;
      }

      // videoMain is the root itself, so it is taken by a cast rather than a lookup, since
      // findChildViewById searches only below the root. As a result, getRoot and videoMain return
      // the same view.
      LinearLayout videoMain = (LinearLayout) rootView;

      return new DkplayerPopupVideoEpisodeBinding((LinearLayout) rootView, videoEpisode, videoMain);
    }
    // Only video_episode can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
