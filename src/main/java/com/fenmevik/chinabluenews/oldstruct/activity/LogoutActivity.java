/*
 * Runs the account-cancellation screen. The user types a mobile number, passes a captcha dialog,
 * requests an SMS code, then submits that code to cancel the account. Two text watchers keep the
 * confirm button enabled only while both fields hold text. A shared TimerCount locks the code
 * button once a code has been sent. On a "200" reply to logoff, the screen reports the event, asks
 * the server to log out, clears the cached user, broadcasts a bus event and opens MainActivity
 * with the "my" key.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.utils.RuleUtils;
import com.fenmevik.chinabluenews.utils.TimerCount;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.BtnClickUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * 注销
 */
public class LogoutActivity extends BaseActivity {
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Built in onCreate with the code button, so it exists before any click can start it or cancel
     * it in sendVerifyCode.
     */
    private TimerCount timerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        ButterKnife.bind(this);

        // 60000 ms in total with a 1000 ms step, which is 60 one-second ticks, bound to the
        // get-code button.
        timerCount = new TimerCount(60000, 1000, tv_get_code);//此处的单个单位是毫秒

        // Both fields are re-checked after every edit, because an edit in one field can change
        // whether the pair is complete. For example, with a number typed and the code empty, the
        // button gets the unselected background and is disabled; typing one digit into the code
        // enables it.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(et_phone_num.getText().toString()) ||
                        TextUtils.isEmpty(et_code.getText().toString())) {
                    tv_ok.setBackground(getResources().getDrawable(R.drawable.unselected_logout));
                    tv_ok.setEnabled(false);
                } else {
                    tv_ok.setBackground(getResources().getDrawable(R.drawable.selected_logout));
                    tv_ok.setEnabled(true);
                }
            }
        });
        // Mirrors the code watcher, so clearing the phone field after a code was typed disables
        // the button again.
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(et_phone_num.getText().toString()) ||
                        TextUtils.isEmpty(et_code.getText().toString())) {
                    tv_ok.setBackground(getResources().getDrawable(R.drawable.unselected_logout));
                    tv_ok.setEnabled(false);
                } else {
                    tv_ok.setBackground(getResources().getDrawable(R.drawable.selected_logout));
                    tv_ok.setEnabled(true);
                }
            }
        });
    }

    /**
     * One handler serves all three views, and the view id picks the branch.
     */
    @OnClick({R.id.back_btn, R.id.tv_ok, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.tv_ok:
                // The number is checked before the code, so an invalid number shows the phone
                // message even when the code is also empty.
                String msmCode = et_code.getText().toString();
                if (RuleUtils.checkIsMobileFromServer(et_phone_num.getText().toString())) {
                    if (!TextUtils.isEmpty(msmCode)) {
                        logout(et_code.getText().toString());
                    } else {
                        ToastUtil.showShort(this, "验证码不能为空");
                    }
                } else {
                    ToastUtil.showShort(this, "请输入正确的手机号");
                }
                break;
            case R.id.tv_get_code:
                if (RuleUtils.checkIsMobileFromServer(et_phone_num.getText().toString())) {
                    // The dialog is fetched through ARouter by path with type 1 and then cast, so
                    // the path must resolve to a CustomTCaptchaDialog or the cast fails.
                    CustomTCaptchaDialog dialogFragmentNavigation = (CustomTCaptchaDialog) ARouter.getInstance().build(
                            "/news/tencent_captcha_dialogfragment")
                            .withInt("type",1)
                            .navigation();
                    // The listener is attached before the dialog is shown. Result code -1001 only
                    // shows a load-error toast; any other code passes the ticket and randstr on to
                    // request the SMS code.
                    dialogFragmentNavigation.setOnTCaptchaDataListener(new CustomTCaptchaDialog.OnTCaptchaDataListener() {
                        @Override
                        public void onData(int resultCode, String ticket, String randstr) {
                            if (resultCode == -1001){
                                ToastUtils.show("验证码加载错误");
                                return;
                            }
                            sendVerifyCode(ticket,randstr);
                        }
                    });
                    dialogFragmentNavigation.show(getSupportFragmentManager(), "CustomTCaptcha");
                } else {
                    ToastUtils.show("请输入正确的手机号");
                }
                break;
        }
    }

    /**
     * 短信验证码接口
     */
    private void sendVerifyCode(String ticket,String randstr) {
        // Sends the captcha ticket and randstr along with the typed number. The number is
        // validated again here, and a fast repeat press is dropped before the request goes out.
        String mobile = et_phone_num.getText().toString();
        tv_get_code.setEnabled(false);
        if (!RuleUtils.checkIsMobileFromServer(mobile)) {
            ToastUtil.showShort(LogoutActivity.this, "请输入正确的手机号");
            return;
        }
        if (BtnClickUtils.isFastDoubleClick()) {
            return;
        }
        UserUtils.getCaptchaByMobileTx(mobile,ticket,randstr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Re-enabled first so that any reply, including a non-200 code, leaves the
                    // button usable; only the 200 branch disables it again and starts the 60 s
                    // timer.
                    tv_get_code.setEnabled(true);
                    String body = response.body();
                    if (!TextUtils.isEmpty(body)) {
                        JSONObject jsonObject = JSONObject.parseObject(body);
                        if ("200".equals(jsonObject.getString("code"))) {
                            tv_get_code.setBackgroundResource(R.drawable.bg_gray_yuanjiao15);
                            tv_get_code.setTextColor(Color.parseColor("#ACB4BB"));
                            tv_get_code.setEnabled(false);
                            timerCount.start();
                        }
                        // The server's msg is shown for success and failure alike. The "" + prefix
                        // turns a missing msg into the text "null" instead of passing null.
                        ToastUtil.showShort(LogoutActivity.this, "" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tv_get_code.setEnabled(true);
                // On a failed request the timer is cancelled and the button re-enabled, followed
                // by a generic try-later toast.
                timerCount.cancel();
                ToastUtil.showShort(LogoutActivity.this, "请稍后再试");
            }
        });
    }

    /**
     * 注销
     */
    private void logout(String code) {
        // Only the SMS code is passed to logoff. A non-200 reply shows the server's msg and leaves
        // the screen as it is.
        UserUtils.logoff(code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    if (!TextUtils.isEmpty(body)) {
                        JSONObject jsonObject = JSONObject.parseObject(body);
                        if ("200".equals(jsonObject.getString("code"))) {
                            // On a "200" code the steps run in this order: report "closeUser",
                            // toast success, send the logout request, clear the user, broadcast,
                            // then open MainActivity.
                            CztvHttpRequest.reportData("closeUser");
                            ToastUtil.showShort(LogoutActivity.this, "注销成功");
                            // The user ID is read here, before setUser_info(null) below clears the
                            // cached user. The reply to this request is ignored.
                            CztvHttpRequest.logOut(NewsApplication.getmUserID(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                }
                            });
                            NewsApplication.setUser_info(null);
                            // Event type 1 with an empty payload is the same message
                            // LogoutDialogActivity posts after clearing the user.
                            RxBus.getInstanceBus().post(new MsgEvent<>(1, ""));
                            Intent intent = new Intent(LogoutActivity.this, MainActivity.class);
                            intent.putExtra("key", "my");
                            startActivity(intent);
                        } else {
                            ToastUtil.showShort(LogoutActivity.this, jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
