/*
 * Gives typed access to the activity_pinch_face_particulars layout: the code and name texts, a
 * copy button, an image and a toolbar under a LinearLayout root. inflate builds the layout and
 * passes its root to bind. bind looks up the five ids in a fixed order and returns an instance
 * holding all of them. If any is missing, it throws, naming the first one not found.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;

public final class ActivityPinchFaceParticularsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPinchFaceParticularsBinding(@NonNull LinearLayout rootView, @NonNull TextView code, @NonNull MaterialButton copy, @NonNull ImageView image, @NonNull TextView name, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.code = code;
    this.copy = copy;
    this.image = image;
    this.name = name;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinchFaceParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinchFaceParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_pinch_face_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinchFaceParticularsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. For example, if image is missing, id holds
    // R.id.image and the lookups for name and toolbar are skipped.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new ActivityPinchFaceParticularsBinding((LinearLayout) rootView, code, copy, image, name, toolbar);
    }
    // getResourceName turns id into a name in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
