/*
 * Wraps the item_chip layout, whose root view is itself a Chip, so the binding has no children to
 * look up. The inflate overloads create the view, optionally attach it, and hand it to bind, which
 * only checks for null and casts.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.garrodex.wkDownloader.R;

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
    public static ItemChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the Chip itself; attaching to the parent
        // happens by hand when asked.
        View root = inflater.inflate(R.layout.item_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChipBinding bind(@NonNull View rootView) {
        // Fails at once with a message naming rootView rather than failing later on a null Chip.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // chip and rootView end up as the same object; the cast throws ClassCastException if the
        // root is not a Chip.
        Chip chip = (Chip) rootView;

        return new ItemChipBinding((Chip) rootView, chip);
    }
}
