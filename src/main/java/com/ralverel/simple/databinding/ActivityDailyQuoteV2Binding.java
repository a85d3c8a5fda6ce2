/*
 * Gives typed access to the views of the activity_daily_quote_v2 layout, so callers read fields
 * instead of looking up ids again. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or from bind when they already hold a root. bind looks up nine
 * child ids in a fixed order. It either returns an instance with every field set or throws on the
 * first id it cannot find, so a returned binding never holds a null view. The root must be a
 * FrameLayout, because bind casts it.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ActivityDailyQuoteV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityDailyQuoteV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull ImageView ivAudio, @NonNull ImageView ivBackground, @NonNull ImageView ivShare, @NonNull ProgressBar progressBar, @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.back = back;
    this.ivAudio = ivAudio;
    this.ivBackground = ivBackground;
    this.ivShare = ivShare;
    this.progressBar = progressBar;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyQuoteV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated with no parent to build its layout params from, and
    // it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyQuoteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the layout's own root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_daily_quote_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyQuoteV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id that
    // was not found.
    missingId: {
      id = R.id.back;
      // The lookup's type comes from the variable, so a view of another class under this id fails
      // here with ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new ActivityDailyQuoteV2Binding((FrameLayout) rootView, back, ivAudio, ivBackground, ivShare, progressBar, tvAuthor, tvContent, tvDate, tvTranslation);
    }
    // Turns the missing id into its resource name, in the form package:id/name, so the message
    // names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
