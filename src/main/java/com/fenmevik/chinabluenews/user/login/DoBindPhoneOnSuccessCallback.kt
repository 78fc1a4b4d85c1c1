package com.fenmevik.chinabluenews.user.login

import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import top.onecity.lxh.baselibrary.rxbus.MsgEvent
import top.onecity.lxh.baselibrary.rxbus.RxBus

/**
 * After binding a phone to a third-party login: with the new session the user is logged in and the
 * login screen closes. userId and sessionId are the bind answer's; that sessionId is kept when the refresh
 * brings none.
 */
class DoBindPhoneOnSuccessCallback(
    private val fragment: HalfBandPhoneFragment,
    private val userInfoBean: UserInfoModel.UserInfoBean,
    userId: String?,
    private val sessionId: String?
) : JsonCallback<SessionIdBean>() {

    override fun onSuccess(response: Response<SessionIdBean>?) {
        val activity = fragment.activity ?: return
        val body = response?.body()
        if (body?.status == "0" && body.data != null) {
            if (body.data.isProhibitLogin) {
                ToastUtils.show(activity.resources.getString(R.string.prohibit_current_account_login))
                return
            }
            userInfoBean.loginStartTime = body.data.currentSec ?: 0L
            userInfoBean.sessionId = body.data.sessionId ?: sessionId
            NewsApplication.setUser_info(userInfoBean)
            RxBus.getInstanceBus().post(MsgEvent<Any>(0, ""))
            activity.finish()
        } else {
            ToastUtils.show(activity.resources.getString(R.string.login_error))
        }
    }

    override fun onError(response: Response<SessionIdBean>?) {
        super.onError(response)
        val activity = fragment.activity ?: return
        ToastUtils.show(activity.resources.getString(R.string.network_error))
    }
}
