/*
 * Inflates the item_advanced_general_detect_result layout, or binds an already inflated one, and
 * resolves its four child views into final fields. Both inflate overloads end in bind, the only
 * caller of the private constructor, so an instance exists only once every lookup has succeeded. A
 * missing child ends binding with a NullPointerException naming the first absent ID.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemAdvancedGeneralDetectResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView score;

  private ItemAdvancedGeneralDetectResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView name,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView score) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.name = name;
    this.progress = progress;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvancedGeneralDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so they are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvancedGeneralDetectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the item view, not parent, while parent
    // still supplies the LayoutParams. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_advanced_general_detect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvancedGeneralDetectResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    // The block is left only by return or break, so the lines after it run only on a failed
    // lookup, with id set to that lookup's ID.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it is reached
      // only after all four children were found.
      return new ItemAdvancedGeneralDetectResultBinding((LinearLayout) rootView, headerLayout,
          name, progress, score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
