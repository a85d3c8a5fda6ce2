package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

/**
 * Binding for <code>activity_picture_grey.xml</code>. This class provides direct
 * access to the widgets inside of it.<br>
 */
public final class ActivityPictureGreyBinding implements ViewBinding {
    /**
     * This field keeps track of the instance of the root view.
     */
    private final CoordinatorLayout rootView;

    /**
     * The instance of <code>com.google.android.material.appbar.AppBarLayout</code> found inside of the root.
     */
    public final AppBarLayout appbar;

    /**
     * The instance of <code>androidx.appcompat.widget.LinearLayoutCompat</code> found inside of the root.
     */
    public final LinearLayoutCompat bottom;

    /**
     * The instance of <code>com.google.android.material.button.MaterialButton</code> found inside of the root.
     */
    public final MaterialButton button1;

    /**
     * The instance of <code>com.google.android.material.button.MaterialButton</code> found inside of the root.
     */
    public final MaterialButton button2;

    /**
     * The instance of <code>com.google.android.material.card.MaterialCardView</code> found inside of the root.
     */
    public final MaterialCardView card;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView img;

    /**
     * The instance of <code>androidx.constraintlayout.widget.ConstraintLayout</code> found inside of the root.
     */
    public final ConstraintLayout linear;

    /**
     * The instance of <code>com.google.android.material.appbar.MaterialToolbar</code> found inside of the root.
     */
    public final MaterialToolbar toolbar;

    /**
     * Private constructor, sets up the instance of
     * <code>activity_picture_grey.xml</code>.
     */
    private ActivityPictureGreyBinding(final CoordinatorLayout root_view,
            final AppBarLayout appbar, final LinearLayoutCompat bottom,
            final MaterialButton button1, final MaterialButton button2,
            final MaterialCardView card, final AppCompatImageView img, final ConstraintLayout linear,
            final MaterialToolbar toolbar) {
        // The root is kept apart from the public fields and reached only through getRoot, so
        // callers get it already typed as the CoordinatorLayout that bind cast it to.
        this.rootView = root_view;
        this.appbar = appbar;
        this.bottom = bottom;
        this.button1 = button1;
        this.button2 = button2;
        this.card = card;
        this.img = img;
        this.linear = linear;
        this.toolbar = toolbar;
    }

    /**
     * Inflates <code>activity_picture_grey.xml</code> without a parent view.<br>
     *
     * @param inflater The LayoutInflater required for inflating the internal views and handling
     * layout params.
     * @return The generated binding instance.
     */
    public static ActivityPictureGreyBinding inflate(final LayoutInflater inflater) {
        // With no parent and no attachment the layout is inflated with no layout params from a
        // container, and the caller must add the returned root to a view tree itself.
        return ActivityPictureGreyBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates <code>activity_picture_grey.xml</code>.<br>
     *
     * @param inflater The LayoutInflater required for inflating the internal views and handling
     * layout params.
     * @param parent If not <code>null</code> the inflated view's parent
     * group.
     * @param attach_to_parent <code>true</code> if the inflated layout should
     * be attached to the parent group, <code>false</code> otherwise.
     * @return The generated binding instance.
     */
    public static ActivityPictureGreyBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attach_to_parent) {
        // Inflation never attaches here even when asked to; the parent is passed only so the root
        // gets layout params from it, and attachment is done below.
        final var root = inflater.inflate(R.layout.activity_picture_grey, parent, false);
        if(attach_to_parent) {
            // A null parent with attach_to_parent true throws a NullPointerException at this call,
            // so attaching requires a non-null parent.
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing the root has already
        // been added to the parent before the exception is thrown.
        return ActivityPictureGreyBinding.bind(root);
    }

    /**
     * Produces the binding instance for an inflated
     * <code>activity_picture_grey.xml</code> layout.<br>
     *
     * @param root_view The root view which contains the layout for the current binding instance.
     * @return The generated binding instance.
     * @throws NullPointerException If a required view is missing from the layout.
     */
    public static ActivityPictureGreyBinding bind(final View root_view) {
        // The id of the view being looked up is kept so the missing one can be reported.
        int id = R.id.appbar;
        // Each lookup runs only when the one before it succeeded, so at most one lookup fails and
        // the id held at the end names the first missing view.
        final AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(root_view, id);
        if(appbar != null) {
            id = R.id.bottom;
            final LinearLayoutCompat bottom = (LinearLayoutCompat) ViewBindings.findChildViewById(root_view, id);
            if(bottom != null) {
                id = R.id.button1;
                final MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(root_view, id);
                if(button1 != null) {
                    id = R.id.button2;
                    final MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(root_view, id);
                    if(button2 != null) {
                        id = R.id.card;
                        final MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(root_view, id);
                        if(card != null) {
                            id = R.id.img;
                            final AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                            if(img != null) {
                                id = R.id.linear;
                                final ConstraintLayout linear = (ConstraintLayout) ViewBindings.findChildViewById(root_view, id);
                                if(linear != null) {
                                    id = R.id.toolbar;
                                    final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root_view, id);
                                    if(toolbar != null) {
                                        // The root is cast, not looked up, so a root that is not a
                                        // CoordinatorLayout throws ClassCastException here only
                                        // after every child was found.
                                        return new ActivityPictureGreyBinding((CoordinatorLayout) root_view,
                                                appbar,
                                                bottom,
                                                button1,
                                                button2,
                                                card,
                                                img,
                                                linear,
                                                toolbar
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, for example
        // R.id.card when card was the first missing one.
        final String resource_name = root_view.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException so callers see the same error type
        // that the bind javadoc declares.
        throw new NullPointerException("Missing required view with ID: ".concat(resource_name));
    }

    /**
     * The root is fixed at construction and never changes, so every call returns the same view.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
