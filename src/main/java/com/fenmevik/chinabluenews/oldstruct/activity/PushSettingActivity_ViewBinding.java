/*
 * Wires the push-settings screen's widgets and click handling into a PushSettingActivity, then
 * undoes that wiring on request. The constructor looks up every required view under a root view,
 * stores each one in an activity field, and attaches debounced click listeners to six views. All
 * six listeners forward to the same onClick(View) method, so the activity has to tell the sources
 * apart by view. unbind() must be called at most once, after construction, and clears both the
 * activity fields and the listeners.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.PushSwitchCompat;
import com.tencent.tmfmini.sdk.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind(), which also marks the binding as
     * cleared.
     */
    private PushSettingActivity target;
    /**
     * view1238 through viewcff keep the six clickable views only so unbind() can remove their
     * listeners later; none of them is read anywhere else.
     */
    private View view1238;
    private View view123a;
    private View view123d;
    private View viewb26;
    private View viewb27;
    private View viewcff;

    public PushSettingActivity_ViewBinding(PushSettingActivity pushSettingActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or each required lookup fails.
        this(pushSettingActivity, pushSettingActivity.getWindow().getDecorView());
    }

    /**
     * Lookups use ButterKnife's Utils, which throw IllegalStateException when an id is missing
     * from the root or the view has the wrong type. The quoted description is used only in that
     * error message.
     */
    public PushSettingActivity_ViewBinding(final PushSettingActivity pushSettingActivity, View view) {
        this.target = pushSettingActivity;
        // The title id comes from a different R class than every other id here, so it must be
        // present in the inflated layout under that class's value.
        pushSettingActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        pushSettingActivity.switchCompat = (PushSwitchCompat) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.activity_push_setting_switchId, "field 'switchCompat'", PushSwitchCompat.class);
        pushSettingActivity.mBlueFenSwitchCompat = (PushSwitchCompat) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.bluefen_push_setting_switchId, "field 'mBlueFenSwitchCompat'", PushSwitchCompat.class);
        pushSettingActivity.mSubscribePushRoot = (RelativeLayout) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.subscribe_push, "field 'mSubscribePushRoot'", RelativeLayout.class);
        pushSettingActivity.mBlueFenPushRoot = (RelativeLayout) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.bluefen_push, "field 'mBlueFenPushRoot'", RelativeLayout.class);
        pushSettingActivity.mWeatherAlterePushRoot = (RelativeLayout) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.weatheralter_push, "field 'mWeatherAlterePushRoot'", RelativeLayout.class);
        // When a view is both a field and a click target, it is found once as a plain View, then
        // cast for the field and kept for its listener, so both share one lookup.
        View findRequiredView = Utils.findRequiredView(view, com.soldemex.trafficsound.R.id.subscribe_push_setting_switchId, "field 'switchSubscribleCompat' and method 'onClick'");
        pushSettingActivity.switchSubscribleCompat = (PushSwitchCompat) Utils.castView(findRequiredView, com.soldemex.trafficsound.R.id.subscribe_push_setting_switchId, "field 'switchSubscribleCompat'", PushSwitchCompat.class);
        this.viewcff = findRequiredView;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession and passes
        // the rest to doClick, so rapid taps reach onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pushSettingActivity.onClick(view2);
            }
        });
        pushSettingActivity.weatheralterCompat = (PushSwitchCompat) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.weatheralter_push_setting_switchId, "field 'weatheralterCompat'", PushSwitchCompat.class);
        pushSettingActivity.switchPushTimeCompatNo = (PushSwitchCompat) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.activity_push_setting_switchId_no, "field 'switchPushTimeCompatNo'", PushSwitchCompat.class);
        pushSettingActivity.systemStatus = (AppCompatTextView) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.activity_push_setting_sysstatusId, "field 'systemStatus'", AppCompatTextView.class);
        pushSettingActivity.middleView = (ImageView) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.custom_push_middle_circleId, "field 'middleView'", ImageView.class);
        // The middle item row is both a field and a click target, like the subscribe switch above,
        // while the circle image before it is only a field.
        View findRequiredView2 = Utils.findRequiredView(view, com.soldemex.trafficsound.R.id.custom_push_middle_itemId, "field 'middleItemView' and method 'onClick'");
        pushSettingActivity.middleItemView = (ViewGroup) Utils.castView(findRequiredView2, com.soldemex.trafficsound.R.id.custom_push_middle_itemId, "field 'middleItemView'", ViewGroup.class);
        this.viewb26 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pushSettingActivity.onClick(view2);
            }
        });
        pushSettingActivity.topView = (ImageView) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.custom_push_top_circleId, "field 'topView'", ImageView.class);
        View findRequiredView3 = Utils.findRequiredView(view, com.soldemex.trafficsound.R.id.custom_push_top_itemId, "field 'topItemView' and method 'onClick'");
        pushSettingActivity.topItemView = (ViewGroup) Utils.castView(findRequiredView3, com.soldemex.trafficsound.R.id.custom_push_top_itemId, "field 'topItemView'", ViewGroup.class);
        this.viewb27 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pushSettingActivity.onClick(view2);
            }
        });
        pushSettingActivity.customItem = (ViewGroup) Utils.findRequiredViewAsType(view, com.soldemex.trafficsound.R.id.custom_push, "field 'customItem'", ViewGroup.class);
        // The system settings item, the back button and the edit-time view are click targets only,
        // so no activity field receives them; each is kept here just for unbinding.
        View findRequiredView4 = Utils.findRequiredView(view, com.soldemex.trafficsound.R.id.activity_push_setting_sysItemId, "method 'onClick'");
        this.view1238 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pushSettingActivity.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onClick'");
        this.view123a = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pushSettingActivity.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, com.soldemex.trafficsound.R.id.edit_push_time, "method 'onClick'");
        this.view123d = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pushSettingActivity.onClick(view2);
            }
        });
    }

    /**
     * Lets the activity release its views, for example when it is destroyed; a second call throws
     * because target is already null.
     */
    @Override
    public void unbind() {
        PushSettingActivity pushSettingActivity = this.target;
        if (pushSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a re-entrant or repeated call hits the guard
        // above instead of clearing twice.
        this.target = null;
        // Nulling every bound field stops the activity from holding on to its view hierarchy after
        // unbinding.
        pushSettingActivity.tvTitle = null;
        pushSettingActivity.switchCompat = null;
        pushSettingActivity.mBlueFenSwitchCompat = null;
        pushSettingActivity.mSubscribePushRoot = null;
        pushSettingActivity.mBlueFenPushRoot = null;
        pushSettingActivity.mWeatherAlterePushRoot = null;
        pushSettingActivity.switchSubscribleCompat = null;
        pushSettingActivity.weatheralterCompat = null;
        pushSettingActivity.switchPushTimeCompatNo = null;
        pushSettingActivity.systemStatus = null;
        pushSettingActivity.middleView = null;
        pushSettingActivity.middleItemView = null;
        pushSettingActivity.topView = null;
        pushSettingActivity.topItemView = null;
        pushSettingActivity.customItem = null;
        // Each listener captures the activity, so removing it from the view breaks that reference;
        // the view fields are then nulled as well.
        this.viewcff.setOnClickListener(null);
        this.viewcff = null;
        this.viewb26.setOnClickListener(null);
        this.viewb26 = null;
        this.viewb27.setOnClickListener(null);
        this.viewb27 = null;
        this.view1238.setOnClickListener(null);
        this.view1238 = null;
        this.view123a.setOnClickListener(null);
        this.view123a = null;
        this.view123d.setOnClickListener(null);
        this.view123d = null;
    }
}
