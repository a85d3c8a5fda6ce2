/*
 * Gives the fragment_resource_home layout a single object holding its RelativeLayout root and 31
 * required child views: recycler views, text and image views, image buttons, LinearLayouts, two
 * ClearIconEditText inputs and a NestedScrollView. The inflate overloads build the view tree and
 * pass its root to bind. bind fetches each child by id in a fixed order and either hands them all
 * to the private constructor or throws, naming the first id it could not find. Fields are final
 * and set once, so a newly inflated tree needs a new binding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.shape.view.ShapeTextView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.widget.ClearIconEditText;

public final class FragmentResourceHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView AiRecyclerView;

  /**
   * InWord and inWord are separate views: resource ids are case-sensitive, so R.id.InWord and
   * R.id.inWord resolve to different widgets, and bind requires both to exist in the layout.
   */
  @NonNull
  public final TextView InWord;

  @NonNull
  public final RecyclerView RecyclerView3;

  @NonNull
  public final RecyclerView belleRecyclerView;

  @NonNull
  public final ImageView copy;

  /**
   * Bound from the resource id fab_home_refresh; several id names use underscores where the field
   * names use camel case, which matters when reading the missing-view message.
   */
  @NonNull
  public final FloatingActionButton fabHomeRefresh;

  @NonNull
  public final RecyclerView funRecyclerView;

  @NonNull
  public final ImageView gameMore;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final LinearLayout getFilm;

  @NonNull
  public final LinearLayout getMagnet;

  @NonNull
  public final LinearLayout getMusic;

  /**
   * The layout must declare this exact class, or a subclass of it, for the typed lookup in bind to
   * succeed.
   */
  @NonNull
  public final ClearIconEditText goalEdit;

  @NonNull
  public final ImageView homeImage1;

  @NonNull
  public final ImageView homeImage2;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inWord;

  @NonNull
  public final ClearIconEditText inWordEdit;

  @NonNull
  public final LinearLayout magnetAnalyze;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final ImageButton module;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ImageButton notification;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout paomadeng;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final ImageButton searchTool;

  @NonNull
  public final ShapeTextView seeMore;

  @NonNull
  public final LinearLayout updateNotice;

  /**
   * Arguments are positional and many share a type (six RecyclerViews, several ImageViews and
   * LinearLayouts). A reordering between this signature and the call in bind still compiles but
   * binds views to the wrong fields.
   */
  private FragmentResourceHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView AiRecyclerView, @NonNull TextView InWord,
      @NonNull RecyclerView RecyclerView3, @NonNull RecyclerView belleRecyclerView,
      @NonNull ImageView copy, @NonNull FloatingActionButton fabHomeRefresh,
      @NonNull RecyclerView funRecyclerView, @NonNull ImageView gameMore,
      @NonNull RecyclerView gameRecyclerView, @NonNull LinearLayout getFilm,
      @NonNull LinearLayout getMagnet, @NonNull LinearLayout getMusic,
      @NonNull ClearIconEditText goalEdit, @NonNull ImageView homeImage1,
      @NonNull ImageView homeImage2, @NonNull TextView homeTitle, @NonNull ImageView icon,
      @NonNull TextView inWord, @NonNull ClearIconEditText inWordEdit,
      @NonNull LinearLayout magnetAnalyze, @NonNull TextView marqueeText,
      @NonNull ImageButton module, @NonNull NestedScrollView nestedScroll,
      @NonNull ImageButton notification, @NonNull TextView ok, @NonNull LinearLayout paomadeng,
      @NonNull ImageView refresh, @NonNull RecyclerView rv1, @NonNull ImageButton searchTool,
      @NonNull ShapeTextView seeMore, @NonNull LinearLayout updateNotice) {
    this.rootView = rootView;
    this.AiRecyclerView = AiRecyclerView;
    this.InWord = InWord;
    this.RecyclerView3 = RecyclerView3;
    this.belleRecyclerView = belleRecyclerView;
    this.copy = copy;
    this.fabHomeRefresh = fabHomeRefresh;
    this.funRecyclerView = funRecyclerView;
    this.gameMore = gameMore;
    this.gameRecyclerView = gameRecyclerView;
    this.getFilm = getFilm;
    this.getMagnet = getMagnet;
    this.getMusic = getMusic;
    this.goalEdit = goalEdit;
    this.homeImage1 = homeImage1;
    this.homeImage2 = homeImage2;
    this.homeTitle = homeTitle;
    this.icon = icon;
    this.inWord = inWord;
    this.inWordEdit = inWordEdit;
    this.magnetAnalyze = magnetAnalyze;
    this.marqueeText = marqueeText;
    this.module = module;
    this.nestedScroll = nestedScroll;
    this.notification = notification;
    this.ok = ok;
    this.paomadeng = paomadeng;
    this.refresh = refresh;
    this.rv1 = rv1;
    this.searchTool = searchTool;
    this.seeMore = seeMore;
    this.updateNotice = updateNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This path is for callers without a container: the root is inflated without parent layout
    // params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is always false
    // here. Attaching happens through addView, so bind still receives the layout's own root rather
    // than the parent. A true attachToParent with a null parent ends in an exception at addView.
    View root = inflater.inflate(R.layout.fragment_resource_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the id
    // whose lookup returned null; each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.AiRecyclerView;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared local type at assignment. A view that exists with this id but has a different
      // class throws ClassCastException here instead of reaching the missing-view message.
      RecyclerView AiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AiRecyclerView == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if both InWord and copy are absent,
      // the block breaks at InWord and copy is never checked.
      id = R.id.InWord;
      TextView InWord = ViewBindings.findChildViewById(rootView, id);
      if (InWord == null) {
        break missingId;
      }

      id = R.id.RecyclerView3;
      RecyclerView RecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView3 == null) {
        break missingId;
      }

      id = R.id.belleRecyclerView;
      RecyclerView belleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (belleRecyclerView == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.fab_home_refresh;
      FloatingActionButton fabHomeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabHomeRefresh == null) {
        break missingId;
      }

      id = R.id.funRecyclerView;
      RecyclerView funRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funRecyclerView == null) {
        break missingId;
      }

      id = R.id.gameMore;
      ImageView gameMore = ViewBindings.findChildViewById(rootView, id);
      if (gameMore == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.getFilm;
      LinearLayout getFilm = ViewBindings.findChildViewById(rootView, id);
      if (getFilm == null) {
        break missingId;
      }

      id = R.id.getMagnet;
      LinearLayout getMagnet = ViewBindings.findChildViewById(rootView, id);
      if (getMagnet == null) {
        break missingId;
      }

      id = R.id.getMusic;
      LinearLayout getMusic = ViewBindings.findChildViewById(rootView, id);
      if (getMusic == null) {
        break missingId;
      }

      id = R.id.goalEdit;
      ClearIconEditText goalEdit = ViewBindings.findChildViewById(rootView, id);
      if (goalEdit == null) {
        break missingId;
      }

      id = R.id.homeImage1;
      ImageView homeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage1 == null) {
        break missingId;
      }

      id = R.id.homeImage2;
      ImageView homeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage2 == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This is distinct from R.id.InWord above; both lookups must succeed.
      id = R.id.inWord;
      TextView inWord = ViewBindings.findChildViewById(rootView, id);
      if (inWord == null) {
        break missingId;
      }

      id = R.id.inWordEdit;
      ClearIconEditText inWordEdit = ViewBindings.findChildViewById(rootView, id);
      if (inWordEdit == null) {
        break missingId;
      }

      id = R.id.magnetAnalyze;
      LinearLayout magnetAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (magnetAnalyze == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.module;
      ImageButton module = ViewBindings.findChildViewById(rootView, id);
      if (module == null) {
        break missingId;
      }

      // The NestedScrollView is looked up like any other child, so it only needs to sit somewhere
      // beneath the root, not directly under it.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.paomadeng;
      LinearLayout paomadeng = ViewBindings.findChildViewById(rootView, id);
      if (paomadeng == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      // The resource names search_tool and see_more differ from their fields searchTool and
      // seeMore, so a failure here prints the underscored name.
      id = R.id.search_tool;
      ImageButton searchTool = ViewBindings.findChildViewById(rootView, id);
      if (searchTool == null) {
        break missingId;
      }

      id = R.id.see_more;
      ShapeTextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.updateNotice;
      LinearLayout updateNotice = ViewBindings.findChildViewById(rootView, id);
      if (updateNotice == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout; otherwise ClassCastException is thrown even though every child was found.
      return new FragmentResourceHomeBinding((RelativeLayout) rootView, AiRecyclerView, InWord,
          RecyclerView3, belleRecyclerView, copy, fabHomeRefresh, funRecyclerView, gameMore,
          gameRecyclerView, getFilm, getMagnet, getMusic, goalEdit, homeImage1, homeImage2,
          homeTitle, icon, inWord, inWordEdit, magnetAnalyze, marqueeText, module, nestedScroll,
          notification, ok, paomadeng, refresh, rv1, searchTool, seeMore, updateNotice);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example
    // ending in id/updateNotice when only the last lookup failed. The error is a
    // NullPointerException, not a dedicated type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
