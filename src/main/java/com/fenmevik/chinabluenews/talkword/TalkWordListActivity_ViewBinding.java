/*
 * Looks up six views under a source view, assigns them to the activity's fields, and clears those
 * fields again on unbind.
 */
package com.fenmevik.chinabluenews.talkword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatToolbar;

public class TalkWordListActivity_ViewBinding implements Unbinder {
  private TalkWordListActivity target;

  public TalkWordListActivity_ViewBinding(TalkWordListActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TalkWordListActivity_ViewBinding(TalkWordListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all six views.
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SkinCompatToolbar.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", SkinCompatImageView.class);
    target.mIntroInfo = Utils.findRequiredViewAsType(source, R.id.tv_news_intro, "field 'mIntroInfo'", TextView.class);
    target.go_back_btn = Utils.findRequiredViewAsType(source, R.id.go_back_btn, "field 'go_back_btn'", SkinCompatImageView.class);
    target.mAppbarTitle = Utils.findRequiredViewAsType(source, R.id.hot_live_title, "field 'mAppbarTitle'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    TalkWordListActivity target = this.target;
    // A second unbind throws, since the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abl = null;
    target.mToolbar = null;
    target.ivRight = null;
    target.mIntroInfo = null;
    target.go_back_btn = null;
    target.mAppbarTitle = null;
  }
}
