/*
 * Lets the user choose a new password, typed twice, for the phone number and verification code
 * passed in the intent bundle. A single text watcher keeps the clear icons, visibility icons and
 * submit button in step with both fields. The eye icons flip each field between hidden and plain
 * text. On submit, both entries are checked for length and sent through the presenter; its success
 * callback clears the stored user info and restarts MainActivity in a new task, and failures are
 * shown as a toast.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.SetPassAgainRequest;
import cn.com.zenvifen.network.model.response.SetPassAgainResponse;

import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.CustomTextWatcher;
import com.soldemex.trafficsound.ui.login.listener.SetPassAgainListener;
import com.soldemex.trafficsound.ui.login.presenter.SetPassAgainPresenter;
import com.soldemex.trafficsound.ui.main.MainActivity;

public class PasswordActivity extends MutualBaseActivity implements SetPassAgainListener {

    Unbinder unbinder;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.iv_eye_state)
    ImageView ivEyeState;
    @BindView(R.id.et_set_password_again)
    EditText etSetPasswordAgain;
    @BindView(R.id.iv_delete_password_again)
    ImageView ivDeletePasswordAgain;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_eye_state_again)
    ImageView ivEyeStateAgain;

    /**
     * These track whether each field currently shows plain text. Both start false to match the
     * hidden input type set in initView.
     */
    private boolean isMingWen = false;
    private boolean isMingWenAgain = false;

    private String code;
    private String phone;
    private SetPassAgainPresenter setPassAgainPresenter;

    /**
     * Callers should put "message_code" and "phone" in the bundle, because getBundle reads those
     * keys.
     */
    public static void openActivity(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, PasswordActivity.class).putExtra("bundle", bundle));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_password);
        unbinder = ButterKnife.bind(this);
        getBundle();
        // textWatch is a field initializer, so it is already set here even though it is declared
        // at the end. One watcher serves both fields and re-checks both on every change.
        etSetPassword.addTextChangedListener(textWatch);
        etSetPasswordAgain.addTextChangedListener(textWatch);

        etSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etSetPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * A missing intent, bundle or key leaves code or phone null, and they are then sent as null in
     * the request.
     */
    private void getBundle() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null)
            return;
        code = bundle.getString("message_code");
        phone = bundle.getString("phone");
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // The presenter is given this activity as its listener, so its results arrive in
        // basicFailure and setPassAgainSuccess.
        setPassAgainPresenter = new SetPassAgainPresenter(this);
    }

    @OnClick({R.id.rl_back, R.id.iv_delete_password, R.id.iv_eye_state,
             R.id.iv_delete_password_again, R.id.iv_eye_state_again, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back: // 返回
                finish();
                break;
            case R.id.iv_delete_password:// 清空
                // Clearing the text fires the watcher, which hides this field's icons and disables
                // the button.
                etSetPassword.setText("");
                break;
            case R.id.iv_delete_password_again:// 清空
                etSetPasswordAgain.setText("");
                break;
            case R.id.iv_eye_state: // 眼睛状态
                if (isMingWen) {
                    etSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏输入
                    ivEyeState.setBackgroundResource(R.drawable.login_eye_invisible);
                    isMingWen = false;
                    // Moves the cursor to the end of the trimmed text after the input type
                    // changes.
                    etSetPassword.setSelection(etSetPassword.getText().toString().trim().length());
                } else {
                    etSetPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 显示输入
                    ivEyeState.setBackgroundResource(R.drawable.login_eye_visible);
                    isMingWen = true;
                    etSetPassword.setSelection(etSetPassword.getText().toString().trim().length());
                }
                break;
            case R.id.iv_eye_state_again: // 眼睛状态
                if (isMingWenAgain) {
                    etSetPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏输入
                    ivEyeStateAgain.setBackgroundResource(R.drawable.login_eye_invisible);
                    isMingWenAgain = false;
                    etSetPasswordAgain.setSelection(etSetPasswordAgain.getText().toString().trim().length());
                } else {
                    etSetPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 显示输入
                    ivEyeStateAgain.setBackgroundResource(R.drawable.login_eye_visible);
                    isMingWenAgain = true;
                    etSetPasswordAgain.setSelection(etSetPasswordAgain.getText().toString().trim().length());
                }
                break;
            case R.id.btn_login: // 完成
                // Both lengths are checked before the click throttle, so a too-short entry always
                // gets the toast. For example, "12345" (5 characters) stops here and no request is
                // sent.
                if (etSetPasswordAgain.getText().toString().length() < 6) {
                    showToast("密码长度应为6-18位");
                    return;
                }
                if (etSetPassword.getText().toString().length() < 6) {
                    showToast("密码长度应为6-18位");
                    return;
                }
                // The request goes out only when isShortClick returns false.
                if (MultipleClicksUtil.isShortClick())
                    return;
                if (!TextUtils.isEmpty(etSetPasswordAgain.getText().toString()) &&
                    !TextUtils.isEmpty(etSetPassword.getText().toString())) {
                    SetPassAgainRequest request = new SetPassAgainRequest();
                    request.setPhone(phone);
                    request.setVerCode(code);
                    request.setIsAgree("2");
                    // Both entries are sent exactly as typed, without trimming.
                    request.setPassword(etSetPassword.getText().toString());
                    request.setRelPassword(etSetPasswordAgain.getText().toString());
                    setPassAgainPresenter.setPassAgain(request);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void basicFailure(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void setPassAgainSuccess(SetPassAgainResponse response) {
        showToast(response.getResult());
        // Stored user info is cleared before launching, so MainActivity does not find the previous
        // user's info.
        AppUserInfoManager.getInstance().clearUserInfo();
        // NEW_TASK with CLEAR_TASK drops every activity in the task, including this one and any
        // earlier login screens, so back cannot return here.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if initView never ran, and the check keeps onDestroy from failing
        // in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private TextWatcher textWatch = new CustomTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each field's clear and eye icons are shown only while that field has text.
            if (!TextUtils.isEmpty(etSetPassword.getText().toString())) {
                ivDeletePassword.setVisibility(View.VISIBLE);
                ivEyeState.setVisibility(View.VISIBLE);
            } else {
                ivDeletePassword.setVisibility(View.GONE);
                ivEyeState.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(etSetPasswordAgain.getText().toString())) {
                ivDeletePasswordAgain.setVisibility(View.VISIBLE);
                ivEyeStateAgain.setVisibility(View.VISIBLE);
            } else {
                ivDeletePasswordAgain.setVisibility(View.GONE);
                ivEyeStateAgain.setVisibility(View.GONE);
            }
            // The button is enabled only when both fields are non-empty. For example, "abc" in the
            // first field and nothing in the second leaves it disabled with the disabled
            // background.
            if (!TextUtils.isEmpty(etSetPassword.getText().toString()) && !TextUtils.isEmpty(etSetPasswordAgain.getText().toString())) {
                btnLogin.setEnabled(true);
                btnLogin.setBackgroundResource(R.drawable.btn_pressed_radius);
            } else {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.btn_disable_radius);
            }
        }
    };

}
