/*
 * Wraps the item_lottery_type row, a ConstraintLayout root with one text view, and fails fast if
 * that view is missing. inflate builds the tree and bind does the id lookup and the wrapping.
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

public final class ItemLotteryTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLotteryType;

  private ItemLotteryTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLotteryType) {
    this.rootView = rootView;
    this.tvLotteryType = tvLotteryType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true it is added to parent by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_lottery_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryTypeBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, this block ends either by returning the holder or by breaking
    // out with id set to tvLotteryType for the error below.
    missingId: {
      id = R.id.tvLotteryType;
      TextView tvLotteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryType == null) {
        break missingId;
      }

      // The cast requires the bound view to be the ConstraintLayout root itself; any other view
      // type throws ClassCastException.
      return new ItemLotteryTypeBinding((ConstraintLayout) rootView, tvLotteryType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
