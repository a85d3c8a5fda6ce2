/*
 * Connects the fragment_more layout to typed references. inflate builds the view tree and passes
 * its root to bind. bind finds five descendant views by id and gives them, with the root, to a
 * private constructor that stores them in final fields. The first missing view makes bind throw a
 * NullPointerException naming its id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrodex.wkDownloader.R;

public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    public final ImageButton fanhui;

    /**
     * refreshLayout is a child here, not the root, so bind finds it by id. This differs from
     * layouts whose refresh container is the outermost view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Typed as androidx.appcompat Toolbar, so the layout's toolbar element must be that class or a
     * subclass of it.
     */
    @NonNull
    public final Toolbar toolbar;

    private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton fanhui,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView title,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fanhui = fanhui;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved until a container
        // adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only, and attachment happens below. Passing true with
        // a null parent throws in addView.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // A null lookup jumps out of this block with id naming that view. Success returns from
        // inside, so the throw runs only after a break.
        missingId: {
            id = R.id.fanhui;
            ImageButton fanhui = ViewBindings.findChildViewById(rootView, id);
            if (fanhui == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException
            // is thrown instead of the missing-view exception.
            return new FragmentMoreBinding((LinearLayout) rootView, fanhui, recyclerView, refreshLayout, title,
                    toolbar);
        }
        // Turns the integer id stored before the failed lookup into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
