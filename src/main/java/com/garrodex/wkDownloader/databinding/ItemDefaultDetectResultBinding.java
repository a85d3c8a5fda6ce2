/*
 * Gives typed access to the item_default_detect_result layout: a LinearLayout root with one
 * AppCompatTextView. inflate creates the view, optionally attaches it, and passes it to bind. With
 * a single child, bind checks one id inline and throws naming it if it is missing.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemDefaultDetectResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView name;

    private ItemDefaultDetectResultBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDefaultDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefaultDetectResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_default_detect_result, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefaultDetectResultBinding bind(@NonNull View rootView) {
        int id = R.id.name;
        AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
        // Only one view is needed, so a plain null check replaces a labeled block; the message
        // reads "Missing required view with ID: <package>:id/name".
        if (name == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ItemDefaultDetectResultBinding((LinearLayout) rootView, name);
    }
}
