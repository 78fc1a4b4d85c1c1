/*
 * Keeps a foreground media-control notification and a MediaSessionCompat alive for the app's audio
 * playback, and routes headset keys and system transport controls to ControlManager. onCreate
 * builds the session, registers MediaEventReciver for the broadcasts that the notification buttons
 * send plus network and screen events, hands itself to ControlManager as listener, and prepares
 * the notification builder and RemoteViews. Each onStartCommand reads the current item from
 * ControlManager.mPlayServiceInformation, fills the RemoteViews according to its type, posts the
 * notification under NOTIFY_ID and then loads the logo asynchronously. ControlManager calls back
 * through the MediaServiceEventListener methods to grey out skip buttons, flip the play icon and
 * update the session state. Those methods and onStartCommand share remoteViews, mNotifBuilder,
 * mNotifManager and the two skip flags.
 */
package com.fenmevik.chinabluenews.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomLiveDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.personid.AudioPlayActivity;
import com.fenmevik.chinabluenews.personid.PersonalPlayAudioUtils;
import com.fenmevik.chinabluenews.service.eventlistener.MediaServiceEventListener;
import com.fenmevik.chinabluenews.service.reciver.MediaEventReciver;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.statistics.OSUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.KVUtils;

/**
 * 通知栏播放服务，负责播放控制通知和MediaSession的媒体按键处理。
 */
public class BroadcastPlayService extends Service implements MediaServiceEventListener {
    /**
     * Set to this service in onCreate and used as the context for the session, the PendingIntents
     * and the RemoteViews.
     */
    private Context mContext;
    /**
     * Registered in initReciver and unregistered in onDestroy; the same class is also given to the
     * session as its media-button component.
     */
    private MediaEventReciver mRevicer;
    private MediaSessionCompat mediaSession;
    /**
     * Null until createNotification builds it, and set back to null when createNotification fails;
     * the listener methods check it for null, while updateNotification relies on its catch
     * instead.
     */
    private RemoteViews remoteViews;//通知面板
    /**
     * Replaced in updateNotification for types 1 and 2 so that tapping the notification row opens
     * the matching screen; every creation uses request code 5.
     */
    private PendingIntent activityPI;//点击标题事件
    private PendingIntent playPI;//播放按钮
    private PendingIntent nextPI;//下一首
    private PendingIntent lastPI;//上一首
    private PendingIntent closePI;//关闭

    private Intent activity_Intent;
    private Intent play_Intent;
    private Intent next_Intent;
    private Intent last_Intent;
    private Intent close_Intent;
    private Intent indexActivityIntent;

    private MediaSessionCompat.Token mToken;
    /**
     * Skip-button states, written by noNext, noPrevious, onPlayNext, onPlayLast and
     * updateNotification, and read by updateNotification to choose grey or normal icons when the
     * item allows skipping.
     */
    private boolean mHaveNoNext;
    private boolean mHaveNoPrevious;

