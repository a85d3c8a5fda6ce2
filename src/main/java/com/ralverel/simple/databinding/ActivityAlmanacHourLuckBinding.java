/*
 * Gives typed access to the activity_almanac_hour_luck layout, a LinearLayout root with five
 * required children. inflate creates the tree and passes it to bind. bind finds the five children
 * by id under the root and builds the binding, or throws naming the first id it could not find.
 * The binding only holds the references; it configures none of the views.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.simple.R;

public final class ActivityAlmanacHourLuckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPrev;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvDate;

    /**
     * Private, so an instance can be obtained only through bind, which has already checked all
     * five views for null.
     */
    private ActivityAlmanacHourLuckBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnNext,
            @NonNull ImageButton btnPrev, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlmanacHourLuckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlmanacHourLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that layout params can be built for the root; attachment
        // happens in the next step when requested.
        View root = inflater.inflate(R.layout.activity_almanac_hour_luck, parent, false);
        // A non-null parent is required when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlmanacHourLuckBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each check jumps out on the first null, with id left at that lookup's value. If
        // recyclerView is missing, btnNext and btnPrev have already been found and the message
        // names recyclerView.
        missingId: {
            id = R.id.btnNext;
            ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPrev;
            ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and any other root type throws a
            // ClassCastException.
            return new ActivityAlmanacHourLuckBinding((LinearLayout) rootView, btnNext, btnPrev, recyclerView, toolbar,
                    tvDate);
        }
        // Builds the error text from the id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
