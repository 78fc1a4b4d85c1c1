/*
 * Collects an invite code in a VerificationCodeView and submits it along one of two paths. The
 * view is prefilled from inviteCode at creation and from a "data" extra when a new intent arrives,
 * and the keyboard is opened on its first box. Submit checks that the code has at least six
 * characters and no Chinese characters. Codes starting with "@" then go to
 * CztvHttpRequest.submitInviteToApi and all others go to UserUtils.doInvitation. Each success
 * shows a toast and closes the screen, and the second path also marks the stored user as invited.
 * A QR scan launcher is registered and hands its results to QrJumpUtils.scanJump.
 */
package com.fenmevik.chinabluenews.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.ui.VerificationCodeView;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 填写邀请码
 */
public class InviteCodeActivity extends BaseActivity {

    @BindView(R.id.go_back_btn)
    ImageView goBackBtn;

    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @BindView(R.id.verificationCodeView)
    VerificationCodeView verificationCodeView;

    /**
     * Read once in onCreate, after ARouter.inject has run, and any non-empty value is put into the
     * code view.
     */
    String inviteCode;
    /**
     * Registered in onCreate, since AndroidX requires registration before the activity is started.
     * The iv_scan click hands it to QrJumpUtils.launchScan.
     */
    private ActivityResultLauncher startActivityLaunch;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String data = intent.getStringExtra("data");
        // The null check covers a new intent arriving while the view is not bound. An empty or
        // missing extra leaves the current entry untouched.
        if (StringUtil.isNotEmpty(data) && verificationCodeView != null) {
            verificationCodeView.setValues(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        startActivityLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a RESULT_OK reply with data is used. Its "codedContent" extra is
                        // passed to scanJump with false as the third argument.
                        if (result.getResultCode() == RESULT_OK) { //条件成立 说明有数据返回
                            if (result != null && result.getData() != null) {
                                String resultStr = result.getData().getStringExtra("codedContent");
                                QrJumpUtils.scanJump(InviteCodeActivity.this, resultStr, false);
                            }
                        }
                    }
                });

        tvTitle.setText("填写邀请码");
        // Hides the scan button, while the launcher above stays registered.
        ivScan.setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(inviteCode)) {
            verificationCodeView.setValues(inviteCode);
        }
        verificationCodeView.getFirstPasteEditText().requestFocus();
        // The keyboard request is posted to run 100 ms later, after focus has been requested on
        // the first box.
        verificationCodeView.getFirstPasteEditText().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(verificationCodeView.getFirstPasteEditText(), InputMethodManager.SHOW_FORCED);
        }, 100);


    }

    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    @OnClick({R.id.go_back_btn, R.id.tv_submit, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;

            case R.id.iv_scan:
                QrJumpUtils.launchScan(startActivityLaunch, this, "InviteCodeActivity");

                break;
            case R.id.tv_submit:
                String inviteCode = verificationCodeView.getResult();
                // Only a minimum is checked here. "AB12" (4 characters) is rejected, while 6 or
                // more characters pass on to the character check.
                if (inviteCode.length() < 6) {
                    ToastUtils.show("请填写完整邀请码");
                    return;
                }
                inviteCode = verificationCodeView.getResult();
                if (isContainChinese(inviteCode)) {
                    ToastUtils.show("不能输入非法字符！");
                    return;
                }

                // The prefix picks the server: "@AB123" goes to submitInviteToApi, and "AB1234"
                // goes to UserUtils.doInvitation below.
                if (inviteCode.startsWith("@")) {
                    CztvHttpRequest.submitInviteToApi(inviteCode, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body(); //解析json
                                // An empty body shows nothing and leaves the screen open.
                                if (!TextUtils.isEmpty(body)) {
                                    JSONObject jsonObject = JSONObject.parseObject(body);
                                    // Success here is a "status" of "0". Any other status shows
                                    // the reply's msg, which prints as "null" when the field is
                                    // absent.
                                    if ("0".equals(jsonObject.getString("status"))) {
                                        ToastUtils.show("提交成功");
                                        finish();
                                    } else {
                                        ToastUtils.show("" + jsonObject.getString("msg"));
                                    }
                                }
                            } catch (Exception ex) {
                                // A body that fails to parse lands here.
                                ToastUtils.show("提交失败，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Network or HTTP errors show the same failure toast as a parse error.
                            ToastUtils.show("提交失败，请稍后再试");
                        }
                    });
                    // Stops the "@" path from also reaching the UserUtils call.
                    return;
                }

                // Codes without "@" go to UserUtils along with the current session id. Parse
                // errors in the reply show a failure message, and the screen stays open.
                UserUtils.doInvitation(NewsApplication.getUser_info().getSessionId(), verificationCodeView.getResult(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body(); //解析json
                            JSONObject jsonObject = JSON.parseObject(body);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Success on this path is a "code" of "200". The stored user is then
                            // flagged as invited and saved through UserInfoUtil, which is skipped
                            // when no user is held.
                            if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                                ToastUtils.show("提交成功");
                                UserInfoModel.UserInfoBean userInfoBean = NewsApplication.getUser_info();
                                if (userInfoBean != null) {
                                    userInfoBean.setCustomInvited(true);
                                    UserInfoUtil.setUser_info(userInfoBean);
                                }
                                finish();
                            } else {
                                // Any other code shows the reply's msg.
                                ToastUtils.show(msg);
                            }
                        } catch (Exception ex) {
                            ToastUtils.show("提交失败，请稍后再试");
                        }
                    }
                });
                break;
            default:

        }

    }
}
