/*
 * Gives typed access to the item_common_word_detect_result layout: a LinearLayout root with two
 * nested LinearLayouts and three AppCompatTextViews. The inflate overloads build the view,
 * optionally add it to a parent, and pass it to bind. bind looks up all five children by id in a
 * fixed order and either builds a binding through the private constructor, so every field is set
 * once and never null, or throws naming the first missing id.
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

public final class ItemCommonWordDetectResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView serialNumberBody;

    @NonNull
    public final AppCompatTextView serialNumberHeader;

    private ItemCommonWordDetectResultBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bodyLayout, @NonNull AppCompatTextView content,
            @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView serialNumberBody,
            @NonNull AppCompatTextView serialNumberHeader) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.content = content;
        this.headerLayout = headerLayout;
        this.serialNumberBody = serialNumberBody;
        this.serialNumberHeader = serialNumberHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonWordDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonWordDetectResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, not the parent; the parent
        // is still used for layout params.
        View root = inflater.inflate(R.layout.item_common_word_detect_result, parent, false);
        if (attachToParent) {
            // This path needs a non-null parent; passing null with attachToParent true ends in a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonWordDetectResultBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Lookups run in the order bodyLayout, content, headerLayout, serialNumberBody,
        // serialNumberHeader, and the first null one breaks to the error; e.g. with content and
        // serialNumberHeader both absent, only content is named.
        missingId: {
            id = R.id.bodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.serialNumberBody;
            AppCompatTextView serialNumberBody = ViewBindings.findChildViewById(rootView, id);
            if (serialNumberBody == null) {
                break missingId;
            }

            id = R.id.serialNumberHeader;
            AppCompatTextView serialNumberHeader = ViewBindings.findChildViewById(rootView, id);
            if (serialNumberHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new ItemCommonWordDetectResultBinding((LinearLayout) rootView, bodyLayout, content,
                    headerLayout, serialNumberBody, serialNumberHeader);
        }
        // The id still set from the failed lookup is turned into its full resource name, such as
        // "<package>:id/content", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
