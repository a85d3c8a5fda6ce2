/*
 * Binds the views of the activity_picture_nine layout to typed, final fields so callers can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up twenty-five child views by id in a fixed order, stops at the first one it cannot find
 * and reports that id in a NullPointerException. Only when all are present does it cast the root
 * to CoordinatorLayout and hand everything to the private constructor. The instance then keeps
 * those references and exposes the root through getRoot.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

/**
 * Binding for <code>activity_picture_nine.xml</code>. This class provides direct
 * access to the widgets inside of it.<br>
 */
public final class ActivityPictureNineBinding implements ViewBinding {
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
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage1;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage2;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage3;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage4;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage5;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage6;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage7;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage8;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatImageView</code> found inside of the root.
     */
    public final AppCompatImageView ivImage9;

    /**
     * The instance of <code>com.google.android.material.card.MaterialCardView</code> found inside of the root.
     */
    public final MaterialCardView ivUserHead;

    /**
     * The instance of <code>android.widget.RelativeLayout</code> found inside of the root.
     */
    public final RelativeLayout layoutImages;

    /**
     * The instance of <code>android.widget.RelativeLayout</code> found inside of the root.
     */
    public final RelativeLayout layoutProgress;

    /**
     * The instance of <code>android.widget.RelativeLayout</code> found inside of the root.
     */
    public final RelativeLayout layoutResult;

    /**
     * The instance of <code>androidx.appcompat.widget.LinearLayoutCompat</code> found inside of the root.
     */
    public final LinearLayoutCompat layoutTime;

    /**
     * The instance of <code>androidx.appcompat.widget.LinearLayoutCompat</code> found inside of the root.
     */
    public final LinearLayoutCompat layoutTitle;

    /**
     * The instance of <code>androidx.appcompat.widget.LinearLayoutCompat</code> found inside of the root.
     */
    public final LinearLayoutCompat linear;

    /**
     * The instance of <code>com.google.android.material.appbar.MaterialToolbar</code> found inside of the root.
     */
    public final MaterialToolbar toolbar;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatTextView</code> found inside of the root.
     */
    public final AppCompatTextView tvContent;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatTextView</code> found inside of the root.
     */
    public final AppCompatTextView tvDelete;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatTextView</code> found inside of the root.
     */
    public final AppCompatTextView tvDivider;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatTextView</code> found inside of the root.
     */
    public final AppCompatTextView tvResult;

    /**
     * The instance of <code>androidx.appcompat.widget.AppCompatTextView</code> found inside of the root.
     */
    public final AppCompatTextView tvUser;

    /**
     * Private constructor, sets up the instance of
     * <code>activity_picture_nine.xml</code>.
     */
    private ActivityPictureNineBinding(final CoordinatorLayout root_view,
            final AppBarLayout appbar, final MaterialButton button1,
            final MaterialButton button2, final AppCompatImageView iv_image1,
            final AppCompatImageView iv_image2, final AppCompatImageView iv_image3,
            final AppCompatImageView iv_image4, final AppCompatImageView iv_image5,
            final AppCompatImageView iv_image6, final AppCompatImageView iv_image7,
            final AppCompatImageView iv_image8, final AppCompatImageView iv_image9,
            final MaterialCardView iv_user_head, final RelativeLayout layout_images,
            final RelativeLayout layout_progress, final RelativeLayout layout_result,
            final LinearLayoutCompat layout_time, final LinearLayoutCompat layout_title,
            final LinearLayoutCompat linear, final MaterialToolbar toolbar,
            final AppCompatTextView tv_content, final AppCompatTextView tv_delete,
            final AppCompatTextView tv_divider, final AppCompatTextView tv_result,
            final AppCompatTextView tv_user) {
        // The root is kept in a private field and is reached only through getRoot; bind passes the
        // same object it received, cast to CoordinatorLayout, so getRoot returns exactly the view
        // that was bound.
        this.rootView = root_view;
        // Every field is final and assigned once here, so a binding never changes which views it
        // points to; to refer to a newly inflated layout, a new binding must be made through
        // inflate or bind.
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        // The nine image parameters share one type, so the compiler cannot catch two of them
        // swapped; their order here and the argument order in bind must stay in step, iv_image1
        // going to ivImage1 through iv_image9 to ivImage9.
        this.ivImage1 = iv_image1;
        this.ivImage2 = iv_image2;
        this.ivImage3 = iv_image3;
        this.ivImage4 = iv_image4;
        this.ivImage5 = iv_image5;
        this.ivImage6 = iv_image6;
        this.ivImage7 = iv_image7;
        this.ivImage8 = iv_image8;
        this.ivImage9 = iv_image9;
        // ivUserHead holds a MaterialCardView, not an image view, because bind casts the view with
        // id iv_user_head to that type.
        this.ivUserHead = iv_user_head;
        // The three RelativeLayout parameters are interchangeable by type, as are layoutTime,
        // layoutTitle and linear, so the same care over argument order applies to them.
        this.layoutImages = layout_images;
        this.layoutProgress = layout_progress;
        this.layoutResult = layout_result;
        this.layoutTime = layout_time;
        this.layoutTitle = layout_title;
        this.linear = linear;
        this.toolbar = toolbar;
        // The five text views are assigned in the same order in which bind looks them up,
        // tv_content first and tv_user last.
        this.tvContent = tv_content;
        this.tvDelete = tv_delete;
        this.tvDivider = tv_divider;
        this.tvResult = tv_result;
        // The constructor is private, so bind is the only way an instance comes into being, and
        // bind's null checks ensure none of these fields is null.
        this.tvUser = tv_user;
    }

