/*
 * Gives typed access to the item_convert_result layout: a LinearLayout root holding a ShapeButton,
 * two nested LinearLayouts and three AppCompatTextViews. The inflate overloads build the view,
 * optionally attach it, and pass it to bind. bind checks six children by id in a fixed order and
 * either builds the binding through the private constructor, with every field set once, or throws
 * naming the first id it could not find.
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

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class ItemConvertResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton action;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final AppCompatTextView fileName;

    @NonNull
    public final AppCompatTextView fileSize;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Holds the text view whose resource id is "id"; since bind uses a local int named id for
     * lookups, it collects this view as id_ before passing it to the constructor.
     */
    @NonNull
    public final AppCompatTextView id;

    private ItemConvertResultBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton action,
            @NonNull LinearLayout bodyLayout, @NonNull AppCompatTextView fileName,
            @NonNull AppCompatTextView fileSize, @NonNull LinearLayout headerLayout,
            @NonNull AppCompatTextView id) {
        this.rootView = rootView;
        this.action = action;
        this.bodyLayout = bodyLayout;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.headerLayout = headerLayout;
        this.id = id;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConvertResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConvertResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.item_convert_result, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConvertResultBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Order is action, bodyLayout, fileName, fileSize, headerLayout, id; the first null result
        // breaks here, e.g. with fileSize and id both absent the message names fileSize.
        missingId: {
            id = R.id.action;
            ShapeButton action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.fileName;
            AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.fileSize;
            AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // Here the int id is set to R.id.id, the resource id of the text view stored in the
            // field of the same name.
            id = R.id.id;
            AppCompatTextView id_ = ViewBindings.findChildViewById(rootView, id);
            if (id_ == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemConvertResultBinding((LinearLayout) rootView, action, bodyLayout,
                    fileName, fileSize, headerLayout, id_);
        }
        // The message carries the full resource name of the id that failed, such as
        // "<package>:id/action".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
