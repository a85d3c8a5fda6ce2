/*
 * Binds the dialog_add_completion_amount layout to typed fields. The layout is a LinearLayout with
 * an amount input, a unit label, and confirm and cancel buttons. inflate creates the view tree and
 * hands its root to bind, which finds the four children by id and builds the binding, throwing for
 * the first one that is absent.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.simple.R;

public final class DialogAddCompletionAmountBinding implements ViewBinding {
  /**
   * This is the view bind received; bind casts it to LinearLayout after the four lookups, so
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText etCompletionAmount;

  @NonNull
  public final TextView tvUnit;

  private DialogAddCompletionAmountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull TextInputEditText etCompletionAmount, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etCompletionAmount = etCompletionAmount;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCompletionAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCompletionAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the return value is the layout root. Attachment, if
    // requested, is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_completion_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCompletionAmountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup and left unchanged by a break, so the code after this
    // block knows which view was missing. Lookups run in the order btn_cancel, btn_confirm,
    // et_completion_amount, tv_unit and stop at the first failure.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_completion_amount;
      TextInputEditText etCompletionAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCompletionAmount == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new DialogAddCompletionAmountBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etCompletionAmount, tvUnit);
    }
    // Only failed lookups reach here, e.g. a missing tv_unit gives "Missing required view with ID:
    // com.ralverel.simple:id/tv_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
