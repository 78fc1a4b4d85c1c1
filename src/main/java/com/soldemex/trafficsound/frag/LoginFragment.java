/*
 * Handles phone-and-password sign-in, guest entry and the link to password recovery. onLoginClick
 * checks the inputs and the network, then login sends them through CommentApi2 with device and app
 * details. On code 200 it stores phone, password, token and user id in SharedPrefs, starts
 * fetchFirstPageInfo and calls getUserInfo, whose success stores isHost and opens MainActivity.
 * Codes 400 and 800 show the server's result text in the inline message view. The guest button
 * sends no request, setting firstpage to "1" and isHost to 0.
 */
package com.soldemex.trafficsound.frag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.ForgotPasswordActivity;
import com.soldemex.trafficsound.activity.MainActivity;
import com.soldemex.trafficsound.api.ApiClient;
import com.soldemex.trafficsound.api.CommentApi2;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserBean;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.utils.SessionUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.et_login_phone)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_login_toast)
    TextView customToast;
    private String phone;
    private String password;
    /**
     * Tag for the login success log line.
     */
    private String TAG = "ooooooooo";

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // Prefills the phone number saved after the last successful login and moves focus to the
        // password field.
        if (!SharedPrefs.getString("phone").equals("")) {
            et_username.setText(SharedPrefs.getString("phone"));
            et_password.setFocusable(true);
            et_password.setFocusableInTouchMode(true);
            et_password.requestFocus();
        }
    }

    /**
     * Posts the given value as "id", and the only caller passes the stored token; on code 200 it
     * stores isHost, opens MainActivity and finishes the host activity, while other codes leave
     * the user on this screen with no message.
     */
    private void getUserInfo(String shareId) {
        String url = ApiConfig.BASE_URL + "user/getUserInfo";
        RequestParams params = new RequestParams(url);
        JSONObject par = new JSONObject();
        try {
            par.put("id", shareId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(par.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        UserInfoBean userInfoBean = new Gson().fromJson(result, UserInfoBean.class);
                        UserInfoBean.DataBean dataBean = userInfoBean.getData();
                        SharedPrefs.putInt("isHost", dataBean.getIsHost());

                        openActivity(MainActivity.class);
                        // Finishing the host activity takes the login screen out of the back
                        // stack.
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors go to the inline message view; String.valueOf turns a null message into
                // "null".
                ToastHelper.showTextToast(customToast, String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick(R.id.tv_login_forgot)
    public void onForgotPasswordClick() {
        openActivity(ForgotPasswordActivity.class);
    }

    @OnClick(R.id.tv_login)
    public void onLoginClick() {
        phone = et_username.getText().toString().trim();
        password = et_password.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty phone, bad phone format, empty
        // password, e.g. "abc" with any password fails the format check.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showTextToast(customToast, getString(R.string.username_empty));
            return;
        } else if (!PathUtils.isPhoneNumber(phone)) {
            ToastHelper.showTextToast(customToast, getString(R.string.errer_phone));
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastHelper.showTextToast(customToast, getString(R.string.pswd_empty));
            return;
        }
        // Clears earlier error text once the inputs pass.
        ToastHelper.resetTextToast(customToast);

        if (SessionUtils.isNetworkAvailable(getActivity())) {
            // Sends visitor flag 1 and prefixes the app version name with "v".
            login(phone, password, 1, AppContext.getDeviceInfo(), AppContext.getSystemVersion(), "v" + SessionUtils.getVersionName((Context) getActivity()), AppState.platform, AppState.channel);
        } else {
            Toast.makeText(getActivity(), "当前没有可用网络", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.tv_visitor_enter)
    public void onClick() {
        SharedPrefs.putString("firstpage", "1");
        openActivity(MainActivity.class);
        getActivity().finish();
        // finish() does not end this method, so isHost is still written after the switch is
        // started.
        SharedPrefs.putInt("isHost", 0);
    }

    private void login(final String phone, final String password, Integer visitor, String deviceInfo, String deviceVersion, String appVersion, String platform, String channel) {
        // CommentApi2.login receives deviceVersion before deviceInfo, the reverse of this method's
        // parameter order.
        CommentApi2.login(phone, password, visitor, deviceVersion, deviceInfo, appVersion, platform, channel, new CommentApi2.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The response carries the user token, so it is not written to the log
                    Log.e(TAG, "onSuccess:==================== ");
                    JSONObject jsonObject = new JSONObject(result);
                    String resultParams = jsonObject.getString("result");
                    String code = jsonObject.getString("code");
                    // Codes 400 and 800 show the result text inline, while 200 uses a regular
                    // toast.
                    if (code.equals("400")) {
                        ToastHelper.showTextToast(customToast, resultParams);
                    }
                    if (code.equals("800")) {
                        ToastHelper.showTextToast(customToast,resultParams);
                    }
                    if (code.equals("200")) {
                        ToastHelper.showToast(context, resultParams);
                        UserBean userBean = new Gson().fromJson(result, UserBean.class);
                        UserBean.DataBean dataBean = userBean.getData();

                        // Passes the user id from the response to fetchFirstPageInfo.
                        fetchFirstPageInfo(dataBean.getUserId());

                        SharedPrefs.putString("phone", phone);
                        SharedPrefs.putString("password", password);
                        SharedPrefs.putString("token", dataBean.getUserToken());
                        SharedPrefs.putInt("userid", dataBean.getUserId());
                        // The token just written is read back and sent as getUserInfo's id.
                        getUserInfo(SharedPrefs.getString("token"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On code 200 stores the response's data under firstpage; on 600 or 800 clears the session and
     * passes the context, cast to BaseActivity, to LoginHelper.handleSessionExpired. Catching
     * Exception also covers a failed cast.
     */
    private void fetchFirstPageInfo(int page) {
        ApiClient.fetchFirstPage(page, new ApiClient.FirstPageCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        SharedPrefs.putString("firstpage", jsonObject.getString("data"));
                    }
                    if (code.equals("600") || code.equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.handleSessionExpired((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
