/*
 * Handles the reply to a session request made during login. When status is "0" and login is not
 * prohibited, it writes the login time and session id onto the given user bean, saves it in
 * NewsApplication, posts an RxBus event and moves to the target page. Every other outcome ends in
 * a toast, and network errors or read failures also finish the activity. Both callbacks stop early
 * once the activity is destroyed, so no toast or navigation uses a dead screen.
 */
package com.fenmevik.chinabluenews.user

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import top.onecity.lxh.baselibrary.rxbus.MsgEvent
import top.onecity.lxh.baselibrary.rxbus.RxBus

class UserSessionUpdateCallback(
    private val activity: Activity,
    private val userInfoBean: UserInfoModel.UserInfoBean,
    private val targetPagePath: String,
    private val targetOptionsBundle: Bundle
) : JsonCallback<SessionIdBean>() {


    override fun onSuccess(response: Response<SessionIdBean>?) {

        if (activity.isDestroyed) return
        try {
            val body = response?.body()
            // A null response or body leaves status null, so it lands in the else branch. That
            // branch shows login_error but keeps the activity open.
            if (body?.status == "0") {
                // A prohibited account only gets a toast: nothing is saved and the activity stays
                // open.
                if (body.data.isProhibitLogin) {
                    ToastUtils.show(activity.resources.getString(R.string.prohibit_current_account_login))
                } else {
                    // A null currentSec throws here, and the catch below reports the error and
                    // finishes the activity, so no user info is saved.
                    userInfoBean.loginStartTime = body.data.currentSec!!
                    userInfoBean.sessionId = body.data.sessionId
                    // The bean is filled before it is saved, and saved before the event is posted
                    // and the screen changes. Anything reacting to either step therefore finds the
                    // new session already stored.
                    NewsApplication.setUser_info(userInfoBean)
                    RxBus.getInstanceBus().post(MsgEvent<Any>(0, ""))
                    ToastUtils.show("登录成功")
                    UserSessionUtils.finishToTargetPage(targetPagePath, targetOptionsBundle, activity)
                }
            } else {
                ToastUtils.show(activity.resources.getString(R.string.login_error))
            }
        } catch (e: Exception) {
            // Any failure while reading the body, such as missing data, is logged and reported
            // before the screen closes.
            Log.e("UserSessionUpdate", "Failed to read session response", e)
            ToastUtils.show(activity.resources.getString(R.string.login_error))
            activity.finish()
        }

    }

    override fun onError(response: Response<SessionIdBean>?) {
        // The base handler runs before the destroyed check, so it runs even when this screen is
        // already gone.
        super.onError(response)
        if (activity.isDestroyed) return
        ToastUtils.show(activity.resources.getString(R.string.network_error))
        activity.finish()
    }
}
