package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import com.ralverel.simple.R;

/** The audio tab's list. */
public final class FragmentSniffAudioBinding extends SniffListBinding {
    private FragmentSniffAudioBinding(View root) {
        super(root);
    }

    @NonNull
    public static FragmentSniffAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Shares the list layout with the image and video tabs; only the class differs.
        return new FragmentSniffAudioBinding(inflater.inflate(R.layout.fragment_sniff_list, null, false));
    }
}
