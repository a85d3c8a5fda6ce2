/*
 * Gives typed access to the item_convert_record layout: a LinearLayout root with three
 * AppCompatTextViews and one AppCompatImageView. inflate creates the view tree, optionally
 * attaches it, and delegates to bind. bind resolves the four children by id and returns a binding
 * only when all are found; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemConvertRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView fileInfo;

    @NonNull
    public final AppCompatTextView fileName;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView isSuccess;

    private ItemConvertRecordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView fileInfo, @NonNull AppCompatTextView fileName,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView isSuccess) {
        this.rootView = rootView;
        this.fileInfo = fileInfo;
        this.fileName = fileName;
        this.icon = icon;
        this.isSuccess = isSuccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConvertRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConvertRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; attaching is handled
        // separately just below.
        View root = inflater.inflate(R.layout.item_convert_record, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConvertRecordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Lookups run fileInfo, fileName, icon, isSuccess; the first one that comes back null
        // breaks to the error, so later ids are not checked or reported.
        missingId: {
            id = R.id.fileInfo;
            AppCompatTextView fileInfo = ViewBindings.findChildViewById(rootView, id);
            if (fileInfo == null) {
                break missingId;
            }

            id = R.id.fileName;
            AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.isSuccess;
            AppCompatTextView isSuccess = ViewBindings.findChildViewById(rootView, id);
            if (isSuccess == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemConvertRecordBinding((LinearLayout) rootView, fileInfo, fileName, icon,
                    isSuccess);
        }
        // For example, a missing icon gives "Missing required view with ID: <package>:id/icon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
