/*
 * Binds the news detail screen's views to fields of a CommonNewsDetailActivity and routes its
 * clickable views to the activity's one onViewClicked handler, using Butter Knife helpers. The
 * constructor looks up each view under a root view, casts it to the field's type, and stores it on
 * the activity. For views that take clicks, it also attaches a debouncing listener and keeps the
 * view in a private field here. unbind later uses those private fields to detach every listener,
 * then clears both the activity's fields and its own. The constructor must run once before unbind,
 * and unbind may run only once.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cathu.core.SmartScrollBar;
import com.fenmevik.chinabluenews.oldstruct.view.DetailScrollView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinGifImageView;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.fenmevik.chinabluenews.ui.XxlCountDownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

import pl.droidsonroids.gif.GifImageView;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatRelativeLayout;

/**
 * Holds the bound activity and, for each clickable view, the view whose listener must be removed
 * when bindings are cleared.
 */
public class CommonNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. A null value marks the bindings as cleared,
   * which makes a second unbind throw.
   */
  private CommonNewsDetailActivity target;

  /**
   * The view fields below each hold a clicked view only so that unbind can detach its listener.
   * Some of them, such as those set from go_back_btn or like_itemId, are never stored on the
   * activity, so this class holds the only reference to them.
   */
  private View view2131559265;

  private View view2131559518;

  private View view2131559522;

  private View view2131559267;

  private View view2131559520;

  private View view2131559272;

  private View view2131559273;

  private View view2131559524;

  private View view2131559257;

  private View view2131559258;

  private View view2131559200;

  private View view2131559263;

  private View view2131559516;

  private View view2131298902;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * activity's content. In practice this means the constructor must run after the layout is set,
   * or the first lookup throws.
   */
  public CommonNewsDetailActivity_ViewBinding(CommonNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If an id is missing or a view has the wrong type, Butter Knife
   * throws IllegalStateException at that point, and the activity is left with only the fields
   * assigned before it.
   */
  public CommonNewsDetailActivity_ViewBinding(final CommonNewsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message. It names both the field and the
    // method, so a failure shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "field 'goEditComment' and method 'onViewClicked'");
    // castView checks the found view against FrameLayout and throws if it is a different type,
    // rather than letting a ClassCastException surface later.
    target.goEditComment = Utils.castView(view, R.id.go_edit_comment, "field 'goEditComment'", FrameLayout.class);
    view2131559265 = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click, it ignores further clicks on any of these views until a re-enable task runs
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same handler, so onViewClicked must tell the views apart
        // by the View it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast in one call. Views bound this way get no
    // listener, so no reference to them is kept here.
    target.likeCountTextView = Utils.findRequiredViewAsType(source, R.id.show_like_count, "field 'likeCountTextView'", TextView.class);
    target.doCollect = Utils.findRequiredViewAsType(source, R.id.do_collect, "field 'doCollect'", SkinCompatImageView.class);
    target.doLike = Utils.findRequiredViewAsType(source, R.id.do_like, "field 'doLike'", SkinCompatImageView.class);
    target.mSurveyTarget = Utils.findRequiredViewAsType(source, R.id.ic_survey, "field 'mSurveyTarget'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.read_news_play_sound, "field 'mReadNewsPlaySound' and method 'onViewClicked'");
    target.mReadNewsPlaySound = Utils.castView(view, R.id.read_news_play_sound, "field 'mReadNewsPlaySound'", SkinGifImageView.class);
    view2131559518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'mWebViewContainer'", FrameLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.html_detail_web_view, "field 'contentView'", ViewGroup.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.webscrollView, "field 'mScrollView'", DetailScrollView.class);
    target.mNewsPv = Utils.findRequiredViewAsType(source, R.id.news_pv, "field 'mNewsPv'", TextView.class);
    target.mToptitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mToptitle'", TextView.class);
    target.mNewstitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mNewstitle'", TextView.class);
    target.mNewsSourceTimeItem = Utils.findRequiredViewAsType(source, R.id.news_source_time_itemId, "field 'mNewsSourceTimeItem'", ViewGroup.class);
    target.mNewsJournalist = Utils.findRequiredViewAsType(source, R.id.news_journalist, "field 'mNewsJournalist'", TextView.class);
    target.mNewsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'mNewsTime'", TextView.class);
    // No type is requested here, so mSiteSourceView receives the found view as a plain View.
    target.mSiteSourceView = Utils.findRequiredView(source, R.id.news_site_source_itemId, "field 'mSiteSourceView'");
    target.mSiteNameView = Utils.findRequiredViewAsType(source, R.id.news_site_name, "field 'mSiteNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.colomn_list_more_itemId, "field 'moreColumnItem' and method 'onViewClicked'");
    // Stored without castView because moreColumnItem takes the view as a plain View, the same as
    // mSiteSourceView.
    target.moreColumnItem = view;
    view2131559520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.columnName = Utils.findRequiredViewAsType(source, R.id.common_web_detail_content_moreId, "field 'columnName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_bottom, "field 'to_bottom' and method 'onViewClicked'");
    target.to_bottom = Utils.castView(view, R.id.to_bottom, "field 'to_bottom'", TextView.class);
    view2131559272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelated_news_fragment_container = Utils.findRequiredViewAsType(source, R.id.news_related_news_fragment_container, "field 'mRelated_news_fragment_container'", FrameLayout.class);
    // The loading overlay is clickable too, so a tap on it while shown goes to onViewClicked like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.web_loading_view, "field 'loadingView' and method 'onViewClicked'");
    target.loadingView = Utils.castView(view, R.id.web_loading_view, "field 'loadingView'", ViewGroup.class);
    view2131559273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadingMsgView = Utils.findRequiredViewAsType(source, R.id.tipId, "field 'loadingMsgView'", TextView.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.progressbarId, "field 'loadingImg'", GifImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_web_detail_content_refreshId, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.show_comment, "field 'showComment' and method 'onViewClicked'");
    target.showComment = Utils.castView(view, R.id.show_comment, "field 'showComment'", TextView.class);
    view2131559524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'onViewClicked'");
    target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", SkinCompatImageView.class);
    view2131559522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commentItem = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_fragment_container, "field 'commentItem'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.do_share, "field 'doShare' and method 'onViewClicked'");
    target.doShare = Utils.castView(view, R.id.do_share, "field 'doShare'", ShareCountView.class);
    view2131559267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_layout, "field 'topItemView' and method 'onViewClicked'");
    target.topItemView = Utils.castView(view, R.id.rl_top_layout, "field 'topItemView'", SkinCompatRelativeLayout.class);
    view2131559516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootId, "field 'rootView'", SkinCompatRelativeLayout.class);
    target.scrollBar = Utils.findRequiredViewAsType(source, R.id.smartScrollBarId, "field 'scrollBar'", SmartScrollBar.class);
    // AIReaderView and XxlCountDownView are checked by type just like the platform widgets. A
    // layout that uses another class under these ids fails here.
    target.aiReaderView = Utils.findRequiredViewAsType(source, R.id.aiReaderItem, "field 'aiReaderView'", AIReaderView.class);
    target.xxlCountDownView = Utils.findRequiredViewAsType(source, R.id.xxlCountDownView, "field 'xxlCountDownView'", XxlCountDownView.class);
    view = Utils.findRequiredView(source, R.id.ai_talk, "field 'mAiTalk' and method 'onViewClicked'");
    target.mAiTalk = Utils.castView(view, R.id.ai_talk, "field 'mAiTalk'", FrameLayout.class);
    view2131559263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aiNewsContainer = Utils.findRequiredViewAsType(source, R.id.ai_news_container, "field 'aiNewsContainer'", FrameLayout.class);
    target.guideFontItem = Utils.findRequiredViewAsType(source, R.id.guide_font_gesture, "field 'guideFontItem'", FrameLayout.class);
    // This binding is for the handler only. The view is looked up and given a listener, but it
    // never reaches a field on the activity.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view2131559257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_share, "method 'onViewClicked'");
    view2131559258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_web_detail_content_banner_imgId, "method 'onViewClicked'");
    view2131559200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup, so a missing like_itemId still throws only after every earlier
    // field and listener is already in place.
    view = Utils.findRequiredView(source, R.id.like_itemId, "method 'onViewClicked'");
    view2131298902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's view fields, then removes each listener
   * this binding added.
   */
  @Override
  public void unbind() {
    CommonNewsDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any fields are touched, so if a later step throws, a retry
    // still reports the bindings as cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. This lets the view tree be
    // freed even if the activity object lives on.
    target.goEditComment = null;
    target.likeCountTextView = null;
    target.doCollect = null;
    target.doLike = null;
    target.mSurveyTarget = null;
    target.mReadNewsPlaySound = null;
    target.mWebViewContainer = null;
    target.contentView = null;
    target.mScrollView = null;
    target.mNewsPv = null;
    target.mToptitle = null;
    target.mNewstitle = null;
    target.mNewsSourceTimeItem = null;
    target.mNewsJournalist = null;
    target.mNewsTime = null;
    target.mSiteSourceView = null;
    target.mSiteNameView = null;
    target.moreColumnItem = null;
    target.columnName = null;
    target.to_bottom = null;
    target.mRelated_news_fragment_container = null;
    target.loadingView = null;
    target.loadingMsgView = null;
    target.loadingImg = null;
    target.refreshLayout = null;
    target.showComment = null;
    target.iv_comment = null;
    target.commentItem = null;
    target.doShare = null;
    target.topItemView = null;
    target.rootView = null;
    target.scrollBar = null;
    target.aiReaderView = null;
    target.xxlCountDownView = null;
    target.mAiTalk = null;
    target.aiNewsContainer = null;
    target.guideFontItem = null;

    // Each removed listener captured the activity as target. Detaching it stops a view that
    // outlives the screen from keeping the activity reachable. Views that hold no listener need no
    // step here.
    view2131559265.setOnClickListener(null);
    view2131559265 = null;
    view2131559518.setOnClickListener(null);
    view2131559518 = null;
    view2131559520.setOnClickListener(null);
    view2131559520 = null;
    view2131559272.setOnClickListener(null);
    view2131559272 = null;
    view2131559273.setOnClickListener(null);
    view2131559273 = null;
    view2131559524.setOnClickListener(null);
    view2131559524 = null;
    view2131559522.setOnClickListener(null);
    view2131559522 = null;
    view2131559267.setOnClickListener(null);
    view2131559267 = null;
    view2131559516.setOnClickListener(null);
    view2131559516 = null;
    view2131559263.setOnClickListener(null);
    view2131559263 = null;
    view2131559257.setOnClickListener(null);
    view2131559257 = null;
    view2131559258.setOnClickListener(null);
    view2131559258 = null;
    view2131559200.setOnClickListener(null);
    view2131559200 = null;
    view2131298902.setOnClickListener(null);
    // After the last step, this binding holds no references to the activity or its views.
    view2131298902 = null;
  }
}
