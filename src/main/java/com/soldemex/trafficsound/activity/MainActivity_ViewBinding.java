/*
 * Connects MainActivity to its layout. The constructor looks up each view by id in the given root,
 * stores it into the activity's fields, and attaches a DebouncingOnClickListener that forwards a
 * click to one activity method. Views that carry a listener are also kept in this object's own
 * fields, because unbind needs them to detach the listeners even when the activity has no field
 * for them. unbind may run only once. After it, the activity's view fields are null and the
 * listeners are gone.
 */
package com.soldemex.trafficsound.activity;

import android.support.v4.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.roughike.bottombar.BottomBar;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.CustomViewPager;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared and makes a second
     * unbind throw.
     */
    private MainActivity activity;
    /**
     * One field per clicked view, kept only so unbind can remove its listener. hdFm93View through
     * userInfoLayout have no matching field on the activity.
     */
    private View hdPanelView;
    private View mainLoadView;
    private View hdFm93View;
    private View hdFm104_5View;
    private View hdDirectView;
    private View hdSignupView;
    private View attentionLayout;
    private View fansLayout;
    private View collectionLayout;
    private View setUpLayout;
    private View userInfoLayout;

    /**
     * Utils.findRequiredView throws IllegalStateException carrying the quoted description when an
     * id is absent from the view tree. A layout missing any of these ids therefore fails here, not
     * later with a NullPointerException.
     */
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType also checks the view's class, so a view of another type under
        // this id raises an exception naming the field.
        activity.bottomNavigationBar = Utils.findRequiredViewAsType(view, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomBar.class);
        activity.pages = Utils.findRequiredViewAsType(view, R.id.pages, "field 'pages'", CustomViewPager.class);
        activity.leftMenu = Utils.findRequiredViewAsType(view, R.id.recycle_left_menu, "field 'leftMenu'", RecyclerView.class);
        activity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawerlayout_main, "field 'drawerLayout'", DrawerLayout.class);
        activity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
        // One lookup serves both the hdPanel field and its click handler, which is why the
        // description names both. castView then narrows the same view to LinearLayout.
        View view2 = Utils.findRequiredView(view, R.id.hd_panel, "field 'hdPanel' and method 'onHdPanel'");
        activity.hdPanel = Utils.castView(view2, R.id.hd_panel, "field 'hdPanel'", LinearLayout.class);
        this.hdPanelView = view2;
        // Debouncing ignores a second click delivered before the main thread runs the queued
        // reset, so a quick double tap calls onHdPanel once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onHdPanel();
            }
        });
        activity.avatarIv = Utils.findRequiredViewAsType(view, R.id.avatar_iv, "field 'avatarIv'", OvalCornerImageView.class);
        activity.userTv = Utils.findRequiredViewAsType(view, R.id.user_tv, "field 'userTv'", TextView.class);
        activity.attentionTv = Utils.findRequiredViewAsType(view, R.id.tv_attention, "field 'attentionTv'", TextView.class);
        activity.collectionTv = Utils.findRequiredViewAsType(view, R.id.tv_collection, "field 'collectionTv'", TextView.class);
        activity.msgTv = Utils.findRequiredViewAsType(view, R.id.tv_msg, "field 'msgTv'", TextView.class);
        // red_dot is stored as a plain View, so no class check applies to it.
        activity.red_dot = Utils.findRequiredView(view, R.id.red_dot, "field 'red_dot'");
        activity.mainIndex = Utils.findRequiredViewAsType(view, R.id.main_index, "field 'mainIndex'", LinearLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.main_load, "field 'mainLoad' and method 'onJump'");
        activity.mainLoad = Utils.castView(view3, R.id.main_load, "field 'mainLoad'", FrameLayout.class);
        this.mainLoadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onJump();
            }
        });
        // This entry and the ones after it bind only a click handler. The view itself is not
        // stored on the activity.
        View view4 = Utils.findRequiredView(view, R.id.hd_fm93, "method 'onFM93'");
        this.hdFm93View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onFM93();
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.hd_fm104_5, "method 'onFM104_5'");
        this.hdFm104_5View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onFM104_5();
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.hd_direct, "method 'onDirect'");
        this.hdDirectView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onDirect();
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.hd_signup, "method 'onSignup'");
        this.hdSignupView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSignup();
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.ll_attention, "method 'onAttentionClick'");
        this.attentionLayout = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onAttentionClick();
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.ll_fans, "method 'oFansClick'");
        this.fansLayout = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.oFansClick();
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.ll_collection, "method 'onCollectionClick'");
        this.collectionLayout = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onCollectionClick();
            }
        });
        // ll_to_set_up routes to the activity's onClick(), which takes no view argument, so that
        // method cannot tell which view fired.
        View view11 = Utils.findRequiredView(view, R.id.ll_to_set_up, "method 'onClick'");
        this.setUpLayout = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick();
            }
        });
        View view12 = Utils.findRequiredView(view, R.id.ll_user_info, "method 'onUserInfoClick'");
        this.userInfoLayout = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onUserInfoClick();
            }
        });
    }

    /**
     * Clears in two passes. First every view field written into the activity is nulled. Then each
     * listener-bearing view has its listener removed and its reference dropped, so neither this
     * object nor the activity still points at the layout's views.
     */
    @Override
    public void unbind() {
        MainActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marks the binding cleared before anything else, so the check above rejects any later
        // call.
        this.activity = null;
        activity.bottomNavigationBar = null;
        activity.pages = null;
        activity.leftMenu = null;
        activity.drawerLayout = null;
        activity.version = null;
        activity.hdPanel = null;
        activity.avatarIv = null;
        activity.userTv = null;
        activity.attentionTv = null;
        activity.collectionTv = null;
        activity.msgTv = null;
        activity.red_dot = null;
        activity.mainIndex = null;
        activity.mainLoad = null;
        // The anonymous listeners capture the activity, so a view that outlived the layout would
        // otherwise still call into it.
        this.hdPanelView.setOnClickListener(null);
        this.hdPanelView = null;
        this.mainLoadView.setOnClickListener(null);
        this.mainLoadView = null;
        this.hdFm93View.setOnClickListener(null);
        this.hdFm93View = null;
        this.hdFm104_5View.setOnClickListener(null);
        this.hdFm104_5View = null;
        this.hdDirectView.setOnClickListener(null);
        this.hdDirectView = null;
        this.hdSignupView.setOnClickListener(null);
        this.hdSignupView = null;
        this.attentionLayout.setOnClickListener(null);
        this.attentionLayout = null;
        this.fansLayout.setOnClickListener(null);
        this.fansLayout = null;
        this.collectionLayout.setOnClickListener(null);
        this.collectionLayout = null;
        this.setUpLayout.setOnClickListener(null);
        this.setUpLayout = null;
        this.userInfoLayout.setOnClickListener(null);
        this.userInfoLayout = null;
    }
}
