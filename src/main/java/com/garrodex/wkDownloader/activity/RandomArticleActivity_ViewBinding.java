/*
 * Fills and clears the seven view fields of RandomArticleActivity. Each field is looked up by id
 * in a source view and must exist with the stated type; the "field ..." text names the field in
 * the error if it does not. unbind clears the target and every field; a second call finds target
 * null and throws IllegalStateException.
 */
package com.garrodex.wkDownloader.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrodex.wkDownloader.R;

public class RandomArticleActivity_ViewBinding implements Unbinder {
  private RandomArticleActivity target;

  public RandomArticleActivity_ViewBinding(RandomArticleActivity target) {
    // The decor view covers the whole window, so every id from the activity's content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public RandomArticleActivity_ViewBinding(RandomArticleActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RandomArticleActivity target = this.target;
    // Guards against unbinding twice; target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.title = null;
    target.subtitle = null;
    target.content = null;
    target.nsv = null;
    target.ivDownload = null;
  }
}
