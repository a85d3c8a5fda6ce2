/*
 * Binds the popup_browser_multi_window layout. inflate builds the tree from that layout and hands
 * its root to bind. bind finds an add button, a RecyclerView and two text views by ID and passes
 * them to the private constructor. The resulting object holds the root and these four children in
 * final fields, so callers can wire up the list and buttons without repeated lookups.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class PopupBrowserMultiWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseAll;

  /**
   * Arguments are matched by position. The two TextView parameters share a type, so swapping
   * tvClose and tvCloseAll still compiles but binds each field to the other view.
   */
  private PopupBrowserMultiWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivAdd, @NonNull RecyclerView recyclerView, @NonNull TextView tvClose,
      @NonNull TextView tvCloseAll) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvCloseAll = tvCloseAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrowserMultiWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBrowserMultiWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_browser_multi_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrowserMultiWindowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Each lookup searches beneath the root, skipping the root itself, and the match is cast to
      // the declared type. A view of another class with this ID therefore throws
      // ClassCastException instead of reaching the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCloseAll;
      TextView tvCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAll == null) {
        break missingId;
      }

      return new PopupBrowserMultiWindowBinding((LinearLayout) rootView, ivAdd, recyclerView,
          tvClose, tvCloseAll);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    // getResourceName turns that ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
