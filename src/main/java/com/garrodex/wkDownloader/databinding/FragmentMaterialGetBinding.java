/*
 * Resolves the parse form's views from a LinearLayout root: the input field and its wrapper, the
 * paste, parse and cancel buttons, the course frame, and the loading panel with its progress bar
 * and percentage. The class is non-final with a package-private constructor, so subclasses in this
 * package reuse it on their own layouts, as the Douyin parse binding does. Lookups use
 * findViewById, so an id absent from a given layout leaves that field null.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The views of res/layout/fragment_material_get.xml (the parse form, layout_parse_form). */
public class FragmentMaterialGetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnCancel;
    public final TextInputEditText et;
    public final TextInputLayout textInputLayout;
    public final MaterialButton paste;
    public final MaterialButton btnParse;
    public final FrameLayout flCourse;
    public final LinearLayout flLoadView;
    public final ProgressBar progressGradient;
    public final TextView tvPercentage;

    /**
     * Called by inflate with fragment_material_get and by subclasses with their own root; either
     * way the cast requires that root to be a LinearLayout.
     */
    FragmentMaterialGetBinding(View root) {
        rootView = (LinearLayout) root;
        btnCancel = root.findViewById(R.id.btnCancel);
        et = root.findViewById(R.id.et);
        textInputLayout = root.findViewById(R.id.textInputLayout);
        paste = root.findViewById(R.id.paste);
        btnParse = root.findViewById(R.id.btnParse);
        flCourse = root.findViewById(R.id.flCourse);
        flLoadView = root.findViewById(R.id.flLoadView);
        progressGradient = root.findViewById(R.id.progressGradient);
        tvPercentage = root.findViewById(R.id.tvPercentage);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialGetBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentMaterialGetBinding(inflater.inflate(R.layout.fragment_material_get, null, false));
    }
}
