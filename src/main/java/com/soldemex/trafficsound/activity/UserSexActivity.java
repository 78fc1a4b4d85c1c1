/*
 * Lets the user pick one of two sex values and saves it to the server. On start it takes the
 * current choice from the launching Intent's "data" extra. If a token is stored, it also fetches
 * the profile to show a check mark for the stored value. The two click handlers keep selectedSex
 * and the two check marks in step. The title bar's right button posts selectedSex, and a "200"
 * reply returns it to the caller. Network callbacks hand their results to the handler as message 0
 * (profile loaded) or message 1 (save succeeded).
 */
package com.soldemex.trafficsound.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class UserSexActivity extends BaseActivity {
    /**
     * Sex value from the profile reply, read by the handler on message 0; only 1 and 2 show a
     * check mark.
     */
    private int userSex;
    @BindView(R.id.hb_tittle)
    HeaderBar tittle;
    @BindView(R.id.iv_duigou_01)
    ImageView iv_duigou_01;
    @BindView(R.id.iv_duigou_02)
    ImageView iv_duigou_02;

    private int userId;
    private String token;
    /**
     * Built with the no-argument constructor, so it runs messages on the Looper of the thread that
     * constructs this activity. Message 0 only makes one mark visible and leaves the other mark
     * and selectedSex as they were. Message 1 returns selectedSex as the String extra "userSex"
     * with RESULT_OK and closes the screen.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                switch (userSex) {
                    case 1:
                        iv_duigou_01.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        iv_duigou_02.setVisibility(View.VISIBLE);
                        break;
                }
            }
            else if (msg.what == 1){
                Intent intent=new Intent();
                intent.putExtra("userSex",selectedSex);
                UserSexActivity.this.setResult(Activity.RESULT_OK,intent);
                UserSexActivity.this.finish();
            }
        }
    };


    /**
     * Has the public void(View) signature that a layout onClick attribute needs; selects value 1.
     */
    public void onManClick(View view){
        updateSexSelection((byte) 1);
    }

    public void onWoManClick(View view){
        updateSexSelection((byte) 2);
    }
    /**
     * Value the save button sends. It is "1" or "2" once initTitleBar has run, so the save switch
     * never sees null.
     */
    String selectedSex;

    /**
     * Hides both marks before showing one, so exactly one is visible afterwards. Any byte other
     * than 1 selects "2".
     */
    private void updateSexSelection(byte s) {
        iv_duigou_01.setVisibility(View.GONE);
        iv_duigou_02.setVisibility(View.GONE);

        if (s == 1) {
            selectedSex="1";
            iv_duigou_01.setVisibility(View.VISIBLE);
        } else {
            selectedSex="2";
            iv_duigou_02.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usersex;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        // The profile is fetched only when a non-empty token is stored; otherwise no mark appears
        // until the user taps one.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            loadUserInfo(token);
        }
    }

    private void initTitleBar() {
        // getInt gives 0 when the key is absent, so a missing value, 0 or 2 all start as "2"; only
        // 1 starts as "1".
        int sex = getIntent().getExtras().getInt("data");
        if (sex == 1){
            selectedSex = "1";
        } else {
            selectedSex = "2";
        }
        tittle.setTitle(getString(R.string.user_sex));
        tittle.setAndShowRightTitle(getString(R.string.save));
        // Each case posts the same string it matches, so the save always sends the current
        // selectedSex.
        tittle.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (selectedSex) {
                    case "1":
                        updateUserSex("1");
                        break;
                    case "2":
                        updateUserSex("2");
                        break;
                }
            }
        });
    }

    private void loadUserInfo(String ermistoken) {
        String url = ApiConfig.API_URL + "user/getUserInfo";
        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            // The stored token is sent under the key "id".
            object.put("id", ermistoken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // code is compared as a string. A reply without "code" throws JSONException,
                    // which is only logged.
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        UserInfoBean bean = gson.fromJson(result, UserInfoBean.class);
                        UserInfoBean.DataBean dataBean = bean.getData();
                        userSex = dataBean.getUserSex();
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    // Codes "600" and "800" clear the session and send the user to the login
                    // screen.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures and cancellation do nothing, leaving the screen as it was.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Posts userId, token and the chosen value as a JSON body with a 10 000 ms connect timeout.
     */
    private void updateUserSex(String sex) {
        String url = ApiConfig.API_URL + "v1/account/update/userinfo";
        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("userSex", sex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // The "result" text is toasted for every code. If it is missing, getString
                    // throws before the toast and the screen stays open. Only "200" sends message
                    // 1.
                    String msg = jsonObject.getString("result");
                    ToastHelper.show(context, msg);
                    if ("200".equals(code)) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }
        });
    }
}
