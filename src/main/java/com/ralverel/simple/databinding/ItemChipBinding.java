/*
 * Binds the item_chip layout, whose root is a single Material Chip. It exposes the chip both
 * through getRoot and through the chip field, which are the same object. bind performs no id
 * lookup, only a null check and a cast.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.ralverel.simple.R;

public final class ItemChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here. This is the only failure besides
    // the null check above.
    Chip chip = (Chip) rootView;

    return new ItemChipBinding((Chip) rootView, chip);
  }
}
