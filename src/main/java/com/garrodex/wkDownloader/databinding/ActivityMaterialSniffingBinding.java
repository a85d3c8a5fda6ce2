/*
 * Inflates activity_material_sniffing with no parent and exposes only its root, a FrameLayout. No
 * child views are looked up, so callers find or add children themselves, and the detached root
 * must be attached by the caller.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;

/** The views of res/layout/activity_material_sniffing.xml. */
public final class ActivityMaterialSniffingBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityMaterialSniffingBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        rootView = (FrameLayout) root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaterialSniffingBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityMaterialSniffingBinding(inflater.inflate(R.layout.activity_material_sniffing, null, false));
    }
}
