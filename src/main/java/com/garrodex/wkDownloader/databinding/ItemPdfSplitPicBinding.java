/*
 * Binds the item_pdf_split_pic layout, a constraint layout with a pressable image, a radio button,
 * a text view and a plain view, to a typed holder. Inflation runs through bind, which finds iv,
 * radioButton, tv_selector and v_selector in that order and throws naming the first missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huantansheng.easyphotos.ui.widget.PressedImageView;
import com.garrodex.wkDownloader.R;

public final class ItemPdfSplitPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedImageView iv;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final View vSelector;

  private ItemPdfSplitPicBinding(@NonNull ConstraintLayout rootView, @NonNull PressedImageView iv,
      @NonNull RadioButton radioButton, @NonNull ConstraintLayout root,
      @NonNull TextView tvSelector, @NonNull View vSelector) {
    this.rootView = rootView;
    this.iv = iv;
    this.radioButton = radioButton;
    this.root = root;
    this.tvSelector = tvSelector;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfSplitPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfSplitPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated view, unrelated to the root field; it is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_pdf_split_pic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfSplitPicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv;
      // PressedImageView is from the easyphotos library; a view with id iv of another type throws
      // ClassCastException at this assignment.
      PressedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_selector;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      id = R.id.v_selector;
      // v_selector is typed as plain View, so any view with that id satisfies the lookup.
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // rootView and root are given the same object, cast twice to ConstraintLayout.
      return new ItemPdfSplitPicBinding((ConstraintLayout) rootView, iv, radioButton, root,
          tvSelector, vSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
