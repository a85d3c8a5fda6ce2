/*
 * Inflates the fragment_find_lanzou_home layout and binds ten required views: four CardViews, four
 * RecyclerViews, a NestedScrollView and a SwipeRefreshLayout. The LinearLayout root is returned by
 * getRoot. Both inflate overloads finish in bind. bind checks the ids one by one in alphabetical
 * field order and stops at the first one it cannot find. It constructs the binding only after all
 * ten lookups have succeeded, so every public field is non-null once an instance exists.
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

public final class FragmentFindLanzouHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adverts;

  @NonNull
  public final CardView hot;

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

  /**
   * The SwipeRefreshLayout for the page. Refresh handling is wired by the code that owns this
   * binding, not here.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private FragmentFindLanzouHomeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentFindLanzouHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindLanzouHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but never attached by the inflater; attaching is
    // left to the explicit addView so the binding code controls it.
    View root = inflater.inflate(R.layout.fragment_find_lanzou_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindLanzouHomeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // Lookups run in a fixed order, adverts, hot, list_advert, list_hot, list_recommend,
    // list_today, nestedScrollView, news, recommend, swipe, and the first failure wins even if
    // later ids are also missing.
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

      // Only reached when all ten lookups are non-null. The LinearLayout cast is the last
      // requirement on the root.
      return new FragmentFindLanzouHomeBinding((LinearLayout) rootView, adverts, hot, listAdvert,
          listHot, listRecommend, listToday, nestedScrollView, news, recommend, swipe);
    }
    // Example: if the layout lacked both news and swipe, id would be R.id.news when the block is
    // left, so the message names news, and swipe is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
