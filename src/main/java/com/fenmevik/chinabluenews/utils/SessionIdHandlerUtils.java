package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean;
import com.fenmevik.chinabluenews.oldstruct.model.VerifySessionBean;
import com.fenmevik.chinabluenews.ui.SessionVerifyDialogFragment;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

/**
 * Checks, before a logged-in action, that the user's session is still valid (refreshing it). A
 * session that was replaced by a login elsewhere asks the user to log in again.
 */
public class SessionIdHandlerUtils {

    private FragmentManager mFragmentManager;
    private Activity mActivity;
    private VerifySessionIdListener mListener;

    public interface VerifySessionIdListener {
        /**
         * isLogin: whether there is a logged-in user whose session is now valid.
         */
        void onSuccess(boolean isLogin);

        /**
         * The check itself failed (network).
         */
        default void onError(boolean isLogin) {
        }

        void onDialogCancel();

        void onDialogConfirm(SessionVerifyDialogFragment dialogFragment);
    }

    public void setParam(FragmentManager fragmentManager, Activity activity) {
        mFragmentManager = fragmentManager;
        mActivity = activity;
    }

    public void setOnVerifySessionIdListener(VerifySessionIdListener listener) {
        mListener = listener;
    }

    /**
     * Checks the session; the answer comes later through the listener.
     */
    public void verifySessionId(FragmentManager fragmentManager, Activity activity) {
        setParam(fragmentManager, activity);
        refreshSessionId();
    }

    /**
     * Asks the server for the current session: a new one is stored and reported as success, a
     * replaced login shows the re-login dialog.
     */
    public void refreshSessionId() {
        if (!NewsApplication.isLogin()) {
            if (mListener != null) {
                mListener.onSuccess(false);
            }
            return;
        }
        CztvHttpRequest.refreshSessionId(NewsApplication.getmUserID(), NewsApplication.getSessionId(), new JsonCallback<SessionIdBean>() {
            @Override
            public void onSuccess(Response<SessionIdBean> response) {
                SessionIdBean bean = response.body();
                if (bean == null || !TextUtils.equals("0", bean.getStatus()) || bean.getData() == null) {
                    if (mListener != null) {
                        mListener.onError(true);
                    }
                    return;
                }
                if (bean.getData().isReplacedLogin() || TextUtils.isEmpty(bean.getData().getSessionId())) {
                    showSessionVerifyDialogFragment(new VerifySessionBean());
                    return;
                }
                UserInfoModel.UserInfoBean userInfo = NewsApplication.getUser_info();
                userInfo.setSessionId(bean.getData().getSessionId());
                UserInfoUtil.setUser_info(userInfo);
                if (mListener != null) {
                    mListener.onSuccess(true);
                }
            }

            @Override
            public void onError(Response<SessionIdBean> response) {
                if (mListener != null) {
                    mListener.onError(true);
                }
            }
        });
    }

    /**
     * The dialog saying the login is no longer valid (with data) or that the check failed
     * (without).
     */
    public void showSessionVerifyDialogFragment(VerifySessionBean data) {
        if (mFragmentManager == null || (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed()))) {
            return;
        }
        SessionVerifyDialogFragment dialogFragment = (SessionVerifyDialogFragment) ARouter.getInstance()
                .build("/mine/sessionid_verify_dialog_fragment")
                .withSerializable("data", data)
                .navigation(mActivity);
        dialogFragment.setOnClickListenner(new SessionVerifyDialogFragment.OnClickListenner() {
            @Override
            public void onCancel(SessionVerifyDialogFragment dialog) {
                if (mListener != null) {
                    mListener.onDialogCancel();
                }
            }

            @Override
            public void onConfirm(SessionVerifyDialogFragment dialog) {
                if (mListener != null) {
                    mListener.onDialogConfirm(dialog);
                }
            }
        });
        dialogFragment.show(mFragmentManager, "SessionVerifyDialogFragment");
    }
}
