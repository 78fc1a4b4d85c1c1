/*
 * Confirms sign-out. Both buttons clear the cached user, post bus event 1, finish this screen,
 * then call handler to pick the next destination: false from the left button, true from the right.
 * handler goes to the main screen when no top activity name is known, or when the name matches one
 * of nine account-related pages; the flag travels along as an extra. Otherwise a true flag opens
 * the one-key login screen, and false does nothing more. Back is ignored, so only the two buttons
 * close the screen.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;

/**
 * 退出
 */
public class LogoutDialogActivity extends BaseActivity {
    @BindView(R.id.setting_left)
    TextView leftView;
    @BindView(R.id.setting_right)
    TextView rightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_dialog);
        ButterKnife.bind(this);
    }

    /**
     * isIntentLoginActivity is sent as the is_intent_loginactivity extra on the matched-page path,
     * and decides whether the login screen opens otherwise. The empty-name path ignores it.
     */
    private void handler(boolean isIntentLoginActivity) {
        String topActivityName = NewsApplication.getTopActivityName();
        if (StringUtil.isEmpty(topActivityName)) {
            //本表示引用已经不在Activity中了
            NewsApplication.setUser_info(null);
            RxBus.getInstanceBus().post(new MsgEvent<>(1, ""));
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing main activity in the task by clearing
            // the activities above it.
            ARouter.getInstance().build("/app/main_activity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this);
        } else {

            // Pages after which the user is sent back to the main page
            boolean is_instanceof_UserCommentActivity = topActivityName.contains("UserCommentActivity") ? true : false;
            boolean is_instanceof_MyAddressActivity = topActivityName.contains("MyAddressActivity") ? true : false;
            boolean is_instanceof_EditAddressActivity = topActivityName.contains("EditAddressActivity") ? true : false;
            boolean is_instanceof_UserLogoutActivity = topActivityName.contains("UserLogoutActivity") ? true : false;
            // Matching is by substring, so a name ending in "UserLogoutActivity" passes this test
            // as well as the one above.
            boolean is_instanceof_LogoutActivity = topActivityName.contains("LogoutActivity") ? true : false;
            boolean is_instanceof_InviteCodeActivity = topActivityName.contains("InviteCodeActivity") ? true : false;
            boolean is_instanceof_InviteFriendActivity = topActivityName.contains("InviteFriendActivity") ? true : false;
            boolean is_instanceof_MobileRegisterActivity = topActivityName.contains("MobileRegisterActivity") ? true : false;
            boolean is_instanceof_MySnapShotActivity = topActivityName.contains("MySnapShotActivity") ? true : false;
            if (is_instanceof_UserCommentActivity || is_instanceof_MyAddressActivity || is_instanceof_EditAddressActivity || is_instanceof_UserLogoutActivity || is_instanceof_LogoutActivity ||
                    is_instanceof_InviteCodeActivity || is_instanceof_InviteFriendActivity || is_instanceof_MobileRegisterActivity || is_instanceof_MySnapShotActivity) {
                ARouter.getInstance().build("/app/main_activity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withBoolean("is_intent_loginactivity", isIntentLoginActivity)
                        .navigation(this);
            } else {
                // When no listed page is on top, a false flag leaves the user on whatever page is
                // now showing.
                if (isIntentLoginActivity) {
                    OneKeyLoginActivity.start();
                }
            }
        }
    }

    @OnClick({R.id.setting_left, R.id.setting_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both branches run the same clearing steps and finish() before handler; they differ
            // only in the flag passed.
            case R.id.setting_left:
                NewsApplication.setUser_info(null);
                RxBus.getInstanceBus().post(new MsgEvent<>(1, ""));
                finish();
                handler(false);
                break;
            case R.id.setting_right:
                NewsApplication.setUser_info(null);
                RxBus.getInstanceBus().post(new MsgEvent<>(1, ""));
                finish();
                handler(true);
                break;
        }
    }

    /**
     * The body is empty, so the base class's behaviour for this hook does not run on this screen.
     */
    @Override
    public void initSwipeBackFinish() {

    }

    /**
     * Without a super call the back key does nothing, leaving the two buttons as the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
