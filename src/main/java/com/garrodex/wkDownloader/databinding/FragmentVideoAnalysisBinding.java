/*
 * Gives typed access to the eight views of the fragment_video_analysis layout: five RecyclerViews,
 * two Buttons and an EditText under a LinearLayout root. The inflate overloads create the view
 * tree and pass its root to bind. bind looks up each child in a fixed order and either builds the
 * binding or throws, naming the first id it cannot find. Fields are final and set once, so the
 * binding stays tied to the one tree it was built from.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class FragmentVideoAnalysisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The five lists differ only by suffix; the Java names drop the underscores of the XML ids, so
     * rvVideoPlatforms2 comes from R.id.rv_video_platforms2.
     */
    @NonNull
    public final RecyclerView rvVideoPlatforms;

    @NonNull
    public final RecyclerView rvVideoPlatforms2;

    @NonNull
    public final RecyclerView rvVideoPlatforms3;

    @NonNull
    public final RecyclerView rvVideoPlatforms4;

    @NonNull
    public final RecyclerView rvVideoPlatforms5;

    @NonNull
    public final Button sniff;

    @NonNull
    public final Button start;

    /**
     * Read from R.id.url_edit_text in bind, the snake_case id becoming this camelCase name.
     */
    @NonNull
    public final EditText urlEditText;

    /**
     * Parameters must stay in the same order as the call in bind; five share the RecyclerView type
     * and two share Button, so a swapped pair would compile and bind the wrong views.
     */
    private FragmentVideoAnalysisBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvVideoPlatforms, @NonNull RecyclerView rvVideoPlatforms2,
            @NonNull RecyclerView rvVideoPlatforms3, @NonNull RecyclerView rvVideoPlatforms4,
            @NonNull RecyclerView rvVideoPlatforms5, @NonNull Button sniff, @NonNull Button start,
            @NonNull EditText urlEditText) {
        this.rootView = rootView;
        this.rvVideoPlatforms = rvVideoPlatforms;
        this.rvVideoPlatforms2 = rvVideoPlatforms2;
        this.rvVideoPlatforms3 = rvVideoPlatforms3;
        this.rvVideoPlatforms4 = rvVideoPlatforms4;
        this.rvVideoPlatforms5 = rvVideoPlatforms5;
        this.sniff = sniff;
        this.start = start;
        this.urlEditText = urlEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only gives the root its layout params; the root is attached only by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_video_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoAnalysisBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Ids here are the snake_case names from the layout file; a miss breaks out with id
            // still set to it, so a layout lacking url_edit_text lets the seven earlier lookups
            // succeed and then reports url_edit_text.
            id = R.id.rv_video_platforms;
            RecyclerView rvVideoPlatforms = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoPlatforms == null) {
                break missingId;
            }

            id = R.id.rv_video_platforms2;
            RecyclerView rvVideoPlatforms2 = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoPlatforms2 == null) {
                break missingId;
            }

            id = R.id.rv_video_platforms3;
            RecyclerView rvVideoPlatforms3 = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoPlatforms3 == null) {
                break missingId;
            }

            id = R.id.rv_video_platforms4;
            RecyclerView rvVideoPlatforms4 = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoPlatforms4 == null) {
                break missingId;
            }

            id = R.id.rv_video_platforms5;
            RecyclerView rvVideoPlatforms5 = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoPlatforms5 == null) {
                break missingId;
            }

            id = R.id.sniff;
            Button sniff = ViewBindings.findChildViewById(rootView, id);
            if (sniff == null) {
                break missingId;
            }

            id = R.id.start;
            Button start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.url_edit_text;
            EditText urlEditText = ViewBindings.findChildViewById(rootView, id);
            if (urlEditText == null) {
                break missingId;
            }

            return new FragmentVideoAnalysisBinding((LinearLayout) rootView, rvVideoPlatforms,
                    rvVideoPlatforms2, rvVideoPlatforms3, rvVideoPlatforms4, rvVideoPlatforms5,
                    sniff, start, urlEditText);
        }
        // getResourceName maps the stored id back to its package-qualified name, so the message
        // names the missing view instead of giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
