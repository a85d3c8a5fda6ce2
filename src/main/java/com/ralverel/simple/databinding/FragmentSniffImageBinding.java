package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralverel.simple.R;

/** The views of res/layout/fragment_sniff_image.xml. */
public final class FragmentSniffImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rv;

    private FragmentSniffImageBinding(View root) {
        rootView = (FrameLayout) root;
        rv = root.findViewById(R.id.rv);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSniffImageBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentSniffImageBinding(inflater.inflate(R.layout.fragment_sniff_image, null, false));
    }
}
