/*
 * Wraps the popup_user_notice layout, a LinearLayout holding two text views, content and payIssue,
 * in a binding object. The inflate methods create the view tree and pass it to bind, which looks
 * up content first and then payIssue. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class PopupUserNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView payIssue;

  private PopupUserNoticeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView payIssue) {
    this.rootView = rootView;
    this.content = content;
    this.payIssue = payIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With true, inflate would return parent rather than the
    // new root, and bind would then search the wrong view; attaching is done in the next step
    // instead.
    View root = inflater.inflate(R.layout.popup_user_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.payIssue;
      AppCompatTextView payIssue = ViewBindings.findChildViewById(rootView, id);
      if (payIssue == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after both lookups succeed; another root type
      // would throw ClassCastException.
      return new PopupUserNoticeBinding((LinearLayout) rootView, content, payIssue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
