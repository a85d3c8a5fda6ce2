/*
 * Holds the views of the matting result screen, looked up once when bound, so callers reach the
 * toolbar, large picture, counter text, result list and two save buttons as fields. Both inflate
 * methods end in bind, which wraps a root that already exists, so every route runs the same
 * lookups.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garrodex.wkDownloader.R;

/**
 * Binding for activity_ai_image_matting_result_v2: the picture shown, the strip of all results and the save buttons.
 */
public final class ActivityAiImageMattingResultV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView indicatorText;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final MaterialButton save;
    @NonNull
    public final MaterialButton allSave;

    private ActivityAiImageMattingResultV2Binding(@NonNull View root) {
        // The layout's root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        rootView = (LinearLayout) root;
        // Each lookup searches the root's tree by id; findViewById gives null for an id the layout
        // lacks.
        toolbar = root.findViewById(R.id.toolbar);
        imageView = root.findViewById(R.id.imageView);
        indicatorText = root.findViewById(R.id.indicatorText);
        rv = root.findViewById(R.id.rv);
        save = root.findViewById(R.id.save);
        allSave = root.findViewById(R.id.allSave);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiImageMattingResultV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiImageMattingResultV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so the root's layout_ attributes become layout params, but
        // never attaches here; attaching happens on the next line only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_ai_image_matting_result_v2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityAiImageMattingResultV2Binding bind(@NonNull View rootView) {
        return new ActivityAiImageMattingResultV2Binding(rootView);
    }
}
