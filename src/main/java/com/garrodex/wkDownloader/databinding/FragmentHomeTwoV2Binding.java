/*
 * Inflates the fragment_home_two_v2 layout, a CoordinatorLayout holding an AppBarLayout, two
 * ImageViews, a TextView, a TabLayout, a CardView and a ViewPager. Both inflate overloads converge
 * on bind. bind resolves these seven views in a fixed order and returns a binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrodex.wkDownloader.R;

public final class FragmentHomeTwoV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final ImageView search;

  /**
   * A TextView rather than an ImageView like search. The field type comes from the view declared
   * in the layout for this id.
   */
  @NonNull
  public final TextView search2;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Typed as CardView although named toolbar, because the field type follows the layout's view
   * class for that id.
   */
  @NonNull
  public final CardView toolbar;

  /**
   * The support-library ViewPager, not ViewPager2. Paging code written against this field must use
   * its API.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, so all seven views are known to be non-null here.
   */
  private FragmentHomeTwoV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView collection,
      @NonNull ImageView search, @NonNull TextView search2, @NonNull TabLayout tablayout,
      @NonNull CardView toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collection = collection;
    this.search = search;
    this.search2 = search2;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params, keeping the attach step under the explicit flag
    // below.
    View root = inflater.inflate(R.layout.fragment_home_two_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoV2Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // Order checked is appBarLayout, collection, search, search2, tablayout, toolbar, viewPager.
    // Adding a view to the layout without adding it here leaves it unbound, though it is not an
    // error.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search2;
      TextView search2 = ViewBindings.findChildViewById(rootView, id);
      if (search2 == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Executed only when all seven lookups succeed. The cast then requires a CoordinatorLayout
      // root.
      return new FragmentHomeTwoV2Binding((CoordinatorLayout) rootView, appBarLayout, collection,
          search, search2, tablayout, toolbar, viewPager);
    }
    // Example: if search2 is absent, the block breaks after search succeeds, and the message names
    // search2 while tablayout, toolbar and viewPager go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
