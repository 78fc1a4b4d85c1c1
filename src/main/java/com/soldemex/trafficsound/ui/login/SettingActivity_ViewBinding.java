/*
 * Connects SettingActivity to its layout. The constructor looks up three views and stores them
 * into the activity's fields. It then gives each of ten click views a listener that forwards the
 * tap to the activity's single onClick. References to those ten views are kept so that unbind can
 * detach every listener and null the activity's fields. unbind may run only once.
 */
package com.soldemex.trafficsound.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to refuse a second call.
     */
    private SettingActivity target;

    /**
     * Each click view is kept so that unbind can detach its listener later.
     */
    private View rlBackView;
    private View rlSetPasswordView;
    private View rlApplyTrafficPoliceView;
    private View rlPushManagementView;
    private View rlClearAcheView;
    private View rlPrivacyPolicyView;
    private View rlUserAgreementView;
    private View rlHelpAndFeedbackView;
    private View tvSignOutView;
    private View rlAboutUsView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view has another type. So a layout without one of these ids fails here, not
        // later.
        target.tvClearAche = Utils.findRequiredViewAsType(source, R.id.tv_clear_ache, "field 'tvClearAche'", TextView.class);
        target.tsProgramButton = Utils.findRequiredViewAsType(source, R.id.ts_program_button, "field 'tsProgramButton'", SwitchButton.class);
        target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        // findRequiredView works the same way for click targets; its quoted text names onClick as
        // the method needing the view.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        // DebouncingOnClickListener instances share one static enabled flag. After any bound
        // click, further clicks on any of these views are ignored until a runnable posted to the
        // main thread resets the flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click view forwards to the same onClick, which branches on the view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_password, "method 'onClick'");
        rlSetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_apply_traffic_police, "method 'onClick'");
        rlApplyTrafficPoliceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_push_management, "method 'onClick'");
        rlPushManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_ache, "method 'onClick'");
        rlClearAcheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onClick'");
        rlPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onClick'");
        rlUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help_and_feedback, "method 'onClick'");
        rlHelpAndFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'onClick'");
        tvSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
        rlAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.tvClearAche = null;
        target.tsProgramButton = null;
        target.llSetting = null;

        // Detaching each listener removes the view's reference back to target through the
        // anonymous listener before the field is dropped.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlSetPasswordView.setOnClickListener(null);
        rlSetPasswordView = null;
        rlApplyTrafficPoliceView.setOnClickListener(null);
        rlApplyTrafficPoliceView = null;
        rlPushManagementView.setOnClickListener(null);
        rlPushManagementView = null;
        rlClearAcheView.setOnClickListener(null);
        rlClearAcheView = null;
        rlPrivacyPolicyView.setOnClickListener(null);
        rlPrivacyPolicyView = null;
        rlUserAgreementView.setOnClickListener(null);
        rlUserAgreementView = null;
        rlHelpAndFeedbackView.setOnClickListener(null);
        rlHelpAndFeedbackView = null;
        tvSignOutView.setOnClickListener(null);
        tvSignOutView = null;
        rlAboutUsView.setOnClickListener(null);
        rlAboutUsView = null;
    }
}
