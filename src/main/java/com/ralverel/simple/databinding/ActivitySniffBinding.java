/*
 * Holds typed references to the toolbar, search field, tab strip and container of the sniff
 * layout, found once when the binding is built. Instances come only from inflate, which builds the
 * view tree and passes it to the private constructor.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.simple.R;

/** The views of res/layout/activity_sniff.xml. */
public final class ActivitySniffBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final EditText searchEdit;
    public final TabLayout tab;
    public final FrameLayout container;

    private ActivitySniffBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        rootView = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        searchEdit = root.findViewById(R.id.searchEdit);
        tab = root.findViewById(R.id.tab);
        container = root.findViewById(R.id.container);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySniffBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root is detached and its layout_
        // attributes are not applied until the caller places it, for example with
        // setContentView(getRoot()).
        return new ActivitySniffBinding(inflater.inflate(R.layout.activity_sniff, null, false));
    }
}
