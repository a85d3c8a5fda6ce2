/*
 * Binds the activity_word_board_show layout, a CoordinatorLayout root holding one
 * AppCompatTextView, so callers reach that text view as the txt field. inflate creates the layout
 * and passes its root to bind, which checks for the single required child.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ActivityWordBoardShowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView txt;

  private ActivityWordBoardShowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBoardShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBoardShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is what reaches bind; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_word_board_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBoardShowBinding bind(@NonNull View rootView) {
    int id = R.id.txt;
    AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
    // With only one view there is no labeled block: a missing txt throws at once with "Missing
    // required view with ID: com.ralverel.simple:id/txt".
    if (txt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new ActivityWordBoardShowBinding((CoordinatorLayout) rootView, txt);
  }
}
