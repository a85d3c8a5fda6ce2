/*
 * Binds the views of the activity_ai_agent_home layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and returns a binding
 * that holds them all, or throws NullPointerException naming the first id it could not find.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

public final class ActivityAiAgentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReSetTest;

  @NonNull
  public final MaterialButton btnTest;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as the root view, because bind casts the root rather than searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final BottomNavigationView nav;

  private ActivityAiAgentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReSetTest, @NonNull MaterialButton btnTest,
      @NonNull FrameLayout container, @NonNull ConstraintLayout main,
      @NonNull BottomNavigationView nav) {
    this.rootView = rootView;
    this.btnReSetTest = btnReSetTest;
    this.btnTest = btnTest;
    this.container = container;
    this.main = main;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAgentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAgentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater give the root matching layout params. Attaching happens
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_agent_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAgentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw.
    // Lookups run in field order, so if btnTest and nav are both absent the error names btnTest.
    missingId: {
      id = R.id.btnReSetTest;
      MaterialButton btnReSetTest = ViewBindings.findChildViewById(rootView, id);
      if (btnReSetTest == null) {
        break missingId;
      }

      id = R.id.btnTest;
      MaterialButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the first
      // three views are found and before nav is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nav;
      BottomNavigationView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      return new ActivityAiAgentHomeBinding((ConstraintLayout) rootView, btnReSetTest, btnTest,
          container, main, nav);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
