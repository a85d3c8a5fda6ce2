/*
 * Inflates or binds dialog_music_lrc by asking BindingViews.find for the root and four required
 * views, then casting each array slot to its field type in the constructor. inflate creates the
 * view tree detached and hands it to bind, so a caller that already has the inflated view can call
 * bind directly.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;
import me.wcy.lrcview.LrcView;

/** Binding for dialog_music_lrc: the lyric dialog of the music search: cover, title, lyric and progress. */
public final class DialogMusicLrcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final LrcView lrcview;
  @NonNull
  public final SeekBar seekbar;
  @NonNull
  public final TextView title;

  /**
   * Slots follow the id order in bind: icon at 1, lrcview at 2, seekbar at 3, title at 4.
   */
  private DialogMusicLrcBinding(@NonNull View[] views) {
    this.rootView = (LinearLayout) views[0];
    this.icon = (ImageView) views[1];
    this.lrcview = (LrcView) views[2];
    this.seekbar = (SeekBar) views[3];
    this.title = (TextView) views[4];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicLrcBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_music_lrc, null, false));
  }

  @NonNull
  public static DialogMusicLrcBinding bind(@NonNull View rootView) {
    return new DialogMusicLrcBinding(BindingViews.find(rootView, R.id.icon, R.id.lrcview, R.id.seekbar, R.id.title));
  }
}
