/*
 * Binds the activity_scumbag_quote layout to an object holding final references to its root
 * LinearLayout and five views under it: two MaterialButtons, a MaterialCardView, a toolbar and a
 * TextView. inflate builds the tree, and bind resolves the five ids in order. The binding is
 * constructed only when all are found; otherwise bind throws with the name of the first missing
 * one.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

public final class ActivityScumbagQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialCardView cardQuote;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuote;

  private ActivityScumbagQuoteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnRefresh,
      @NonNull MaterialCardView cardQuote, @NonNull Toolbar toolbar, @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnRefresh = btnRefresh;
    this.cardQuote = cardQuote;
    this.toolbar = toolbar;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScumbagQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScumbagQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below, never by the inflater; passing parent still
    // lets the root get layout params from it. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_scumbag_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScumbagQuoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that after a break it names the view that could not be
    // found.
    missingId: {
      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.card_quote;
      MaterialCardView cardQuote = ViewBindings.findChildViewById(rootView, id);
      if (cardQuote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new ActivityScumbagQuoteBinding((LinearLayout) rootView, btnCopy, btnRefresh,
          cardQuote, toolbar, tvQuote);
    }
    // Only reached via a break; the message carries the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
