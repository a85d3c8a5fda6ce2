/*
 * Binds the layout R.layout.activity_browser2, rooted in a CoordinatorLayout, to references for a
 * FrameLayout, two LinearLayouts and a Toolbar. inflate creates the tree and hands the root to
 * bind. bind looks up the four children by ID and constructs the object only if all exist;
 * otherwise it throws with the first missing ID.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ActivityBrowser2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout closeTips;

  /**
   * A child LinearLayout with the ID root, distinct from the private rootView; in inflate the
   * local named root is instead the whole inflated tree.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBrowser2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout closeTips, @NonNull LinearLayout root, @NonNull LinearLayout tipsLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeTips = closeTips;
    this.root = root;
    this.tipsLayout = tipsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root for bind; a true attachToParent
    // then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_browser2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowser2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported below.
    int id;
    missingId: {
      // The resource ID is close_tips while the field is closeTips; id is set first so a null
      // result leaves it naming this view.
      id = R.id.close_tips;
      FrameLayout closeTips = ViewBindings.findChildViewById(rootView, id);
      if (closeTips == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // CoordinatorLayout fails with ClassCastException only once every child was found.
      return new ActivityBrowser2Binding((CoordinatorLayout) rootView, closeTips, root, tipsLayout,
          toolbar);
    }
    // Reached only through a break; the message gives the full resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
