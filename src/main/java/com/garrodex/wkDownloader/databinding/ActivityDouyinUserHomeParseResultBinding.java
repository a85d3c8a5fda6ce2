/*
 * Collects the views of the Douyin user-home parse result screen: toolbar, a user info row with
 * head picture and name, the result list and a floating button. It offers no bind or parent-taking
 * inflate; inflate alone builds the layout with no parent, and the constructor looks each view up
 * once.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The views of res/layout/activity_douyin_user_home_parse_result.xml. */
public final class ActivityDouyinUserHomeParseResultBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearLayout llUserInfo;
    public final ImageView ivHead;
    public final TextView tvUserName;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton fab;

    private ActivityDouyinUserHomeParseResultBinding(View root) {
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        rootView = (CoordinatorLayout) root;
        // These fields carry no @NonNull; findViewById returns null for any id the inflated layout
        // does not contain.
        toolbar = root.findViewById(R.id.toolbar);
        llUserInfo = root.findViewById(R.id.llUserInfo);
        ivHead = root.findViewById(R.id.ivHead);
        tvUserName = root.findViewById(R.id.tvUserName);
        recyclerView = root.findViewById(R.id.recyclerView);
        fab = root.findViewById(R.id.fab);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDouyinUserHomeParseResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and left unattached to any view.
        return new ActivityDouyinUserHomeParseResultBinding(inflater.inflate(R.layout.activity_douyin_user_home_parse_result, null, false));
    }
}
