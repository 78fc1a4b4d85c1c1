/*
 * Connects ShortVideoChannelActivity's annotated view fields to the views in its layout and routes
 * clicks on the back button to onViewClicked. The one-argument constructor searches the window's
 * decor view; the two-argument one searches any given root. Each required lookup throws if the id
 * is missing or the view has the wrong type, using the quoted description in the message. unbind
 * reverses all of it once: it nulls the fields, detaches the click listener, and refuses a second
 * call.
 */
package com.fenmevik.chinabluenews.shortvideo.channeldetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class ShortVideoChannelActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private ShortVideoChannelActivity target;

    /**
     * Holds the back button so unbind can detach its click listener later.
     */
    private View view7f0906d1;

    public ShortVideoChannelActivity_ViewBinding(ShortVideoChannelActivity target) {
        // With no explicit root, the whole window's view tree is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ShortVideoChannelActivity_ViewBinding(final ShortVideoChannelActivity target, View source) {
        this.target = target;

        View view;
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'topLayout'", RelativeLayout.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'ivAttention'", ImageView.class);
        target.ivAttentionTop = Utils.findRequiredViewAsType(source, R.id.attention2, "field 'ivAttentionTop'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.galrimex.data.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back button serves both a field and a click method, so it is looked up as a plain
        // View, kept, then cast.
        view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'goBackBtn' and method 'onViewClicked'");
        target.goBackBtn = Utils.castView(view, R.id.go_back_btn, "field 'goBackBtn'", ImageView.class);
        view7f0906d1 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivChannelLogo = Utils.findRequiredViewAsType(source, R.id.iv_channel_logo, "field 'ivChannelLogo'", ImageView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
        target.parallax = Utils.findRequiredViewAsType(source, com.galrimex.data.R.id.parallax, "field 'parallax'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShortVideoChannelActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit a null view7f0906d1 below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; activity code that
        // reads them after this gets null.
        target.topLayout = null;
        target.ivAttention = null;
        target.ivAttentionTop = null;
        target.avatar = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.goBackBtn = null;
        target.ivChannelLogo = null;
        target.tvChannelName = null;
        target.parallax = null;
        target.recyclerView = null;
        target.nickname = null;
        target.tvDes = null;
        target.ivVip = null;

        // Removing the listener releases the anonymous listener's hold on the activity.
        view7f0906d1.setOnClickListener(null);
        view7f0906d1 = null;
    }
}
