/*
 * Binds the ag_item_chat_list layout: a LinearLayout root holding an image, an inner LinearLayout,
 * three text views and a plain View. Inflation and binding follow one path. inflate builds the
 * root detached, attaches it by hand if asked, and hands it to bind, which resolves every child by
 * ID before the private constructor runs. Unlike the other children, the public rootView field is
 * not looked up; it is the root itself, so root and rootView refer to the same object.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;

public final class AgItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout ll;

  /**
   * Same object as the private root returned by getRoot, exposed under a public name; no child
   * lookup backs it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private AgItemChatListBinding(@NonNull LinearLayout root, @NonNull ImageView ivHeader,
      @NonNull LinearLayout ll, @NonNull LinearLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgCount, @NonNull TextView tvName, @NonNull View vLine) {
    this.root = root;
    this.ivHeader = ivHeader;
    this.ll = ll;
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AgItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach off means the inflater only uses parent to create layout params. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ag_item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgItemChatListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // Children are checked in the order listed, and the first null leaves id at that child's ID
    // and skips the rest. For example, a layout lacking both tvMsgCount and vLine reports only
    // tvMsgCount.
    missingId: {
      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so a root that is not a LinearLayout
      // throws ClassCastException before tvMsg and later IDs are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new AgItemChatListBinding((LinearLayout) rootView, ivHeader, ll, rootView_, tvMsg,
          tvMsgCount, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
