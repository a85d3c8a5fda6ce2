/*
 * Binds the fragment_selected layout, whose root is a SwipeRefreshLayout, to typed fields for
 * sixteen child views plus the root. Bind looks up the children in declaration order and either
 * builds an instance with every field non-null or throws a NullPointerException for the first
 * missing id. The swipe field is not looked up: it is the root itself, so swipe and rootView refer
 * to the same object. Every field is final and is assigned only once, in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class FragmentSelectedBinding implements ViewBinding {
  /**
   * The layout root, also exposed as the public field swipe.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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
  public final ImageView more1;

  @NonNull
  public final ImageView more2;

  @NonNull
  public final ImageView more3;

  @NonNull
  public final ImageView more4;

  @NonNull
  public final CardView news;

  @NonNull
  public final CardView recommend;

  /**
   * The same object as rootView, because bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tagAdverts;

  @NonNull
  public final TextView tagHot;

  @NonNull
  public final TextView tagNews;

  @NonNull
  public final TextView tagRecommend;

  /**
   * Private; bind calls it only after all sixteen lookups have returned non-null views and the
   * root has been cast.
   */
  private FragmentSelectedBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView adverts,
      @NonNull CardView hot, @NonNull RecyclerView listAdvert, @NonNull RecyclerView listHot,
      @NonNull RecyclerView listRecommend, @NonNull RecyclerView listToday,
      @NonNull ImageView more1, @NonNull ImageView more2, @NonNull ImageView more3,
      @NonNull ImageView more4, @NonNull CardView news, @NonNull CardView recommend,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tagAdverts, @NonNull TextView tagHot,
      @NonNull TextView tagNews, @NonNull TextView tagRecommend) {
    this.rootView = rootView;
    this.adverts = adverts;
    this.hot = hot;
    this.listAdvert = listAdvert;
    this.listHot = listHot;
    this.listRecommend = listRecommend;
    this.listToday = listToday;
    this.more1 = more1;
    this.more2 = more2;
    this.more3 = more3;
    this.more4 = more4;
    this.news = news;
    this.recommend = recommend;
    this.swipe = swipe;
    this.tagAdverts = tagAdverts;
    this.tagHot = tagHot;
    this.tagNews = tagNews;
    this.tagRecommend = tagRecommend;
  }

  /**
   * Returns the root as a SwipeRefreshLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attach off, the returned View is the layout
    // root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.fragment_selected, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break exits with id still holding the failed lookup. Lookups run in field order, so if
    // both more1 and tag_hot were missing, only more1 would be reported.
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

      // The ids use underscores while the fields use camel case, so an error message names
      // list_advert, not listAdvert.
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

      id = R.id.more1;
      ImageView more1 = ViewBindings.findChildViewById(rootView, id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.more2;
      ImageView more2 = ViewBindings.findChildViewById(rootView, id);
      if (more2 == null) {
        break missingId;
      }

      id = R.id.more3;
      ImageView more3 = ViewBindings.findChildViewById(rootView, id);
      if (more3 == null) {
        break missingId;
      }

      id = R.id.more4;
      ImageView more4 = ViewBindings.findChildViewById(rootView, id);
      if (more4 == null) {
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

      // The root is cast instead of looked up, because a lookup among the children would not find
      // the root view itself. If the root is not a SwipeRefreshLayout, the cast throws
      // ClassCastException before the four tag lookups run.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      id = R.id.tag_adverts;
      TextView tagAdverts = ViewBindings.findChildViewById(rootView, id);
      if (tagAdverts == null) {
        break missingId;
      }

      id = R.id.tag_hot;
      TextView tagHot = ViewBindings.findChildViewById(rootView, id);
      if (tagHot == null) {
        break missingId;
      }

      id = R.id.tag_news;
      TextView tagNews = ViewBindings.findChildViewById(rootView, id);
      if (tagNews == null) {
        break missingId;
      }

      id = R.id.tag_recommend;
      TextView tagRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tagRecommend == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView is cast again here for the
      // constructor, so both root arguments are the same object.
      return new FragmentSelectedBinding((SwipeRefreshLayout) rootView, adverts, hot, listAdvert,
          listHot, listRecommend, listToday, more1, more2, more3, more4, news, recommend, swipe,
          tagAdverts, tagHot, tagNews, tagRecommend);
    }
    // getResourceName returns "package:id/name", so a missing tag_news gives a message ending in
    // ":id/tag_news".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
