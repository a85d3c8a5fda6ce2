package com.ralverel.simple.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralverel.simple.R;

/** The views of res/layout/fragment_sniff_list.xml, the list of the sniffer's picture, video and audio tabs. */
public abstract class SniffListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rv;

    /**
     * Only classes in this package create it. The root must be a FrameLayout, and rv stays null
     * when the layout has no R.id.rv.
     */
    SniffListBinding(View root) {
        rootView = (FrameLayout) root;
        rv = root.findViewById(R.id.rv);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
