/*
 * Inflates the fragment_find_lanzou_home_top layout and binds ten required children under a
 * LinearLayout root. These are CardView sections, RecyclerView lists, a NestedScrollView and a
 * SwipeRefreshLayout. Both inflate overloads delegate to bind. bind resolves each id in a fixed
 * sequence, breaks out at the first null with id still set to that view, and turns the id into a
 * resource name for the thrown NullPointerException. A binding object therefore exists only when
 * every field points at a real view.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class FragmentFindLanzouHomeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adverts;

  @NonNull
  public final CardView hot;

  /**
   * Lists are typed as plain RecyclerView, so any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView listAdvert;

  @NonNull
  public final RecyclerView listHot;

  @NonNull
  public final RecyclerView listRecommend;

  @NonNull
  public final RecyclerView listToday;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CardView news;

  @NonNull
  public final CardView recommend;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private constructor; bind is its only caller and passes views it has already checked for null.
   */
  private FragmentFindLanzouHomeTopBinding(@NonNull LinearLayout rootView,
      @NonNull CardView adverts, @NonNull CardView hot, @NonNull RecyclerView listAdvert,
      @NonNull RecyclerView listHot, @NonNull RecyclerView listRecommend,
      @NonNull RecyclerView listToday, @NonNull NestedScrollView nestedScrollView,
      @NonNull CardView news, @NonNull CardView recommend, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.adverts = adverts;
    this.hot = hot;
    this.listAdvert = listAdvert;
    this.listHot = listHot;
    this.listRecommend = listRecommend;
    this.listToday = listToday;
    this.nestedScrollView = nestedScrollView;
    this.news = news;
    this.recommend = recommend;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindLanzouHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindLanzouHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_find_lanzou_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindLanzouHomeTopBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // Ten lookups happen in field order. Each one reassigns id before calling findChildViewById,
    // so a break always leaves the id of the view that failed.
    missingId: {
      id = R.id.adverts;
      CardView adverts = ViewBindings.findChildViewById(rootView, id);
      if (adverts == null) {
        break missingId;
      }

      id = R.id.hot;
      CardView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.list_advert;
      RecyclerView listAdvert = ViewBindings.findChildViewById(rootView, id);
      if (listAdvert == null) {
        break missingId;
      }

      id = R.id.list_hot;
      RecyclerView listHot = ViewBindings.findChildViewById(rootView, id);
      if (listHot == null) {
        break missingId;
      }

      id = R.id.list_recommend;
      RecyclerView listRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listRecommend == null) {
        break missingId;
      }

      id = R.id.list_today;
      RecyclerView listToday = ViewBindings.findChildViewById(rootView, id);
      if (listToday == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.news;
      CardView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.recommend;
      CardView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // All ten views were found by this point. The cast requires the root to be a LinearLayout.
      return new FragmentFindLanzouHomeTopBinding((LinearLayout) rootView, adverts, hot, listAdvert,
          listHot, listRecommend, listToday, nestedScrollView, news, recommend, swipe);
    }
    // Example: with every view present except list_today, the block exits after the list_recommend
    // check passes, and the message names list_today.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
