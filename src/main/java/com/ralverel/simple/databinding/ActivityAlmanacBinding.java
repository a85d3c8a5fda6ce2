/*
 * Binds the activity_almanac layout to an object that holds typed references to twenty-seven of
 * its child views and to its LinearLayout root. inflate builds the tree from
 * R.layout.activity_almanac and passes it to bind. bind checks each id in the order the fields are
 * declared, then either constructs the binding or throws, naming the first id it could not find.
 * Not every button-like entry is a Button: one is a CardView and two are ImageButtons, and the
 * lookups require exactly those types. After construction the binding only holds its fields; it
 * sets no text, listeners or visibility.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.simple.R;

/**
 * Because the fields are final and only the private constructor assigns them, a binding never
 * points at a different view after it is created.
 */
public final class ActivityAlmanacBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a LinearLayout, the type that bind casts the incoming root to.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CardView, so the view with id btnCheckTime must be a CardView or a subclass; a
     * Button or ImageButton with that id fails in bind with a ClassCastException.
     */
    @NonNull
    public final CardView btnCheckTime;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPrev;

    @NonNull
    public final Button btnRetry;

    /**
     * content and errorGroup are both required at bind time. findChildViewById matches by id
     * regardless of visibility, so a hidden or gone view still counts as present.
     */
    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final LinearLayout errorGroup;

    /**
     * The toolbar id is shared with other layouts in this package, but the lookup searches only
     * under the root given to bind, so each binding gets its own toolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final TextView tvCaishen;

    @NonNull
    public final TextView tvChongSha;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvFushen;

    @NonNull
    public final TextView tvGregorian;

    @NonNull
    public final TextView tvJi;

    @NonNull
    public final TextView tvJianchu;

    @NonNull
    public final TextView tvJieqi;

    @NonNull
    public final TextView tvJishen;

    @NonNull
    public final TextView tvLiunyao;

    @NonNull
    public final TextView tvLunar;

    @NonNull
    public final TextView tvShierShen;

    @NonNull
    public final TextView tvTaishen;

    @NonNull
    public final TextView tvWeekAndGanzhi;

    @NonNull
    public final TextView tvXingzuo;

    @NonNull
    public final TextView tvXiongsha;

    @NonNull
    public final TextView tvXishen;

    @NonNull
    public final TextView tvYanggui;

    @NonNull
    public final TextView tvYi;

    /**
     * Takes the root plus each child in field order, and bind passes them in the same order.
     * Adding a view therefore means changing the field list, this parameter list, the assignments
     * and the call in bind together.
     */
    private ActivityAlmanacBinding(@NonNull LinearLayout rootView, @NonNull CardView btnCheckTime,
            @NonNull ImageButton btnNext, @NonNull ImageButton btnPrev, @NonNull Button btnRetry,
            @NonNull NestedScrollView content, @NonNull LinearLayout errorGroup, @NonNull MaterialToolbar toolbar,
            @NonNull LinearLayout top, @NonNull TextView tvCaishen, @NonNull TextView tvChongSha,
            @NonNull TextView tvError, @NonNull TextView tvFushen, @NonNull TextView tvGregorian,
            @NonNull TextView tvJi, @NonNull TextView tvJianchu, @NonNull TextView tvJieqi,
            @NonNull TextView tvJishen, @NonNull TextView tvLiunyao, @NonNull TextView tvLunar,
            @NonNull TextView tvShierShen, @NonNull TextView tvTaishen, @NonNull TextView tvWeekAndGanzhi,
            @NonNull TextView tvXingzuo, @NonNull TextView tvXiongsha, @NonNull TextView tvXishen,
            @NonNull TextView tvYanggui, @NonNull TextView tvYi) {
        this.rootView = rootView;
        this.btnCheckTime = btnCheckTime;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.btnRetry = btnRetry;
        this.content = content;
        this.errorGroup = errorGroup;
        this.toolbar = toolbar;
        this.top = top;
        this.tvCaishen = tvCaishen;
        this.tvChongSha = tvChongSha;
        this.tvError = tvError;
        this.tvFushen = tvFushen;
        this.tvGregorian = tvGregorian;
        this.tvJi = tvJi;
        this.tvJianchu = tvJianchu;
        this.tvJieqi = tvJieqi;
        this.tvJishen = tvJishen;
        this.tvLiunyao = tvLiunyao;
        this.tvLunar = tvLunar;
        this.tvShierShen = tvShierShen;
        this.tvTaishen = tvTaishen;
        this.tvWeekAndGanzhi = tvWeekAndGanzhi;
        this.tvXingzuo = tvXingzuo;
        this.tvXiongsha = tvXiongsha;
        this.tvXishen = tvXishen;
        this.tvYanggui = tvYanggui;
        this.tvYi = tvYi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because the parent
        // is added to by hand below. The parent is still passed so that the root's layout params
        // can be built for it.
        View root = inflater.inflate(R.layout.activity_almanac, parent, false);
        // A null parent with attachToParent true ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlmanacBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this label skips the constructor and falls through to the error path
        // below, with id still set to the lookup that failed.
        missingId: {
            // Lookups run in field order, so when several views are absent only the first in this
            // order is named. For example, if both tvJi and tvYi are missing, tvJi is reported
            // because its check comes first.
            id = R.id.btnCheckTime;
            CardView btnCheckTime = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckTime == null) {
                break missingId;
            }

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

            id = R.id.btnRetry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.errorGroup;
            LinearLayout errorGroup = ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tvCaishen;
            TextView tvCaishen = ViewBindings.findChildViewById(rootView, id);
            if (tvCaishen == null) {
                break missingId;
            }

            id = R.id.tvChongSha;
            TextView tvChongSha = ViewBindings.findChildViewById(rootView, id);
            if (tvChongSha == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvFushen;
            TextView tvFushen = ViewBindings.findChildViewById(rootView, id);
            if (tvFushen == null) {
                break missingId;
            }

            id = R.id.tvGregorian;
            TextView tvGregorian = ViewBindings.findChildViewById(rootView, id);
            if (tvGregorian == null) {
                break missingId;
            }

            id = R.id.tvJi;
            TextView tvJi = ViewBindings.findChildViewById(rootView, id);
            if (tvJi == null) {
                break missingId;
            }

            id = R.id.tvJianchu;
            TextView tvJianchu = ViewBindings.findChildViewById(rootView, id);
            if (tvJianchu == null) {
                break missingId;
            }

            id = R.id.tvJieqi;
            TextView tvJieqi = ViewBindings.findChildViewById(rootView, id);
            if (tvJieqi == null) {
                break missingId;
            }

            id = R.id.tvJishen;
            TextView tvJishen = ViewBindings.findChildViewById(rootView, id);
            if (tvJishen == null) {
                break missingId;
            }

            id = R.id.tvLiunyao;
            TextView tvLiunyao = ViewBindings.findChildViewById(rootView, id);
            if (tvLiunyao == null) {
                break missingId;
            }

            id = R.id.tvLunar;
            TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
            if (tvLunar == null) {
                break missingId;
            }

            id = R.id.tvShierShen;
            TextView tvShierShen = ViewBindings.findChildViewById(rootView, id);
            if (tvShierShen == null) {
                break missingId;
            }

            id = R.id.tvTaishen;
            TextView tvTaishen = ViewBindings.findChildViewById(rootView, id);
            if (tvTaishen == null) {
                break missingId;
            }

            id = R.id.tvWeekAndGanzhi;
            TextView tvWeekAndGanzhi = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekAndGanzhi == null) {
                break missingId;
            }

            id = R.id.tvXingzuo;
            TextView tvXingzuo = ViewBindings.findChildViewById(rootView, id);
            if (tvXingzuo == null) {
                break missingId;
            }

            id = R.id.tvXiongsha;
            TextView tvXiongsha = ViewBindings.findChildViewById(rootView, id);
            if (tvXiongsha == null) {
                break missingId;
            }

            id = R.id.tvXishen;
            TextView tvXishen = ViewBindings.findChildViewById(rootView, id);
            if (tvXishen == null) {
                break missingId;
            }

            id = R.id.tvYanggui;
            TextView tvYanggui = ViewBindings.findChildViewById(rootView, id);
            if (tvYanggui == null) {
                break missingId;
            }

            id = R.id.tvYi;
            TextView tvYi = ViewBindings.findChildViewById(rootView, id);
            if (tvYi == null) {
                break missingId;
            }

            // All twenty-seven children have been found when this line runs; the one remaining
            // failure is a ClassCastException if the root is not a LinearLayout.
            return new ActivityAlmanacBinding((LinearLayout) rootView, btnCheckTime, btnNext, btnPrev, btnRetry,
                    content, errorGroup, toolbar, top, tvCaishen, tvChongSha, tvError, tvFushen, tvGregorian, tvJi,
                    tvJianchu, tvJieqi, tvJishen, tvLiunyao, tvLunar, tvShierShen, tvTaishen, tvWeekAndGanzhi,
                    tvXingzuo, tvXiongsha, tvXishen, tvYanggui, tvYi);
        }
        // The resource name is looked up only on failure, so the success path makes no Resources
        // calls.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException carrying the full resource name, so a layout change that
        // drops a view fails at bind time instead of at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
