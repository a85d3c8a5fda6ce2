/*
 * Holds typed references to the item_check_name layout: a CardView root with two ProgressBars and
 * four TextViews. Either inflate overload inflates the layout and delegates to bind, which
 * resolves the six children one after another in a labelled block. Each lookup first stores its id
 * in the shared local id, so the first null result breaks out and the NullPointerException names
 * that view. The binding is built only when all six resolve.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ItemCheckNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressFemale;

  @NonNull
  public final ProgressBar progressMale;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvName;

  private ItemCheckNameBinding(@NonNull CardView rootView, @NonNull ProgressBar progressFemale,
      @NonNull ProgressBar progressMale, @NonNull TextView tvCount, @NonNull TextView tvFemale,
      @NonNull TextView tvMale, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.progressFemale = progressFemale;
    this.progressMale = progressMale;
    this.tvCount = tvCount;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach false lets the card take layout params from the parent
    // while still returning the card itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_check_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for errors. If progressFemale and tvName were both absent, id would
      // still hold progressFemale when the block breaks, so that is the one reported.
      id = R.id.progressFemale;
      ProgressBar progressFemale = ViewBindings.findChildViewById(rootView, id);
      if (progressFemale == null) {
        break missingId;
      }

      id = R.id.progressMale;
      ProgressBar progressMale = ViewBindings.findChildViewById(rootView, id);
      if (progressMale == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments are matched to fields by position. Several are the same type, so swapping two
      // TextViews here would still compile but cross the fields.
      return new ItemCheckNameBinding((CardView) rootView, progressFemale, progressMale, tvCount,
          tvFemale, tvMale, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
