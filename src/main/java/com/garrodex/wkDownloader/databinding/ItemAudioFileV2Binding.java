/*
 * Inflates the item_audio_file_v2 layout, rooted in a LinearLayoutCompat, and binds an image
 * button and two text views to final fields. bind finds deleteButton, durationText and nameText in
 * that order and constructs the binding only when all three exist. The first ID not found is
 * reported through a NullPointerException carrying its resource name.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemAudioFileV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * If the view with this ID is not an ImageButton, the assignment from the generic lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView nameText;

  private ItemAudioFileV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton deleteButton, @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.durationText = durationText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFileV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for callers that add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_file_v2, parent, false);
    // For this call to succeed, parent must be non-null when it is reached. addView places the
    // item after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even though
      // all three children were found.
      return new ItemAudioFileV2Binding((LinearLayoutCompat) rootView, deleteButton, durationText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
