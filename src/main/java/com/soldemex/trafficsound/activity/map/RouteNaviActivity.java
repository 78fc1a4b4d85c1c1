/*
 * Runs turn-by-turn navigation on a map view and overlays road-information points fetched from a
 * server along the current route. Each point becomes a tappable marker that opens spoken text,
 * pictures, a video, a voice clip or a preview screen. Location fixes arrive through EventBus, and
 * an armed fix sends the route and position to RoadInfoRequester. The response replaces all
 * markers and broadcasts at most one point that has not been played yet. A main-thread Handler
 * re-arms that request every 20 seconds and ends an 8-second start-up window in which nothing is
 * broadcast. The screen stays bright and the keyguard stays disabled from onCreate until
 * onDestroy.
 */
package com.soldemex.trafficsound.activity.map;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.PreviewActivity;
import com.soldemex.trafficsound.activity.VedioPlayerActivity;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.net.RoadInfoRequester;
import com.soldemex.trafficsound.helper.NaviHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.modle.MarkInfo;
import com.soldemex.trafficsound.modle.NaviRoadInfoBean;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.view.BannerViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements both the navigation engine listener and the navigation view listener, so one object
 * receives engine events and view button events.
 */
public class RouteNaviActivity extends Activity
        implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Same view as navi_view, looked up again by id in onCreate; lifecycle calls go through this
     * reference, while the map is read from navi_view.
     */
    AMapNaviView mapView;
    @BindView(R.id.navi_view)
    AMapNaviView navi_view;
    /**
     * Engine obtained with the application context in onCreate; this activity and naviHelper are
     * both added as its listeners, and onDestroy stops navigation.
     */
    AMapNavi naviEngine;
    NaviHelper naviHelper;
    /**
     * Last successful location fix, written by onLocationChanged and sent with each
     * road-information request.
     */
    private double latitude;
    private double longitude;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    private boolean gpsMode;
    /**
     * Arms the road-information request. It starts true so the first fix triggers a request, is
     * cleared when a request goes out, and handler message 1 sets it again every 20 seconds
     * counted from onCreate. Example: a fix 2 s after onCreate sends a request, fixes at 10 s and
     * 15 s are ignored, message 1 at 20 s re-arms it, and a fix at 21 s sends the next request.
     */
    private boolean firstLocation = true;
    AMap aMap;
    /**
     * Scratch list shared by every point of a response; only types 2 and 5 refill it and copy it
     * into their MarkInfo as an array.
     */
    private ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * Markers currently on the map; each carries its MarkInfo as its object so the click listener
     * can read it back.
     */
    List<Marker> markers = new ArrayList<>();
    /**
     * Points from the latest successful response, rebuilt from scratch on each one.
     */
    List<MarkInfo> markInfos = new ArrayList<>();
    /**
     * True for the first 8 seconds after onCreate, until handler message 0; while true, responses
     * still redraw markers but no point is broadcast.
     */
    private boolean startupPhase = true;
    /**
     * Created on the main thread without a looper argument, so both messages run on the main
     * thread, like the EventBus MAIN callbacks that read the same flags. Message 0 ends the
     * start-up window once; message 1 re-arms firstLocation and posts itself again, which keeps a
     * 20-second cycle running until onDestroy removes all messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                startupPhase = false;
            } else if (msg.what == 1) {
                firstLocation = true;
                scheduleNextRefresh();
            }
        }
    };
    /**
     * Ids of points already spoken or played; it is never cleared, so each point is broadcast at
     * most once while this activity lives, even when later responses repeat it.
     */
    List<Integer> playedIds = new ArrayList<>();

    /**
     * With true, takes a bright-screen wake lock that also turns the screen on, disables the
     * keyguard, and keeps both locks in fields. With false, re-enables the keyguard and releases
     * the wake lock. The false call uses the locks made by the true call, so it must come after
     * it, as onDestroy does after onCreate.
     */
    private void acquireScreenLock(boolean flag) {
        if (flag) {
            powerManager = (PowerManager) this
                    .getSystemService(POWER_SERVICE);
            wakeLock = powerManager
                    .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wakeLock.acquire();
            keyguardManager = (KeyguardManager) this
                    .getSystemService(KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("unLock");
            // 隐藏键盘锁
            keyguardLock.disableKeyguard();
        } else {
            keyguardLock.reenableKeyguard();
            wakeLock.release();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_basic_navi);
        // Binding fills navi_view before getMap is called on it below.
        ButterKnife.bind(this);
        // Ends the broadcast-free start-up window 8 seconds from now.
        handler.sendEmptyMessageDelayed(0, 8000);
        naviHelper = NaviHelper.getInstance(getApplicationContext());
        naviHelper.init();
        acquireScreenLock(true);
        EventBus.getDefault().register(this);
        mapView = (AMapNaviView) findViewById(R.id.navi_view);
        // The map view must get onCreate with the saved state before its map is used; onResume,
        // onPause and onDestroy forward the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);
        mapView.setAMapNaviViewListener(this);
        if (aMap == null) {
            aMap = navi_view.getMap();
        }
        try { naviEngine = AMapNavi.getInstance(getApplicationContext()); } catch (Exception e) { e.printStackTrace(); }
        naviEngine.addAMapNaviListener(this);
        // naviHelper is a second listener on the same engine and receives the same navigation
        // events as this activity.
        naviEngine.addAMapNaviListener(naviHelper);
        // This speed applies only when the emulator drives the route.
        naviEngine.setEmulatorNaviSpeed(60);
        // The "gps" intent extra chooses real GPS guidance; when absent it defaults to false and
        // the route is simulated.
        gpsMode = getIntent().getBooleanExtra("gps", false);
        if (gpsMode) {
            naviEngine.startNavi(com.amap.api.navi.enums.NaviType.GPS);
        } else
            naviEngine.startNavi(com.amap.api.navi.enums.NaviType.EMULATOR);

        DirectPlayService.stopIfPlaying();
        initSpeech();

        // The MarkInfo type picks the content: 1 speaks its text in a dialog, 2 shows its
        // pictures, 3 opens the video player with the video URL, 4 opens a voice dialog, and 5
        // opens the preview screen with every field. Other types do nothing. Returning true marks
        // the click as handled.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MarkInfo markInfo = (MarkInfo) marker.getObject();
                int type = markInfo.getType();
                markInfo.getKind();
                if (type == 1) { // 选择广播类型
                    String content = markInfo.getContent();
                    showBroadcastDialog(content);
                } else if (type == 2) {
                    List<String> pictureArr = Arrays.asList(markInfo.getPicture());
                    showPictureDialog(pictureArr);
                } else if (type == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("uri", markInfo.getVideo());
                    intent.setClass(RouteNaviActivity.this, VedioPlayerActivity.class);
                    startActivity(intent);
                } else if (type == 4) {
                    String voice_path = markInfo.getVoice();
                    showVoiceDialog(voice_path);

                } else if (type == 5) {

                    String voice_path = markInfo.getVoice();
                    String vedio_path = markInfo.getVideo();
                    String text = markInfo.getContent();
                    String time = markInfo.getTime();
                    String[] pictures = markInfo.getPicture();
                    String vedioFirst = markInfo.getVedioFirst();
                    // A missing title or sender name becomes an empty string, so the preview
                    // screen gets non-null extras.
                    String head = markInfo.getTitle() == null ? "" : markInfo.getTitle();
                    String from = markInfo.getFromName() == null ? "" : markInfo.getFromName();
                    ArrayList<String> pic = new ArrayList<>();
                    for (String p : pictures) {
                        pic.add(p);
                    }
                    Intent intent = new Intent();
                    intent.setClass(RouteNaviActivity.this, PreviewActivity.class);
                    intent.putStringArrayListExtra("list", pic);
                    intent.putExtra("voice", voice_path);
                    intent.putExtra("video", vedio_path);
                    intent.putExtra("videoPic", vedioFirst);
                    intent.putExtra("content", text);
                    intent.putExtra("title", head);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", time);
                    startActivity(intent);

                }
                return true;
            }
        });
        // Starts the 20-second re-arm cycle driven by handler message 1.
        scheduleNextRefresh();
    }

    private void scheduleNextRefresh() {
        // 20s后允许刷新
        handler.sendEmptyMessageDelayed(1, 20000);
    }

    /**
     * Creates the synthesizer used by speak and the broadcast dialog, then sets its parameters;
     * the init result passed to initListener is ignored.
     */
    void initSpeech() {
        // 初始化合成对象
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);
        configureSpeech();
    }

    /**
     * The parameter reset must come first, because it would discard any value set before it.
     */
    private void configureSpeech() {
        // 清空参数
        speechSynthesizer.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        speechSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置在线合成发音人
        speechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "vixq");
        // 设置合成语速
        speechSynthesizer.setParameter(SpeechConstant.SPEED, "50");
        // 设置合成音调
        speechSynthesizer.setParameter(SpeechConstant.PITCH, "50");
        // 设置合成音量
        speechSynthesizer.setParameter(SpeechConstant.VOLUME, "80");
        // 设置播放合成音频打断音乐播放
        speechSynthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

    }

    /**
     * Shows a centered dialog for a voice point. Tapping the play area plays url through
     * VoicePlayHelper and updates the play icon. Both the delete icon and any other dismissal stop
     * playback, so audio does not outlive the dialog, and outside touches do not close it.
     */
    private void showVoiceDialog(String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.map_yuyin, null);
        Dialog dialog = new Dialog(this, R.style.dialogActivity);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        ImageView iv_play = (ImageView) view.findViewById(R.id.iv_voice_play_2);
        FrameLayout voice_play2 = (FrameLayout) view.findViewById(R.id.voice_play2);
        voice_play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoicePlayHelper.playWithIcon(url, iv_play);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoicePlayHelper.stop();
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                VoicePlayHelper.stop();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * Set by initSpeech in onCreate and used by speak and the broadcast dialog controls.
     */
    SpeechSynthesizer speechSynthesizer;

    InitListener initListener = new InitListener() {
        @Override
        public void onInit(int i) {

        }
    };

    /**
     * Keeps this activity's speech apart from navigation speech: NaviHelper.synthesizer is paused
     * when speaking begins and resumed on completion, with or without an error.
     */
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {

            LogUtil.log("开始播放");
            NaviHelper.synthesizer.pauseSpeaking();
        }

        @Override
        public void onSpeakPaused() {
            LogUtil.log("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            LogUtil.log("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {

            LogUtil.log("合成进度" + percent + "___" + beginPos + "___" + endPos + "_____" + info);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

            LogUtil.log("播放进度" + percent + "___" + beginPos + "___" + endPos + "_____");
        }

        @Override
        public void onCompleted(SpeechError error) {
            // On success, marks speech as finished and, if a broadcast dialog has been shown,
            // resets its label and icon to the stopped state; playButton and startImage stay null
            // until showBroadcastDialog runs. An error only produces a toast and a log entry.
            NaviHelper.synthesizer.resumeSpeaking();
            if (error == null) {

                speechCompleted = true;
                if (playButton != null)
                    playButton.setText("播报");
                LogUtil.log("播放完成");
                if (startImage != null)
                    startImage.setImageResource(R.drawable.map_stop);

            } else if (error != null) {
                ToastHelper.show(RouteNaviActivity.this, "语音播报错误!");
                LogUtil.log(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

            // Only the session-id event is logged; other events are ignored.
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {

                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);

                LogUtil.log("session id =" + sid);

            }

        }
    };

    /**
     * Starts synthesis of content with synthesizerListener; a non-success return code is only
     * logged.
     */
    void speak(String content) {
        // 进行语音合成
        int code = speechSynthesizer.startSpeaking(content, synthesizerListener);
        if (code != ErrorCode.SUCCESS) {
            LogUtil.log("语音合成失败,错误码: " + code);
        }
    }

    /**
     * 显示图片对话框
     */
    private void showPictureDialog(List<String> pictureArr) {
        // Shows the pictures as a manually pageable banner with a centered two-image page
        // indicator, each page built by a new BannerViewHolder; the delete icon dismisses the
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.map_dialog_picture, null);
        Dialog dialog = new Dialog(this, R.style.dialogActivity);
        ConvenientBanner cb = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        ImageView iv_dele = (ImageView) view.findViewById(R.id.iv_delete);
        cb.setPages(new CBViewHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createHolder() {
                return createViewHolder();
            }

            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        }, pictureArr)
                .setPointViewVisible(true)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setManualPageable(true);
        iv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * These dialog controls are kept in fields so synthesizerListener can update them; they refer
     * to the most recently shown broadcast dialog.
     */
    TextView playButton;

    /**
     * True while the dialog's speech is running, false while it is paused.
     */
    boolean dialogPlaying = false;
    ImageView startImage;
    ImageView repeatImage;
    /**
     * Set by onCompleted after speech finishes without error; it makes the start button restart
     * speech from the beginning.
     */
    boolean speechCompleted = false;

    /**
     * Shows content in a dialog and starts speaking it at once. After completion, the start button
     * restarts speech; otherwise it pauses when dialogPlaying is true and resumes when false,
     * swapping label and icon each time. Example: opened and speaking, a tap pauses, a tap
     * resumes, speech ends, and a tap speaks it again. The repeat button always restarts, and any
     * way of closing stops speech.
     */
    private void showBroadcastDialog(final String content) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_for_map, null);
        Dialog dialog = new Dialog(this, R.style.dialogActivity);
        playButton = (TextView) contentView.findViewById(R.id.tv_custom_ok);
        startImage = (ImageView) contentView.findViewById(R.id.image_start);
        repeatImage = (ImageView) contentView.findViewById(R.id.image_repeat);
        TextView tv_play_content = (TextView) contentView.findViewById(R.id.tv_play_content);
        ImageView iv_dele = (ImageView) contentView.findViewById(R.id.iv_delete);
        tv_play_content.setText(content);
        speak(content);
        dialogPlaying = true;
        repeatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                speak(content);
                dialogPlaying = true;

                startImage.setImageResource(R.drawable.map_play);
            }
        });
        startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (speechCompleted) { // 播放完毕

                    speak(content);
                    playButton.setText("暂停");
                    startImage.setImageResource(R.drawable.map_play);
                    speechCompleted = false;
                } else {
                    if (dialogPlaying) {
                        dialogPlaying = false;
                        playButton.setText("播报");
                        startImage.setImageResource(R.drawable.map_stop);
                        if (speechSynthesizer != null)
                            speechSynthesizer.pauseSpeaking();
                    } else {
                        speechSynthesizer.resumeSpeaking();
                        dialogPlaying = true;
                        playButton.setText("暂停");
                        startImage.setImageResource(R.drawable.map_play);

                    }
                }

            }
        });

        iv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (speechSynthesizer != null)
                    speechSynthesizer.stopSpeaking();
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (speechSynthesizer != null)
                    speechSynthesizer.stopSpeaking();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Takes location fixes posted on EventBus, on the main thread, and ignores null or failed
     * ones. Every successful fix updates the stored position, but only an armed firstLocation
     * starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (firstLocation) {
                firstLocation = false;
                requestRoadInfo();
            }
        }
    }


    /**
     * Adds one marker per entry in markInfos; requestRoadInfo removes the previous markers from
     * the map before calling it.
     */
    void redrawMarkers() {
        for (MarkInfo m : markInfos) {
            addMarker(m);
        }
    }

    /**
     * 在地图上显示marker
     */
    void addMarker(MarkInfo info) {

        LatLng ll = new LatLng(info.getLat(), info.getLon());
        int markerIcon;
        // Icon by kind: kinds 1 and 4 use yonghu, kind 2 uses jiaojing, and any other kind keeps
        // fm.
        markerIcon = R.drawable.fm;
        if (info.getKind() == 1 || info.getKind() == 4) { // 用户数据
            markerIcon = R.drawable.yonghu;
        } else if (info.getKind() == 2) { // 交警数据
            markerIcon = R.drawable.jiaojing;
        }
        MarkerOptions ooM = new MarkerOptions();
        ooM.position(ll); // 经纬度
        ooM.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markerIcon)));
        // 图标
        // 结果显示
        Marker marker = aMap.addMarker(ooM);
        // The attached MarkInfo is what the click listener reads, and storing the marker lets the
        // next response remove it.
        marker.setObject(info);
        markers.add(marker);
    }

    /**
     * Sends the stored user id, the last fix and the current route's coordinates, split into two
     * parallel lists of equal length, to RoadInfoRequester. The path is read again on every call,
     * so a recalculated route is picked up by the next request. Any exception while handling the
     * response is printed and ends handling of that response.
     */
    private void requestRoadInfo() {
        int userId = SharedPrefs.getInt("userid");
        List<NaviLatLng> sList = naviEngine.getNaviPath().getCoordList();
        List<Double> latList = new ArrayList<>();
        List<Double> lonList = new ArrayList<>();

        latList.clear();
        lonList.clear();
        for (NaviLatLng l : sList) {
            latList.add(l.getLatitude());
            lonList.add(l.getLongitude());
        }
        RoadInfoRequester.request(userId, latitude, longitude, latList, lonList, new RoadInfoRequester.Callback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    // Only code "200" changes the map; other codes leave points and markers as
                    // they were.
                    if (code.equals("200")) {// 请求成功
                        List<NaviRoadInfoBean.DataBean> infoBeans;
                        infoBeans = new Gson().fromJson(response, NaviRoadInfoBean.class).getData();

                        // Old points and markers are dropped before the new ones are built, so the
                        // map shows only the latest response.
                        markInfos.clear();
                        for (Marker marker : markers) {
                            marker.remove();
                        }

                        for (int i = 0; i < infoBeans.size(); i++) {
                            int roadType = infoBeans.get(i).getRoadType();
                            int id = infoBeans.get(i).getId();
                            String content = infoBeans.get(i).getContent();
                            // Coordinates arrive as text; a value that does not parse throws and
                            // ends handling in the catch block.
                            double lat = Double.valueOf(infoBeans.get(i).getLat());
                            double lon = Double.valueOf(infoBeans.get(i).getLog());
                            String voice_path = infoBeans.get(i).getVoice();
                            String vedio_firstPicture_path = infoBeans.get(i).getVideoPic();
                            int sType = infoBeans.get(i).getType();//标识此点类型（1、广播，2、图片，3、视频，4、语音，5、直播）
                            int isBroadcast = infoBeans.get(i).getIsBroadcast();
                            String vedioTitle = infoBeans.get(i).getTitle();
                            String vedioAuthor = infoBeans.get(i).getName();
                            String vedioStartTime = infoBeans.get(i).getLocation();
                            String vedio_path = infoBeans.get(i).getVideo();
                            String[] picture_paths = infoBeans.get(i).getPicture();
                            String time = infoBeans.get(i).getTime();
                            // Only types 2 and 5 refill the shared picturePaths list.
                            if ((sType == 2) || (sType == 5)) {
                                picturePaths.clear();
                                for (int j = 0; j < picture_paths.length; j++)
                                    picturePaths.add(picture_paths[j]);
                            }
                            String[] finalPicture_paths = picturePaths.toArray(new String[picturePaths.size()]);

                            MarkInfo markInfo = new MarkInfo();
                            markInfo.setContent(content);
                            markInfo.setIsBroadcast(isBroadcast);
                            markInfo.setKind(roadType);
                            markInfo.setType(sType);
                            markInfo.setLat(lat);
                            markInfo.setLon(lon);
                            markInfo.setId(id);
                            if ((sType == 2) || (sType == 5)) {
                                markInfo.setPicture(finalPicture_paths);
                            }
                            // Cover picture, title, sender name and time are filled for type 5
                            // alone, while video and voice paths are copied for every type.
                            if ((sType == 5)) {
                                markInfo.setVedioFirst(infoBeans.get(i).getVideoPic());
                                markInfo.setTitle(infoBeans.get(i).getTitle());
                                markInfo.setFromName(infoBeans.get(i).getName());
                                markInfo.setTime(time);
                            }
                            markInfo.setVideo(vedio_path);
                            markInfo.setVoice(voice_path);
                            markInfos.add(markInfo);
                        }

                        // The loop below broadcasts at most one point: the first in response order
                        // with isBroadcast 1 and an unplayed id, after the start-up window.
                        // Non-empty text is spoken; otherwise the voice file plays through
                        // NaviHelper.synthesizer. Example: A already played, B with isBroadcast 0,
                        // C new with text; C is spoken and its id recorded.
                        redrawMarkers();

                        // 播报观察
                        for (MarkInfo markInfo : markInfos) {
                            String content = markInfo.getContent();
                            String voice = markInfo.getVoice();
                            int pointId = markInfo.getId();
                            // 播放
                            if (markInfo.getIsBroadcast() == 1 && !startupPhase) {
                                if (!content.isEmpty() && !playedIds.contains(pointId)) {
                                    playedIds.add(pointId);
                                    notifyBroadcast();
                                    speak(content);
                                    break;
                                } else if (!voice.isEmpty() && !playedIds.contains(pointId)) {
                                    playedIds.add(pointId);
                                    notifyBroadcast();
                                    VoicePlayHelper.playWithSynthesizer(voice, NaviHelper.synthesizer);
                                    break;
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通知语音输出
     */
    private void notifyBroadcast() {
        // Called just before each point is spoken or played, so naviHelper knows a broadcast is
        // starting.
        naviHelper.onBroadcastStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases audio and the map view, then the navigation engine and the helper. Removing all
        // handler messages keeps the 20-second cycle and the start-up message from running
        // afterwards, and unregistering from EventBus ends location callbacks. The screen lock is
        // released last and relies on the locks taken in onCreate.
        super.onDestroy();
        VoicePlayHelper.stop();
        mapView.onDestroy();
        naviEngine.stopNavi();
        naviHelper.release();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        acquireScreenLock(false);
    }

    /**
     * From here to the end of the class, callbacks have empty bodies except onNaviCancel,
     * onNaviBackClick and onInitNaviFailure; naviHelper receives the same engine events as a
     * separate listener.
     */
    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation from the view closes the activity, which runs the cleanup in
        // onDestroy.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onInitNaviFailure() {
        // A failed engine initialisation only shows a toast; the activity stays open.
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    // AMapNaviListener callbacks added by the served AMap navi SDK (10.0.800); not used here.
    @Override public void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera, AMapNaviCameraInfo endCamera, int status) {}
    @Override public void showModeCross(com.amap.api.navi.model.AMapModelCross modelCross) {}
    @Override public void hideModeCross() {}
    @Override public void showLaneInfo(AMapLaneInfo laneInfo) {}
    /**
     * Like the int-based overloads above, these route-calculation results are ignored here;
     * requestRoadInfo reads the engine's current path on its own.
     */
    @Override public void onCalculateRouteSuccess(com.amap.api.navi.model.AMapCalcRouteResult result) {}
    @Override public void onCalculateRouteFailure(com.amap.api.navi.model.AMapCalcRouteResult result) {}
    @Override public void onNaviRouteNotify(com.amap.api.navi.model.AMapNaviRouteNotifyData data) {}
    @Override public void onGpsSignalWeak(boolean weak) {}

    // AMapNaviViewListener callbacks added by the served AMap navi SDK (10.0.800); not used here.
    @Override public void onMapTypeChanged(int mapType) {}
    @Override public void onNaviViewShowMode(int showMode) {}
}
