/*
 * Wraps the activity_apk1 layout, whose root is a ConstraintLayout, in a binding that holds no
 * child references.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralverel.simple.R;

public final class ActivityApk1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityApk1Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApk1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApk1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_apk1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApk1Binding bind(@NonNull View rootView) {
        // With no child lookups to touch rootView, this check is the only guard that keeps a null
        // root out of the binding, since casting null would succeed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws a ClassCastException here.
        return new ActivityApk1Binding((ConstraintLayout) rootView);
    }
}
