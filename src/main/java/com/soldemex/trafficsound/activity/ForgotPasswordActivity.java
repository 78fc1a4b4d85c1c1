/*
 * First step of password reset or password change. The user enters a phone number, requests an SMS
 * code, and has the server check the code before moving on to ForgotPassword2Activity. The
 * "TO_PASSWORD" extra fixes `flowType` as "3" when it is 1 and "2" otherwise, and that type is
 * sent with both the send request and the check request. The get-code view is disabled when a send
 * starts, re-enabled on failure, and kept disabled by a 60-second countdown on success. The next
 * page is opened with request code 222, and an OK result coming back also finishes this page.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ForgotPasswordActivity extends BaseActivity {
    private String TAG = "ForgotPasswordActivity";

    @BindView(R.id.hb_forgot)
    HeaderBar headerBar;
    @BindView(R.id.et_forgot_phoneNo)
    EditText phoneNo;
    @BindView(R.id.tv_forgot_toast)
    TextView customToast;
    @BindView(R.id.tv_forgot_getCode)
    TextView send_phone;
    @BindView(R.id.et_forgot_code)
    EditText etForgotCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * `phone` and `verifyCode` are refilled from the inputs, trimmed, by each validation call.
     */
    private String phone;
    /**
     * Raw value of the "TO_PASSWORD" extra, 0 when the extra is absent.
     */
    private int mode;
    private String flowType;
    private String verifyCode;
    /**
     * Held so `onDestroy` can cancel it; replaced on each successful send.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgotpassword;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeader();
        tvConfirm.setText("下一步");
        send_phone.setText(getString(R.string.getcode));
    }

    private void initHeader() {
        /*
        *  mode 为 1 时 flowType 为 "3"；否则为忘记密码，flowType 为 "2"
         */
        mode = getIntent().getIntExtra("TO_PASSWORD", 0);
        if (mode == 1) {
            headerBar.setTitle(getString(R.string.account_item_2));
            flowType = "3";
        } else {
            headerBar.setTitle(getString(R.string.forgot_password));
            flowType = "2";
        }

    }

    private void startCountdown() {

        // Runs 60000 ms in 1000 ms steps. The label counts down in whole seconds: for example,
        // 59000 ms left shows "59s后重新获取". Each tick keeps the view disabled.
        countDownTimer = new CountDownTimer(60000, 1000){

            @Override
            public void onTick(long millisUntilFinished) {
                send_phone.setText(millisUntilFinished / 1000 + "s后重新获取");
                send_phone.setEnabled(false);
            }

            @Override
            public void onFinish() {
                send_phone.setEnabled(true);
                send_phone.setText("获取验证码");
            }
        }.start();
    }

    /**
     * Used before checking the code. The phone must be non-empty and pass PathUtils.isPhoneValid,
     * then the code must be non-empty. Only the first failing message is shown.
     */
    private boolean validateCodeForm() {
        verifyCode = etForgotCode.getText().toString().trim();
        phone = phoneNo.getText().toString().trim();

        boolean variable = false;
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(customToast, getString(R.string.username_empty));
        } else if (!PathUtils.isPhoneValid(phone)) {
            ToastHelper.showToast(customToast, getString(R.string.errer_phone));
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastHelper.showToast(customToast, getString(R.string.input_code));
        } else {
            variable = true;
        }

        return variable;
    }

    /**
     * Same phone checks without requiring a code, used before sending one. It still reads the code
     * field into `verifyCode`.
     */
    private boolean validatePhone() {
        verifyCode = etForgotCode.getText().toString().trim();
        phone = phoneNo.getText().toString().trim();

        boolean variable = false;
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(customToast, getString(R.string.username_empty));
        } else if (!PathUtils.isPhoneValid(phone)) {
            ToastHelper.showToast(customToast, getString(R.string.errer_phone));
        } else {
            variable = true;
        }

        return variable;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 222 is the request code used when checkVerifyCode opens ForgotPassword2Activity.
        if(requestCode == 222 && resultCode == RESULT_OK){
            finish();
        }
    }

    /**
     * 发送验证码
     *
     * @param phone    手机号
     * @param flowType 类型，"2" 或 "3"
     */
    private void sendVerifyCode(String phone, String flowType) {
        String methodUrl = ApiConfig.baseUrl + "user/sendmessage";
        RequestParams params = new RequestParams(methodUrl);

        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("type", flowType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());

        // 10-second connect timeout.
        params.setConnectTimeout(10000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String result = object.getString("result");
                    String code = object.getString("code");

                    // On "200" the countdown takes over the disabled view. On "400" the server's
                    // message is shown inline and the view becomes usable again.
                    if (code.equals("200")) {
                        ForgotPasswordActivity.this.startCountdown();
                        ToastHelper.showToast(context, result);
                    }

                    if (code.equals("400")) {
                        ToastHelper.showToast(customToast, result);
                        send_phone.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                // Cancel and error show no message but re-enable the get-code view so the user can
                // retry.
                Log.d(TAG, "onCancelled: " + e.getMessage());
                send_phone.setEnabled(true);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "onError: " + throwable.getMessage());
                send_phone.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler through the generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch views of a destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_forgot_getCode, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_getCode:
                if (validatePhone()){
                    ToastHelper.clearToast(customToast);
                    // Disabled before the request so repeated taps cannot send several codes. The
                    // callbacks decide when it becomes usable again.
                    send_phone.setEnabled(false);
                    if (flowType.equals("3")){
                        sendVerifyCode(phone, "3");
                    }else if (flowType.equals("2")){
                        sendVerifyCode(phone, "2");
                    }
                }
                break;
            case R.id.tv_confirm:
                if (validateCodeForm()){
                    if (flowType.equals("3")){
                        // The untrimmed text of the code field is sent, while validation checked
                        // the trimmed value.
                        checkVerifyCode(phone, etForgotCode.getText().toString(), 3);
                    }else {
                        checkVerifyCode(phone, etForgotCode.getText().toString(),2);
                    }
                }
                break;

        }
    }


    /**
     * `type` is sent as a JSON number here, whereas sendVerifyCode sends it as a string.
     */
    private void checkVerifyCode(String phone, String verCode, int type) {
        String methodUrl = ApiConfig.baseUrl + "user/checkVercode";
        RequestParams params = new RequestParams(methodUrl);

        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("verCode", verCode);
            object.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());

        params.setConnectTimeout(10000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String code = object.getString("code");
                    String result = object.getString("result");

                    if (code.equals("200")) {

                        ToastHelper.showToast(context, result);
                        // Revalidates because the fields may have changed since the request was
                        // sent. The next page receives the phone from this latest validation and
                        // the untrimmed code text.
                        if (validateCodeForm()) {
                            Intent intent = new Intent(context, ForgotPassword2Activity.class);
                            intent.putExtra("userPhone", ForgotPasswordActivity.this.phone);
                            intent.putExtra("code", etForgotCode.getText().toString());

                            // The result for 222 is handled in onActivityResult.
                            startActivityForResult(intent,222);
                        }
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
                // Only logged; the user sees no message.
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
