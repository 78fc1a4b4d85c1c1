/*
 * Receives JPush callbacks and turns custom messages into in-app events. onMessage stores the
 * message id in msgId and then calls startNotifycation, which reads that field. This makes the
 * store-then-forward order required. The payload is parsed as PushModel and posted across
 * processes on the NEWS_PUSH_ACTIONS channel of LiveEventBus. The notification-arrived and
 * in-app-show callbacks only delegate to the base receiver.
 */
package com.fenmevik.chinabluenews.jgpush

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.fenmevik.chinabluenews.oldstruct.model.PushModel
import com.jeremyliao.liveeventbus.LiveEventBus

//极光推送接收器
class JPushReceiver : JPushMessageReceiver() {
    /**
     * Holds the id of the latest custom message. It is shared between onMessage and
     * startNotifycation, so it is overwritten by each new message.
     */
    private var msgId: String? = null

    override fun onMessage(context: Context?, msg: CustomMessage?) {
        super.onMessage(context, msg)
        // Must be assigned before startNotifycation runs, because the parsed PushModel copies
        // msgId from this field.
        msgId = msg?.messageId
        Log.d("intentSer","call CustomMessage = "+msg)
        Log.d("intentSer","call sendFeedbackMessage = "+msg?.message)
        startNotifycation(context,msg?.message)
    }

    override fun onNotifyMessageArrived(
            context: Context?,
            notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageArrived(context, notificationMessage)
    }

    override fun onNotifyMessageOpened(
            context: Context,
            notificationMessage: NotificationMessage
    ) {
    }

    override fun onInAppMessageShow(
            context: Context?,
            notificationMessage: NotificationMessage?
    ) {
        super.onInAppMessageShow(context, notificationMessage)
    }

    /**
     * Ignores empty payloads and anything that arrives while the device is landscape. Otherwise
     * the JSON is parsed as PushModel and posted across processes on NEWS_PUSH_ACTIONS. Parse
     * errors are logged, and the malformed payload is dropped.
     */
    private fun startNotifycation(context: Context?, message: String?) {
        if(TextUtils.isEmpty(message)) return
        // This is true only when every link of the chain is present and the orientation is
        // landscape. A null context or configuration therefore lets the message through.
        val isVer = context != null && context.resources != null && context.resources?.configuration != null
                && context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isVer) {
            return
        }
        try {
            val mPushModel: PushModel = JSON.parseObject(message,PushModel::class.java)
            mPushModel.msgId = msgId;
            LiveEventBus.get("NEWS_PUSH_ACTIONS", PushModel::class.java).postAcrossProcess(mPushModel)
        } catch (e: Exception) {
            Log.e("intentSer", "failed to handle custom message", e)
        }
    }


}
