/*
 * Binds LivingHorizontalActivity's view fields to views found under a source view, and routes
 * clicks on seven views to the activity's single onClick. The one-argument constructor uses the
 * window's decor view as the source. The required lookups throw when an id is missing or has the
 * wrong type, so a layout change must keep these ids and types. unbind clears the fields, removes
 * the listeners, and throws if it is called a second time.
 */
package com.soldemex.trafficsound.ui.live;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.live.liveplay.LivingHorizontalPlay;

public class LivingHorizontalActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private LivingHorizontalActivity target;

    /**
     * These hold the click targets only so unbind can remove their listeners later.
     */
    private View view7f090dc9;
    private View view7f090729;
    private View view7f090e27;
    private View view7f09076b;
    private View view7f090855;
    private View view7f090781;
    private View view7f090716;

    public LivingHorizontalActivity_ViewBinding(LivingHorizontalActivity target) {
        // The decor view covers the whole window, so the activity's content must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LivingHorizontalActivity_ViewBinding(final LivingHorizontalActivity target, View source) {
        this.target = target;

        target.livingHorizontalPlay = Utils.findRequiredViewAsType(source, R.id.live_horizontal_play, "field 'livingHorizontalPlay'", LivingHorizontalPlay.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.tim_recyclerView, "field 'rvMessage'", RecyclerView.class);
        target.ivSendSound = Utils.findRequiredViewAsType(source, R.id.iv_open_send_sound, "field 'ivSendSound'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        // This view is both a field and a click target, so it is looked up untyped, stored for its
        // listener, and cast for the field.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f090dc9 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f090729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvShopping = Utils.findRequiredViewAsType(source, R.id.rv_shopping, "field 'rvShopping'", RecyclerView.class);
        target.webGoodDetail = Utils.findRequiredViewAsType(source, R.id.web_good_detail, "field 'webGoodDetail'", WebView.class);
        target.rlShopping = Utils.findRequiredViewAsType(source, R.id.rl_shopping, "field 'rlShopping'", RelativeLayout.class);
        target.llLiveGif = Utils.findRequiredViewAsType(source, R.id.ll_live_gif, "field 'llLiveGif'", LinearLayout.class);
        target.llGifLarge = Utils.findRequiredViewAsType(source, R.id.ll_gif_large, "field 'llGifLarge'", LinearLayout.class);
        target.likeAnim = Utils.findRequiredViewAsType(source, R.id.praise_anim, "field 'likeAnim'", LottieAnimationView.class);
        // These views have a click handler but no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_open_dialog, "method 'onClick'");
        view7f090e27 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_open_shopping, "method 'onClick'");
        view7f09076b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shopping_top, "method 'onClick'");
        view7f090855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send_gift, "method 'onClick'");
        view7f090781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_Like, "method 'onClick'");
        view7f090716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LivingHorizontalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping its views after they are unbound.
        target.livingHorizontalPlay = null;
        target.rvMessage = null;
        target.ivSendSound = null;
        target.tvLikeNum = null;
        target.tvCancel = null;
        target.ivClose = null;
        target.rvShopping = null;
        target.webGoodDetail = null;
        target.rlShopping = null;
        target.llLiveGif = null;
        target.llGifLarge = null;
        target.likeAnim = null;

        // Removing each listener drops its reference to the activity, so the views no longer reach
        // it through their click handlers.
        view7f090dc9.setOnClickListener(null);
        view7f090dc9 = null;
        view7f090729.setOnClickListener(null);
        view7f090729 = null;
        view7f090e27.setOnClickListener(null);
        view7f090e27 = null;
        view7f09076b.setOnClickListener(null);
        view7f09076b = null;
        view7f090855.setOnClickListener(null);
        view7f090855 = null;
        view7f090781.setOnClickListener(null);
        view7f090781 = null;
        view7f090716.setOnClickListener(null);
        view7f090716 = null;
    }
}
