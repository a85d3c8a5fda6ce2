/*
 * Gives typed access to the nineteen views of the buy-vip activity layout, keeping each one in a
 * public final field. Both inflate overloads build the view tree and pass it to bind, which looks
 * up every required child by id in a fixed order. The first child that is missing ends the search,
 * and its resource name goes into a NullPointerException. When all are found, the root is cast to
 * RelativeLayout and handed with the children to the private constructor. The root is therefore
 * the only object the binding holds besides the child references.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrodex.wkDownloader.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers get the concrete type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView activateCode;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final CardView cvTs;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView isVipShow;

  @NonNull
  public final ShapeLinearLayout layout1;

  @NonNull
  public final TextView money;

  @NonNull
  public final LinearLayout moreShops;

  @NonNull
  public final ShapeTextView pay;

  @NonNull
  public final ShapeTextView payComplain;

  @NonNull
  public final FrameLayout payLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final LinearLayout shops;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userNotice;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction onward.
   */
  private ActivityBuyVipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView activateCode, @NonNull AppCompatImageView close,
      @NonNull CardView cvTs, @NonNull ImageView head, @NonNull ImageView isVipShow,
      @NonNull ShapeLinearLayout layout1, @NonNull TextView money,
      @NonNull LinearLayout moreShops, @NonNull ShapeTextView pay,
      @NonNull ShapeTextView payComplain, @NonNull FrameLayout payLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull LinearLayout shops, @NonNull AppCompatTextView title, @NonNull RelativeLayout top,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView userNotice) {
    this.rootView = rootView;
    this.activateCode = activateCode;
    this.close = close;
    this.cvTs = cvTs;
    this.head = head;
    this.isVipShow = isVipShow;
    this.layout1 = layout1;
    this.money = money;
    this.moreShops = moreShops;
    this.pay = pay;
    this.payComplain = payComplain;
    this.payLayout = payLayout;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.shops = shops;
    this.title = title;
    this.top = top;
    this.userName = userName;
    this.userNotice = userNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call, since the field is final and is set once in
    // the constructor.
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root has no parent
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so the parent only supplies layout params and
    // attaching happens below. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere.
   * findChildViewById searches what lies below rootView, so the ids must belong to descendants,
   * not to the root itself.
   */
  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the id that failed.
      // The first missing view in this order, starting with activateCode and ending with
      // userNotice, is the one reported.
      id = R.id.activateCode;
      AppCompatTextView activateCode = ViewBindings.findChildViewById(rootView, id);
      if (activateCode == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cvTs;
      CardView cvTs = ViewBindings.findChildViewById(rootView, id);
      if (cvTs == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.isVipShow;
      ImageView isVipShow = ViewBindings.findChildViewById(rootView, id);
      if (isVipShow == null) {
        break missingId;
      }

      id = R.id.layout1;
      ShapeLinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moreShops;
      LinearLayout moreShops = ViewBindings.findChildViewById(rootView, id);
      if (moreShops == null) {
        break missingId;
      }

      id = R.id.pay;
      ShapeTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payComplain;
      ShapeTextView payComplain = ViewBindings.findChildViewById(rootView, id);
      if (payComplain == null) {
        break missingId;
      }

      id = R.id.payLayout;
      FrameLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.shops;
      LinearLayout shops = ViewBindings.findChildViewById(rootView, id);
      if (shops == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNotice;
      AppCompatTextView userNotice = ViewBindings.findChildViewById(rootView, id);
      if (userNotice == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException rather than with the missing-view error.
      return new ActivityBuyVipBinding((RelativeLayout) rootView, activateCode, close, cvTs, head,
          isVipShow, layout1, money, moreShops, pay, payComplain, payLayout, recyclerView,
          recyclerView2, shops, title, top, userName, userNotice);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.garrodex.wkDownloader:id/payLayout, so the message names the exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
