package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralverel.simple.R;

/**
 * Binding for <code>activity_picture_hide.xml</code>. This class provides direct
 * access to the widgets inside of it.<br>
 */
public final class ActivityPictureHideBinding implements ViewBinding {
    /**
     * This field keeps track of the instance of the root view.
     */
    private final CoordinatorLayout rootView;

    /**
     * The instance of <code>com.google.android.material.appbar.AppBarLayout</code> found inside of the root.
     */
    public final AppBarLayout appbar;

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
    public final MaterialCardView cardview1;

    /**
     * The instance of <code>com.google.android.material.card.MaterialCardView</code> found inside of the root.
     */
    public final MaterialCardView cardview2;

    /**
     * The root <code>androidx.coordinatorlayout.widget.CoordinatorLayout</code> itself.
     */
    public final CoordinatorLayout coordinator;

    /**
     * The instance of <code>com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton</code> found inside of the root.
     */
    public final ExtendedFloatingActionButton fab;

    /**
     * The instance of <code>androidx.appcompat.widget.LinearLayoutCompat</code> found inside of the root.
     */
    public final LinearLayoutCompat linear;

    /**
     * The instance of <code>androidx.core.widget.ContentLoadingProgressBar</code> found inside of the root.
     */
    public final ContentLoadingProgressBar progressBar;

    /**
     * The instance of <code>com.google.android.material.appbar.MaterialToolbar</code> found inside of the root.
     */
    public final MaterialToolbar toolbar;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView tp1;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView tp2;

    /**
     * Private constructor, sets up the instance of
     * <code>activity_picture_hide.xml</code>.
     */
    private ActivityPictureHideBinding(final CoordinatorLayout root_view,
            final AppBarLayout appbar, final MaterialButton button1,
            final MaterialButton button2, final MaterialCardView cardview1,
            final MaterialCardView cardview2, final CoordinatorLayout coordinator,
            final ExtendedFloatingActionButton fab, final LinearLayoutCompat linear,
            final ContentLoadingProgressBar progress_bar, final MaterialToolbar toolbar,
            final AppCompatImageView tp1, final AppCompatImageView tp2) {
        // The root is stored both here and as the public coordinator field; both point to the same
        // view because bind passes one reference twice.
        this.rootView = root_view;
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        this.cardview1 = cardview1;
        this.cardview2 = cardview2;
        this.coordinator = coordinator;
        this.fab = fab;
        this.linear = linear;
        this.progressBar = progress_bar;
        this.toolbar = toolbar;
        this.tp1 = tp1;
        this.tp2 = tp2;
    }

    /**
     * Inflates <code>activity_picture_hide.xml</code> without a parent view.<br>
     *
     * @param inflater The LayoutInflater required for inflating the internal views and handling
     * layout params.
     * @return The generated binding instance.
     */
    public static ActivityPictureHideBinding inflate(final LayoutInflater inflater) {
        // With no parent and no attachment the layout is inflated with no layout params from a
        // container, and the caller must add the returned root to a view tree itself.
        return ActivityPictureHideBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates <code>activity_picture_hide.xml</code>.<br>
     *
     * @param inflater The LayoutInflater required for inflating the internal views and handling
     * layout params.
     * @param parent If not <code>null</code> the inflated view's parent
     * group.
     * @param attach_to_parent <code>true</code> if the inflated layout should
     * be attached to the parent group, <code>false</code> otherwise.
     * @return The generated binding instance.
     */
    public static ActivityPictureHideBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attach_to_parent) {
        // Inflation never attaches here even when asked to; the parent is passed only so the root
        // gets layout params from it, and attachment is done below.
        final var root = inflater.inflate(R.layout.activity_picture_hide, parent, false);
        if(attach_to_parent) {
            // A null parent with attach_to_parent true throws a NullPointerException at this call,
            // so attaching requires a non-null parent.
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing the root has already
        // been added to the parent before the exception is thrown.
        return ActivityPictureHideBinding.bind(root);
    }

    /**
     * Produces the binding instance for an inflated
     * <code>activity_picture_hide.xml</code> layout.<br>
     *
     * @param root_view The root view which contains the layout for the current binding instance.
     * @return The generated binding instance.
     * @throws NullPointerException If a required view is missing from the layout.
     */
    public static ActivityPictureHideBinding bind(final View root_view) {
        // The id of the view being looked up is kept so the missing one can be reported.
        int id = R.id.appbar;
        // Each lookup runs only when the one before it succeeded, so at most one lookup fails and
        // the id held at the end names the first missing view.
        final AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(root_view, id);
        if(appbar != null) {
            id = R.id.button1;
            final MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(root_view, id);
            if(button1 != null) {
                id = R.id.button2;
                final MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(root_view, id);
                if(button2 != null) {
                    id = R.id.cardview1;
                    final MaterialCardView cardview1 = (MaterialCardView) ViewBindings.findChildViewById(root_view, id);
                    if(cardview1 != null) {
                        id = R.id.cardview2;
                        final MaterialCardView cardview2 = (MaterialCardView) ViewBindings.findChildViewById(root_view, id);
                        if(cardview2 != null) {
                            // The coordinator is the root view itself.
                            final CoordinatorLayout coordinator = (CoordinatorLayout) root_view;
                            // The coordinator cast happens before this lookup, so a root of the
                            // wrong type throws ClassCastException before fab and the later views
                            // are checked.
                            id = R.id.fab;
                            final ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(root_view, id);
                            if(fab != null) {
                                id = R.id.linear;
                                final LinearLayoutCompat linear = (LinearLayoutCompat) ViewBindings.findChildViewById(root_view, id);
                                if(linear != null) {
                                    id = R.id.progress_bar;
                                    final ContentLoadingProgressBar progress_bar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(root_view, id);
                                    if(progress_bar != null) {
                                        id = R.id.toolbar;
                                        final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root_view, id);
                                        if(toolbar != null) {
                                            id = R.id.tp1;
                                            final AppCompatImageView tp1 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                                            if(tp1 != null) {
                                                id = R.id.tp2;
                                                final AppCompatImageView tp2 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                                                if(tp2 != null) {
                                                    // The same coordinator reference fills both the root
                                                    // argument and the coordinator argument, so
                                                    // getRoot() and the coordinator field are always one
                                                    // view.
                                                    return new ActivityPictureHideBinding(coordinator,
                                                            appbar,
                                                            button1,
                                                            button2,
                                                            cardview1,
                                                            cardview2,
                                                            coordinator,
                                                            fab,
                                                            linear,
                                                            progress_bar,
                                                            toolbar,
                                                            tp1,
                                                            tp2
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, for example
        // R.id.fab when fab was the first missing one.
        final String resource_name = root_view.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException so callers see the same error type
        // that the bind javadoc declares.
        throw new NullPointerException("Missing required view with ID: ".concat(resource_name));
    }

    /**
     * The root is fixed at construction and never changes, so every call returns the same view as
     * the coordinator field.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
