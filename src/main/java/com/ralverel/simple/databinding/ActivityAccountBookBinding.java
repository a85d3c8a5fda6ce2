/*
 * Binds the activity_account_book layout to typed fields. inflate inflates the layout and passes
 * its root to bind. bind looks up each of the nine required child views by id and builds the
 * binding, or throws naming the first id it could not find. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;

public final class ActivityAccountBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the layout ids in camelCase; for example, btn_view_records becomes
   * btnViewRecords.
   */
  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnViewRecords;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RadioButton rbExpense;

  @NonNull
  public final RadioButton rbIncome;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  /**
   * Private, so instances come only from bind, which has checked every view for null.
   */
  private ActivityAccountBookBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClear, @NonNull MaterialButton btnSave, @NonNull MaterialButton btnViewRecords, @NonNull EditText etAmount, @NonNull EditText etDescription, @NonNull RadioButton rbExpense, @NonNull RadioButton rbIncome, @NonNull MaterialToolbar toolbar, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.btnViewRecords = btnViewRecords;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.rbExpense = rbExpense;
    this.rbIncome = rbIncome;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form is what BaseActivity's reflective lookup calls; with no parent, no
    // container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, while attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_account_book, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBookBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out with id still naming it, and control reaches the
    // throw after the block.
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed.
      id = R.id.btn_clear;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id.
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_view_records;
      MaterialButton btnViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRecords == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.rb_expense;
      RadioButton rbExpense = ViewBindings.findChildViewById(rootView, id);
      if (rbExpense == null) {
        break missingId;
      }

      id = R.id.rb_income;
      RadioButton rbIncome = ViewBindings.findChildViewById(rootView, id);
      if (rbIncome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAccountBookBinding((LinearLayout) rootView, btnClear, btnSave, btnViewRecords, etAmount, etDescription, rbExpense, rbIncome, toolbar, tvCategory);
    }
    // getResourceName gives the full resource name, so a missing save button yields a message
    // ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
