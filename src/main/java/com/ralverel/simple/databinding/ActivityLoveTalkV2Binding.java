/*
 * Gives typed access to the eight named views of the activity_love_talk_v2 layout under a
 * LinearLayout root. inflate builds the layout, attaches it by hand only on request, and passes
 * the root to bind. bind checks each id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. If it finds all of them, it returns one instance
 * holding all the views, so callers never need to null-check a field.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

public final class ActivityLoveTalkV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final MaterialCardView layoutResult;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Reached only from bind, once all eight lookups have succeeded.
   */
  private ActivityLoveTalkV2Binding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnGenerate, @NonNull MaterialButton btnShare, @NonNull EditText etQuestion, @NonNull MaterialCardView layoutResult, @NonNull MaterialToolbar toolbar, @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnGenerate = btnGenerate;
    this.btnShare = btnShare;
    this.etQuestion = etQuestion;
    this.layoutResult = layoutResult;
    this.toolbar = toolbar;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveTalkV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a layout with no parent and no attaching; the caller adds the root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveTalkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false still lets the root's layout params be built
    // for that parent, and the call returns the inflated root itself.
    View root = inflater.inflate(R.layout.activity_love_talk_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveTalkV2Binding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block on the first missing view. For example, if btnCopy is
    // found but btnGenerate is not, id is left as R.id.btnGenerate and the later ids are never
    // looked up.
    missingId: {
      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      MaterialButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      MaterialCardView layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Bound as MaterialToolbar, so a plain Toolbar under this id fails with ClassCastException.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new ActivityLoveTalkV2Binding((LinearLayout) rootView, btnCopy, btnGenerate, btnShare, etQuestion, layoutResult, toolbar, tvAnswer, tvQuestion);
    }
    // Only reached through a break, so id is always one of the ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
