/*
 * Connects the fragment_material_sniffing layout to typed view references. inflate builds the tree
 * and passes its root to bind. bind finds seven descendant views by id and hands them, with the
 * root, to a private constructor that keeps them in final fields. If any lookup fails, bind throws
 * a NullPointerException that names the first missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrodex.wkDownloader.R;

public final class FragmentMaterialSniffingBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton btnParse;

    @NonNull
    public final TextInputEditText et;

    @NonNull
    public final FrameLayout flCourse;

    @NonNull
    public final MaterialButton paste;

    /**
     * Held privately and returned by getRoot. It must be a LinearLayout, because bind casts the
     * root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after every argument has been checked for null.
     */
    private FragmentMaterialSniffingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton btnParse, @NonNull TextInputEditText et, @NonNull FrameLayout flCourse,
            @NonNull MaterialButton paste, @NonNull TextInputLayout textInputLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnParse = btnParse;
        this.et = et;
        this.flCourse = flCourse;
        this.paste = paste;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialSniffingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching. The caller adds the returned root to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialSniffingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and attaching is done by hand
        // afterwards. A true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_material_sniffing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialSniffingBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // A lookup that returns null breaks out of this block with id naming that view. Normal
        // completion returns from inside the block instead.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnParse;
            MaterialButton btnParse = ViewBindings.findChildViewById(rootView, id);
            if (btnParse == null) {
                break missingId;
            }

            id = R.id.et;
            TextInputEditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.flCourse;
            FrameLayout flCourse = ViewBindings.findChildViewById(rootView, id);
            if (flCourse == null) {
                break missingId;
            }

            id = R.id.paste;
            MaterialButton paste = ViewBindings.findChildViewById(rootView, id);
            if (paste == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // toolbar is found even if it sits inside appbar, because the search covers the whole
            // subtree below the root.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            // In that case it is not the missing-view exception.
            return new FragmentMaterialSniffingBinding((LinearLayout) rootView, appbar, btnParse, et, flCourse, paste,
                    textInputLayout, toolbar);
        }
        // Reached only by a break. getResourceName turns the stored integer id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
