/*
 * Connects ServiceFragment's annotated view fields and its clickView handler to the views under a
 * given root, as an Unbinder. The constructor looks up each required id and fills the eleven view
 * fields. It attaches a debouncing listener to ten views that forwards every tap to clickView, and
 * keeps its own reference to each of those ten views. unbind reverses this once: it drops the
 * target, nulls the fragment's eleven fields and detaches all ten listeners.
 */
package com.soldemex.trafficsound.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect a second call.
     */
    private ServiceFragment target;

    /**
     * Held separately so that unbind can detach listeners after the fragment's fields are nulled.
     * Four of these views have no fragment field at all.
     */
    private View tvNameView;
    private View tvCertificationView;
    private View equityCardView;
    private View changeAvatarView;
    private View tvHomeView;
    private View settingView;
    private View messageView;
    private View attentionView;
    private View pointsView;
    private View avatarView;

    public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here at bind time. The quoted description
        // names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);

        View view;
        // Found once and then cast, because the same view both fills a field and receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'clickView'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        // The debouncing listener ignores a click that follows another too quickly, then hands the
        // view to clickView, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'clickView'");
        target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        tvCertificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
        target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
        target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);

        // The banner image gets the listener. rlEquityCard, the container whose visibility the
        // fragment toggles, is bound later as a plain field.
        view = Utils.findRequiredView(source, R.id.iv_equity_card, "field 'ivEquityCard' and method 'clickView'");
        target.ivEquityCard = Utils.castView(view, R.id.iv_equity_card, "field 'ivEquityCard'", ImageView.class);
        equityCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_change_avatar, "field 'rlChangeAvatar' and method 'clickView'");
        target.rlChangeAvatar = Utils.castView(view, R.id.rl_change_avatar, "field 'rlChangeAvatar'", RelativeLayout.class);
        changeAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'clickView'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        tvHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        target.rlEquityCard = Utils.findRequiredViewAsType(source, R.id.rl_equity_card, "field 'rlEquityCard'", RelativeLayout.class);

        // Bound only for its click; the fragment has no field for it, so only settingView keeps a
        // reference.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'clickView'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_message, "method 'clickView'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_attention, "method 'clickView'");
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_points, "method 'clickView'");
        pointsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        // Shares the clickView case with rl_change_avatar and tv_name, so all three open the user
        // info screen.
        view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'clickView'");
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local and cleared before any other work, so a repeated unbind throws instead
        // of running twice.
        ServiceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, fragment callbacks that arrive late must check the views before
        // using them.
        target.mRecyclerView = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvCertification = null;
        target.tvAttentionNum = null;
        target.tvMessageNum = null;
        target.tvIntegralNum = null;
        target.ivEquityCard = null;
        target.rlChangeAvatar = null;
        target.tvHome = null;
        target.rlEquityCard = null;

        // Removing each listener stops the views from holding callbacks into the fragment after
        // unbind.
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvCertificationView.setOnClickListener(null);
        tvCertificationView = null;
        equityCardView.setOnClickListener(null);
        equityCardView = null;
        changeAvatarView.setOnClickListener(null);
        changeAvatarView = null;
        tvHomeView.setOnClickListener(null);
        tvHomeView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        pointsView.setOnClickListener(null);
        pointsView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
