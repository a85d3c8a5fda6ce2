/*
 * Binds the fragment_search_applet_v2 layout to typed fields, one for each of its twelve required
 * child views plus the LinearLayout root. The static inflate methods inflate that layout and pass
 * the root to bind. Bind looks up each child in declaration order and either builds an instance
 * whose fields are all non-null, or throws a NullPointerException naming the first id it could not
 * find. After construction nothing changes, because every field is final.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.garrodex.wkDownloader.R;

public final class FragmentSearchAppletV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the children below are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView ceshi;

  @NonNull
  public final TextView collect;

  @NonNull
  public final LinearLayout collectLinearLayout;

  @NonNull
  public final RecyclerView collectListView;

  @NonNull
  public final ImageView colour;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager viewpager;

  private FragmentSearchAppletV2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView ceshi, @NonNull TextView collect,
      @NonNull LinearLayout collectLinearLayout, @NonNull RecyclerView collectListView,
      @NonNull ImageView colour, @NonNull AppCompatEditText etSearch, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ceshi = ceshi;
    this.collect = collect;
    this.collectLinearLayout = collectLinearLayout;
    this.collectListView = collectListView;
    this.colour = colour;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, typed narrower than the View declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAppletV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to resolve the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAppletV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attach off, so the returned View is the layout root and not
    // the parent. Attachment, when asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_search_applet_v2, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAppletV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is reassigned before every lookup, so when a break exits this block it holds exactly the
    // id whose view was null.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ceshi;
      TextView ceshi = ViewBindings.findChildViewById(rootView, id);
      if (ceshi == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collectLinearLayout;
      LinearLayout collectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLinearLayout == null) {
        break missingId;
      }

      id = R.id.collectListView;
      RecyclerView collectListView = ViewBindings.findChildViewById(rootView, id);
      if (collectListView == null) {
        break missingId;
      }

      id = R.id.colour;
      ImageView colour = ViewBindings.findChildViewById(rootView, id);
      if (colour == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reachable once every lookup has passed; casting rootView requires the layout's root
      // to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentSearchAppletV2Binding((LinearLayout) rootView, cardView, ceshi, collect,
          collectLinearLayout, collectListView, colour, etSearch, ivSearch, recyclerView, tabLayout,
          toolbar, viewpager);
    }
    // Turns the numeric id into its "package:id/name" resource name; a missing tabLayout, for
    // example, gives a message ending in ":id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
