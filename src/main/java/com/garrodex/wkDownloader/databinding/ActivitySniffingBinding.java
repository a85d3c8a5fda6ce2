/*
 * Inflates activity_sniffing detached from a parent and caches its toolbar, web view, tab strip,
 * result list, select-all box and download button as final fields. These lookups use plain
 * findViewById rather than BindingViews.required, and findViewById returns null for an absent id,
 * so a missing view shows up later as a null field rather than at inflate time.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garrodex.wkDownloader.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** The views of res/layout/activity_sniffing.xml. */
public final class ActivitySniffingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final WebView webView;
    public final TabLayout tab;
    public final RecyclerView recyclerView;
    public final CheckBox cbAll;
    public final Button btnDownload;

    private ActivitySniffingBinding(View root) {
        // The root cast still fails immediately if the layout's root is not a LinearLayout.
        rootView = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        webView = root.findViewById(R.id.webView);
        tab = root.findViewById(R.id.tab);
        recyclerView = root.findViewById(R.id.recyclerView);
        cbAll = root.findViewById(R.id.cbAll);
        btnDownload = root.findViewById(R.id.btnDownload);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySniffingBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivitySniffingBinding(inflater.inflate(R.layout.activity_sniffing, null, false));
    }
}
