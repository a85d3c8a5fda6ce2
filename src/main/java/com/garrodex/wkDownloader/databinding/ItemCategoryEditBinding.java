/*
 * Gives typed access to the item_category_edit layout: a ConstraintLayout root holding an
 * ImageView and a TextView. Both inflate overloads build the view tree and pass its root to bind,
 * and callers with an already inflated view can call bind directly. bind finds each child by id
 * and either returns a binding with every field filled or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemCategoryEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDragHandle;

    @NonNull
    public final TextView tvCategoryName;

    private ItemCategoryEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDragHandle,
            @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.ivDragHandle = ivDragHandle;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which bind needs, while the parent still supplies layout params; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.item_category_edit, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryEditBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Any failed lookup breaks out of this block past the return to the shared error path, so
        // when both views are absent the drag handle's id is reported first.
        missingId: {
            id = R.id.iv_drag_handle;
            ImageView ivDragHandle = ViewBindings.findChildViewById(rootView, id);
            if (ivDragHandle == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new ItemCategoryEditBinding((ConstraintLayout) rootView, ivDragHandle, tvCategoryName);
        }
        // getResourceName yields the full name, e.g. "<package>:id/tv_category_name" when only the
        // TextView is missing, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