    private static final String CHANNEL_NAME = "TextureMusic";
    private NotificationCompat.Builder mNotifBuilder;
    private NotificationManager mNotifManager;
    /**
     * Used for both the NotificationChannel and the builder, so the two must match or on API 26+
     * the notification is posted to a channel that was never created.
     */
    static final String CHANNEL_ID = "broadcastPlay";
    private static final String NOTIFICATION_CHANNEL = "wzp.com.texturemusic";
    /**
     * One id shared by startForeground, every notify() and cancel(), so each update replaces the
     * single visible notification.
     */
    private static final int NOTIFY_ID = 1010101;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // init runs before createNotification so the MediaStyle can take the session token; if the
        // session was not created, the style is built without one.
        init();
        initReciver();
        createControlManagerIfNeed();
        createNotification(getApplicationContext());
    }

    /**
     * 向ControlManager注册服务回调
     */
    private void createControlManagerIfNeed() {
        // Registers this service as ControlManager's MediaServiceEventListener, which is how
        // noNext, noPrevious, onPlayStatusChanged and the logo update reach this class.
        ControlManager.getInstance().setServiceCallback(this);
    }


    /**
     * 初始化广播接受者。
     */
    private void initReciver() {
        if (mRevicer == null) {
            mRevicer = new MediaEventReciver(BroadcastPlayService.this);
        }
        // The play_or_pause, ext_music and last_music actions match the ones the notification
        // PendingIntents send, so button presses arrive at this receiver; the other actions carry
        // network, screen and other app events.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("wzp.broadcast.close_music");
        filter.addAction("wzp.broadcast.last_music");
        filter.addAction("wzp.broadcast.ext_music");
        filter.addAction("wzp.broadcast.play_or_pause");
        filter.addAction("wzp.broadcast.pause");
        filter.addAction("wzp.broadcast.resume");
        filter.addAction("wzp.broadcast.play_mode_change");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("wzp.broadcast.set_network_change");
        filter.addAction("wzp.broadcast.desktopwidget_change");
        // Stays registered for the life of the service, until onDestroy unregisters it.
        registerReceiver(mRevicer, filter);
    }


    /**
     * 初始化MediaSession，用于接收耳机等媒体按键事件
     */
    private void init() {
        // Any exception here is swallowed, so mediaSession can stay null or only partly set up;
        // the other methods check it for null before use.
        try {
            // 创建控制面板
            mediaSession = new MediaSessionCompat(mContext,
                    "mediaSessionIdBlueNews", new ComponentName(this, MediaEventReciver.class),
                    null);
            // These flags ask the session to take hardware media buttons and transport controls,
            // which then arrive in BaseTransportControlCallBack set just below.
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            //获取Session的令牌
            mToken = mediaSession.getSessionToken();
            mediaSession.setCallback(new BaseTransportControlCallBack());
            //设置为true，就可以接收 媒体按键事件
            mediaSession.setActive(true);
            // This first state lists pause, play, previous and next as supported actions;
            // onPlayStatusChanged later replaces it with a full state and a wider action set.
            PlaybackStateCompat mPlaybackStateBuilder = new PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT)//配置mediaSession支持的各种操作
                    .build();
            mediaSession.setPlaybackState(mPlaybackStateBuilder);
            //发送自定义的会话事件
            mediaSession.sendSessionEvent("mediasessionconnect", null);
        } catch (Exception e) {
        }
    }


    @Override
    public void onPlayNext() {
        Log.d("BroadcastPlayService", "onPlayNext");
        // Moving forward clears the previous-disabled flag, so the next updateNotification draws
        // the previous button enabled unless ControlManager calls noPrevious(true) again.
        mHaveNoPrevious = false;
        ControlManager.getInstance().onSkipToNext();
    }

    @Override
    public void onPlayLast() {
        Log.d("BroadcastPlayService", "onPlayLast");
        // Moving back clears the next-disabled flag in the same way, before ControlManager handles
        // the skip.
        mHaveNoNext = false;
        ControlManager.getInstance().onSkipToPrevious();
    }

    @Override
    public void noNext(boolean noNext) {
        // Returns without storing the flag when the view does not exist, so a later
        // updateNotification keeps using the old mHaveNoNext.
        if (remoteViews == null) {
            return;
        }
        mHaveNoNext = noNext;
        if (noNext) {
            remoteViews.setImageViewResource(R.id.notif_next_img, R.mipmap.ic_notify_next_gray);
        } else {
            remoteViews.setImageViewResource(R.id.notif_next_img, R.mipmap.ic_notify_next);
        }
        // Changes to RemoteViews only reach the notification shade when the notification is built
        // and notified again, hence the repost under NOTIFY_ID.
        mNotifManager.notify(NOTIFY_ID, mNotifBuilder.build());
    }

    @Override
    public void noPrevious(boolean noPrevious) {
        if (remoteViews == null) {
            return;
        }
        mHaveNoPrevious = noPrevious;
        if (noPrevious) {
            remoteViews.setImageViewResource(R.id.notif_last_img, R.mipmap.ic_notify_last_gray);
        } else {
            remoteViews.setImageViewResource(R.id.notif_last_img, R.mipmap.ic_notify_last);
        }
        mNotifManager.notify(NOTIFY_ID, mNotifBuilder.build());
    }

    @Override
    public void updateBroadcastChannelIcon(Bitmap bitmap) {
        try {
            // Session metadata is set before the null checks below, so lock-screen art is updated
            // even when the notification view is missing, and a null bitmap is still written to
            // the metadata.
            if (mediaSession != null) {
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                builder.putBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON, bitmap);
                builder.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, bitmap);
                mediaSession.setMetadata(MediaMetadataCompat.fromMediaMetadata(builder.build()));
            }
            if (remoteViews == null || mNotifBuilder == null || bitmap == null) {
                return;
            }
            remoteViews.setImageViewBitmap(R.id.big_icon, bitmap);
            // Once a logo bitmap is present it fills big_icon and the small_icon view is made
            // visible, then the notification is reposted.
            remoteViews.setViewVisibility(R.id.small_icon, View.VISIBLE);
            mNotifManager.notify(NOTIFY_ID, mNotifBuilder.build());
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpdateProgress(int totalLenth, int playerInfo) {
    }

    @Override
    public void onNotifiPlayOrPause() {
        ControlManager.getInstance().onNotifiPlayOrPause();
    }

    @Override
    public void onPlayStatusChanged(int status) {
        if (remoteViews != null) {
            // Status 0 means paused and shows the play icon; any other value is treated as playing
            // and shows the pause icon.
            if (status == 0) {
                remoteViews.setImageViewResource(R.id.notif_play_img, R.mipmap.ic_notify_play);
            } else {
                remoteViews.setImageViewResource(R.id.notif_play_img, R.mipmap.ic_notify_pause);
            }
            mNotifManager.notify(NOTIFY_ID, mNotifBuilder.build());
        }
        if (mediaSession != null) {
            // For example onPlayStatusChanged(0) gives STATE_PAUSED and onPlayStatusChanged(2)
            // gives STATE_PLAYING.
            int playbackState = status == 0 ? PlaybackState.STATE_PAUSED : PlaybackState.STATE_PLAYING;
            PlaybackState.Builder builder = new PlaybackState.Builder();
            // Position is always reported as 0 and speed as 1, so the session carries no playback
            // progress.
            builder.setState(playbackState, 0, 1);
            // Replaces the narrower action set from init, adding play/pause toggle and stop.
            builder.setActions(PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_STOP);
            PlaybackState playbackState1 = builder.build();
            mediaSession.setPlaybackState(PlaybackStateCompat.fromPlaybackState(playbackState1));
        }
    }


    /**
     * mMediaSessionCallback 的构造
     */
    private class BaseTransportControlCallBack extends MediaSessionCompat.Callback {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            KeyEvent ke = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only key-down events are acted on; key-up events and intents without a KeyEvent
            // return false, so the default handling still sees them.
            if (ke != null && ke.getAction() == KeyEvent.ACTION_DOWN) {
                // When the boolean stored under sp_erji_control is false (it defaults to true),
                // the outer return true swallows every key-down without any action.
                if (KVUtils.get().getBoolean("sp_erji_control", true)) {
                    int keyCode = ke.getKeyCode();
                    // Pause, play and play/pause all end in the same ControlManager toggle, so
                    // each press flips the state whichever of these keys was sent.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            onPause();
                            return true;
                        // Returning true here stops the default MediaSessionCompat handling, so
                        // onSkipToNext is called directly for the headset next key.
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            onSkipToNext();
                            return true;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            onNotifiPlayOrPause();
                            return true;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            onSkipToPrevious();
                            return true;
                        // Stop is consumed without action, through the break and the return true
                        // after the switch.
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            onPlay();
                            return true;
                        // Keys not listed return false so other handlers can still use them.
                        default:
                            return false;
                    }
                    return true;
                }
                return true;//返回为true，播放/暂停的点击不会向下传递
            } else {
                return false;//返回false，media点击会向下传递
            }
        }

        @Override
        public void onPlay() {
            // Also reached from lock-screen and system transport controls; both onPlay and onPause
            // call the toggle and do not force a state.
            ControlManager.getInstance().onNotifiPlayOrPause();
        }

        @Override
        public void onPause() {
            ControlManager.getInstance().onNotifiPlayOrPause();
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onSkipToNext() {
            // Next and previous from the session go straight to ControlManager and leave
            // mHaveNoNext and mHaveNoPrevious untouched, unlike onPlayNext and onPlayLast.
            ControlManager.getInstance().onSkipToNext();
        }

        @Override
        public void onSkipToPrevious() {
            ControlManager.getInstance().onSkipToPrevious();
        }

        @Override
        public void onSkipToQueueItem(long id) {
        }

        @Override
        public void onSeekTo(long pos) {
        }

        @Override
        public void onSetRating(RatingCompat rating) {

        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
        }

        @Override
        public void onRemoveQueueItemAt(int index) {
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
        }
    }


    /**
     * 将毫秒置为"时：分：秒"的格式
     */
    private String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);// 总秒数
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    /**
     * Each PendingIntent and the RemoteViews are created only while still null, so repeat calls
     * keep the earlier ones, while mNotifBuilder is created anew on every call.
     */
    public void createNotification(Context context) {
        try {
            //点击标题文字回到哪个类
            if (activity_Intent == null) {
                activity_Intent = new Intent(this, MainActivity.class);
            }
            //播放按钮的跳转地址，即我Intent的Action
            if (play_Intent == null) {
                play_Intent = new Intent();
                play_Intent.setAction("wzp.broadcast.play_or_pause");
            }
            if (activityPI == null) {
                // Request codes 5, 0, 1 and 3 keep the four PendingIntents apart; FLAG_IMMUTABLE
                // meets the API 31+ rule that each PendingIntent declares its mutability.
                activityPI = PendingIntent.getActivities(mContext, 5, new Intent[]{activity_Intent}, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            if (playPI == null) {
                // The broadcast carries only an action, which the IntentFilter registered in
                // initReciver matches.
                playPI = PendingIntent.getBroadcast(mContext, 0, play_Intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            //下一首按钮
            if (next_Intent == null) {
                next_Intent = new Intent();
                next_Intent.setAction("wzp.broadcast.ext_music");
            }
            if (nextPI == null) {
                nextPI = PendingIntent.getBroadcast(mContext, 1, next_Intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            //上一首按钮
            if (last_Intent == null) {
                last_Intent = new Intent();
                last_Intent.setAction("wzp.broadcast.last_music");
            }
            if (lastPI == null) {
                lastPI = PendingIntent.getBroadcast(mContext, 3, last_Intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            //消息通知
            if (mNotifManager == null) {
                mNotifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The channel is created once, together with the manager, and only on API 26+,
                // where a channel must exist before posting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                            "广播播放", NotificationManager.IMPORTANCE_HIGH);
                    // High importance with lights and vibration turned off, and a public
                    // lock-screen visibility so the controls show on the lock screen.
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.setLightColor(Color.GREEN);
                    channel.setShowBadge(false);
                    channel.setDescription("播放控制通知");
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏显示通知
                    mNotifManager.createNotificationChannel(channel);
                }
            }
            if (remoteViews == null) {
                // Taps on the row, play, next and previous are wired once here; updateNotification
                // later replaces only the row's PendingIntent.
                remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.notification_control_view);
                //点击标题
                remoteViews.setOnClickPendingIntent(R.id.notif_item, activityPI);
                //播放按钮
                remoteViews.setOnClickPendingIntent(R.id.notif_play_img, playPI);
                //下一首
                remoteViews.setOnClickPendingIntent(R.id.notif_next_img, nextPI);
                //上一首
                remoteViews.setOnClickPendingIntent(R.id.notif_last_img, lastPI);
                //******************************************* Notification View Init
                int titleColor = getColor(R.color.theme_010101_with_c9cacc);
                remoteViews.setTextColor(R.id.tv_title, titleColor);
                remoteViews.setInt(R.id.notif_play_img, "setBackgroundResource", R.color.translucent);
                remoteViews.setInt(R.id.notif_next_img, "setBackgroundResource", R.color.translucent);
                remoteViews.setInt(R.id.notif_last_img, "setBackgroundResource", R.color.translucent);
                remoteViews.setInt(R.id.big_icon, "setBackgroundResource", R.color.white);
                //******************************************* Notification View Ended
            }

            mNotifBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            // Only setCustomBigContentView is used, so the collapsed form shows the content title
            // and text that onStartCommand sets; setOngoing keeps the user from swiping the
            // notification away.
            mNotifBuilder.setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setSmallIcon(com.binioter.guideview.R.mipmap.ic_launcher)
                    .setTicker("北高峰")
                    //setCustomContentView:折叠起来的状态下的视图
                    //setCustomBigContentView:展开起来的状态
                    .setCustomBigContentView(remoteViews)
                    .setContentIntent(activityPI)
                    .setShowWhen(false)
                    .setSound(null)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setAutoCancel(true)
                    .setOngoing(true);

            //关联MediaSession
            if (!OSUtils.isOppo()) {
                // Reached only when the OSUtils device check is false; the MediaStyle with the
                // session token ties the notification to the session's media controls.
                if (mediaSession != null) {
                    mNotifBuilder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.getSessionToken()));
                } else {
                    mNotifBuilder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle());
                }
            }
        } catch (Exception e) {
            // On failure the custom view is dropped, so the listener methods skip their view
            // changes, and a plain notification is set up with MediaStyle applied without the
            // device check.
            e.printStackTrace();
            remoteViews = null;
            mNotifBuilder.setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setSmallIcon(com.binioter.guideview.R.mipmap.ic_launcher)
                    .setTicker("北高峰")
                    .setContentIntent(activityPI)
                    .setShowWhen(false)
                    .setSound(null)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setAutoCancel(true)
                    .setOngoing(true);

            //关联MediaSession
            if (mediaSession != null) {
                mNotifBuilder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.getSessionToken()));
            } else {
                mNotifBuilder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle());
            }
        }
    }


    public PendingIntent getDefaultIntent(Context context, int flags, int request) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(context, request, intent, flags);
        return pIntent;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    /**
     * 更新RemoteViews信息和按钮事件
     */
    private boolean updateNotification(String singet, String title, boolean isProvince) {
        // Any exception, such as a null title, view or play info, stops the service and removes
        // the notification, and the false result keeps onStartCommand from posting it.
        try {
            // Type 0 (the radio) shows its programme and channel. The title containing "回听"
            // enables next, and any other title disables next and enables previous.
            if (ControlManager.getInstance().mPlayServiceInformation.getType() == 0) {
                remoteViews.setTextViewText(R.id.tv_title, title);
                remoteViews.setTextViewText(R.id.tv_content, singet);
                // Example: a title containing 回听 with isProvince true and mHaveNoPrevious true
                // draws a normal next button and a grey previous button.
                if (title.contains("回听")) {
                    mHaveNoNext = false;
                } else {
                    mHaveNoNext = true;
                    mHaveNoPrevious = false;
                }
            } else if (ControlManager.getInstance().mPlayServiceInformation.getType() == 1) {
                remoteViews.setTextViewText(R.id.tv_title, title);
                remoteViews.setTextViewText(R.id.tv_content, singet);
                // Type 1 rebuilds the row intent for AudioPlayActivity with the current content
                // info under data and 1 under key_int1, again with request code 5.
                activity_Intent = new Intent(BroadcastPlayService.this, AudioPlayActivity.class);
                activity_Intent.putExtra("data", PersonalPlayAudioUtils.getInstance().getCurContentsInfo());
                activity_Intent.putExtra("key_int1", 1);
                activityPI = PendingIntent.getActivity(mContext, 5, activity_Intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(R.id.notif_item, activityPI);
            } else if (ControlManager.getInstance().mPlayServiceInformation.getType() == 2) {
                remoteViews.setTextViewText(R.id.tv_title, title);
                remoteViews.setTextViewText(R.id.tv_content, singet);
                String customMode = ControlManager.getInstance().mPlayServiceInformation.getCustomMode();
                // Both branches open LiveRoomLiveDetailActivity with is_vip and id; the live-audio
                // mode adds a mode extra, and any other mode adds FLAG_ACTIVITY_NEW_TASK instead.
                if (TextUtils.equals(customMode, OverallConfig.getInstance().BGF_FM_IM_AUDIO_LIVE_MODE)) {
                    activity_Intent = new Intent(BroadcastPlayService.this, LiveRoomLiveDetailActivity.class);
                    activity_Intent.putExtra("is_vip", ControlManager.getInstance().mPlayServiceInformation.isVip());
                    activity_Intent.putExtra("id", ControlManager.getInstance().mPlayServiceInformation.getPubId());
                    activity_Intent.putExtra("mode", OverallConfig.getInstance().BGF_FM_IM_AUDIO_LIVE_MODE);
                } else {
                    activity_Intent = new Intent(BroadcastPlayService.this, LiveRoomLiveDetailActivity.class);
                    activity_Intent.putExtra("is_vip", ControlManager.getInstance().mPlayServiceInformation.isVip());
                    activity_Intent.putExtra("id", ControlManager.getInstance().mPlayServiceInformation.getPubId());
                    activity_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activityPI = PendingIntent.getActivity(mContext, 5, activity_Intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(R.id.notif_item, activityPI);
                isProvince = false;//直播时上一首/下一首都不能点
            }
            // Always draws the pause icon, so the notification starts out showing playback as
            // running; onStartCommand corrects this for a pause request.
            remoteViews.setImageViewResource(R.id.notif_play_img, R.mipmap.ic_notify_pause);
            // When isProvince is false both skip buttons are grey whatever the flags hold; when
            // true, mHaveNoNext and mHaveNoPrevious decide each button.
            if (isProvince) {
                if (mHaveNoNext) {
                    remoteViews.setImageViewResource(R.id.notif_next_img, R.mipmap.ic_notify_next_gray);
                } else {
                    remoteViews.setImageViewResource(R.id.notif_next_img, R.mipmap.ic_notify_next);
                }
                if (mHaveNoPrevious) {
                    remoteViews.setImageViewResource(R.id.notif_last_img, R.mipmap.ic_notify_last_gray);
                } else {
                    remoteViews.setImageViewResource(R.id.notif_last_img, R.mipmap.ic_notify_last);
                }
            } else {
                remoteViews.setImageViewResource(R.id.notif_next_img, R.mipmap.ic_notify_next_gray);
                remoteViews.setImageViewResource(R.id.notif_last_img, R.mipmap.ic_notify_last_gray);
            }
            return true;
        } catch (Exception e) {
            stopSelf();
            cancel();
            return false;
        }
    }

    /**
     * 根据isStop参数停止服务、暂停或刷新前台通知
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent, which a sticky restart can deliver, throws here and falls into the
            // catch, which stops the service.
            String stop = intent.getStringExtra("isStop");
            // The value stop removes the foreground state and the notification; any other value,
            // including null or pause, refreshes and reposts it.
            if ("stop".equals(stop)) {
                stopForeground(true);
                stopSelf();
                cancel();
            } else {
                if (mNotifBuilder != null) {
                    mNotifBuilder.setContentTitle(ControlManager.getInstance().mPlayServiceInformation.getTitle())
                            .setContentText(ControlManager.getInstance().mPlayServiceInformation.getChannelName());
                    // A null or empty title is replaced with an empty string before
                    // updateNotification, whose type-0 branch calls contains on it.
                    if (TextUtils.isEmpty(ControlManager.getInstance().mPlayServiceInformation.getTitle())) {
                        ControlManager.getInstance().mPlayServiceInformation.setTitle("");
                    }
                    if (updateNotification(ControlManager.getInstance().mPlayServiceInformation.getChannelName(), ControlManager.getInstance().mPlayServiceInformation.getTitle(), ControlManager.getInstance().mPlayServiceInformation.getIsProvince())) {
                        // Runs only after updateNotification succeeds; startForeground both posts
                        // the notification under NOTIFY_ID and makes the service foreground.
                        startForeground(NOTIFY_ID, mNotifBuilder.build());
                        // The logo loads asynchronously; when it arrives,
                        // updateBroadcastChannelIcon sets the session art and reposts the
                        // notification.
                        GlideUtil.loadImageForSimpleForService(NewsApplication.getAppContext(), ControlManager.getInstance().mPlayServiceInformation.getLogo(), new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                updateBroadcastChannelIcon(resource);
                            }
                        });
                    }
                }
                // a pause posts the notification as a start does, then shows its play button
                if ("pause".equals(stop)) {
                    // Needed because updateNotification always draws the pause icon; this call
                    // also sets the session state to paused.
                    onPlayStatusChanged(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly
        // calling onStartCommand with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown order is receiver, then session, then the foreground notification; each step
        // checks for null first.
        if (mRevicer != null) {
            unregisterReceiver(mRevicer);
            mRevicer = null;// clear for gc
        }
        if (mediaSession != null) {
            // Deactivating before release stops the session taking media keys, and nulling it
            // makes later callbacks skip session updates.
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
        stopForeground(true);
        stopSelf();
        cancel();
    }

    /**
     * 检查通知权限并请求
     */
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
            this.startActivity(intent);
            Toast.makeText(this, "需开启通知权限以显示媒体锁屏控制", Toast.LENGTH_SHORT).show();
        }
    }

    public void cancel() {
        // Removes the notification by NOTIFY_ID; called on the stop path, from
        // updateNotification's failure path and from onDestroy.
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(BroadcastPlayService.NOTIFY_ID);
    }
}
