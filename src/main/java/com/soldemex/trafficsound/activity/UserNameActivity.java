/*
 * Lets the user edit either their name or, when started with the int extra "data" equal to 3,
 * their age, and returns the saved text to the calling screen. On start it reads the stored token
 * and user id and posts a user-info request; in name mode the fetched name is handed to the
 * Handler as message 0, which fills the field. Tapping the header's save label sends the text to
 * the update endpoint, and a 200 reply posts message 1, which puts the text into the result under
 * "userNickname" and finishes. In both requests a reply code of 600 or 800 clears the session and
 * opens the login screen.
 */
package com.soldemex.trafficsound.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class UserNameActivity extends BaseActivity {
    private String tag = "UserNameActivity";
    @BindView(R.id.hb_username)
    HeaderBar headerBar;
    @BindView(R.id.et_edit_username)
    EditText username;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    private int mode;
    private String token, currentName;
    private LoadingDialog loadingDialog;
    // 0：用户信息已加载；1：保存成功
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // In age mode currentName is set to "", so the field stays empty and only the age
                // hint shows.
                if (!"".equals(currentName)) {
                    username.setText(currentName);
                }
            } else if (msg.what == 1) {
                Intent intent = new Intent();
                // This reads the field newName, which the save click assigns before calling
                // updateUserName, not that method's parameter. In age mode it is the age text,
                // still sent under the "userNickname" key.
                intent.putExtra("userNickname", newName);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        ;
    };
    private String newName;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_username;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        InputUtils.showKeyboard(username);
        loadingDialog = new LoadingDialog(context);
        // Mode 3 selects age editing. Any other value selects name editing, including the default
        // 0 used when the extra is absent.
        mode = getIntent().getIntExtra("data", 0);
        setupHeaderBar();
        // With no stored token no fetch runs, and token stays null and userId stays 0 for any
        // later save.
        if (SharedPrefs.getString("token") != null) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            fetchUserInfo(token);
        }
        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text. Emptying it, for example
                // through onClearClick, hides the icon again.
                if (s.length() == 0) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupHeaderBar() {

        String title;
        // 3：编辑年龄
        if (mode == 3) {
            title = getString(R.string.user_age);
            username.setHint(R.string.user_age_hint);
            username.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Limits age input to three characters, so "120" fits but a fourth digit is refused.
            // Name mode sets no length filter.
            InputFilter[] filters = {new InputFilter.LengthFilter(3)};
            username.setFilters(filters);
        } else {
            title = getString(R.string.username);
            username.setHint(R.string.username_hint);
            username.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        headerBar.setTitle(title);
        headerBar.setAndShowRightTitle(getString(R.string.save));
        headerBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newName = username.getText().toString();
                // Empty text never reaches the server. The same nickname toast appears in both
                // modes.
                if (!TextUtils.isEmpty(newName)) {
                    updateUserName(newName);
                } else {
                    ToastHelper.show(context, "您输入的昵称为空");
                }
            }
        });
    }

    public void onClearClick(View v) {
        username.setText("");
    }

    /**
     * Posts userId, token and the new name (as userAge in age mode) as a JSON body. A 200 reply
     * closes the screen through message 1.
     */
    private void updateUserName(String newName) {
        String url = ApiConfig.baseUrl + "v1/account/update/userinfo";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put(mode == 3 ? "userAge" : "userName", newName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setBodyContent(jsonObject.toString());
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // getString throws JSONException if "code" or "result" is missing. The catch
                    // below then swallows it, so the screen stays open with no message.
                    String code = jsonObj.getString("code");
                    String msg = jsonObj.getString("result");
                    if ("200".equals(code)) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        ToastHelper.show(context, msg);
                    } else if ("400".equals(code)) {
                        ToastHelper.show(context, msg);
                    }
                    // This check is separate from the 200/400 chain. A 600 or 800 reply shows the
                    // server message, clears the session and sends the user to login.
                    if (jsonObj.getString("code").equals("600") || jsonObj.getString("code").equals("800")) {
                        ToastHelper.show(context, msg);
                        SessionUtils.clearSession();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastHelper.show(context, "保存失败，请检查网络");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * The token passed in is posted as "id". Network errors and cancellations are ignored, so the
     * field simply stays unfilled.
     */
    private void fetchUserInfo(String id) {
        String url = ApiConfig.baseUrl + "user/getUserInfo";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject reply = new JSONObject(s);
                    if (reply.getString("code").equals("200")) {
                        UserInfoBean userInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                        UserInfoBean.DataBean data = userInfoBean.getData();
                        // currentName must be set before message 0 is sent, because the handler
                        // reads it.
                        currentName = mode == 3 ? "" : data.getUserName();
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }

                    if (reply.getString("code").equals("600") || reply.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
