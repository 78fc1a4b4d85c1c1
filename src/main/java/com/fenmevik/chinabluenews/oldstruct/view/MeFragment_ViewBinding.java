/*
 * Binds the views of the "me" screen layout into the fields of a MeFragment and routes taps on
 * thirteen of them to the fragment's single onClick method, then undoes all of it in unbind. The
 * constructor searches the given root view by resource id, checks each view's type, and writes it
 * into the fragment. For each clickable view it keeps a private reference here, so unbind can
 * later remove the listener. unbind clears every fragment field the constructor set, detaches the
 * listeners and drops the fragment reference. A second unbind call throws.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.meeight.MeOnlineEightItemView;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.user_center.MeFourView;
import com.fenmevik.chinabluenews.user_center.privateletter.MessageMsgView;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;

import skin.support.widget.SkinCompatFrameLayout;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and cleared first in unbind, so a null value
   * means the bindings are already gone and unbind refuses to run again.
   */
  private MeFragment target;

  /**
   * Each of these private view fields holds one view that received a click listener. They exist
   * only so unbind can detach the listener; the fragment never sees them, and some of the views
   * have no fragment field at all.
   */
  private View view1805;

  private View view1806;

  private View view1807;

  private View view1843;

  private View view1850;

  private View view26ba;

  private View view26b3;

  private View view26bf;

  private View view26b5;

  private View view26bc;

  private View view26a9;

  private View view26c8;

  private View view26c6;

  /**
   * Every lookup uses a findRequired variant, so a layout missing any of these ids, or holding a
   * view of another type, makes binding fail with an exception that carries the quoted field or
   * method description, instead of leaving a null field.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both stored and wired for clicks, so the same
    // instance goes into the fragment field and the private reference.
    View view;
    target.unLoginHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_unlogin_headerId, "field 'unLoginHeaderView'", ViewGroup.class);
    target.loginHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_logined_headerId, "field 'loginHeaderView'", ViewGroup.class);
    target.topEightItemView = Utils.findRequiredViewAsType(source, R.id.fragment_eight_top_itemId, "field 'topEightItemView'", SkinCompatFrameLayout.class);
    target.bottomEightItemView = Utils.findRequiredViewAsType(source, R.id.fragment_eight_bottom_itemId, "field 'bottomEightItemView'", SkinCompatFrameLayout.class);
    target.bottomOnlineEightView = Utils.findRequiredViewAsType(source, R.id.fragment_eight_bottom_online_itemId, "field 'bottomOnlineEightView'", MeOnlineEightItemView.class);
    // Fetched once without a type and then cast, so the cast error message names the field while
    // the lookup message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onClick'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    view1805 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled; doClick forwards the tapped view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter, not this.target, so clicks still reach the fragment even
        // after unbind has nulled the field, if the listener is still attached.
        target.onClick(p0);
      }
    });
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", SkinAvatarView.class);
    target.messageMsgView = Utils.findRequiredViewAsType(source, R.id.login_header_private_letter_pointId, "field 'messageMsgView'", MessageMsgView.class);
    view = Utils.findRequiredView(source, R.id.fragment_unlogin_header_loginId, "field 'loginImageView' and method 'onClick'");
    target.loginImageView = Utils.castView(view, R.id.fragment_unlogin_header_loginId, "field 'loginImageView'", ImageView.class);
    view1807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signInRecyclerview = Utils.findRequiredViewAsType(source, R.id.sign_in_recycleviewId, "field 'signInRecyclerview'", RecyclerView.class);
    target.signInItem = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_itemId, "field 'signInItem'", ViewGroup.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.fragment_me_two_contentId, "field 'contentView'", CardView.class);
    target.mFragmentSignRoot = Utils.findRequiredViewAsType(source, R.id.fragment_sign_root, "field 'mFragmentSignRoot'", LinearLayout.class);
    target.signInInTotal = Utils.findRequiredViewAsType(source, R.id.sign_in_totalnumId, "field 'signInInTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_statusId, "field 'signInStatus' and method 'onClick'");
    target.signInStatus = Utils.castView(view, R.id.sign_in_statusId, "field 'signInStatus'", TextView.class);
    view1850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_sports_itemId, "field 'sportsItemView' and method 'onClick'");
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.sportsItemView = view;
    view1843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sportsView = Utils.findRequiredViewAsType(source, R.id.fragment_me_sports, "field 'sportsView'", TextView.class);
    target.sportsTxtView = Utils.findRequiredViewAsType(source, R.id.fragment_me_sports_txt, "field 'sportsTxtView'", TextView.class);
    // Also kept untyped; only the view's presence is checked.
    target.bottomSpaceView = Utils.findRequiredView(source, R.id.me_login_bottom_spaceId, "field 'bottomSpaceView'");
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.fragment_me_two_bannerId, "field 'bannerView2'", MzBannerView2.class);
    target.bannerItemView = Utils.findRequiredViewAsType(source, R.id.fragment_me_two_constraintLayoutId, "field 'bannerItemView'", ConstraintLayout.class);
    target.mCardViewId = Utils.findRequiredViewAsType(source, R.id.fragment_me_two_cardViewId, "field 'mCardViewId'", CardView.class);
    target.followerView = Utils.findRequiredViewAsType(source, R.id.followers_my_countId, "field 'followerView'", TextView.class);
    target.followerTxtView = Utils.findRequiredViewAsType(source, R.id.followers_my_txtId, "field 'followerTxtView'", TextView.class);
    target.fansView = Utils.findRequiredViewAsType(source, R.id.fans_my_countId, "field 'fansView'", TextView.class);
    target.fansTxtView = Utils.findRequiredViewAsType(source, R.id.fans_my_txtId, "field 'fansTxtView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_me_two_scrollerId, "field 'scrollView'", NestedScrollView.class);
    target.fourView = Utils.findRequiredViewAsType(source, R.id.meFourView, "field 'fourView'", MeFourView.class);
    target.quanYiLevelView = Utils.findRequiredViewAsType(source, R.id.quanYiLevel, "field 'quanYiLevelView'", TextView.class);
    target.xunZhangLevelView = Utils.findRequiredViewAsType(source, R.id.xunZhangLevel, "field 'xunZhangLevelView'", TextView.class);
    target.yearLevelView = Utils.findRequiredViewAsType(source, R.id.yearLevel, "field 'yearLevelView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_car, "field 'mUserCarRoot' and method 'onClick'");
    target.mUserCarRoot = Utils.castView(view, R.id.user_car, "field 'mUserCarRoot'", RelativeLayout.class);
    view1806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get the click handler and no fragment field, so the private
    // reference below is the only handle to them.
    view = Utils.findRequiredView(source, R.id.unlogin_header_settingId, "method 'onClick'");
    view26ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logined_header_settingId, "method 'onClick'");
    view26b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.every_day_hd_enter, "method 'onClick'");
    view26bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logined_header_scanId, "method 'onClick'");
    view26b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlogin_header_scanId, "method 'onClick'");
    view26bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_header_qcodeId, "method 'onClick'");
    view26a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.followers_my, "method 'onClick'");
    view26c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_my, "method 'onClick'");
    view26c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once per binding; it is the only place listeners are removed.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Second call fails fast rather than touching fields of a fragment that may be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment outlive its view hierarchy without holding the old
    // views.
    target.unLoginHeaderView = null;
    target.loginHeaderView = null;
    target.topEightItemView = null;
    target.bottomEightItemView = null;
    target.bottomOnlineEightView = null;
    target.userName = null;
    target.userIcon = null;
    target.messageMsgView = null;
    target.loginImageView = null;
    target.signInRecyclerview = null;
    target.signInItem = null;
    target.contentView = null;
    target.mFragmentSignRoot = null;
    target.signInInTotal = null;
    target.signInStatus = null;
    target.sportsItemView = null;
    target.sportsView = null;
    target.sportsTxtView = null;
    target.bottomSpaceView = null;
    target.bannerView2 = null;
    target.bannerItemView = null;
    target.mCardViewId = null;
    target.followerView = null;
    target.followerTxtView = null;
    target.fansView = null;
    target.fansTxtView = null;
    target.scrollView = null;
    target.fourView = null;
    target.quanYiLevelView = null;
    target.xunZhangLevelView = null;
    target.yearLevelView = null;
    target.mUserCarRoot = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the fragment, so a view that outlives the binding would otherwise keep calling it.
    view1805.setOnClickListener(null);
    view1805 = null;
    view1807.setOnClickListener(null);
    view1807 = null;
    view1850.setOnClickListener(null);
    view1850 = null;
    view1843.setOnClickListener(null);
    view1843 = null;
    view1806.setOnClickListener(null);
    view1806 = null;
    view26ba.setOnClickListener(null);
    view26ba = null;
    view26b3.setOnClickListener(null);
    view26b3 = null;
    view26bf.setOnClickListener(null);
    view26bf = null;
    view26b5.setOnClickListener(null);
    view26b5 = null;
    view26bc.setOnClickListener(null);
    view26bc = null;
    view26a9.setOnClickListener(null);
    view26a9 = null;
    view26c8.setOnClickListener(null);
    view26c8 = null;
    view26c6.setOnClickListener(null);
    view26c6 = null;
  }
}
