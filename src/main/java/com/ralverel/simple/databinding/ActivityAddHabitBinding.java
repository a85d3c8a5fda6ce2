/*
 * Turns the activity_add_habit layout into an object whose public final fields point at its twenty
 * child views, so callers reach each view through a typed field instead of a lookup. Both inflate
 * overloads build the tree and pass its root to bind. bind finds each child by id under that root,
 * stops at the first one that is absent, and otherwise hands all of them to the private
 * constructor. Calling bind directly wraps a tree that was inflated elsewhere. The references are
 * fixed at bind time and are not refreshed if the tree changes later.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.R;

/**
 * Instances come only from inflate or bind, because the constructor is private and bind returns
 * only after every lookup has succeeded, so no field of a returned binding is null.
 */
public final class ActivityAddHabitBinding implements ViewBinding {
    /**
     * The root is held privately and read through getRoot, which narrows the ViewBinding return
     * type to LinearLayout; bind casts the given root to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialCardView cardDailyAmount;

    @NonNull
    public final MaterialCardView cardUnit;

    @NonNull
    public final TextInputEditText etCustomUnit;

    @NonNull
    public final TextInputEditText etDailyAmount;

    @NonNull
    public final TextInputEditText etHabitName;

    @NonNull
    public final TextInputEditText etMotivation;

    @NonNull
    public final MaterialCardView iconCard;

    /**
     * Declared and looked up as a TextView, so the view with id iv_icon_selector must be a
     * TextView or a subclass; any other class fails with a ClassCastException when bind assigns
     * it.
     */
    @NonNull
    public final TextView ivIconSelector;

    @NonNull
    public final SwitchMaterial switchHasGoal;

    @NonNull
    public final TextInputLayout tilCustomUnit;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvUnitCustom;

    @NonNull
    public final TextView tvUnitKm;

    @NonNull
    public final TextView tvUnitMinutes;

    @NonNull
    public final TextView tvUnitMl;

    @NonNull
    public final TextView tvUnitTimes;

    /**
     * Typed as plain View, so the views with ids view1 and view2 may be of any widget class.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Called only from bind, after each argument has been checked for null, so the NonNull marks
     * here hold for every instance.
     */
    private ActivityAddHabitBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
            @NonNull MaterialCardView cardDailyAmount, @NonNull MaterialCardView cardUnit,
            @NonNull TextInputEditText etCustomUnit, @NonNull TextInputEditText etDailyAmount,
            @NonNull TextInputEditText etHabitName, @NonNull TextInputEditText etMotivation,
            @NonNull MaterialCardView iconCard, @NonNull TextView ivIconSelector,
            @NonNull SwitchMaterial switchHasGoal, @NonNull TextInputLayout tilCustomUnit,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvFrequency, @NonNull TextView tvUnitCustom,
            @NonNull TextView tvUnitKm, @NonNull TextView tvUnitMinutes, @NonNull TextView tvUnitMl,
            @NonNull TextView tvUnitTimes, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cardDailyAmount = cardDailyAmount;
        this.cardUnit = cardUnit;
        this.etCustomUnit = etCustomUnit;
        this.etDailyAmount = etDailyAmount;
        this.etHabitName = etHabitName;
        this.etMotivation = etMotivation;
        this.iconCard = iconCard;
        this.ivIconSelector = ivIconSelector;
        this.switchHasGoal = switchHasGoal;
        this.tilCustomUnit = tilCustomUnit;
        this.toolbar = toolbar;
        this.tvFrequency = tvFrequency;
        this.tvUnitCustom = tvUnitCustom;
        this.tvUnitKm = tvUnitKm;
        this.tvUnitMinutes = tvUnitMinutes;
        this.tvUnitMl = tvUnitMl;
        this.tvUnitTimes = tvUnitTimes;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddHabitBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout attributes are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddHabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater only so that it can build layout params for the root.
        // Attachment is left false here and done by hand below, so both paths end in bind with the
        // same root.
        View root = inflater.inflate(R.layout.activity_add_habit, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddHabitBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call to the
        // error code that follows the block.
        missingId: {
            // id is set before every lookup, so when a lookup returns null it still holds that
            // view's id. For example, if btn_save is found but card_daily_amount is not, the break
            // leaves id equal to R.id.card_daily_amount, and that is the name reported.
            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.card_daily_amount;
            MaterialCardView cardDailyAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardDailyAmount == null) {
                break missingId;
            }

            id = R.id.card_unit;
            MaterialCardView cardUnit = ViewBindings.findChildViewById(rootView, id);
            if (cardUnit == null) {
                break missingId;
            }

            id = R.id.et_custom_unit;
            TextInputEditText etCustomUnit = ViewBindings.findChildViewById(rootView, id);
            if (etCustomUnit == null) {
                break missingId;
            }

            id = R.id.et_daily_amount;
            TextInputEditText etDailyAmount = ViewBindings.findChildViewById(rootView, id);
            if (etDailyAmount == null) {
                break missingId;
            }

            id = R.id.et_habit_name;
            TextInputEditText etHabitName = ViewBindings.findChildViewById(rootView, id);
            if (etHabitName == null) {
                break missingId;
            }

            id = R.id.et_motivation;
            TextInputEditText etMotivation = ViewBindings.findChildViewById(rootView, id);
            if (etMotivation == null) {
                break missingId;
            }

            id = R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.iv_icon_selector;
            TextView ivIconSelector = ViewBindings.findChildViewById(rootView, id);
            if (ivIconSelector == null) {
                break missingId;
            }

            id = R.id.switch_has_goal;
            SwitchMaterial switchHasGoal = ViewBindings.findChildViewById(rootView, id);
            if (switchHasGoal == null) {
                break missingId;
            }

            id = R.id.til_custom_unit;
            TextInputLayout tilCustomUnit = ViewBindings.findChildViewById(rootView, id);
            if (tilCustomUnit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_frequency;
            TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tv_unit_custom;
            TextView tvUnitCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitCustom == null) {
                break missingId;
            }

            id = R.id.tv_unit_km;
            TextView tvUnitKm = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitKm == null) {
                break missingId;
            }

            id = R.id.tv_unit_minutes;
            TextView tvUnitMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitMinutes == null) {
                break missingId;
            }

            id = R.id.tv_unit_ml;
            TextView tvUnitMl = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitMl == null) {
                break missingId;
            }

            id = R.id.tv_unit_times;
            TextView tvUnitTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTimes == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null; a root that is not a
            // LinearLayout fails here with a ClassCastException.
            return new ActivityAddHabitBinding((LinearLayout) rootView, btnSave, cardDailyAmount, cardUnit,
                    etCustomUnit, etDailyAmount, etHabitName, etMotivation, iconCard, ivIconSelector, switchHasGoal,
                    tilCustomUnit, toolbar, tvFrequency, tvUnitCustom, tvUnitKm, tvUnitMinutes, tvUnitMl, tvUnitTimes,
                    view1, view2);
        }
        // getResourceName returns the full name in package:type/entry form, so the message shows
        // which id entry is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException carrying that name, so callers see which
        // id is absent rather than hitting a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
