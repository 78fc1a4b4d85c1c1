/*
 * Handles callbacks from the igexin push SDK service. For a pass-through message it sends a
 * feedback receipt for the task and message ids, keeps the message id in msgId, and logs the
 * payload. When a client id arrives it stores the id under "pushCid" and tags the device with the
 * app's version code. startNotifycation parses a JSON message into a PushModel, adds the last
 * stored msgId, and posts it across processes on "NEWS_PUSH_ACTIONS". A HandlerThread is started
 * in onCreate and stopped in onDestroy.
 */
package com.fenmevik.chinabluenews.push;

import android.content.Context;
import android.content.res.Configuration;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.oldstruct.model.PushModel;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;

import top.onecity.lxh.baselibrary.utils.AppUtil;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class PushIntentService extends GTIntentService {
    private static int notifyId = 0;
    /**
     * Holds the id of the most recently received pass-through message, which startNotifycation
     * copies into the parsed model.
     */
    private String msgId;
    private HandlerThread ht;

    @Override
    public void onCreate() {
        super.onCreate();
        ht = new HandlerThread("custom_mesage");
        ht.start();
    }

    @Override
    public void onDestroy() {
        if (ht != null) {
            // Stops the thread's looper so the thread can end together with the service.
            ht.quit();
        }
        super.onDestroy();
    }

    /**
     * 接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        msgId = msg.getMessageId();

        // 第三方回执调用接口
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        if (payload != null) {
            String data = new String(payload);
            Log.d("intentSer", "call sendFeedbackMessage = " + data);
        }
    }

    /**
     * 接收 cid，并以版本号作为标签
     */
    @Override
    public void onReceiveClientId(Context context, final String clientid) {
        SharePreferencesUtils.setString(this, "pushCid", clientid);
        // The single tag is the version code as a string; for example, version code 120 gives the
        // tag "120".
        String[] tags = {"" + AppUtil.getVersionCode(context)};
        Tag[] tag = new Tag[tags.length];
        for (int i = 0; i < tags.length; i++) {
            Tag t = new Tag();
            t.setName(tags[i]);
            tag[i] = t;
        }
        // The third argument is the current time in milliseconds, so each call passes a different
        // string.
        PushManager.getInstance().setTag(context, tag, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * 发送通知
     */
    private void startNotifycation(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时不展示
            return;
        }

        try {
            // If parsing throws, the exception is swallowed and nothing is posted.
            PushModel pushModel = JSON.parseObject(message, PushModel.class);
            pushModel.setMsgId(msgId);
            LiveEventBus.get("NEWS_PUSH_ACTIONS").postAcrossProcess(pushModel);
        } catch (Exception e) {
        }
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
