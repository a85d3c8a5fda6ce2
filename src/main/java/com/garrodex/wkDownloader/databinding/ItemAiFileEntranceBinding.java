/*
 * Inflates the item_ai_file_entrance layout, or binds an existing view of it, and exposes one
 * image view and two text views as final fields. The inflate overloads delegate to bind, which
 * looks the children up in a fixed order and only then calls the private constructor, so a
 * constructed binding never holds a null child. The root must be a LinearLayout for the cast to
 * succeed.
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

public final class ItemAiFileEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiFileItem;

  @NonNull
  public final TextView tvAiFileDesc;

  @NonNull
  public final TextView tvAiFileTitle;

  private ItemAiFileEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiFileItem, @NonNull TextView tvAiFileDesc,
      @NonNull TextView tvAiFileTitle) {
    this.rootView = rootView;
    this.ivAiFileItem = ivAiFileItem;
    this.tvAiFileDesc = tvAiFileDesc;
    this.tvAiFileTitle = tvAiFileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiFileEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiFileEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_file_entrance, parent, false);
    // The view is added after inflation instead of through attachToRoot, because attachToRoot true
    // would make inflate return the parent instead of the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiFileEntranceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_ai_file_item;
      ImageView ivAiFileItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAiFileItem == null) {
        break missingId;
      }

      id = R.id.tv_ai_file_desc;
      TextView tvAiFileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiFileDesc == null) {
        break missingId;
      }

      id = R.id.tv_ai_file_title;
      TextView tvAiFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiFileTitle == null) {
        break missingId;
      }

      return new ItemAiFileEntranceBinding((LinearLayout) rootView, ivAiFileItem, tvAiFileDesc,
          tvAiFileTitle);
    }
    // getResourceName yields the full package:id/name form for the message. An ID unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
