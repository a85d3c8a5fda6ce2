/*
 * Holds direct references to the views of the fragment_ai_face_changing layout, so a fragment can
 * reach them without its own id lookups. Both inflate overloads build the tree from that layout
 * and pass its root to bind. bind resolves eighteen required views by id in a fixed order and
 * stops at the first one that is absent. Every field is final and set once through the private
 * constructor, so one binding describes one inflated tree, and inflating again yields a new,
 * separate binding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.aitool.widget.AutoScaleWidthImageView;
import com.garrodex.wkDownloader.aitool.widget.WrapContentViewPager;
import com.garrodex.wkDownloader.widget.CheckerboardV2ImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAiFaceChangingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckerboardV2ImageView checkerboard2ImageView;

  @NonNull
  public final CheckerboardV2ImageView checkerboardImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MagicIndicator magicIndicator2;

  @NonNull
  public final RelativeLayout placeholder2Layout;

  @NonNull
  public final RelativeLayout placeholderLayout;

  @NonNull
  public final Button start;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout update2Layout;

  @NonNull
  public final AutoScaleWidthImageView updateImage;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final AppCompatTextView updateText;

  @NonNull
  public final WrapContentViewPager vp;

  @NonNull
  public final WrapContentViewPager vp2;

  /**
   * Takes the views bind has already resolved and only stores them; it does no checking of its
   * own, so bind's null tests are what keep the fields non-null.
   */
  private FragmentAiFaceChangingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckerboardV2ImageView checkerboard2ImageView,
      @NonNull CheckerboardV2ImageView checkerboardImageView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull MagicIndicator magicIndicator, @NonNull MagicIndicator magicIndicator2,
      @NonNull RelativeLayout placeholder2Layout, @NonNull RelativeLayout placeholderLayout,
      @NonNull Button start, @NonNull AppCompatTextView text2, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout update2Layout, @NonNull AutoScaleWidthImageView updateImage,
      @NonNull RelativeLayout updateLayout, @NonNull AppCompatTextView updateText,
      @NonNull WrapContentViewPager vp, @NonNull WrapContentViewPager vp2) {
    this.rootView = rootView;
    this.checkerboard2ImageView = checkerboard2ImageView;
    this.checkerboardImageView = checkerboardImageView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.magicIndicator = magicIndicator;
    this.magicIndicator2 = magicIndicator2;
    this.placeholder2Layout = placeholder2Layout;
    this.placeholderLayout = placeholderLayout;
    this.start = start;
    this.text2 = text2;
    this.toolbar = toolbar;
    this.update2Layout = update2Layout;
    this.updateImage = updateImage;
    this.updateLayout = updateLayout;
    this.updateText = updateText;
    this.vp = vp;
    this.vp2 = vp2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without container layout params and left
   * detached, so the caller must place or return it itself.
   */
  @NonNull
  public static FragmentAiFaceChangingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiFaceChangingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent; parent, if given, still supplies the layout params the root is
    // created with.
    View root = inflater.inflate(R.layout.fragment_ai_face_changing, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent makes
    // addView throw NullPointerException, so that combination needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and, when all are found, wraps them in a binding;
   * it also accepts a tree inflated elsewhere, provided it contains every id below.
   */
  @NonNull
  public static FragmentAiFaceChangingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which lookup
    // failed.
    int id;
    // Any failed lookup breaks out to the shared error code below, while success returns from
    // inside the block and never reaches it.
    missingId: {
      // Each step writes id before searching, so after a break id names exactly the missing view.
      // Order matters for reporting: if both start and toolbar were absent, start is checked first
      // and is the one named.
      id = R.id.checkerboard2ImageView;
      CheckerboardV2ImageView checkerboard2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkerboard2ImageView == null) {
        break missingId;
      }

      id = R.id.checkerboardImageView;
      CheckerboardV2ImageView checkerboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkerboardImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator_2;
      MagicIndicator magicIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator2 == null) {
        break missingId;
      }

      id = R.id.placeholder2Layout;
      RelativeLayout placeholder2Layout = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2Layout == null) {
        break missingId;
      }

      id = R.id.placeholderLayout;
      RelativeLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update2Layout;
      RelativeLayout update2Layout = ViewBindings.findChildViewById(rootView, id);
      if (update2Layout == null) {
        break missingId;
      }

      id = R.id.updateImage;
      AutoScaleWidthImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.updateLayout;
      RelativeLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.updateText;
      AppCompatTextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.vp;
      WrapContentViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vp2;
      WrapContentViewPager vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the tree's top view is not a LinearLayout.
      return new FragmentAiFaceChangingBinding((LinearLayout) rootView, checkerboard2ImageView,
          checkerboardImageView, imageView, imageView2, imageView3, magicIndicator,
          magicIndicator2, placeholder2Layout, placeholderLayout, start, text2, toolbar,
          update2Layout, updateImage, updateLayout, updateText, vp, vp2);
    }
    // Turns the failing numeric id back into its full resource name, of the form package:id/entry;
    // for a missing start button the message ends in id/start, which points to the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
