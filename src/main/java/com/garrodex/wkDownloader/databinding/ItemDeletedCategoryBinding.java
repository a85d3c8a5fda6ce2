/*
 * Gives typed access to the item_deleted_category layout: a ConstraintLayout root with a CheckBox
 * and a TextView. The inflate overloads create the view tree and delegate to bind, attaching the
 * view to a parent first when asked. bind finds both children by id and either returns a fully
 * filled binding or throws a NullPointerException that names the first id it could not resolve.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemDeletedCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView tvCategoryName;

    private ItemDeletedCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkbox, @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeletedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeletedCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind casts;
        // attaching is done by hand.
        View root = inflater.inflate(R.layout.item_deleted_category, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeletedCategoryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // checkbox is resolved before tv_category_name; the first null lookup breaks out, so with
        // both missing only checkbox is reported.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemDeletedCategoryBinding((ConstraintLayout) rootView, checkbox,
                    tvCategoryName);
        }
        // The id left from the failed lookup is turned into its full name, e.g.
        // "<package>:id/checkbox".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
