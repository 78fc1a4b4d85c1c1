/*
 * Binds twelve views of the news details screen to the activity's fields. Four of those views also
 * get click listeners that call activity methods: comment input, the full comment list, like, and
 * collect. These listeners are debounced, which blocks rapid repeated taps. The four clickable
 * views are also kept in this class's own fields. unbind can then detach their listeners after the
 * activity's fields have been nulled.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  /**
   * These four references outlive the activity's fields so unbind can remove the click listeners.
   * Each listener holds the activity.
   */
  private View inputContentView;
  private View showComListView;
  private View zanView;
  private View newsCollView;

  /**
   * target is final so the anonymous listeners below can capture it and call its methods.
   */
  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. A generic View is fetched first so the listener can be set
    // on it, and then it is cast for the typed field.
    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_news_details, "field 'headerBar'", HeaderBar.class);
    // The description names both the field and the method, so an error for a missing view says
    // which click handler could not be wired.
    view = Utils.findRequiredView(source, R.id.tv_input_content, "field 'inputContent' and method 'inputComment'");
    // castView fails with an error naming the field if the view is not a TextView.
    target.inputContent = Utils.castView(view, R.id.tv_input_content, "field 'inputContent'", TextView.class);
    // Saved before the listener is set, so unbind can later clear that same listener.
    inputContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_comList, "field 'showComList' and method 'seeAllCurrent'");
    target.showComList = Utils.castView(view, R.id.ll_to_comList, "field 'showComList'", LinearLayout.class);
    showComListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllCurrent();
      }
    });
    // tvComment has no click handler, so it is bound by type in a single step.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dianzan_tv, "field 'zanPic' and method 'zantoComment'");
    target.zanPic = Utils.castView(view, R.id.dianzan_tv, "field 'zanPic'", ImageView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zantoComment();
      }
    });
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_news_collection, "field 'newsColl' and method 'collection'");
    target.newsColl = Utils.castView(view, R.id.ll_news_collection, "field 'newsColl'", LinearLayout.class);
    newsCollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    target.collPic = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'collPic'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // pb1 and fl1 are bound by type only and have no listeners, so unbind just nulls them.
    target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pb1'", ProgressBar.class);
    target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'fl1'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and then cleared, so a repeated unbind call hits the null
    // check and throws.
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.inputContent = null;
    target.showComList = null;
    target.tvComment = null;
    target.zanPic = null;
    target.zanNum = null;
    target.newsColl = null;
    target.collPic = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.pb1 = null;
    target.fl1 = null;

    // The listeners are detached from the saved views rather than through the activity fields,
    // which are already null at this point. This drops each captured reference to the activity.
    inputContentView.setOnClickListener(null);
    inputContentView = null;
    showComListView.setOnClickListener(null);
    showComListView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    newsCollView.setOnClickListener(null);
    newsCollView = null;
  }
}
