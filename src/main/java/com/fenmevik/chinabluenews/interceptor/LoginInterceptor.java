/*
 * ARouter interceptor that blocks navigation to login-only routes and opens the one-key login page
 * instead, passing along the original path and extras. process compares the route with
 * needLoginPath, and isNeedJumpLogin decides whether to redirect; otherwise navigation continues.
 * The two static helpers apply the same checks for code that opens login directly instead of
 * routing.
 */
package com.fenmevik.chinabluenews.interceptor;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.hjq.toast.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.Arrays;
import java.util.List;

@Interceptor(priority = 999,name = "登录校验")
public class LoginInterceptor implements IInterceptor {

    /**
     * Routes that require login; any path not listed here always continues unchecked. A new
     * protected page needs its path added here.
     */
    private String[] needLoginPath = {
            "/interaction/photo_select_fragment",
            "/interaction/my_snap_shot_activity",
            "/media/my_subscribe_fragment",
            "/news/answers_single_activity",
            "/news/answers_activity",
            "/mine/invite_code_activity",
            "/mine/my_address_activity",
            "/mine/program_appoint_activity",
            "/interaction/snap_shot_upload_activity",
            "/mine/integral_activity",
            "/news/user_comment_activity",
            "/mine/integral_friends_activity",
            "/mine/redeem_code_activity",
            "/common/appointment_dialog_activity",
            "/mine/personal_information_activity",
            "/mine/black_list_activity",
            "/news/mine_bao_liao_activity",
            "/mine/cztv/exchange_achievement_activity",
            "/news/my_card_activity",
    };

    private List<String> path = Arrays.asList(needLoginPath);

    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Each call ends in exactly one of onInterrupt or onContinue; the return after
        // interrupting keeps onContinue from also firing.
        if (path.contains(postcard.getPath())) {
            if (isNeedJumpLogin(postcard)) {
                AppCompatActivity topAppCompatActivity = NewsApplication.getPushUseTopActivity();
                ARouter.getInstance()
                        .build("/mine/one_key_login_activity")
                        .withString("target_path", postcard.getPath())
                        .withBundle("target_param", postcard.getExtras())
                        .withTransition(R.anim.anim_none, R.anim.anim_none)
                        .navigation(topAppCompatActivity);
                callback.onInterrupt(new RuntimeException("需要登录"));
                return;
            }
        }
        callback.onContinue(postcard);
    }

    /**
     * 根据路由信息判断真正跳转前需要再特殊处理判断是否需要中断
     */
    private boolean isNeedJumpLogin(Postcard postcard) {
        String path = postcard.getPath();
        // These five routes also reject an expired session, showing a toast, even if isLogin still
        // reports true. For example, "/mine/my_address_activity" with an expired status returns
        // true, while "/mine/integral_activity" in the same state returns false and continues.
        switch (path) {
            case "/news/my_card_activity":
            case "/mine/invite_code_activity":
            case "/mine/redeem_code_activity":
            case "/mine/my_address_activity":
            case "/common/appointment_dialog_activity":
                if (NewsApplication.isExpireExitStatus()) {
                    ToastUtils.show("当前登录状态已失效，请重新登录");
                    return true;
                }
                break;
            default:
                break;
        }
        return !NewsApplication.isLogin();
    }

    /**
     * 登录判定
     */
    public static boolean loginCheck() {
        if (!NewsApplication.isLogin()) {
            OneKeyLoginActivity.start();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 登录过期登录态判定
     */
    public static boolean loginExpireCheck() {
        // Expiry is checked before login state, so an expired session shows the toast and opens
        // login even if isLogin would return true.
        if (NewsApplication.isExpireExitStatus()) {
            ToastUtils.show("当前登录状态已失效，请重新登录");
            OneKeyLoginActivity.start();
            return false;
        }
        if (!NewsApplication.isLogin()) {
            OneKeyLoginActivity.start();
            return false;
        } else {
            return true;
        }
    }


}
