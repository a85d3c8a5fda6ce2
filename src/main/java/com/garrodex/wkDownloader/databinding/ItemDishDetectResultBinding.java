/*
 * Gives typed access to the item_dish_detect_result layout: a LinearLayout root with a nested
 * LinearLayout and three AppCompatTextViews. The inflate overloads create the view tree and
 * delegate to bind, attaching it to a parent first when asked. bind resolves all four children by
 * id and either returns a binding with every field set or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ItemDishDetectResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView calorie;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView probability;

    private ItemDishDetectResultBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView calorie, @NonNull LinearLayout headerLayout,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView probability) {
        this.rootView = rootView;
        this.calorie = calorie;
        this.headerLayout = headerLayout;
        this.name = name;
        this.probability = probability;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDishDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDishDetectResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root; the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_dish_detect_result, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDishDetectResultBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Lookups run calorie, headerLayout, name, probability; the first null one breaks to the
        // error, e.g. with name and probability absent only name is reported.
        missingId: {
            id = R.id.calorie;
            AppCompatTextView calorie = ViewBindings.findChildViewById(rootView, id);
            if (calorie == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.probability;
            AppCompatTextView probability = ViewBindings.findChildViewById(rootView, id);
            if (probability == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemDishDetectResultBinding((LinearLayout) rootView, calorie, headerLayout,
                    name, probability);
        }
        // The message carries the full resource name of the failed id, such as
        // "<package>:id/calorie".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
