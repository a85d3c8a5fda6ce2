/*
 * Binds the activity_account_records layout to typed fields in the same way as the account book
 * binding: inflate passes the root to bind, which requires five child views by id and throws
 * naming the first one missing.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.simple.R;

public final class ActivityAccountRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These layout ids are already camelCase, as in R.id.rvRecords, so each field name equals its
   * id.
   */
  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  /**
   * Only bind calls this, after it has checked all five views.
   */
  private ActivityAccountRecordsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecords, @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvExpense, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.rvRecords = rvRecords;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form is what BaseActivity's reflective lookup calls: no parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached; attaching, when asked, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRecordsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block while id still holds the missing view's id.
    missingId: {
      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      TextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ActivityAccountRecordsBinding((LinearLayout) rootView, rvRecords, toolbar, tvEmpty, tvExpense, tvIncome);
    }
    // The message names the first missing view; for example, it ends in id/tvEmpty when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
