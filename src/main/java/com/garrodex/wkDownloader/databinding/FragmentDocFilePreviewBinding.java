/*
 * Builds a typed holder for fragment_doc_file_preview, either by inflating the layout or by
 * wrapping an existing root through bind; both inflate overloads funnel into bind. Lookups use
 * plain findViewById, so an absent id leaves its field null rather than throwing.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.garrodex.wkDownloader.R;

/**
 * Binding for fragment_doc_file_preview: the toolbar, and the web, loading and error layouts shown one at a time.
 */
public final class FragmentDocFilePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayout webLayout;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final TextView errorText;

    private FragmentDocFilePreviewBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        appBar = root.findViewById(R.id.appBar);
        toolbar = root.findViewById(R.id.toolbar);
        webLayout = root.findViewById(R.id.webLayout);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        errorLayout = root.findViewById(R.id.errorLayout);
        errorText = root.findViewById(R.id.errorText);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the result is detached and the caller must attach the
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment forced off, so the parent only supplies layout parameters;
        // attaching happens explicitly on the next line, which keeps the returned root the
        // inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.fragment_doc_file_preview, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentDocFilePreviewBinding bind(@NonNull View rootView) {
        return new FragmentDocFilePreviewBinding(rootView);
    }
}
