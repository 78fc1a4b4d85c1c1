/*
 * Second step of password reset. It takes the phone and verification code passed by the previous
 * page, checks the two typed passwords and posts them to the setPassAgain endpoint.
 * `onSubmitClick` runs `validateInput`, which also stores the trimmed inputs in fields that are
 * then passed to `submitPasswordReset`. Success shows the server's message and opens the login
 * page. A "400" reply shows the message in the inline message view.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.utils.CryptoUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ForgotPassword2Activity extends BaseActivity {
    private String TAG = "ForgotPassword2Activity";

    @BindView(R.id.hb_forgot2)
    HeaderBar headerBar;
    @BindView(R.id.et_forgot_newPwd)
    EditText newPwd;
    @BindView(R.id.et_forgot_sure_newPwd)
    EditText sureNewPwd;
    @BindView(R.id.tv_forgot2_toast)
    TextView customToast;

    private String newPassword;
    private String confirmPassword;
    private String userPhone;
    /**
     * Verification code from the "code" extra. Inside the response callback, a local `code` hides
     * this field.
     */
    private String code;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgotpwd_2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userPhone = getIntent().getStringExtra("userPhone");
        code = getIntent().getStringExtra("code");

        initHeader();
    }

    private void initHeader() {
        headerBar.setTitle(getString(R.string.forgot_password));
    }

    public void onSubmitClick(View view) {
        if (validateInput()) {
            ToastHelper.clearToast(customToast);
            submitPasswordReset(userPhone, code, newPassword, confirmPassword);
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing its message: new password empty,
     * new password shorter than 6, confirm empty, confirm shorter than 6, then mismatch. For
     * "abc123" and "abc124" the first four checks pass and the mismatch message is shown. The
     * method returns true only when every check passes.
     */
    private boolean validateInput() {
        newPassword = newPwd.getText().toString().trim();
        confirmPassword = sureNewPwd.getText().toString().trim();
        boolean variable = false;

        if (TextUtils.isEmpty(newPassword)) {
            ToastHelper.showToast(customToast, "请输入新密码");
        } else if (newPassword.length() < 6) {
            ToastHelper.showToast(customToast, "请输入6-18位新密码");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastHelper.showToast(customToast, "请输入确认密码");
        } else if (confirmPassword.length() < 6) {
            ToastHelper.showToast(customToast, "请输入6-18位确认密码");
        } else if (!newPassword.equals(confirmPassword)) {
            ToastHelper.showToast(customToast, getString(R.string.pswd_no_match));
        } else {
            variable = true;
        }

        return variable;
    }


    private void submitPasswordReset(String phone, String verCode, String password, String relPassword) {

        String methodUrl = ApiConfig.baseUrl + "user/setPassAgain";
        RequestParams params = new RequestParams(methodUrl);

        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("verCode", verCode);
            // Both passwords go through CryptoUtils.encrypt, not as typed.
            object.put("password", CryptoUtils.encrypt(password));
            object.put("relPassword", CryptoUtils.encrypt(relPassword));
            object.put("isAgree", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        // Connect timeout in milliseconds, so 10 seconds.
        params.setConnectTimeout(10000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String result = object.getString("result");
                    // Here `code` is the reply's status, not the verification code field.
                    String code = object.getString("code");

                    if (code.equals("200")) {
                        ToastHelper.showToast(context, result);

                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivity.class);
                        // The login page is started on top; this page is not finished here.
                        startActivity(intent);
                    }

                    if (code.equals("400")) {
                        ToastHelper.showToast(customToast, result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                // Cancellation and errors are only logged, so the user sees no message.
                Log.d(TAG, "onCancelled: " + e.getMessage());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "onError: " + throwable.getMessage());

            }

            @Override
            public void onFinished() {
            }
        });
    }
}
