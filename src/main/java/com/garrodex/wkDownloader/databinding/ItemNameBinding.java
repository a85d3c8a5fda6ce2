/*
 * Maps the item_name layout to a holder whose fields reach a blur view, an image, a linear layout
 * and a text view inside a card root. Both inflate overloads end in bind, which checks the four
 * children in a fixed order and stops at the first absent one, so a returned holder has every
 * field set.
 */
package com.garrodex.wkDownloader.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.garrodex.wkDownloader.R;

import eightbitlab.com.blurview.BlurView;

public final class ItemNameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView llDiskList;

  @NonNull
  public final TextView text;

  private ItemNameBinding(@NonNull MaterialCardView rootView, @NonNull BlurView blurView,
      @NonNull ImageView img, @NonNull LinearLayout linearLayout,
      @NonNull MaterialCardView llDiskList, @NonNull TextView text) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.img = img;
    this.linearLayout = linearLayout;
    this.llDiskList = llDiskList;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.blurView;
      // The lookup is generic, so a view with this id that is not a BlurView fails with
      // ClassCastException at this assignment rather than in the missing-id path.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // llDiskList is the root itself, taken by cast with no lookup, so it needs no id and can
      // never be the reported missing view.
      MaterialCardView llDiskList = (MaterialCardView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemNameBinding((MaterialCardView) rootView, blurView, img, linearLayout,
          llDiskList, text);
    }
    // If only text is absent, id holds R.id.text and the message ends with the full resource name,
    // of the form package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
