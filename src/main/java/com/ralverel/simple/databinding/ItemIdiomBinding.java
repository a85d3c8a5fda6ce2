/*
 * Binds the item_idiom layout, an androidx CardView root with five required text views. The
 * inflate overloads build the tree and delegate to bind. bind finds each text view by id in a
 * fixed order and builds the binding only if all five exist. Otherwise it throws with the name of
 * the first one that is missing.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

@SuppressWarnings("unused")
public final class ItemIdiomBinding implements ViewBinding {
  /**
   * Typed as the androidx CardView, so the layout root must be that class or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvChengyu;

  @NonNull
  public final TextView tvChuchu;

  @NonNull
  public final TextView tvDiangu;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvPinyin;

  private ItemIdiomBinding(@NonNull CardView rootView, @NonNull TextView tvChengyu,
      @NonNull TextView tvChuchu, @NonNull TextView tvDiangu, @NonNull TextView tvFanli,
      @NonNull TextView tvPinyin) {
    this.rootView = rootView;
    this.tvChengyu = tvChengyu;
    this.tvChuchu = tvChuchu;
    this.tvDiangu = tvDiangu;
    this.tvFanli = tvFanli;
    this.tvPinyin = tvPinyin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is given only for layout params. Attaching with addView afterwards keeps the
    // return value the inflated root. A true attachToRoot needs a non-null parent.
    View root = inflater.inflate(R.layout.item_idiom, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdiomBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Breaking out leaves id set to the failed lookup. If tvChengyu and tvChuchu exist but
    // tvDiangu does not, id is R.id.tvDiangu.
    missingId: {
      id = R.id.tvChengyu;
      TextView tvChengyu = ViewBindings.findChildViewById(rootView, id);
      if (tvChengyu == null) {
        break missingId;
      }

      id = R.id.tvChuchu;
      TextView tvChuchu = ViewBindings.findChildViewById(rootView, id);
      if (tvChuchu == null) {
        break missingId;
      }

      id = R.id.tvDiangu;
      TextView tvDiangu = ViewBindings.findChildViewById(rootView, id);
      if (tvDiangu == null) {
        break missingId;
      }

      id = R.id.tvFanli;
      TextView tvFanli = ViewBindings.findChildViewById(rootView, id);
      if (tvFanli == null) {
        break missingId;
      }

      id = R.id.tvPinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed, which is why every field can be marked
      // NonNull.
      return new ItemIdiomBinding((CardView) rootView, tvChengyu, tvChuchu, tvDiangu, tvFanli,
          tvPinyin);
    }
    // The numeric id is turned back into its resource name, so the error points to the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
