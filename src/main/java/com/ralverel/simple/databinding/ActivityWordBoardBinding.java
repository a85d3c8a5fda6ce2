/*
 * Binds the activity_word_board layout to typed fields for its app bar, toolbar, a slider, two
 * color cards, several LinearLayoutCompat groups, a text input with its layout and an extended
 * floating action button. The layout's CoordinatorLayout root also serves as the coordinator
 * field. The inflate overloads inflate the layout and pass its root to bind, which resolves eleven
 * child views by id in a fixed order and throws, naming the first one that is absent. Once built,
 * the binding only exposes the views and keeps no other state.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.R;

public final class ActivityWordBoardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat backColor;

  /**
   * Refers to the same object as rootView; bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final MaterialCardView selectColor1;

  @NonNull
  public final MaterialCardView selectColor2;

  @NonNull
  public final LinearLayoutCompat textColor;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityWordBoardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayoutCompat backColor, @NonNull CoordinatorLayout coordinator,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayoutCompat linear,
      @NonNull Slider seekbar1, @NonNull MaterialCardView selectColor1,
      @NonNull MaterialCardView selectColor2, @NonNull LinearLayoutCompat textColor,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backColor = backColor;
    this.coordinator = coordinator;
    this.fab = fab;
    this.linear = linear;
    this.seekbar1 = seekbar1;
    this.selectColor1 = selectColor1;
    this.selectColor2 = selectColor2;
    this.textColor = textColor;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself. The addView below attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so on a break id names the missing view and the exception can
    // report it. When several views are absent, the order of the steps decides which one is
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backColor;
      LinearLayoutCompat backColor = ViewBindings.findChildViewById(rootView, id);
      if (backColor == null) {
        break missingId;
      }

      // Taken straight from the root because the root is the coordinator view, and the child
      // search used for the other fields does not examine rootView itself. No null check is
      // needed, but the cast throws ClassCastException if the root is another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      // The layout's seekbar1 element must be a Material Slider, or the assignment from the lookup
      // fails with ClassCastException.
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.select_color1;
      MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, id);
      if (selectColor1 == null) {
        break missingId;
      }

      id = R.id.select_color2;
      MaterialCardView selectColor2 = ViewBindings.findChildViewById(rootView, id);
      if (selectColor2 == null) {
        break missingId;
      }

      id = R.id.textColor;
      LinearLayoutCompat textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; coordinator and rootView are passed as the
      // same object.
      return new ActivityWordBoardBinding((CoordinatorLayout) rootView, appbar, backColor,
          coordinator, fab, linear, seekbar1, selectColor1, selectColor2, textColor,
          textInputEditText, textInputLayout, toolbar);
    }
    // Reached only through a break; for example, a missing fab produces "Missing required view
    // with ID: com.ralverel.simple:id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
