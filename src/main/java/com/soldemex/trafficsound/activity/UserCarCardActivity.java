/*
 * Edits the archive number stored on the user's account. On start it reads the stored token and,
 * if there is one, fetches the user info and shows its driverLicense value in the input through
 * handler message 0. The save button checks the trimmed input and posts it as driverLicense. On a
 * 200 reply, handler message 1 returns isNotEmpty=true with RESULT_OK and finishes. Codes 600 and
 * 800 from either request clear the stored account and open login.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.AccountUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 用户车卡信息
 */

public class UserCarCardActivity extends BaseActivity {


    /**
     * Trimmed input from the last save tap, written before validation runs.
     */
    String archiveNo;
    @BindView(R.id.et_No)
    EditText etNo;
    @BindView(R.id.tittle)
    HeaderBar tittle;
    private String userToken;
    private int userId;

    /**
     * The network callbacks write driverLicense first and then send the message, so what 0 sees
     * the fetched value. The handler is created with the activity on the main thread, so the view
     * update and finish() run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                etNo.setText(driverLicense);
            } else if (msg.what == 1) {
                Intent intent = new Intent();
                intent.putExtra("isNotEmpty", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };
    private String driverLicense;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupHeader();

        loadUserInfo();
    }

    private void loadUserInfo() {
        // With no token, no fetch happens, the input stays empty and userId stays 0.
        if (!"".equals(SharedPrefs.getString("token"))) {
            userToken = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");

            fetchUserInfo(userToken);
        }
    }

    private void setupHeader() {
        tittle.setTitle(getString(R.string.user_car_card));
        tittle.setAndShowRightTitle(getString(R.string.save));
        tittle.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                archiveNo = etNo.getText().toString().trim();

                // Empty input is rejected first. After that only a lower bound is checked: 11
                // characters are refused, while 12 or more are accepted.
                if (TextUtils.isEmpty(archiveNo)) {
                    ToastHelper.show(context, "您输入的档案编号为空");
                    return;
                }

                if (archiveNo.length() < 12) {
                    ToastHelper.show(context, "请输入12位档案编号");
                    return;
                }

                submitDriverLicense(archiveNo);
            }
        });
    }

    /**
     * 从用户信息当中获取档案编号
     */
    private void fetchUserInfo(String token) {
        String url = ApiConfig.baseUrl + "user/getUserInfo";
        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            // The token is sent under the key "id".
            object.put("id", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // On 200 the reply is parsed a second time with Gson to read
                    // data.driverLicense. Codes other than 200, 600 and 800 are ignored.
                    if (object.getString("code").equals("200")) {
                        UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
                        UserInfoBean.DataBean data = bean.getData();
                        driverLicense = data.getDriverLicense();

                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        AccountUtils.clear();
                        LoginHelper.redirectToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Fetch failures are silent, and the input simply stays empty.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void submitDriverLicense(String archiveNo) {
        String url = ApiConfig.baseUrl + "v1/account/update/userinfo";

        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", userToken);
            object.put("driverLicense", archiveNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10000);
        ((BaseParams) params).setBodyContent(object.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String result1 = object.getString("result");
                    // The server message is shown for every parsed reply, before the code is
                    // checked. A reply without "code" or "result" goes to the catch and shows
                    // nothing.
                    ToastHelper.show(context, result1);

                    if ("200".equals(code)) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    // For 600 and 800 the message is shown a second time, then the stored account
                    // is cleared and login is opened.
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        ToastHelper.show(context, result1);
                        AccountUtils.clear();
                        LoginHelper.redirectToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The screen stays open with the input intact, so the user can retry.
                ToastHelper.show(context, "保存失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

}
