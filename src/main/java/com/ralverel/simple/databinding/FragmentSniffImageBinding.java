package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import com.ralverel.simple.R;

/** The image tab's list. */
public final class FragmentSniffImageBinding extends SniffListBinding {
    private FragmentSniffImageBinding(View root) {
        super(root);
    }

    @NonNull
    public static FragmentSniffImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shares the list layout with the audio and video tabs; only the class differs.
        return new FragmentSniffImageBinding(inflater.inflate(R.layout.fragment_sniff_list, null, false));
    }
}
