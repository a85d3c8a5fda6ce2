/*
 * Gives typed access to five views of the activity_avatar_one_v2 layout: a MaterialButton, an
 * EditText, a TabLayout, a toolbar and an androidx.viewpager ViewPager. Both inflate overloads end
 * in bind. bind finds each view by id in a fixed order and builds the binding only when all are
 * present, so every public field is non-null once construction succeeds.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.simple.R;

public final class ActivityAvatarOneV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as androidx.viewpager's ViewPager rather than ViewPager2, so any adapter set on it
   * follows that class's API.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked.
   */
  private ActivityAvatarOneV2Binding(@NonNull LinearLayout rootView, @NonNull MaterialButton searchButton, @NonNull EditText searchEditText, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarOneV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarOneV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. When attachToParent is
    // true the root is added afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_avatar_one_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarOneV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run searchButton, searchEditText, tabLayout, toolbar, viewpager. Because id is
    // updated before each one, a layout lacking both searchEditText and viewpager reports
    // searchEditText.
    missingId: {
      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAvatarOneV2Binding((LinearLayout) rootView, searchButton, searchEditText, tabLayout, toolbar, viewpager);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
