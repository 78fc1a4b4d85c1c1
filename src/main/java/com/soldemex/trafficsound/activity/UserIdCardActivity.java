/*
 * Lets the user view and edit their real name and ID card number. initView opens the keyboard on
 * the name field. If a token is stored, fetchUserInfo loads the current values, which reach the
 * fields through handler message 0. The save button trims and checks both inputs, then
 * submitIdCard posts them with the user id and token. A "200" reply sends message 1, which returns
 * RESULT_OK with "isNotEmpty" set to true and closes the screen. In either request, codes 600 or
 * 800 clear the session and open login.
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
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIdCardActivity extends BaseActivity {

    @BindView(R.id.hb_tittle)
    HeaderBar hbTittle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_ID_card)
    EditText etIDCard;
    private String token;
    private int userId;
    /**
     * These hold the trimmed input from the most recent save tap.
     */
    String name;
    String idCard;
    /**
     * Set from fetchUserInfo's reply. They are written into the edit texts only when message 0
     * arrives, not inside the callback.
     */
    private String realName;
    private String cardNumber;

    /**
     * Message 0 copies the fetched values into the inputs. Message 1 reports a successful save and
     * closes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                etName.setText(realName);
                etIDCard.setText(cardNumber);
            } else if (msg.what == 1) {
                Intent intent = new Intent();
                intent.putExtra("isNotEmpty", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The keyboard opens before the fetch completes. Text typed before message 0 arrives is
        // overwritten by the server values.
        InputUtils.showKeyboard(etName);
        loadToken();
        setupHeaderBar();
    }

    private void loadToken() {
        // If the stored token equals "", nothing is fetched, userId keeps its default of 0 and the
        // fields start blank. The save button is still set up afterwards.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            fetchUserInfo();
        }
    }

    //设置标题栏
    private void setupHeaderBar() {
        hbTittle.setTitle(getString(R.string.user_id_card));
        hbTittle.setAndShowRightTitle(getString(R.string.save));
        hbTittle.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = etName.getText().toString().trim();
                idCard = etIDCard.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty name, then empty
                // number, then a format check by PathUtils.isIdCard. Only input that passes all
                // three is submitted.
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.show(context, "您输入的姓名为空");
                } else if (TextUtils.isEmpty(idCard)) {
                    ToastHelper.show(context, "您输入的身份证为空");
                } else if (!PathUtils.isIdCard(idCard)) {
                    ToastHelper.show(context, "请输入正确的身份证号");
                } else {
                    submitIdCard(name, idCard);
                }
            }
        });
    }

    //获取用户信息
    private void fetchUserInfo() {
        String url = ApiConfig.baseUrl + "user/getUserInfo";
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            // This request sends the token, not the user id, under "id".
            jsonObject.put("id", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only a "200" reply fills the fields. Any other code leaves them as
                            // they are.
                            if (jsonObject.getString("code").equals("200")) {
                                Gson gson = new Gson();
                                UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                                UserInfoBean.DataBean data = userInfoBean.getData();
                                realName = data.getUseRealName();
                                cardNumber = data.getCardNumber();
                                Message msg = new Message();
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                            // For codes 600 and 800, the server's "result" message is shown,
                            // stored session data is cleared and the login screen opens.
                            if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                ToastHelper.show(UserIdCardActivity.this.context, jsonObject.getString("result"));
                                SessionUtils.clear();
                                LoginHelper.goToLogin((BaseActivity) UserIdCardActivity.this.context);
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

                    @Override
                    public void onFinished() {
                    }
                });
    }

    //提交身份证信息
    private void submitIdCard(String name, String cardNumber) {
        // The cardNumber parameter shadows the field of the same name, so a save does not change
        // the value loaded earlier.
        String url = ApiConfig.baseUrl + "v1/account/update/userinfo";
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            // Posts to the same user-info update path as the hobby screen, with realName and
            // userCardNumber as the changed values.
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("realName", name);
            jsonObject.put("userCardNumber", cardNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        org.xutils.x.http().post(params,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            String mess = jsonObject.getString("result");
                            // The server message is shown for every reply that parses, so both
                            // success and refusal are reported.
                            ToastHelper.show(context, mess);
                            if ("200".equals(code)) {
                                Message msg = new Message();
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                            if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                ToastHelper.show(UserIdCardActivity.this.context, mess);
                                SessionUtils.clear();
                                LoginHelper.goToLogin((BaseActivity) UserIdCardActivity.this.context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A network error is the only failure reported from this callback.
                        // Cancellation passes silently.
                        ToastHelper.show(context, "保存失败，请检查网络后重试");
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }
}
