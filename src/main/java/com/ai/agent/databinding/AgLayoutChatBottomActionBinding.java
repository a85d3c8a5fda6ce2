/*
 * Gives typed access to the ag_layout_chat_bottom_action layout, a LinearLayout root holding three
 * CardViews: cvCall, cvCamera and cvImage. The inflate overloads inflate the root, attach it only
 * on request, and pass it to bind. bind finds all three cards by ID and builds the binding, or
 * throws naming the first card it could not find.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;

public final class AgLayoutChatBottomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCall;

  @NonNull
  public final CardView cvCamera;

  @NonNull
  public final CardView cvImage;

  private AgLayoutChatBottomActionBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCall,
      @NonNull CardView cvCamera, @NonNull CardView cvImage) {
    this.rootView = rootView;
    this.cvCall = cvCall;
    this.cvCamera = cvCamera;
    this.cvImage = cvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgLayoutChatBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgLayoutChatBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater uses parent only for layout params. With attachToParent
    // true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.ag_layout_chat_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgLayoutChatBottomActionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // Cards are searched in the order cvCall, cvCamera, cvImage. For example, if both cvCamera and
    // cvImage are missing, only cvCamera is reported.
    missingId: {
      id = R.id.cvCall;
      CardView cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.cvCamera;
      CardView cvCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvCamera == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      // All three cards were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new AgLayoutChatBottomActionBinding((LinearLayout) rootView, cvCall, cvCamera, cvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