    /**
     * Inflates <code>activity_picture_nine.xml</code> without a parent view.<br>
     *
     * @param inflater The LayoutInflater required for inflating the internal views and handling
     * layout params.
     * @return The generated binding instance.
     */
    public static ActivityPictureNineBinding inflate(final LayoutInflater inflater) {
        // Passing null as parent means the inflater has no ViewGroup to build layout params for
        // the root from, and false means nothing is attached; the caller is left to place the
        // returned root.
        return ActivityPictureNineBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates <code>activity_picture_nine.xml</code>.<br>
     *
     * @param inflater The LayoutInflater required for inflating the internal views and handling
     * layout params.
     * @param parent If not <code>null</code> the inflated view's parent
     * group.
     * @param attach_to_parent <code>true</code> if the inflated layout should
     * be attached to the parent group, <code>false</code> otherwise.
     * @return The generated binding instance.
     */
    public static ActivityPictureNineBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attach_to_parent) {
        // Inflation always uses attachToRoot false, even when attach_to_parent is true, because
        // with true the inflater would return the parent instead of the layout's root and bind
        // would then search the wrong view; passing parent still lets the inflater build the
        // root's layout params from it.
        final var root = inflater.inflate(R.layout.activity_picture_nine, parent, false);
        // When attach_to_parent is true, parent must be non-null, since addView is called on it
        // directly; with a null parent this throws a NullPointerException before any binding is
        // made.
        if(attach_to_parent) {
            // addView appends the root as the parent's last child, keeping the layout params the
            // inflater built from parent above.
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing, the root has already
        // been added to parent and stays there while the exception propagates to the caller.
        return ActivityPictureNineBinding.bind(root);
    }

    /**
     * Produces the binding instance for an inflated
     * <code>activity_picture_nine.xml</code> layout.<br>
     *
     * @param root_view The root view which contains the layout for the current binding instance.
     * @return The generated binding instance.
     * @throws NullPointerException If a required view is missing from the layout.
     */
    public static ActivityPictureNineBinding bind(final View root_view) {
        // The id of the view being looked up is kept so the missing one can be reported.
        int id = R.id.appbar;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself; if root_view is not a ViewGroup it returns null, so this first check fails and
        // the exception names appbar.
        final AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(root_view, id);
        // Each lookup happens only after the previous one succeeded, so the chain runs in a fixed
        // order, alphabetical by id, and stops at the first missing view. Example: with appbar and
        // button1 present but button2 and tv_user both missing, control leaves the nesting with id
        // equal to R.id.button2, tv_user is never looked up, and only button2 is reported.
        if(appbar != null) {
            // id is reassigned just before each lookup, so at any point where control falls out of
            // the nesting it still holds the id whose lookup just returned null.
            id = R.id.button1;
            // A view found under this id but of another class makes the cast throw
            // ClassCastException here, not the NullPointerException at the end of the method.
            final MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(root_view, id);
            if(button1 != null) {
                id = R.id.button2;
                final MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(root_view, id);
                if(button2 != null) {
                    // The nine image lookups run from iv_image1 to iv_image9; each needs its own
                    // id in the layout, and any one missing stops binding at that point.
                    id = R.id.iv_image1;
                    final AppCompatImageView iv_image1 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                    if(iv_image1 != null) {
                        id = R.id.iv_image2;
                        final AppCompatImageView iv_image2 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                        if(iv_image2 != null) {
                            id = R.id.iv_image3;
                            final AppCompatImageView iv_image3 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                            if(iv_image3 != null) {
                                id = R.id.iv_image4;
                                final AppCompatImageView iv_image4 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                                if(iv_image4 != null) {
                                    id = R.id.iv_image5;
                                    final AppCompatImageView iv_image5 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                                    if(iv_image5 != null) {
                                        id = R.id.iv_image6;
                                        final AppCompatImageView iv_image6 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                                        if(iv_image6 != null) {
                                            id = R.id.iv_image7;
                                            final AppCompatImageView iv_image7 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                                            if(iv_image7 != null) {
                                                id = R.id.iv_image8;
                                                final AppCompatImageView iv_image8 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                                                if(iv_image8 != null) {
                                                    id = R.id.iv_image9;
                                                    final AppCompatImageView iv_image9 = (AppCompatImageView) ViewBindings.findChildViewById(root_view, id);
                                                    if(iv_image9 != null) {
                                                        // This id is cast to MaterialCardView, so the
                                                        // layout's view with this id must be a
                                                        // MaterialCardView or a subclass of it.
                                                        id = R.id.iv_user_head;
                                                        final MaterialCardView iv_user_head = (MaterialCardView) ViewBindings.findChildViewById(root_view, id);
                                                        if(iv_user_head != null) {
                                                            // The three RelativeLayout containers are looked up
                                                            // in the order images, progress, result, each
                                                            // needing a RelativeLayout or subclass under its id.
                                                            id = R.id.layout_images;
                                                            final RelativeLayout layout_images = (RelativeLayout) ViewBindings.findChildViewById(root_view, id);
                                                            if(layout_images != null) {
                                                                id = R.id.layout_progress;
                                                                final RelativeLayout layout_progress = (RelativeLayout) ViewBindings.findChildViewById(root_view, id);
                                                                if(layout_progress != null) {
                                                                    id = R.id.layout_result;
                                                                    final RelativeLayout layout_result = (RelativeLayout) ViewBindings.findChildViewById(root_view, id);
                                                                    if(layout_result != null) {
                                                                        // This lookup, the one for layout_title and the one
                                                                        // for linear below must each find a
                                                                        // LinearLayoutCompat or subclass.
                                                                        id = R.id.layout_time;
                                                                        final LinearLayoutCompat layout_time = (LinearLayoutCompat) ViewBindings.findChildViewById(root_view, id);
                                                                        if(layout_time != null) {
                                                                            id = R.id.layout_title;
                                                                            final LinearLayoutCompat layout_title = (LinearLayoutCompat) ViewBindings.findChildViewById(root_view, id);
                                                                            if(layout_title != null) {
                                                                                id = R.id.linear;
                                                                                final LinearLayoutCompat linear = (LinearLayoutCompat) ViewBindings.findChildViewById(root_view, id);
                                                                                if(linear != null) {
                                                                                    id = R.id.toolbar;
                                                                                    final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root_view, id);
                                                                                    if(toolbar != null) {
                                                                                        // The five text views come last in the chain; each
                                                                                        // must be an AppCompatTextView or subclass.
                                                                                        id = R.id.tv_content;
                                                                                        final AppCompatTextView tv_content = (AppCompatTextView) ViewBindings.findChildViewById(root_view, id);
                                                                                        if(tv_content != null) {
                                                                                            id = R.id.tv_delete;
                                                                                            final AppCompatTextView tv_delete = (AppCompatTextView) ViewBindings.findChildViewById(root_view, id);
                                                                                            if(tv_delete != null) {
                                                                                                id = R.id.tv_divider;
                                                                                                final AppCompatTextView tv_divider = (AppCompatTextView) ViewBindings.findChildViewById(root_view, id);
                                                                                                if(tv_divider != null) {
                                                                                                    id = R.id.tv_result;
                                                                                                    final AppCompatTextView tv_result = (AppCompatTextView) ViewBindings.findChildViewById(root_view, id);
                                                                                                    if(tv_result != null) {
                                                                                                        id = R.id.tv_user;
                                                                                                        final AppCompatTextView tv_user = (AppCompatTextView) ViewBindings.findChildViewById(root_view, id);
                                                                                                        // tv_user is the last of the twenty-five lookups, so
                                                                                                        // entering the block below means every required
                                                                                                        // child view was found.
                                                                                                        if(tv_user != null) {
                                                                                                            // Only here is root_view cast to CoordinatorLayout,
                                                                                                            // so a root of another type fails with
                                                                                                            // ClassCastException only after all child lookups
                                                                                                            // have succeeded.
                                                                                                            return new ActivityPictureNineBinding((CoordinatorLayout) root_view,
                                                                                                                    appbar,
                                                                                                                    button1,
                                                                                                                    button2,
                                                                                                                    iv_image1,
                                                                                                                    iv_image2,
                                                                                                                    iv_image3,
                                                                                                                    iv_image4,
                                                                                                                    iv_image5,
                                                                                                                    iv_image6,
                                                                                                                    iv_image7,
                                                                                                                    iv_image8,
                                                                                                                    iv_image9,
                                                                                                                    iv_user_head,
                                                                                                                    layout_images,
                                                                                                                    layout_progress,
                                                                                                                    layout_result,
                                                                                                                    layout_time,
                                                                                                                    layout_title,
                                                                                                                    linear,
                                                                                                                    toolbar,
                                                                                                                    tv_content,
                                                                                                                    tv_delete,
                                                                                                                    tv_divider,
                                                                                                                    tv_result,
                                                                                                                    tv_user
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
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the integer id held
        // in id into its full name in the package:type/entry form, so the message names the
        // missing view rather than a bare number.
        final String resource_name = root_view.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, so callers of bind
        // and of both inflate methods get this exception, never a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resource_name));
    }

    /**
     * Implements the single accessor of ViewBinding, so code written against any ViewBinding can
     * reach this layout's root.
     */
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout given to the constructor; it cannot be null, since a null
        // root_view makes bind fail on getResources before the constructor is ever called.
        return rootView;
    }
}
