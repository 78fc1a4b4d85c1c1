/*
 * Lets a logged-in user write feedback and send it from the header's right-hand title. initView
 * prepares the input, reads the stored token and user id, then wires the header. The click handler
 * sends only when a token was loaded and the trimmed text is non-empty. submitFeedback posts a
 * JSON body and acts on the server's code string: 200 closes the screen, and 600 or 800 clears the
 * session and opens login.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class FeedbackActivity extends BaseActivity {
    private String TAG = "FeedbackActivity";
    @BindView(R.id.hb_feedback)
    HeaderBar headerBar;
    @BindView(R.id.et_input_content)
    EditText et_input_content;
    /**
     * These stay null and 0 when no token is stored, and then the release button does nothing.
     */
    private String token;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        InputUtils.setupEditText(et_input_content);
        loadUserInfo();
        initHeaderBar();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // 登录信息
        if (!"".equals(SharedPrefs.getString("token"))) {
            // Both values are read only when the stored token is non-empty, so an empty stored
            // token leaves token null and userId 0.
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
        }
    }

    /**
     * 设置headerbar
     */
    private void initHeaderBar() {
        headerBar.setTitle(getString(R.string.feed_back));
        headerBar.setAndShowRightTitle(getString(R.string.release));
        headerBar.showLeftTitle(true,getString(R.string.cancel));
        headerBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is checked when the button is tapped, so the check uses whatever
                // loadUserInfo stored; without a token the tap is silently ignored.
                if (token != null && !"".equals(token)) {
                    String userDes = et_input_content.getText().toString().trim();
                    // Because the text is trimmed first, input made only of spaces counts as empty
                    // and shows the toast instead of being sent.
                    if (userDes.isEmpty()) {
                        Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        submitFeedback(userDes);
                    }
                }
            }
        });
    }

    /**
     * 提交反馈意见
     * @param userDes 反馈内容
     */
    private void submitFeedback(String userDes) {
        String url = ApiConfig.accountBaseUrl + "v1/account/advice";
        RequestParams params = new RequestParams(url);

        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds userId, userToken, the feedback text and an always-empty remark, and
            // it is sent as the raw JSON request body.
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("content", userDes);
            jsonObject.put("remark", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        // The connect timeout is in milliseconds: 10000 is 10 s.
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code is compared as a string, and any code other than 200, 600 or 800 is
                    // ignored. A response without "code" throws JSONException, which is only
                    // printed.
                    if (jsonObject.getString("code").equals("200")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
                        finish();
                    }
                    // 退出登录
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are only logged; the user sees no message and the screen stays
                // open.
                Log.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
