/*
 * Gives typed access to the item_custom_pager_title layout: a LinearLayout root with a
 * ShapeTextView and an AppCompatTextView. inflate builds the view and hands it to bind, attaching
 * it to a parent first if asked. bind returns a binding only when both children are found and
 * otherwise throws naming the missing id.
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

import com.hjq.shape.view.ShapeTextView;
import com.garrodex.wkDownloader.R;

public final class ItemCustomPagerTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeTextView line;

    @NonNull
    public final AppCompatTextView title;

    private ItemCustomPagerTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView line, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.line = line;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomPagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomPagerTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent, which
        // bind relies on.
        View root = inflater.inflate(R.layout.item_custom_pager_title, parent, false);
        if (attachToParent) {
            // A non-null parent is needed on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomPagerTitleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // line is looked up before title, so if both are missing the error names line.
        missingId: {
            id = R.id.line;
            ShapeTextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemCustomPagerTitleBinding((LinearLayout) rootView, line, title);
        }
        // The failed id becomes a full name such as "<package>:id/title" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
