/*
 * Binds the popup_select_file layout: a root LinearLayout, exposed both through getRoot and as
 * rootLayout, plus llWen, a RecyclerView and two AppCompatTextViews. bind looks up llWen,
 * recyclerView, selectFile and title in that order and throws on the first absent one, naming it.
 * inflate always routes through bind.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class PopupSelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWen;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, taken from the cast in bind rather than by id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView selectFile;

  @NonNull
  public final AppCompatTextView title;

  private PopupSelectFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWen,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView selectFile, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.llWen = llWen;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.selectFile = selectFile;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is done by hand after inflation, so the returned binding always wraps the layout
    // root. attachToRoot true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_select_file, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectFileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.llWen;
      LinearLayout llWen = ViewBindings.findChildViewById(rootView, id);
      if (llWen == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast sits between lookups. A non-LinearLayout root throws ClassCastException only
      // once llWen and recyclerView have been found, since a missing one breaks out first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.selectFile;
      AppCompatTextView selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupSelectFileBinding((LinearLayout) rootView, llWen, recyclerView, rootLayout,
          selectFile, title);
    }
    // If only title is absent, id holds R.id.title and the thrown NullPointerException carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
