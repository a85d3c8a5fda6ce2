/*
 * Binds the item_hot_search layout, a LinearLayout root with three required text views: hot, order
 * and text. inflate builds the tree and hands it to bind. bind checks the three ids in order and
 * throws on the first one it cannot find, so a returned binding has all views present.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

@SuppressWarnings("unused")
public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView hot;

  @NonNull
  public final TextView order;

  @NonNull
  public final AppCompatTextView text;

  private ItemHotSearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView hot,
      @NonNull TextView order, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.hot = hot;
    this.order = order;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing the parent builds layout params for it. The view is then added by hand, because
    // inflating with attach set to true would return the parent. A true attachToRoot needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks here with id naming that view, for example R.id.order if hot exists but
    // order does not.
    missingId: {
      id = R.id.hot;
      AppCompatTextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemHotSearchBinding((LinearLayout) rootView, hot, order, text);
    }
    // getResourceName turns the failed id back into its resource name, so the message identifies
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
