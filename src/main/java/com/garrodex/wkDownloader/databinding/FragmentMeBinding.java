/*
 * Connects the fragment_me layout to typed references for twenty-five descendant views plus the
 * root. inflate builds the tree from the layout and passes the root to bind. bind checks each id
 * in turn and calls the private constructor only when every one was found. The constructor copies
 * the views into final public fields. The root stays private behind getRoot. A missing view stops
 * bind with a NullPointerException naming its id, so a live instance always has every field set.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrodex.wkDownloader.R;

/**
 * Each public field holds the view whose id matches the lookup in bind. The one exception is
 * llLogin, which is filled from R.id.ll_Login.
 */
public final class FragmentMeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout about;

    @NonNull
    public final LinearLayout agreement;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final LinearLayout feedback;

    @NonNull
    public final AppCompatImageView greetingsImage;

    @NonNull
    public final AppCompatTextView greetingsText;

    /**
     * head and head01 are looked up under separate ids and both typed as plain ImageView. Either
     * one may therefore be a subclass in the layout.
     */
    @NonNull
    public final ImageView head;

    @NonNull
    public final ImageView head01;

    /**
     * ivSetting and settings2 are ImageButtons, while settings is a LinearLayout. The layout must
     * keep these view types, or the typed assignment in bind fails.
     */
    @NonNull
    public final ImageButton ivSetting;

    @NonNull
    public final LinearLayout kefu;

    /**
     * The field name drops the underscore of its id, ll_Login. Renaming the id in the layout means
     * changing the lookup in bind, not this field.
     */
    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout openVip;

    @NonNull
    public final LinearLayout safety;

    @NonNull
    public final LinearLayout settings;

    @NonNull
    public final ImageButton settings2;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final AppCompatTextView textview1;

    @NonNull
    public final AppCompatTextView textview2;

    @NonNull
    public final AppCompatTextView tvLogin;

    @NonNull
    public final LinearLayout updateUrl;

    @NonNull
    public final LinearLayout userCenter;

    @NonNull
    public final AppCompatTextView userPhoneTv;

    @NonNull
    public final LinearLayout userRights;

    @NonNull
    public final LinearLayout vipIconLayout;

    @NonNull
    public final AppCompatTextView vipText;

    /**
     * Declared after the child fields, but it is assigned first in the constructor. Field order
     * has no effect here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The order of parameters must match the argument order in the return statement of bind. Many
     * share a type, for example fourteen LinearLayout parameters, so a swap would still compile
     * but bind the wrong views.
     */
    private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
            @NonNull LinearLayout agreement, @NonNull MaterialCardView card, @NonNull LinearLayout feedback,
            @NonNull AppCompatImageView greetingsImage, @NonNull AppCompatTextView greetingsText,
            @NonNull ImageView head, @NonNull ImageView head01, @NonNull ImageButton ivSetting,
            @NonNull LinearLayout kefu, @NonNull LinearLayout llLogin, @NonNull LinearLayout openVip,
            @NonNull LinearLayout safety, @NonNull LinearLayout settings, @NonNull ImageButton settings2,
            @NonNull LinearLayout share, @NonNull AppCompatTextView textview1, @NonNull AppCompatTextView textview2,
            @NonNull AppCompatTextView tvLogin, @NonNull LinearLayout updateUrl, @NonNull LinearLayout userCenter,
            @NonNull AppCompatTextView userPhoneTv, @NonNull LinearLayout userRights,
            @NonNull LinearLayout vipIconLayout, @NonNull AppCompatTextView vipText) {
        this.rootView = rootView;
        this.about = about;
        this.agreement = agreement;
        this.card = card;
        this.feedback = feedback;
        this.greetingsImage = greetingsImage;
        this.greetingsText = greetingsText;
        this.head = head;
        this.head01 = head01;
        this.ivSetting = ivSetting;
        this.kefu = kefu;
        this.llLogin = llLogin;
        this.openVip = openVip;
        this.safety = safety;
        this.settings = settings;
        this.settings2 = settings2;
        this.share = share;
        this.textview1 = textview1;
        this.textview2 = textview2;
        this.tvLogin = tvLogin;
        this.updateUrl = updateUrl;
        this.userCenter = userCenter;
        this.userPhoneTv = userPhoneTv;
        this.userRights = userRights;
        this.vipIconLayout = vipIconLayout;
        this.vipText = vipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. Layout params declared on the root element are therefore not
        // applied until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only to build layout params, and attachToRoot stays false. Adding is
        // done by hand below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Each null lookup breaks to the throw below with id still naming that view. When several
        // views are missing, the one checked first is reported. For example, if agreement and card
        // are both absent, the message names agreement.
        missingId: {
            id = R.id.about;
            LinearLayout about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.agreement;
            LinearLayout agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.feedback;
            LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.greetingsImage;
            AppCompatImageView greetingsImage = ViewBindings.findChildViewById(rootView, id);
            if (greetingsImage == null) {
                break missingId;
            }

            id = R.id.greetingsText;
            AppCompatTextView greetingsText = ViewBindings.findChildViewById(rootView, id);
            if (greetingsText == null) {
                break missingId;
            }

            id = R.id.head;
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.head01;
            ImageView head01 = ViewBindings.findChildViewById(rootView, id);
            if (head01 == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.kefu;
            LinearLayout kefu = ViewBindings.findChildViewById(rootView, id);
            if (kefu == null) {
                break missingId;
            }

            // This is the only lookup whose id differs from the local and field name. A view
            // declared with id llLogin in the layout would not satisfy it.
            id = R.id.ll_Login;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.openVip;
            LinearLayout openVip = ViewBindings.findChildViewById(rootView, id);
            if (openVip == null) {
                break missingId;
            }

            id = R.id.safety;
            LinearLayout safety = ViewBindings.findChildViewById(rootView, id);
            if (safety == null) {
                break missingId;
            }

            id = R.id.settings;
            LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.settings2;
            ImageButton settings2 = ViewBindings.findChildViewById(rootView, id);
            if (settings2 == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.textview1;
            // textview1 and textview2 must be AppCompatTextView or a subclass. findChildViewById
            // returns the view untyped, and assigning it here fails with ClassCastException for a
            // plain TextView.
            AppCompatTextView textview1 = ViewBindings.findChildViewById(rootView, id);
            if (textview1 == null) {
                break missingId;
            }

            id = R.id.textview2;
            AppCompatTextView textview2 = ViewBindings.findChildViewById(rootView, id);
            if (textview2 == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.updateUrl;
            LinearLayout updateUrl = ViewBindings.findChildViewById(rootView, id);
            if (updateUrl == null) {
                break missingId;
            }

            id = R.id.userCenter;
            LinearLayout userCenter = ViewBindings.findChildViewById(rootView, id);
            if (userCenter == null) {
                break missingId;
            }

            id = R.id.userPhoneTv;
            AppCompatTextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (userPhoneTv == null) {
                break missingId;
            }

            id = R.id.userRights;
            LinearLayout userRights = ViewBindings.findChildViewById(rootView, id);
            if (userRights == null) {
                break missingId;
            }

            id = R.id.vipIconLayout;
            LinearLayout vipIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipIconLayout == null) {
                break missingId;
            }

            id = R.id.vipText;
            AppCompatTextView vipText = ViewBindings.findChildViewById(rootView, id);
            if (vipText == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups returned views. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new FragmentMeBinding((LinearLayout) rootView, about, agreement, card, feedback, greetingsImage,
                    greetingsText, head, head01, ivSetting, kefu, llLogin, openVip, safety, settings, settings2, share,
                    textview1, textview2, tvLogin, updateUrl, userCenter, userPhoneTv, userRights, vipIconLayout,
                    vipText);
        }
        // getResourceName converts the id left by the failed lookup into its package:type/entry
        // name, which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
