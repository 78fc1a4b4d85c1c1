/*
 * Finds the password screen's views in the activity's view tree and assigns them to its fields.
 * Clicks on the clear icons, eye icons, submit button and back area go to onClick through
 * debouncing listeners. unbind undoes both steps once and is called from the activity's onDestroy.
 * Every bound view except the back area is stored in an activity field; the back area is bound for
 * clicks only.
 */
package com.soldemex.trafficsound.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener; the two edit texts have
     * no listener and no such field.
     */
    private View ivDeletePasswordView;
    private View ivEyeStateView;
    private View ivDeletePasswordAgainView;
    private View ivEyeStateAgainView;
    private View btnLoginView;
    private View rlBackView;

    public PasswordActivity_ViewBinding(PasswordActivity target) {
        // The decor view is the lookup root, so this must run after setContentView;
        // ButterKnife.bind in initView follows that order.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        // The edit texts are only looked up and typed, since onClick does not handle them.
        target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
        target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
        ivDeletePasswordView = view;
        // The listener captures target, so the activity stays reachable from the view until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eye_state, "field 'ivEyeState' and method 'onClick'");
        target.ivEyeState = Utils.castView(view, R.id.iv_eye_state, "field 'ivEyeState'", ImageView.class);
        ivEyeStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_set_password_again, "field 'etSetPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_password_again, "field 'ivDeletePasswordAgain' and method 'onClick'");
        target.ivDeletePasswordAgain = Utils.castView(view, R.id.iv_delete_password_again, "field 'ivDeletePasswordAgain'", ImageView.class);
        ivDeletePasswordAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eye_state_again, "field 'ivEyeStateAgain' and method 'onClick'");
        target.ivEyeStateAgain = Utils.castView(view, R.id.iv_eye_state_again, "field 'ivEyeStateAgain'", ImageView.class);
        ivEyeStateAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnLogin is also enabled and disabled by the activity's text watcher, so it must be
        // bound before any text change.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back area has no activity field, so it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordActivity target = this.target;
        // Calling unbind a second time throws, so the activity must call it only once, which its
        // onDestroy does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity after it is destroyed.
        target.etSetPassword = null;
        target.ivDeletePassword = null;
        target.ivEyeState = null;
        target.etSetPasswordAgain = null;
        target.ivDeletePasswordAgain = null;
        target.ivEyeStateAgain = null;
        target.btnLogin = null;

        // Removing the listeners drops their reference to the activity.
        ivDeletePasswordView.setOnClickListener(null);
        ivDeletePasswordView = null;
        ivEyeStateView.setOnClickListener(null);
        ivEyeStateView = null;
        ivDeletePasswordAgainView.setOnClickListener(null);
        ivDeletePasswordAgainView = null;
        ivEyeStateAgainView.setOnClickListener(null);
        ivEyeStateAgainView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
