/*
 * Gives typed access to the item_detect layout, whose root is a SquareLinearLayout holding two
 * AppCompatTextViews and an AppCompatImageView. inflate builds the view, optionally adds it to a
 * parent, and passes it to bind. bind looks up the three children by id in a fixed order and
 * returns a binding only when all are present; otherwise it throws naming the first missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.objectRecognition.SquareLinearLayout;

public final class ItemDetectBinding implements ViewBinding {
    /**
     * Typed as SquareLinearLayout, so getRoot returns that type without callers having to cast.
     */
    @NonNull
    private final SquareLinearLayout rootView;

    @NonNull
    public final AppCompatTextView desc;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView name;

    private ItemDetectBinding(@NonNull SquareLinearLayout rootView,
            @NonNull AppCompatTextView desc, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.desc = desc;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public SquareLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the SquareLinearLayout root, not the parent.
        View root = inflater.inflate(R.layout.item_detect, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetectBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Order is desc, icon, name; e.g. if icon and name are both missing, the error names icon
        // and name is never looked up.
        missingId: {
            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a SquareLinearLayout.
            return new ItemDetectBinding((SquareLinearLayout) rootView, desc, icon, name);
        }
        // The message ends with the full resource name of the failed id, such as
        // "<package>:id/desc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
