package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralverel.simple.R;

/** The views of res/layout/fragment_sniff_web.xml. */
public final class FragmentSniffWebBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FragmentSniffWebBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        rootView = (LinearLayout) root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root gets no layout params until it is added to one.
        return new FragmentSniffWebBinding(inflater.inflate(R.layout.fragment_sniff_web, null, false));
    }
}
