/*
 * Wraps activity_completions_image so its screen reaches the toolbar, close icon, scroll
 * container, picture, text box, progress bar and action button as fields. Lookups happen once, in
 * the constructor; both inflate methods end in bind, and bind also accepts a root built elsewhere.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garrodex.wkDownloader.R;

/**
 * Binding for activity_completions_image: the picture asked about, the streamed answer and its copy button.
 */
public final class ActivityCompletionsImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ImageView close;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final MaterialButton btn;

    private ActivityCompletionsImageBinding(@NonNull View root) {
        // The cast requires the layout's root to be a LinearLayout; any other root makes
        // construction fail with ClassCastException.
        rootView = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        close = root.findViewById(R.id.close);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        image = root.findViewById(R.id.image);
        editText = root.findViewById(R.id.editText);
        progress = root.findViewById(R.id.progress);
        btn = root.findViewById(R.id.btn);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompletionsImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: nothing is attached, and the root's
        // layout_ attributes have no parent to take effect in.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompletionsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_completions_image, parent, false);
        // Adds the root only when asked; passing attachToParent true with a null parent throws
        // NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityCompletionsImageBinding bind(@NonNull View rootView) {
        // Does no inflating; rootView must already be a tree that holds these ids.
        return new ActivityCompletionsImageBinding(rootView);
    }
}
