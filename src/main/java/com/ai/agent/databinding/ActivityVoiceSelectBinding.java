/*
 * Holds typed references to the voice selection screen's views, built from the
 * activity_voice_select layout, whose root is a LinearLayout. inflate creates the tree and passes
 * its root to bind. bind looks up the eight required children by ID in order and constructs the
 * holder only if all of them are present. The first child not found ends the lookup with a
 * NullPointerException carrying that child's resource name.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.ai.agent.widget.AutoHeightViewPager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVoiceSelectBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to LinearLayout, so binding a view
   * of another type fails with ClassCastException after all eight lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btn;

  @NonNull
  public final SeekBar seekBarYd;

  @NonNull
  public final SeekBar seekBarYs;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvYd;

  @NonNull
  public final AppCompatTextView tvYs;

  @NonNull
  public final AutoHeightViewPager viewPager;

  private ActivityVoiceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton btn, @NonNull SeekBar seekBarYd,
      @NonNull SeekBar seekBarYs, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvYd, @NonNull AppCompatTextView tvYs,
      @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.btn = btn;
    this.seekBarYd = seekBarYd;
    this.seekBarYs = seekBarYs;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvYd = tvYd;
    this.tvYs = tvYs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; attaching, when requested, is done by the explicit addView below, and that call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSelectBinding bind(@NonNull View rootView) {
    // Updated before each search, so after an early break it holds the missing ID: if btn and
    // seekBarYd are found but seekBarYs is not, the message names seekBarYs and no later view is
    // searched.
    int id;
    // Any break jumps past the constructor to the exception, so the holder is built only when
    // every field is non-null.
    missingId: {
      id = R.id.btn;
      ExtendedFloatingActionButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.seekBarYd;
      SeekBar seekBarYd = ViewBindings.findChildViewById(rootView, id);
      if (seekBarYd == null) {
        break missingId;
      }

      id = R.id.seekBarYs;
      SeekBar seekBarYs = ViewBindings.findChildViewById(rootView, id);
      if (seekBarYs == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvYd;
      AppCompatTextView tvYd = ViewBindings.findChildViewById(rootView, id);
      if (tvYd == null) {
        break missingId;
      }

      id = R.id.tvYs;
      AppCompatTextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVoiceSelectBinding((LinearLayout) rootView, btn, seekBarYd, seekBarYs,
          tabLayout, toolbar, tvYd, tvYs, viewPager);
    }
    // Reached only through a break; the resource name makes the failure readable instead of a bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
