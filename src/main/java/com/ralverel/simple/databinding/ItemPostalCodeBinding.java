/*
 * Holds the ConstraintLayout root of the item_postal_code layout and its three text views, so a
 * caller can fill them without repeated lookups. The one-argument inflate delegates to the
 * three-argument one, which always ends in bind. bind looks up tvAreaCode, tvAreaName and
 * tvPostalCode in that order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ItemPostalCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvPostalCode;

  private ItemPostalCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAreaCode,
      @NonNull TextView tvAreaName, @NonNull TextView tvPostalCode) {
    this.rootView = rootView;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaName = tvAreaName;
    this.tvPostalCode = tvPostalCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params can be applied. Attaching happens through
    // addView, so when attachToParent is true and parent is null, the call fails there.
    View root = inflater.inflate(R.layout.item_postal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostalCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each lookup stores its id before searching, so on a break id holds only the failing id. For
    // example, a layout that has tvAreaCode but lacks tvAreaName reports tvAreaName, and
    // tvPostalCode is never searched.
    missingId: {
      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tvPostalCode;
      TextView tvPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPostalCodeBinding((ConstraintLayout) rootView, tvAreaCode, tvAreaName,
          tvPostalCode);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
