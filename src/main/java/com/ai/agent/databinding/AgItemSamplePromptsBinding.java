/*
 * Wraps the ag_item_sample_prompts layout, a ConstraintLayout root with one required text view,
 * tvSpMsg. The inflate overloads inflate it detached, attach it only on request, and hand it to
 * bind, which either finds tvSpMsg or throws with its resource name.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;

public final class AgItemSamplePromptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpMsg;

  private AgItemSamplePromptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSpMsg) {
    this.rootView = rootView;
    this.tvSpMsg = tvSpMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgItemSamplePromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemSamplePromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater uses parent just for layout params. With attachToParent
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.ag_item_sample_prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemSamplePromptsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.tvSpMsg;
      TextView tvSpMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSpMsg == null) {
        break missingId;
      }

      // Once the only child is found, the root is cast; a root other than a ConstraintLayout
      // throws ClassCastException.
      return new AgItemSamplePromptsBinding((ConstraintLayout) rootView, tvSpMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
