/*
 * Binds the dialog_web_history_favorite layout, a LinearLayout root holding an ImageButton, a
 * ViewPageTabLayout and a ViewPager. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the three children in that order and stops at the first one missing,
 * throwing with its resource name. The resulting holder's fields are final, so a binding always
 * points at the one view tree it was built from.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.widget.ViewPageTabLayout;

public final class DialogWebHistoryFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivDelete;

  /**
   * The layout must declare a ViewPageTabLayout, or a subclass of it, under this ID, or the typed
   * lookup in bind fails.
   */
  @NonNull
  public final ViewPageTabLayout mCommonTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DialogWebHistoryFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivDelete, @NonNull ViewPageTabLayout mCommonTabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.mCommonTabLayout = mCommonTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebHistoryFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebHistoryFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The branch below does it, so the returned root is
    // always the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.dialog_web_history_favorite, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebHistoryFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the failure path below knows which view was absent.
    missingId: {
      id = R.id.ivDelete;
      ImageButton ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mCommonTabLayout;
      ViewPageTabLayout mCommonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCommonTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new DialogWebHistoryFavoriteBinding((LinearLayout) rootView, ivDelete,
          mCommonTabLayout, viewPager);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
