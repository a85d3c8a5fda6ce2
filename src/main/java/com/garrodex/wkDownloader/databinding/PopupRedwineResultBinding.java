/*
 * Binds the popup_redwine_result layout to nine typed child fields under a LinearLayout root. The
 * inflate overloads inflate without attaching, optionally add the view to the parent, and pass it
 * to bind. bind looks up chateau, dismiss, image, img_tab, name, nation, output, sugar and
 * top_action in that order. The first lookup that returns null ends the search and becomes the
 * reported id, so a binding is created only when all nine are present.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.aitool.widget.AutoScaleWidthImageView;

public final class PopupRedwineResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView chateau;

  @NonNull
  public final ShapeButton dismiss;

  /**
   * The lookup result is cast to AutoScaleWidthImageView on assignment. A view of another class
   * under id image therefore throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AutoScaleWidthImageView image;

  /**
   * Backed by the underscored id img_tab; topAction likewise comes from top_action.
   */
  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView nation;

  @NonNull
  public final AppCompatTextView output;

  @NonNull
  public final AppCompatTextView sugar;

  @NonNull
  public final LinearLayout topAction;

  private PopupRedwineResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView chateau, @NonNull ShapeButton dismiss,
      @NonNull AutoScaleWidthImageView image, @NonNull ImageView imgTab,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView nation,
      @NonNull AppCompatTextView output, @NonNull AppCompatTextView sugar,
      @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.chateau = chateau;
    this.dismiss = dismiss;
    this.image = image;
    this.imgTab = imgTab;
    this.name = name;
    this.nation = nation;
    this.output = output;
    this.sugar = sugar;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRedwineResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRedwineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here; attachToRoot is honoured by the addView below, which needs
    // a non-null parent when it is true.
    View root = inflater.inflate(R.layout.popup_redwine_result, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRedwineResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // null.
    missingId: {
      id = R.id.chateau;
      AppCompatTextView chateau = ViewBindings.findChildViewById(rootView, id);
      if (chateau == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.image;
      AutoScaleWidthImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nation;
      AppCompatTextView nation = ViewBindings.findChildViewById(rootView, id);
      if (nation == null) {
        break missingId;
      }

      id = R.id.output;
      AppCompatTextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.sugar;
      AppCompatTextView sugar = ViewBindings.findChildViewById(rootView, id);
      if (sugar == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new PopupRedwineResultBinding((LinearLayout) rootView, chateau, dismiss, image, imgTab,
          name, nation, output, sugar, topAction);
    }
    // For example, if every view through nation resolves and output does not, the message names
    // R.id.output.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
