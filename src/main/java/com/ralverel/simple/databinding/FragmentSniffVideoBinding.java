package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import com.ralverel.simple.R;

/** The video tab's list. */
public final class FragmentSniffVideoBinding extends SniffListBinding {
    private FragmentSniffVideoBinding(View root) {
        super(root);
    }

    @NonNull
    public static FragmentSniffVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shares the list layout with the audio and image tabs; only the class differs.
        return new FragmentSniffVideoBinding(inflater.inflate(R.layout.fragment_sniff_list, null, false));
    }
}
