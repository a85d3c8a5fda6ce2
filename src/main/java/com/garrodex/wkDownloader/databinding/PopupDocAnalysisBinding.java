/*
 * Binds the popup_doc_analysis layout, the largest binding here. bind looks up twenty children
 * beneath the root one at a time and stops at the first missing ID. The twenty are two
 * ShapeButtons, an ImageView, a LinearLayout, eleven RadioButtons and five RadioGroupPlus
 * containers. On success the private constructor copies all twenty into public final fields next
 * to the root, which callers reach directly without further lookups. inflate only creates the tree
 * from the layout and delegates to bind.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public final class PopupDocAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final RadioButton detectDirectionRadio1;

  @NonNull
  public final RadioButton detectDirectionRadio2;

  /**
   * This is one of five RadioGroupPlus fields. Each group is looked up separately from the
   * RadioButtons with matching name prefixes, so bind never checks that those buttons sit inside
   * it.
   */
  @NonNull
  public final RadioGroupPlus detectDirectionRadioGroupPlus;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final RadioButton languageType1;

  @NonNull
  public final RadioButton languageType2;

  @NonNull
  public final RadioGroupPlus languageTypeRadioGroupPlus;

  @NonNull
  public final RadioButton layoutAnalysisRadio1;

  @NonNull
  public final RadioButton layoutAnalysisRadio2;

  @NonNull
  public final RadioGroupPlus layoutAnalysisRadioGroupPlus;

  @NonNull
  public final RadioButton lineProbabilityRadio1;

  @NonNull
  public final RadioButton lineProbabilityRadio2;

  @NonNull
  public final RadioGroupPlus lineProbabilityRadioGroupPlus;

  @NonNull
  public final LinearLayout topAction;

  @NonNull
  public final RadioButton wordsTypeRadio1;

  @NonNull
  public final RadioButton wordsTypeRadio2;

  /**
   * With wordsTypeRadio3, words type is the only prefix with three buttons; the other four
   * prefixes have two each.
   */
  @NonNull
  public final RadioButton wordsTypeRadio3;

  @NonNull
  public final RadioGroupPlus wordsTypeRadioGroupPlus;

  /**
   * The constructor takes twenty-one positional parameters, eleven of them RadioButton. Inserting
   * or reordering one in either this signature or the call in bind still compiles, yet binds
   * fields to the wrong views.
   */
  private PopupDocAnalysisBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton confirm, @NonNull RadioButton detectDirectionRadio1,
      @NonNull RadioButton detectDirectionRadio2,
      @NonNull RadioGroupPlus detectDirectionRadioGroupPlus, @NonNull ImageView imgTab,
      @NonNull RadioButton languageType1, @NonNull RadioButton languageType2,
      @NonNull RadioGroupPlus languageTypeRadioGroupPlus,
      @NonNull RadioButton layoutAnalysisRadio1, @NonNull RadioButton layoutAnalysisRadio2,
      @NonNull RadioGroupPlus layoutAnalysisRadioGroupPlus,
      @NonNull RadioButton lineProbabilityRadio1, @NonNull RadioButton lineProbabilityRadio2,
      @NonNull RadioGroupPlus lineProbabilityRadioGroupPlus, @NonNull LinearLayout topAction,
      @NonNull RadioButton wordsTypeRadio1, @NonNull RadioButton wordsTypeRadio2,
      @NonNull RadioButton wordsTypeRadio3, @NonNull RadioGroupPlus wordsTypeRadioGroupPlus) {
    // Java requires every final field to be assigned exactly once before the constructor returns,
    // so any new field needs its own assignment here.
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.detectDirectionRadio1 = detectDirectionRadio1;
    this.detectDirectionRadio2 = detectDirectionRadio2;
    this.detectDirectionRadioGroupPlus = detectDirectionRadioGroupPlus;
    this.imgTab = imgTab;
    this.languageType1 = languageType1;
    this.languageType2 = languageType2;
    this.languageTypeRadioGroupPlus = languageTypeRadioGroupPlus;
    this.layoutAnalysisRadio1 = layoutAnalysisRadio1;
    this.layoutAnalysisRadio2 = layoutAnalysisRadio2;
    this.layoutAnalysisRadioGroupPlus = layoutAnalysisRadioGroupPlus;
    this.lineProbabilityRadio1 = lineProbabilityRadio1;
    this.lineProbabilityRadio2 = lineProbabilityRadio2;
    this.lineProbabilityRadioGroupPlus = lineProbabilityRadioGroupPlus;
    this.topAction = topAction;
    this.wordsTypeRadio1 = wordsTypeRadio1;
    this.wordsTypeRadio2 = wordsTypeRadio2;
    this.wordsTypeRadio3 = wordsTypeRadio3;
    this.wordsTypeRadioGroupPlus = wordsTypeRadioGroupPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDocAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached to any container; adding it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDocAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Passing parent with false only gives the root
    // parent-specific layout params. The explicit addView below is the only attach path, and it
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.popup_doc_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDocAnalysisBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // With twenty lookups, the message names only the first missing ID in this order. Fixing one
    // reported ID may therefore reveal the next on the following run.
    missingId: {
      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.detectDirectionRadio1;
      RadioButton detectDirectionRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (detectDirectionRadio1 == null) {
        break missingId;
      }

      id = R.id.detectDirectionRadio2;
      RadioButton detectDirectionRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (detectDirectionRadio2 == null) {
        break missingId;
      }

      id = R.id.detectDirectionRadioGroupPlus;
      // Like every lookup, this searches the root's descendants by ID and casts the match to
      // RadioGroupPlus. A view of another class with this ID throws ClassCastException at the
      // assignment instead of taking the break.
      RadioGroupPlus detectDirectionRadioGroupPlus = ViewBindings.findChildViewById(rootView, id);
      if (detectDirectionRadioGroupPlus == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.languageType1;
      RadioButton languageType1 = ViewBindings.findChildViewById(rootView, id);
      if (languageType1 == null) {
        break missingId;
      }

      id = R.id.languageType2;
      RadioButton languageType2 = ViewBindings.findChildViewById(rootView, id);
      if (languageType2 == null) {
        break missingId;
      }

      id = R.id.languageTypeRadioGroupPlus;
      RadioGroupPlus languageTypeRadioGroupPlus = ViewBindings.findChildViewById(rootView, id);
      if (languageTypeRadioGroupPlus == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisRadio1;
      RadioButton layoutAnalysisRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisRadio1 == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisRadio2;
      RadioButton layoutAnalysisRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisRadio2 == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisRadioGroupPlus;
      RadioGroupPlus layoutAnalysisRadioGroupPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisRadioGroupPlus == null) {
        break missingId;
      }

      id = R.id.lineProbabilityRadio1;
      RadioButton lineProbabilityRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (lineProbabilityRadio1 == null) {
        break missingId;
      }

      id = R.id.lineProbabilityRadio2;
      RadioButton lineProbabilityRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (lineProbabilityRadio2 == null) {
        break missingId;
      }

      id = R.id.lineProbabilityRadioGroupPlus;
      RadioGroupPlus lineProbabilityRadioGroupPlus = ViewBindings.findChildViewById(rootView, id);
      if (lineProbabilityRadioGroupPlus == null) {
        break missingId;
      }

      // Like the root, top_action is a LinearLayout. findChildViewById skips the root itself, so
      // this is always a separate descendant.
      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      id = R.id.wordsTypeRadio1;
      RadioButton wordsTypeRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (wordsTypeRadio1 == null) {
        break missingId;
      }

      id = R.id.wordsTypeRadio2;
      RadioButton wordsTypeRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (wordsTypeRadio2 == null) {
        break missingId;
      }

      id = R.id.wordsTypeRadio3;
      RadioButton wordsTypeRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (wordsTypeRadio3 == null) {
        break missingId;
      }

      id = R.id.wordsTypeRadioGroupPlus;
      RadioGroupPlus wordsTypeRadioGroupPlus = ViewBindings.findChildViewById(rootView, id);
      if (wordsTypeRadioGroupPlus == null) {
        break missingId;
      }

      // This line is reached only after all twenty lookups returned non-null. Casting the root
      // throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupDocAnalysisBinding((LinearLayout) rootView, cancel, confirm,
          detectDirectionRadio1, detectDirectionRadio2, detectDirectionRadioGroupPlus, imgTab,
          languageType1, languageType2, languageTypeRadioGroupPlus, layoutAnalysisRadio1,
          layoutAnalysisRadio2, layoutAnalysisRadioGroupPlus, lineProbabilityRadio1,
          lineProbabilityRadio2, lineProbabilityRadioGroupPlus, topAction, wordsTypeRadio1,
          wordsTypeRadio2, wordsTypeRadio3, wordsTypeRadioGroupPlus);
    }
    // Example: if wordsTypeRadio2 and wordsTypeRadio3 are both absent, id last held
    // R.id.wordsTypeRadio2, so only that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix. The message therefore reads the prefix
    // followed by a name made of the app package, :id/ and the entry, such as wordsTypeRadio2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
