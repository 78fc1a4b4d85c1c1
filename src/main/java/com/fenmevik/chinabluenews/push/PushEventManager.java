/*
 * Shows incoming push payloads either as a system notification, when no activity is in the
 * foreground, or as an in-app dialog through a queue that a Handler drains one item at a time.
 * getInstance must run first, because it creates the shared handler and queue, and
 * openNotifyCation does nothing while the queue is null. openNotifyCation adds each PushModel to
 * the static queue and, if no chain is running, sets isStart and posts the first item at once.
 * handleMessage shows that item and calls sendNextNotify, which posts the next item 150 ms later
 * or clears isStart when the queue is empty. systemNotifycation chooses a notification channel by
 * news type and builds a PendingIntent to PushActivity through getDefaultIntent.
 */
package com.fenmevik.chinabluenews.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.binioter.guideview.R;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.model.PushModel;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xinlan.utilstools.StringUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class PushEventManager {
    private static PushEventManager pushEventManager;
    private static PushHandler pushHandler;
    /**
     * Pending in-app pushes, shared by every caller through static state; openNotifyCation adds to
     * it and the handler polls from it.
     */
    private static ConcurrentLinkedQueue<PushModel> mPushModels;
    /**
     * Used both as the notification id and as the PendingIntent request code, and raised after
     * each system notification, so every notification gets its own id and its own intent extras.
     */
    private static int notifyId = 0;

    public static final String CHANEL_NAME = "北高峰";

    public static final String CHANEL_NAME_MARKET = "运营信息";
    private static final String CHANNEL_ID_MARKET = "com.zenbefen.android.chinablue_market";

    public static final String CHANEL_NAME_SUB = "订阅信息";
    private static final String CHANNEL_ID_SUB = "com.zenbefen.android.chinablue_sub";

    /**
     * True while a handler chain is showing queued items; it keeps openNotifyCation from posting a
     * second first message while a chain is already running.
     */
    private static volatile boolean isStart = false;

    /**
     * Serves both as the message `what` code and as the delay in milliseconds between queued
     * dialogs (150 ms).
     */
    public static final int MSG_PUSH_DELAY = 150;

    /**
     * Only the first call creates the handler and the queue, so the activity passed then is the
     * fallback for good and later arguments are ignored.
     */
    public static PushEventManager getInstance(AppCompatActivity activity) {
        if (pushEventManager == null) {
            pushEventManager = PushEventManager.Instance.pushEventManager;

            pushHandler = new PushHandler(activity);

            mPushModels = new ConcurrentLinkedQueue<>();
        }
        return pushEventManager;
    }

    public static class PushHandler extends Handler {
        WeakReference<AppCompatActivity> weakReference;

        /**
         * The no-argument Handler constructor binds to the looper of the thread that calls it, so
         * messages are handled on the thread that first called getInstance.
         */
        public PushHandler(AppCompatActivity activity) {
            super();
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PUSH_DELAY:
                    // Uses the application's current top activity if there is one, and falls back
                    // to the activity held weakly since getInstance.
                    Activity activity = NewsApplication.getPushUseTopActivity();
                    if (activity == null && weakReference != null) {
                        activity = weakReference.get();
                    }
                    // The chain stops here if no activity is available or the message has
                    // no payload. Clearing isStart lets the next openNotifyCation start a new
                    // chain. Items already queued wait until then.
                    if (activity == null || msg.obj == null) {
                        isStart = false;
                        return;
                    }

                    PushModel pushModel = (PushModel) msg.obj;
                    // Weather warnings match when the linked news type equals NewsType.WEATHER's
                    // type as a string; they go to the tip dialog manager instead of a push
                    // dialog.
                    if (pushModel != null
                            && pushModel.getLinked_to() != null
                            && TextUtils.equals(String.valueOf(NewsType.WEATHER.getType()), pushModel.getLinked_to().getNewsType())) {
                        //天气预警推送走特殊
                        String des = pushModel.getLinked_to().getDescription();
                        PushTipDataManager.getInstance().checkAndShowTipPushDialog(null, des, true, activity);
                    } else {
                        // The preference defaults to "1", so the top banner style is used unless
                        // another value has been stored.
                        if(TextUtils.equals("1", SharePreferencesUtils.getString(activity
                                , "CUSTOM_PUSH_ID","1"))) {
                            //使用顶部弹窗
                            List<Activity> activities = ViewUtils.getActivitys("ForegroundTopPushDialogActivity");
                            // If a banner activity is already alive, the push is added to the
                            // newest one so a second banner activity is not stacked on top.
                            if (activities.size() > 0 && !activities.get(activities.size() - 1).isDestroyed()) {
                                ForegroundTopPushDialogActivity foregroundTopPushDialogActivity = (ForegroundTopPushDialogActivity) activities.get(activities.size() - 1);
                                foregroundTopPushDialogActivity.addData(pushModel);
                            } else {
                                ARouter.getInstance().build("/common/foreground_top_push_dialog_activity")
                                        .withSerializable("data", pushModel).navigation(activity);
                            }
                        }else{
                            ARouter.getInstance().build("/common/foreground_push_dialog_activity")
                                    .withSerializable("data", pushModel).navigation(activity);
                        }
                    }

                    // Continues the chain whichever dialog path ran, using 150 ms as the gap
                    // before the next queued item.
                    sendNextNotify(MSG_PUSH_DELAY);
                    break;
            }
        }

        /**
         * @description 发送下一次通知消息
         */
        private void sendNextNotify(long delayTime) {
            if (mPushModels != null && mPushModels.size() > 0) {
                // Clears any pending message of the same code first, so only one queued item is
                // ever scheduled and none is shown twice.
                removeMessages(MSG_PUSH_DELAY);
                Message msg = obtainMessage(MSG_PUSH_DELAY);
                msg.obj = mPushModels.poll();
                sendMessageDelayed(msg, delayTime);
            } else {
                // With the queue empty the chain ends, so the next openNotifyCation starts a new
                // one right away.
                isStart = false;
            }
        }
    }

    /**
     * Holder whose static field is created when the class is first used, giving getInstance one
     * shared PushEventManager.
     */
    private static class Instance {
        private static PushEventManager pushEventManager = new PushEventManager();
    }

    /**
     * @description 打开通知信息
     */
    public void openNotifyCation(Context context, Object object) {
        // A null queue means getInstance has not run yet, and in that case the push is dropped.
        if (context != null && object != null && mPushModels != null) {
            // With zero counted activities the app is in the background, so the system
            // notification path handles any object and the in-app queue is skipped.
            if (NewsApplication.getActivityCount() == 0) {
                //没有前台页面时走系统通知
                systemNotifycation(context, object);//进系统消息
                return;
            }

            if (!(object instanceof PushModel)) {
                return;
            }

            String pushActivityName = null;
            if (NewsApplication.getTopActivityName() != null) {
                pushActivityName = NewsApplication.getTopActivityName();
                // The top activity name is matched by substring, so any activity whose name
                // contains these strings also suppresses pushes.
                if (pushActivityName.contains("AnswersSingleActivity") || pushActivityName.contains("AnswersActivity")) {//答题页不展示推送消息
                    return;
                }
            }

            PushModel pushModel = (PushModel) object;
            //直播间内消息优先处理
            if (TextUtils.equals("LiveRoomLiveDetailActivity", pushActivityName)) {
                LiveEventBus.get("PUSH_ACTIONS_WHEN_LIVEROOM").post(pushModel);
            }

            mPushModels.add(pushModel);
            // Only the call that finds no running chain posts a message; later items stay in the
            // queue until sendNextNotify polls them.
            if (pushHandler != null && !isStart) {
                isStart = true;

                Message msg = new Message();
                msg.what = MSG_PUSH_DELAY;
                msg.obj = mPushModels.poll();
                pushHandler.sendMessage(msg);
            }

        }
    }

    /**
     * Default channel, used for any news type not listed as subscription or operations, including
     * a missing type.
     */
    private static final String CHANNEL_ID = "com.soldemex.trafficsound";

    /**
     * @description 系统默认消息通知
     */
    private void systemNotifycation(Context context, Object object) {
        if (object == null || !(object instanceof PushModel)) {
            return;
        }

        PushModel pushModel = (PushModel) object;
        String mContent = (pushModel.getContent());
        // Spaces are stripped from the title, the same way getDefaultIntent strips them for the
        // intent extra.
        String title = pushModel.getTitle() == null ? null : (pushModel.getTitle()).replaceAll(" ", "");

        PendingIntent defaultIntent = getDefaultIntent(context, PendingIntent.FLAG_UPDATE_CURRENT, pushModel);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService("notification");

        String channelId = CHANNEL_ID;
        String channelName = CHANEL_NAME;
        // A missing linked object or news type becomes "", which matches no listed type, so the
        // push lands on the default channel.
        String model = pushModel.getLinked_to() == null || pushModel.getLinked_to().getNewsType() == null ? "" : pushModel.getLinked_to().getNewsType();
        if (model.equals(NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.getTypeStr()) || model.equals(NewsType.SHORT_VIDEO_SUBSCRIBE.getTypeStr())
                || model.equals(NewsType.MAIN_ACTIVITY_LOOK_TV_VOD.getTypeStr()) || model.equals(NewsType.LIVING_ROOM.getTypeStr()) || model.equals(NewsType.RADIO.getTypeStr())) {//订阅,直播，点播，直播间，广播
            channelId = CHANNEL_ID_SUB;
            channelName = CHANEL_NAME_SUB;
        } else {
            if (model.equals(NewsType.DELIVERY_END.getTypeStr()) || model.equals(NewsType.MARKET_DELIVERY_END.getTypeStr())
                    || model.equals(NewsType.CARD_COUPON.getTypeStr())) {//运营 交付结束通知，核销
                channelId = CHANNEL_ID_MARKET;
                channelName = CHANEL_NAME_MARKET;
            } else {
                channelId = CHANNEL_ID;
                channelName = CHANEL_NAME;
            }
        }

        Notification mNotification = null;
        // From Android O on a channel is required; creating a channel that already exists does not
        // add a second one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            // 通知栏小圆点颜色
            channel.setLightColor(Color.GREEN);
            // 设置不显示角标
            channel.setShowBadge(false);
            Notification.Builder mBuilder = new Notification.Builder(context, channelId);

            // 设置标题
            if (!TextUtils.isEmpty(title)) {
                mBuilder.setContentTitle(title);
                mBuilder.setContentText(mContent);
            } else {
                mBuilder.setContentText(mContent);
            }
            // 设置小图标
            mBuilder.setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setTicker(CHANEL_NAME)
                    .setAutoCancel(true)
                    .setCategory(channelName)
                    .setContentIntent(defaultIntent);
            mNotification = mBuilder.build();

            // 创建通知渠道
            mNotificationManager.createNotificationChannel(channel);
        } else {
            androidx.core.app.NotificationCompat.Builder mBuilder = new androidx.core.app.NotificationCompat.Builder(context, channelId);

            if (!TextUtils.isEmpty(title)) {
                mBuilder.setContentTitle(title);
                mBuilder.setContentText(mContent);
            } else {
                mBuilder.setContentText(mContent);
            }

            mBuilder.setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setContentIntent(defaultIntent)
                    .setCategory(channelName)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setTicker(CHANEL_NAME);
            mNotification = mBuilder.build();
        }
        // Notifies with the same notifyId that getDefaultIntent used as the request code, then
        // raises it; for example, the third notification uses id 2 for both.
        mNotificationManager.notify(notifyId, mNotification);
        notifyId++;
    }

    /**
     * Serializes the whole model to JSON for PushActivity and adds the publication id, the
     * space-stripped title and the message id as separate extras.
     */
    public PendingIntent getDefaultIntent(Context context, int flags, PushModel pushModel) {
        Log.d("push", "push data -> " + new Gson().toJson(pushModel));
        Intent intent = new Intent(context, PushActivity.class);
        intent.putExtra("PUSH_DATA", new Gson().toJson(pushModel));//转为json传递
        if (pushModel.getLinked_to() != null) {
            intent.putExtra("PUBID", pushModel.getLinked_to().getPub_id());
        }

        if (StringUtil.isNotEmpty(pushModel.getTitle())) {
            intent.putExtra("title", pushModel.getTitle().replaceAll(" ", ""));
        }
        intent.putExtra("MSG_ID", pushModel.getMsgId());
        // The request code is the current notifyId, so with FLAG_UPDATE_CURRENT each
        // notification's intent keeps its own extras instead of overwriting the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, flags);
        return pendingIntent;
    }
}
