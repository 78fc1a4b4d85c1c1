/*
 * Runs the travel map screen. It shows the user's position on a map with a traffic layer, loads
 * road-condition marks, a scrolling message ticker, weather and adverts from the backend, and
 * reacts to taps on marks with synthesized speech, audio clips, pictures or video. Location fixes
 * arrive through EventBus and drive the loading: the first fix fires the advert, weather and
 * road-info requests, and later fixes act on the shouldRefresh and shouldReset flags set by a
 * 20-second timer or the refresh button. Live radio runs in DirectPlayService, and the persisted
 * playState flag and the resumePlayback field pause it while a mark's speech or clip plays, then
 * restart it.
 */
package com.soldemex.trafficsound.frag;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BLActivity;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.HighCarSearchActivity;
import com.soldemex.trafficsound.activity.MainActivity;
import com.soldemex.trafficsound.activity.NewsDetailsActivity;
import com.soldemex.trafficsound.activity.PreviewActivity;
import com.soldemex.trafficsound.activity.SearchActivity;
import com.soldemex.trafficsound.activity.StartWebviewActivity;
import com.soldemex.trafficsound.activity.VedioPlayerActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.modle.MapTitleImage;
import com.soldemex.trafficsound.modle.MapdefaultLocalInfo;
import com.soldemex.trafficsound.modle.MarkInfo;
import com.soldemex.trafficsound.modle.MessageEventBusBean;
import com.soldemex.trafficsound.modle.PMInfoBean;
import com.soldemex.trafficsound.modle.SlideToTravelEventBusBean;
import com.soldemex.trafficsound.modle.TimeMessage;
import com.soldemex.trafficsound.modle.TitleRollBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.services.GPSUpLoadService;
import com.soldemex.trafficsound.utils.DensityUtils;
import com.soldemex.trafficsound.utils.LocationHelper;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.BannerViewHolder;
import com.soldemex.trafficsound.widget.WaveView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Registers itself as the map's marker-click listener in initMap and as the weather listener in
 * queryWeather, so marker taps and both live and forecast weather results come back to this
 * fragment.
 */
public class TravelFrag extends BaseFragment implements AMap.OnMarkerClickListener, WeatherSearch.OnWeatherSearchListener {
    /**
     * Both colors have alpha 0, so the circle from drawAccuracyCircle has a fully transparent
     * outline and fill. Its area still matters, because onReceiveNewInfo uses it to filter
     * incoming marks.
     */
    static final int strokeColor = Color.argb(0, 3, 145, 255);
    static final int fillColor = Color.argb(0, 0, 0, 180);
    @BindView(R.id.frag_back)
    LinearLayout frag_back;

    @BindView(R.id.iv_lukuang)
    ImageView ivLukuang;
    @BindView(R.id.iv_tianq)
    ImageView ivTianq;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_weather_info)
    TextView tvWeatherInfo;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.myloc)
    ImageView myLoc;
    @BindView(R.id.advert_panel)
    FrameLayout advertPanel;
    @BindView(R.id.rela_road)
    LinearLayout relaRoad;
    @BindView(R.id.iv_label)
    ImageView ivLalel;
    @BindView(R.id.rela_weizhang)
    RelativeLayout relaWeizhang;
    @BindView(R.id.waveview)
    WaveView waveView;
    @BindView(R.id.red_dot_main)
    View redDot;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.close_advert)
    ImageView closeAdvert;
    /**
     * Assigned from the advert popup's layout each time showAdvertDialog runs.
     */
    TextView countdownText;
    private LocalWeatherLive liveWeather;
    private LocalWeatherForecast forecastWeather;
    private WeatherSearchQuery weatherQuery;
    private WeatherSearch weatherSearch;
    AMap aMap;
    TextView playButtonText;
    ImageView playButton;
    ImageView repeatButton;

    Unbinder unbinder4;
    /**
     * The pattern gives exactly six decimals with an optional integer part, so 116.4 formats as
     * "116.400000" and 0.5 as ".500000". loadRoadInfo uses it for the coordinates it sends.
     */
    DecimalFormat coordFormat = new DecimalFormat("#.000000");
    private String tag = "TravelFrag";
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that creates the
     * fragment. The 20-second refresh runs on it, and onDestroy removes the pending run.
     */
    private final Handler refreshHandler = new Handler();
    private Runnable refreshRunnable;
    Marker locationMarker;
    LocationHelper locationHelper;
    AMapLocation location;
    Circle accuracyCircle;
    /**
     * Last recorded position. It is set on the first fix and afterwards replaced only when a new
     * fix is more than 10 metres away from it.
     */
    double lastLat;
    double lastLng;
    /**
     * Rebuilt from each successful road-info response and then drawn by addAllMarkers. Marks
     * pushed through onReceiveNewInfo go onto the map but not into this list.
     */
    List<MarkInfo> markInfos;
    /**
     * Each marker made by addMarkInfo is appended here. Its MarkInfo is attached as the marker
     * object so that onMarkerClick can read it back.
     */
    List<Marker> markers;
    @BindView(R.id.zoom_full)
    ImageView zoomFull;
    SpeechSynthesizer synthesizer;
    @BindView(R.id.map_controler)
    LinearLayout mapControler;
    /**
     * Starts in COMPLEXSCREEN, with panels and the bottom bar visible. Only toggleFullScreen flips
     * it, and loadTimeMessages reads it so a late-arriving ticker follows the current mode.
     */
    ScreenMode screenMode = ScreenMode.COMPLEXSCREEN;
    /**
     * Views hidden and shown together by toggleFullScreen. The weather panel and label are always
     * in it. The ticker panel is added when messages load, and the advert panel is added by a
     * type-4 advert response and removed when the user closes it.
     */
    List<View> panelsToToggle;
    /**
     * Both flags are set by the refresh timer and the refresh button, and shouldReset also by each
     * road-info response. onLocationChanged consumes them on the next successful fix, so nothing
     * reloads until a location arrives.
     */
    boolean shouldReset = false;
    boolean shouldRefresh = false;
    /**
     * False until the first successful fix, which runs the one-time requests and camera move in
     * onLocationChanged.
     */
    boolean locationInitialized;

    @BindView(R.id.time_message)
    ViewFlipper timeMessage;
    List<TimeMessage> timeMessages;
    @BindView(R.id.time_message_panel)
    LinearLayout timeMessagePanel;
    private ArrayList<String> pictureList = new ArrayList<>();

    @BindView(R.id.map_titl_back)
    ImageView mapTitlBack;
    @BindView(R.id.weatherPanel)
    LinearLayout weatherPanel;

    /**
     * Holds the id read from SharedPrefs at the last login-gated click. A value of 0 is treated as
     * not logged in.
     */
    int userId;
    /**
     * Set by loadLiveProgram or a sticky newVoiceUrl event. It is written to the "voiceid"
     * preference whenever playback is opened and passed to the report screen.
     */
    int voiceId;
    String voiceUrl;
    /**
     * Snapshot of the persisted playState taken when a mark is tapped. Dialog dismissal and speech
     * completion use it to restart the radio only if it was playing before the mark was opened.
     */
    boolean resumePlayback;
    /**
     * Restores radio playback after a resume. If playState is false it only stops the wave
     * animation. If it is true but the service holds no URL, loadLiveProgram fetches one and
     * starts playback itself. Otherwise the service is reopened with its stored URL.
     */
    private Handler playHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled, and onResume is its only sender, posting it 2
            // seconds after each resume.
            if (msg.what == 0) {
                boolean b = SharedPrefs.getBoolean("playState");
                Intent intent = new Intent(context, DirectPlayService.class);
                if (!b) {
                    waveView.setRun(false);
                } else if (DirectPlayService.getUrl().equals("")) {
                    loadLiveProgram();
                } else {
                    SharedPrefs.put("playState", true);
                    SharedPrefs.put("voiceid", voiceId);
                    intent.putExtra("url", DirectPlayService.getUrl());
                    intent.putExtra("state", "open");
                    waveView.setRun(true);
                    context.startService(intent);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_travel;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        timeMessages = new ArrayList<>();
        EventBus.getDefault().register(this);
        markInfos = new ArrayList<>();
        markers = new ArrayList<>();
        initMap();
        panelsToToggle = new ArrayList<>();
        panelsToToggle.add(weatherPanel);
        panelsToToggle.add(ivLalel);
        loadTimeMessages();
        initSpeech();
        // Clears the map now and every 20 seconds so the next location update reloads markers and messages
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // clear removes every marker and circle, including the location marker and
                // accuracy circle. The flags make the next fix redraw them and reload the marks
                // and messages.
                aMap.clear();
                shouldRefresh = true;
                shouldReset = true;
                // Reschedules itself, so the cycle continues until onDestroy removes the callback.
                refreshHandler.postDelayed(this, 20000L);
            }
        };
        refreshRunnable.run();
        // Tapping the inline advert panel opens advertLink in the web view screen. The link is
        // only set by a type-4 advert response, and a null or empty link makes the tap do nothing.
        advertPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertLink != null && !advertLink.equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), StartWebviewActivity.class);
                    intent.putExtra("url", advertLink);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Called after a type-3 advert response has filled titleImageUrl and titleLinkUrl. It shows
     * them in the popup.
     */
    void useEventBus() {
        showAdvertDialog(titleImageUrl);
    }

    /**
     * Being sticky, the latest posted MessageEventBusBean is delivered on registration as well as
     * later. Only the exact text "messageCount" shows the red dot, and any other message hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessageCount(MessageEventBusBean message) {
        if (message.getMessage().equals("messageCount")) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    PopupWindow advertPopup = null;

    /**
     * Inflates a fresh popup each call and replaces advertPopup, so the close button always
     * dismisses the popup it belongs to. Glide loads the image asynchronously. Tapping the image
     * opens titleLinkUrl only when that link is non-empty.
     */
    private void showAdvertDialog(String imageUrl) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_advert, null);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Sets the host window's alpha back to fully opaque before the popup appears.
        params.alpha = 1f;
        getActivity().getWindow().setAttributes(params);
        advertPopup = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        advertPopup.setContentView(inflate);
        countdownText = inflate.findViewById(R.id.ggdjs);
        ImageView image = inflate.findViewById(R.id.travel_background);
        ImageView close = inflate.findViewById(R.id.delete);
        Glide.with(getActivity()).load(imageUrl).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleLinkUrl != null && !titleLinkUrl.equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), StartWebviewActivity.class);
                    intent.putExtra("url", titleLinkUrl);
                    startActivity(intent);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advertPopup.dismiss();
            }
        });
        advertPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        advertPopup.setFocusable(true);
        // With outside touches disabled and the popup focusable, a tap beside the popup does not
        // close it. The delete button is the visible way out.
        advertPopup.setOutsideTouchable(false);
        // Anchored on the fragment's root layout and centered with no offset.
        advertPopup.showAtLocation(frag_back, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.rela_road, R.id.rela_weizhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_road:
                //实时路况
                if (aMap.isTrafficEnabled()) {
                    aMap.setTrafficEnabled(false);
                    ToastUtils.show(context, "关闭实时路况");
                    ivLukuang.setImageResource(R.drawable.lukuang_gray);
                } else {
                    aMap.setTrafficEnabled(true);
                    ToastUtils.show(context, "开启并更新实时路况");
                    ivLukuang.setImageResource(R.drawable.lukuang);
                }
                break;
            case R.id.rela_weizhang:
                //违章信息
                userId = SharedPrefs.getInt("userid");
                // Without a stored user id, the session is cleared and login is launched. The host
                // context must be a BaseActivity for that cast.
                if (userId == 0) {
                    ToastHelper.show(context, "请先登录");
                    SessionUtils.clear();
                    LoginHelper.launchLogin((BaseActivity) context);
                } else {
                    openActivity(HighCarSearchActivity.class);
                }
                break;
            default:
                break;
        }
    }

    void initMap() {
        // The map view has to receive onCreate, with the state the base class keeps, before getMap
        // returns a usable map.
        mapView.onCreate(savedState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyTrafficStyle trafficStyle = new MyTrafficStyle();
        // Opaque ARGB colors, one per congestion level from seriously congested to smooth. They
        // take effect through setMyTrafficStyle below.
        trafficStyle.setSeriousCongestedColor(0xFF92000A);
        trafficStyle.setCongestedColor(0xFFEA0312);
        trafficStyle.setSlowColor(0xFFFF7508);
        trafficStyle.setSmoothColor(0xFF00A209);
        UiSettings settings = aMap.getUiSettings();
        settings.setScaleControlsEnabled(true);
        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setLogoBottomMargin(DensityUtils.dp2px(4));
        settings.setLogoLeftMargin(DensityUtils.dp2px(15));
        aMap.setMyTrafficStyle(trafficStyle);
        aMap.setTrafficEnabled(true);
        aMap.setOnMarkerClickListener(this);
        // Sets a starting zoom of 12. The first fix later moves the camera to the user at the same
        // zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        locationHelper = new LocationHelper(context);
        if (locationHelper != null) {
            locationHelper.start();
        }
        // Any tap on bare map switches between full-screen and panel mode. Marker taps go to
        // onMarkerClick instead.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                toggleFullScreen();
            }
        });
    }

    /**
     * The init result code is ignored. Synthesis failures show up later as the non-zero code that
     * speak logs.
     */
    InitListener initListener = new InitListener() {
        @Override
        public void onInit(int i) {

        }
    };

    void initSpeech() {
        // Parameters are applied right after creation, so every later startSpeaking call uses the
        // cloud engine settings from setSpeechParams.
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
        setSpeechParams();
    }

    @OnClick({R.id.mine})
    public void onMineClick() {
        ((MainActivity) getActivity()).openDrawer();
    }

    /**
     * Posts with no body and rebuilds the ticker on the main-thread callback. Only a "200" code
     * replaces timeMessages. With any other code the previous messages stay, and the views are
     * rebuilt from them. Network errors leave everything as it was.
     */
    void loadTimeMessages() {
        String url = ApiConfig.BASE_URL + "v1/map/message";
        RequestParams request = new RequestParams(url);
        request.setConnectTimeout(10000);
        org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    if (resultObj.getString("code").equals("200")) {
                        TitleRollBean bean = new Gson().fromJson(result, TitleRollBean.class);
                        timeMessages.clear();
                        if (bean.getData().getMessages().size() > 0) {
                            for (int i = 0; i < bean.getData().getMessages().size(); i++) {
                                String content = bean.getData().getMessages().get(i).getContent();
                                String newId = bean.getData().getMessages().get(i).getNewId();
                                timeMessages.add(new TimeMessage(newId, content));
                            }
                        }
                        // The interval is taken only when above 1000. For example, a server time
                        // of 3000 sets a 3-second flip, while 800 keeps the previous interval.
                        if (bean.getData().getTime() > 1000) {
                            timeMessage.setFlipInterval(bean.getData().getTime());
                        }
                    }
                    // Views are removed before rebuilding, so repeated loads from the refresh
                    // cycle don't pile up duplicate entries.
                    timeMessage.removeAllViews();
                    if (!timeMessages.isEmpty()) {
                        // Remove-then-add keeps the panel in the toggle list exactly once, however
                        // many times the messages reload.
                        panelsToToggle.remove(timeMessagePanel);
                        panelsToToggle.add(timeMessagePanel);
                        if (screenMode == ScreenMode.FULLSCREEN) {
                            timeMessagePanel.setVisibility(View.GONE);
                        } else {
                            timeMessagePanel.setVisibility(View.VISIBLE);
                        }
                        // One LayoutParams with 5 dp margins is shared by every message view, so
                        // each view fills the flipper and is vertically centered.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
                        int padding = DensityUtils.dp2px(context, 5);
                        params.setMargins(padding, padding, padding, padding);
                        for (TimeMessage message : timeMessages) {
                            Log.e("content", message.getTitle());
                            TextView textView = new TextView(context);
                            textView.setText(message.getTitle());
                            textView.setTextSize(16);
                            textView.setSingleLine(true);
                            textView.setTextColor(getResources().getColor(R.color.white));
                            textView.setLayoutParams(params);
                            // The message is stored as the view's tag, so a single listener shape
                            // can read back the tapped message.
                            textView.setTag(message);
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String newId = ((TimeMessage) v.getTag()).getNewsId();
                                    int userId = SharedPrefs.getInt("userid");
                                    // Messages without a news id do nothing on tap. The id must be
                                    // numeric for Integer.valueOf. Before the first location fix,
                                    // province and city are sent as null.
                                    if (newId != null && !newId.equals("")) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", Integer.valueOf(newId));
                                        intent.putExtra("userid", userId);
                                        intent.putExtra("province", location == null ? null : location.getProvince());
                                        intent.putExtra("city", location == null ? null : location.getCity());
                                        openActivity(NewsDetailsActivity.class, intent);
                                    }
                                }
                            });
                            timeMessage.addView(textView);
                        }
                    } else {
                        timeMessagePanel.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick({R.id.search})
    public void search() {
        openActivity(SearchActivity.class);
    }

    @OnClick(R.id.refresh)
    public void refresh(ImageView view) {
        // Has the same effect as one timer tick but does not reschedule. The reload still waits
        // for the next successful location fix.
        aMap.clear();
        shouldRefresh = true;
        shouldReset = true;
    }

    @OnClick(R.id.zoom_in)
    public void zoomIn(ImageView view) {
        aMap.moveCamera(CameraUpdateFactory.zoomIn());
    }

    @OnClick(R.id.zoom_out)
    public void zoomOut(ImageView view) {
        aMap.moveCamera(CameraUpdateFactory.zoomOut());
    }

    @OnClick(R.id.zoom_full)
    public void zoomFull(ImageView view) {
        toggleFullScreen();
    }

    @OnClick({R.id.baol})
    public void baol() {
        // Reading the id fresh on each tap means a login completed elsewhere takes effect without
        // reopening the screen.
        userId = SharedPrefs.getInt("userid");
        if (userId == 0) {
            ToastHelper.show(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.launchLogin((BaseActivity) context);
        } else {
            Intent intent = new Intent();
            // Passes the current live stream URL and id, from loadLiveProgram or the newVoiceUrl
            // event, which may still be unset if neither has arrived.
            intent.putExtra("url", voiceUrl);
            intent.putExtra("voiceid", voiceId);
            intent.putExtra("baol_key", (byte) 1);
            openActivity(BLActivity.class, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getNewVoiceUrl(SlideToTravelEventBusBean message) {
        if (message.getMsg().equals("newVoiceUrl")) {
            voiceUrl = message.getUrl();
            voiceId = message.getId();
        }
    }

    @OnClick(R.id.waveview)
    public void waveview() {
        boolean b = SharedPrefs.getBoolean("playState");
        Intent intent = new Intent(context, DirectPlayService.class);
        if (b) {
            intent.putExtra("state", "close");
            SharedPrefs.put("voiceid", 0);
            SharedPrefs.put("playState", false);
            waveView.setRun(false);
            context.startService(intent);
        } else if (DirectPlayService.getUrl().equals("")) {
            loadLiveProgram();
        } else {
            SharedPrefs.put("playState", true);
            SharedPrefs.put("voiceid", voiceId);
            intent.putExtra("url", DirectPlayService.getUrl());
            intent.putExtra("state", "open");
            waveView.setRun(true);
            context.startService(intent);
        }
    }

    /**
     * Acts only when playState is false, so repeated calls from dialogs and completions don't
     * restart a running stream. It reuses whatever URL the service already holds.
     */
    public void startPlayback() {
        boolean b = SharedPrefs.getBoolean("playState");
        Intent intent = new Intent(context, DirectPlayService.class);
        if (!b) {
            SharedPrefs.put("playState", true);
            SharedPrefs.put("voiceid", voiceId);
            intent.putExtra("url", DirectPlayService.getUrl());
            intent.putExtra("state", "open");
            waveView.setRun(true);
            context.startService(intent);
        }
    }

    /**
     * Acts only when playState is true. Speech, clip and repeat actions call it to silence the
     * radio before their own audio.
     */
    public void stopPlayback() {
        boolean b = SharedPrefs.getBoolean("playState");
        Intent intent = new Intent(context, DirectPlayService.class);
        if (b) {
            intent.putExtra("state", "close");
            SharedPrefs.put("voiceid", 0);
            SharedPrefs.put("playState", false);
            waveView.setRun(false);
            context.startService(intent);
        }
    }

    /**
     * Flips every view in panelsToToggle and the host's bottom bar together. The host activity
     * must be MainActivity for the bottom-bar cast.
     */
    void toggleFullScreen() {
        if (screenMode == ScreenMode.COMPLEXSCREEN) {
            for (View v : panelsToToggle) {
                v.setVisibility(View.GONE);
            }
            screenMode = ScreenMode.FULLSCREEN;
            ((MainActivity) getActivity()).getBottomBar().setVisibility(View.GONE);
        } else {
            for (View v : panelsToToggle) {
                v.setVisibility(View.VISIBLE);
            }
            screenMode = ScreenMode.COMPLEXSCREEN;
            ((MainActivity) getActivity()).getBottomBar().setVisibility(View.VISIBLE);
        }
    }

    enum ScreenMode {
        FULLSCREEN, COMPLEXSCREEN,
    }

    /**
     * Called on the main thread for each fix posted to EventBus. Only fixes with a success code
     * update the map; any other code is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            this.location = aMapLocation;
            String token = SharedPrefs.getString("token");
            String userId = String.valueOf(SharedPrefs.getInt("userid"));
            aMapLocation.getProvince();
            aMapLocation.getCity();
            // The first successful fix sends the advert request (type 3), the weather query and
            // the road-info request, draws a 2000 m circle and the location marker, and centers
            // the camera at zoom 12.
            if (!locationInitialized) {
                locationInitialized = true;
                loadMapAdvert(token, userId, aMapLocation.getProvince(), aMapLocation.getCity(), 3);
                queryWeather(aMapLocation.getCity());
                loadRoadInfo(location.latitude, location.longitude, aMapLocation.getProvince(), aMapLocation.getCity());
                drawAccuracyCircle(location, 2000);
                addLocationMarker(location);
                locationHelper.setMarker(locationMarker);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12));
                lastLat = aMapLocation.getLatitude();
                lastLng = aMapLocation.getLongitude();
            } else {
                // Later fixes move the existing circle and marker instead of creating new ones.
                // The reset branch below recreates them after a clear.
                accuracyCircle.setCenter(location);
                accuracyCircle.setRadius(2000);
                locationMarker.setPosition(location);
                LatLng latLng = new LatLng(lastLat, lastLng);
                // The distance is in metres. For example, with a saved point and a fix 5 m away
                // the saved point stays, while a fix 15 m away replaces it.
                float distance = AMapUtils.calculateLineDistance(latLng, location);
                if (distance > 10) {
                    lastLat = aMapLocation.getLatitude();
                    lastLng = aMapLocation.getLongitude();
                }
            }
            // Reloads marks and ticker messages around the current position, then clears the flag
            // so one timer tick causes one reload.
            if (shouldRefresh) {
                loadRoadInfo(location.latitude, location.longitude, aMapLocation.getProvince(), aMapLocation.getCity());
                shouldRefresh = false;
                loadTimeMessages();
            }
            // After aMap.clear the old marker and circle are gone from the map. Nulling the
            // reference lets addLocationMarker build a new marker, and a new circle replaces
            // accuracyCircle.
            if (shouldReset) {
                locationMarker = null;
                shouldReset = false;
                drawAccuracyCircle(location, 2000);
                addLocationMarker(location);
                locationHelper.setMarker(locationMarker);
                locationHelper.setMarker(locationMarker);
            }
        } else {
            LogUtil.d("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_CONNECTION) {
            }
        }
    }

    /**
     * Called only from the first successful fix, with the city name from the location. Results
     * come back asynchronously to onWeatherLiveSearched or onWeatherForecastSearched.
     */
    private void queryWeather(String cityCode) {
        weatherQuery = new WeatherSearchQuery(cityCode, 2);
        try { weatherSearch = new WeatherSearch(getActivity()); } catch (Exception e) { e.printStackTrace(); }
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.setQuery(weatherQuery);
        weatherSearch.searchWeatherAsyn();
    }

    /**
     * Filled by a type-3 advert response and shown by showAdvertDialog.
     */
    private String titleImageUrl;
    private String titleLinkUrl;
    /**
     * Filled by a type-4 advert response and opened when the inline advert panel is tapped.
     */
    private String advertLink;

    /**
     * Posts the user credentials, location and advert type as a JSON body. Only the first entry of
     * a "200" response is used: type 4 fills the inline panel and adds it to the toggle list, and
     * type 3 opens the popup. Codes "600" and "800" show the server's message, clear the session
     * and launch login.
     */
    private void loadMapAdvert(String token, String userId, String province, String city, int type) {
        String url = ApiConfig.BASE_URL + "v1/pics";
        RequestParams request = new RequestParams(url);
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("userToken", token);
            requestParam.put("userId", userId);
            requestParam.put("type", type);
            requestParam.put("provice", province);
            requestParam.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) request).setBodyContent(requestParam.toString());
        request.setConnectTimeout(10000);
        org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    if (resultObj.getString("code").equals("200")) {
                        MapTitleImage bean = new Gson().fromJson(result, MapTitleImage.class);
                        if (bean.getData().size() > 0) {
                            if (type == 4) {
                                String image = bean.getData().get(0).getImage();
                                advertLink = bean.getData().get(0).getImageUrl();
                                Glide.with(getActivity()).load(image).into(mapTitlBack);
                                panelsToToggle.add(advertPanel);
                                advertPanel.setVisibility(View.VISIBLE);
                            } else if (type == 3) {
                                // Null image or link fields become empty strings, so the popup
                                // always gets a non-null URL and the link check only has to test
                                // for emptiness.
                                titleImageUrl = bean.getData().get(0).getImage() == null ? "" : bean.getData().get(0).getImage();

                                titleLinkUrl = bean.getData().get(0).getImageUrl() == null ? "" : bean.getData().get(0).getImageUrl();

                                useEventBus();
                            }
                        }
                    } else if (resultObj.getString("code").equals("600") || resultObj.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObj.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.launchLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick(R.id.weatherPanel)
    public void onWeatherPanel() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewInfo(MarkInfo markInfo) {
        LogUtil.d("收到新的消息：" + markInfo.getContent());
        LatLng location = new LatLng(markInfo.getLat(), markInfo.getLon());
        if (accuracyCircle != null && accuracyCircle.contains(location)) {
            //添加标注
            addMarkInfo(markInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores radio playback 2 seconds after each resume through playHandler's message 0.
        playHandler.sendEmptyMessageDelayed(0, 2000);
        mapView.onResume();
        // A helper already exists after initViewsAndData, so resume normally just restarts
        // location updates.
        if (locationHelper != null) {
            locationHelper.start();
        } else {
            locationHelper = new LocationHelper(context);
            if (locationHelper != null) {
                locationHelper.start();
                if (locationHelper.getLocation() == null) {
                    if (locationMarker != null) {
                        locationHelper.setMarker(locationMarker);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removing the pending refresh first stops the runnable from clearing a map that has
        // already been destroyed.
        refreshHandler.removeCallbacks(refreshRunnable);
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
            synthesizer.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each call adds a new circle and points accuracyCircle at it without removing the earlier
     * one. The reset path relies on the preceding aMap.clear to remove the old circle.
     */
    private void drawAccuracyCircle(LatLng location, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(fillColor);
        options.strokeColor(strokeColor);
        options.center(location);
        options.radius(radius);
        accuracyCircle = aMap.addCircle(options);
    }

    /**
     * Creates a marker only when none is held, which is why the reset path nulls locationMarker
     * first. The centered anchor and z-index of 100 keep the position dot over the mark icons.
     */
    private void addLocationMarker(LatLng location) {
        if (locationMarker == null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_gps_point));
            MarkerOptions options = new MarkerOptions();
            options.zIndex(100);
            options.icon(descriptor);
            options.anchor(0.5f, 0.5f);
            options.position(location);
            options.draggable(true);
            locationMarker = aMap.addMarker(options);
        }
    }

    @OnClick(R.id.myloc)
    public void myloc(ImageView view) {
        // Uses the coordinates kept in GPSUpLoadService's static fields rather than this
        // fragment's last fix.
        LatLng location = new LatLng(GPSUpLoadService.latitude, GPSUpLoadService.longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12));
    }

    void addAllMarkers() {
        for (MarkInfo markInfo : markInfos) {
            addMarkInfo(markInfo);
        }
    }

    /**
     * The kind sets the base icon and a service type of 2 or 3 overrides it. For example, kind 2
     * with service type 3 gets fm_purple, kind 1 with service type 1 gets yonghu, and any other
     * combination keeps fm.
     */
    void addMarkInfo(MarkInfo markInfo) {
        LatLng location = new LatLng(markInfo.getLat(), markInfo.getLon());
        int icon = R.drawable.fm;
        if (markInfo.getKind() == 1 || markInfo.getKind() == 4) {
            icon = R.drawable.yonghu;
        } else if (markInfo.getKind() == 2) {
            icon = R.drawable.jiaojing;
        }
        if (markInfo.getServiceType() == 3) {
            icon = R.drawable.fm_purple;
        } else if (markInfo.getServiceType() == 2) {
            icon = R.drawable.tufa;
        }
        MarkerOptions options = new MarkerOptions();
        options.position(location);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), icon)));
        Marker newMarker = aMap.addMarker(options);
        // Attaching the MarkInfo lets onMarkerClick tell mark markers apart from the location
        // marker, which has no object.
        newMarker.setObject(markInfo);
        markers.add(newMarker);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkInfo markInfo = (MarkInfo) marker.getObject();
        if (markInfo == null) {
            return true;
        }
        int markType = markInfo.getType();
        markInfo.getKind();
        // Taken before any branch stops the radio, so dismissal and completion handlers know
        // whether to start it again.
        resumePlayback = SharedPrefs.getBoolean("playState");
        // Type 1 stops the radio and speaks the mark's voice text. Type 2 shows pictures, type 3
        // opens the video player, type 4 plays an audio clip, and type 5 opens the full preview
        // screen.
        if (markType == 1) {
            stopPlayback();
            showSpeechDialog(markInfo.getVoiceContent(), markInfo.getTime(), markInfo.getContent());
        }
        if (markType == 2) {
            // previewMedia is rebuilt from the picture paths because the banner's item-click
            // handler passes it to the picture preview activity.
            List<String> PictureList = Arrays.asList(markInfo.getPicture());
            previewMedia.clear();
            for (String s : PictureList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(s);
                previewMedia.add(localMedia);
            }
            showPictureDialog(PictureList);
        }
        if (markType == 3) {
            Intent intent = new Intent();
            intent.putExtra("uri", markInfo.getVideo());
            intent.setClass(getActivity(), VedioPlayerActivity.class);
            startActivity(intent);
        }
        if (markType == 4) {
            // Only the wave animation stops here. The radio service itself is stopped by
            // playVoice's prepared callback once the clip starts.
            if (resumePlayback) {
                waveView.setRun(false);
            }
            showVoiceDialog(markInfo.getVoice());
        }
        if (markType == 5) {
            String voiceUrl = markInfo.getVoice();
            String videoUrl = markInfo.getVideo();
            String content = markInfo.getContent();
            String time = markInfo.getTime();
            String[] picsUrl = markInfo.getPicture();
            String vedioFirst = markInfo.getVedioFirst();
            // Null title and sender become empty strings. The picture array is copied into an
            // ArrayList because the intent extra requires that type.
            String title = markInfo.getTitle() == null ? "" : markInfo.getTitle();
            String from = markInfo.getFromName() == null ? "" : markInfo.getFromName();
            ArrayList<String> list = new ArrayList<>();
            for (String s : picsUrl) {
                list.add(s);
            }
            Intent intent = new Intent();
            intent.setClass(getActivity(), PreviewActivity.class);
            intent.putStringArrayListExtra("list", list);
            intent.putExtra("voice", voiceUrl);
            intent.putExtra("video", videoUrl);
            intent.putExtra("videoPic", vedioFirst);
            intent.putExtra("content", content);
            intent.putExtra("title", title);
            intent.putExtra("from", from);
            intent.putExtra("type", "1");
            intent.putExtra("time", time);
            startActivity(intent);
        }
        return true;
    }

    /**
     * A non-zero return means synthesis did not start and is only logged. Completion and errors
     * arrive at speechListener.onCompleted.
     */
    void speak(String content) {
        int code = synthesizer.startSpeaking(content, speechListener);
        if (code != 0) {
            LogUtil.d("语音合成失败,错误码: " + code);
        }
    }

    private void setSpeechParams() {
        // Clearing all parameters first makes sure no earlier setting lingers. The values after it
        // select cloud synthesis, a named voice, mid speed and pitch, volume 80, and audio-focus
        // requests.
        synthesizer.setParameter(SpeechConstant.PARAMS, null);
        synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, "vixq");
        synthesizer.setParameter(SpeechConstant.SPEED, "50");
        synthesizer.setParameter(SpeechConstant.PITCH, "50");
        synthesizer.setParameter(SpeechConstant.VOLUME, "80");
        synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views after the base class has inflated the layout, and keeps the
        // unbinder for this fragment.
        unbinder4 = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.close_advert)
    public void onViewClicked() {
        panelsToToggle.remove(advertPanel);
        advertPanel.setVisibility(View.GONE);
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // Failure codes appear as a raw number toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                liveWeather = localWeatherLiveResult.getLiveResult();
                tvWeatherInfo.setText(liveWeather.getWeather());
                String temp = liveWeather.getTemperature();
                // The live temperature is shown with a "°C" suffix.
                tvTemp.setText(temp + "°C");
            }
        } else {
            ToastUtils.show(getActivity(), String.valueOf(rCode));
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (weatherForecastResult != null && weatherForecastResult.getForecastResult() != null
                    && weatherForecastResult.getForecastResult().getWeatherForecast() != null
                    && weatherForecastResult.getForecastResult().getWeatherForecast().size() > 0) {

                forecastWeather = weatherForecastResult.getForecastResult();
                LocalDayWeatherForecast weatherforecast = forecastWeather.getWeatherForecast().get(0);
                String dayWeather = weatherforecast.getDayWeather();
                if (dayWeather.equals("晴")) {
                    ivTianq.setImageResource(R.drawable.qing);
                } else if (dayWeather.equals("多云")) {
                    ivTianq.setImageResource(R.drawable.duoyun);
                } else if (dayWeather.equals("阴")) {
                    ivTianq.setImageResource(R.drawable.yin);
                } else if (dayWeather.equals("雷阵雨")) {
                    ivTianq.setImageResource(R.drawable.leizhenyu);
                } else if (dayWeather.equals("雷阵雨并伴有冰雹")) {
                    ivTianq.setImageResource(R.drawable.leizhenyubingbao);
                } else if (dayWeather.equals("雨夹雪")) {
                    ivTianq.setImageResource(R.drawable.yujiaxue);
                } else if (dayWeather.contains("雨") && !dayWeather.contains("雷阵雨")
                        && !dayWeather.contains("雷阵雨并伴有冰雹") &&
                        !dayWeather.contains("雨夹雪")) {
                    ivTianq.setImageResource(R.drawable.yu);
                } else if (dayWeather.equals("阵雪")) {
                    ivTianq.setImageResource(R.drawable.zhenxue);
                } else if (dayWeather.contains("雪") && !dayWeather.contains("雨") && !dayWeather.contains("阵雪")) {
                    ivTianq.setImageResource(R.drawable.xue);
                } else if (dayWeather.equals("浮尘")) {
                    ivTianq.setImageResource(R.drawable.fuchen);
                } else if (dayWeather.equals("飑")) {
                    ivTianq.setImageResource(R.drawable.jufeng);
                } else if (dayWeather.equals("龙卷风")) {
                    ivTianq.setImageResource(R.drawable.longjuanfeng);
                } else if (dayWeather.contains("沙尘暴")) {
                    ivTianq.setImageResource(R.drawable.shachenbao);
                } else if (dayWeather.contains("雾") || dayWeather.contains("霾")) {
                    ivTianq.setImageResource(R.drawable.wu);
                } else if (dayWeather.equals("扬沙")) {
                    ivTianq.setImageResource(R.drawable.yangsha);
                } else {
                    ivTianq.setImageResource(R.drawable.yin);
                }

                // The night temperature is left-justified and the day temperature right-justified,
                // each padded to 3 characters. For example, night "5" and day "12" give "5  -
                // 12°C".
                String temp = String.format("%-3s-%3s°C", weatherforecast.getNightTemp(), weatherforecast.getDayTemp());
                tvWeatherInfo.setText(weatherforecast.getDayWeather());
                tvTemp.setText(temp);
            }
        }
    }

    /**
     * Filled by onMarkerClick for type-2 marks and handed to the picture preview, with
     * pictureConfig, when a banner page is tapped.
     */
    List<LocalMedia> previewMedia = new ArrayList<>();
    FunctionConfig pictureConfig = new FunctionConfig();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarding saved state to the map view lets it restore itself on recreation through the
        // saved state used in initMap.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Starts the clip right away. A tap on the play area disables that area until playVoice
     * returns, which blocks double taps while the player is reconfigured. Dismissal restarts the
     * radio if it was playing when the mark was tapped, then releases the shared player.
     */
    private void showVoiceDialog(final String url) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_yuyin, null);
        final Dialog voicePlayDialog = new Dialog(context, R.style.dialogActivity);
        ImageView delete = view.findViewById(R.id.iv_delete);
        final ImageView playVoice_2 = view.findViewById(R.id.iv_voice_play_2);
        final FrameLayout voicePlay_2 = view.findViewById(R.id.voice_play2);
        playVoice(url, playVoice_2, voicePlay_2);
        voicePlay_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voicePlay_2.setClickable(false);
                playVoice(url, playVoice_2, voicePlay_2);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voicePlayDialog.dismiss();
            }
        });
        voicePlayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (resumePlayback) {
                    startPlayback();
                }
                VoicePlayHelper.release();
            }
        });
        voicePlayDialog.setCanceledOnTouchOutside(false);
        voicePlayDialog.setContentView(view);
        Window voicePlayWindow = voicePlayDialog.getWindow();
        voicePlayWindow.setGravity(Gravity.CENTER);
        voicePlayDialog.show();
    }

    /**
     * The first argument holds the mark's voice text, which is passed to the synthesizer. Empty
     * text skips speaking, but speakActive is still set. The button views are kept in fields so
     * speechListener can reset them when speech completes.
     */
    private void showSpeechDialog(final String url, String time, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_for_map, null);
        final Dialog speechDialog = new Dialog(context, R.style.dialogActivity);
        playButtonText = view.findViewById(R.id.tv_custom_ok);
        playButton = view.findViewById(R.id.image_start);
        repeatButton = view.findViewById(R.id.image_repeat);
        TextView timeInfo = view.findViewById(R.id.tv_info_time);
        TextView playContent = view.findViewById(R.id.tv_play_content);
        ImageView delete = view.findViewById(R.id.iv_delete);
        playContent.setText(content);
        timeInfo.setText(time);
        if (!url.equals("")) {
            speak(url);
        }
        speakActive = true;
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat stops the radio, restarts speech from the beginning and shows the playing
                // icon.
                TravelFrag.this.stopPlayback();
                if (!url.equals("")) {
                    speak(url);
                }
                speakActive = true;
                playButton.setImageResource(R.drawable.map_play);
            }
        });
        // The play button has three states. After completion it restarts speech. While speaking it
        // pauses speech and restarts the radio if it had been playing. While paused it stops the
        // radio and resumes speech. map_play marks active speech and map_stop marks paused or
        // finished speech.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speechCompleted) {
                    stopPlayback();
                    if (!url.equals("")) {
                        TravelFrag.this.speak(url);
                    }
                    playButtonText.setText("暂停");
                    playButton.setImageResource(R.drawable.map_play);
                    speechCompleted = false;
                } else if (speakActive) {
                    if (resumePlayback) {
                        startPlayback();
                    }
                    speakActive = false;
                    playButtonText.setText("播报");
                    playButton.setImageResource(R.drawable.map_stop);
                    if (synthesizer != null) {
                        synthesizer.pauseSpeaking();
                    }
                } else {
                    stopPlayback();
                    synthesizer.resumeSpeaking();
                    speakActive = true;
                    playButtonText.setText("暂停");
                    playButton.setImageResource(R.drawable.map_play);
                }
            }
        });
        // Stops speech before dismissing. The dismiss listener then restarts the radio when
        // resumePlayback is set.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (synthesizer != null) {
                    synthesizer.stopSpeaking();
                }
                speechDialog.dismiss();
            }
        });
        speechDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (resumePlayback) {
                    startPlayback();
                }
                if (synthesizer != null) {
                    synthesizer.stopSpeaking();
                }
            }
        });
        speechDialog.setCanceledOnTouchOutside(false);
        speechDialog.setContentView(view);
        Window speechWindow = speechDialog.getWindow();
        speechWindow.setGravity(Gravity.CENTER);
        speechDialog.show();
    }

    /**
     * Shows the pictures in a manually paged banner with a centered indicator. Tapping a page
     * opens the picture preview at that position using previewMedia, which onMarkerClick filled
     * from the same paths.
     */
    private void showPictureDialog(List<String> pictureList) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_dialog_picture, null);
        final Dialog pictureDialog = new Dialog(context, R.style.dialogActivity);
        ConvenientBanner convenientBanner_new = view.findViewById(R.id.convenientBanner);
        ImageView deleteView = view.findViewById(R.id.iv_delete);
        convenientBanner_new.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BannerViewHolder createHolder() {
                return new BannerViewHolder();
            }
        }, pictureList).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //设置指示器的位置（左、中、右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setManualPageable(true);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureDialog.dismiss();
            }
        });
        convenientBanner_new.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() { // 点击监听
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) previewMedia);
                intent.putExtra("previewSelectList", (Serializable) previewMedia);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", pictureConfig);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(context, PicturePreviewActivity.class);
                context.startActivity(intent);
            }
        });
        pictureDialog.setContentView(view);
        Window window = pictureDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        pictureDialog.show();
    }

    /**
     * Posts the position and user credentials. A "200" response clears the map and markInfos, sets
     * shouldReset so the next fix redraws the position, builds one MarkInfo per road entry, and
     * draws them all. Any exception, such as a coordinate that Double.valueOf can't parse, ends
     * processing before addAllMarkers runs.
     */
    private void loadRoadInfo(Double originLat, Double originLon, String provinceName, String cityName) {
        String token = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
        String userId = String.valueOf(SharedPrefs.getInt("userid")) == null ? "" : String.valueOf(SharedPrefs.getInt("userid"));
        String url = ApiConfig.BASE_URL + "v1/map/info";
        RequestParams request = new RequestParams(url);
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("provice", provinceName);
            requestParam.put("city", cityName);
            requestParam.put("userId", userId);
            requestParam.put("userToken", token);
            // Longitude and latitude are sent as six-decimal strings through coordFormat.
            requestParam.put("log", coordFormat.format(originLon));
            requestParam.put("lat", coordFormat.format(originLat));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) request).setBodyContent(requestParam.toString());
        request.setConnectTimeout(10000);
        org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    Log.e("result", result);
                    if (resultObj.getString("code").equals("200")) {
                        MapdefaultLocalInfo bean = new Gson().fromJson(result, MapdefaultLocalInfo.class);
                        List<MapdefaultLocalInfo.DataBean.RoadInfoBean> roadinfoBeans = bean.getData().getRoadInfo();
                        markInfos.clear();
                        aMap.clear();
                        // clear just removed the location marker and circle too, so the next fix
                        // has to recreate them.
                        shouldReset = true;
                        for (int i = 0; i < roadinfoBeans.size(); i++) {
                            String[] path = roadinfoBeans.get(i).getPicture();
                            String content = roadinfoBeans.get(i).getContent() == null ? "" : roadinfoBeans.get(i).getContent();
                            // A missing coordinate becomes "0.0" and parses to 0.0, which places
                            // that mark at latitude or longitude zero.
                            Double lat = Double.valueOf(roadinfoBeans.get(i).getLat() == null ? "0.0" : roadinfoBeans.get(i).getLat());
                            Double lng = Double.valueOf(roadinfoBeans.get(i).getLog() == null ? "0.0" : roadinfoBeans.get(i).getLog());
                            String vedioUrl = roadinfoBeans.get(i).getVideo() == null ? "" : roadinfoBeans.get(i).getVideo();
                            String voiceUrl = roadinfoBeans.get(i).getVoice() == null ? "" : roadinfoBeans.get(i).getVoice();
                            String voiceContent = roadinfoBeans.get(i).getVoiceContent() == null ? "" : roadinfoBeans.get(i).getVoiceContent();
                            int kind = roadinfoBeans.get(i).getRoadType();
                            int serviceType = roadinfoBeans.get(i).getServiceType();
                            int type = roadinfoBeans.get(i).getType();
                            roadinfoBeans.get(i).getId();
                            String time = roadinfoBeans.get(i).getTime();
                            // pictureList is a shared field and is refilled only for types 2 and
                            // 5. The array built below is attached only for those types, so other
                            // types never get a leftover list.
                            if (type == 2 || type == 5) {
                                pictureList.clear();
                                for (int j = 0; j < path.length; j++) {
                                    pictureList.add(path[j]);
                                }
                            }
                            String[] picture = pictureList.toArray(new String[pictureList.size()]);
                            MarkInfo markInfo = new MarkInfo();
                            markInfo.setContent(content);
                            markInfo.setVoiceContent(voiceContent);
                            markInfo.setKind(kind);
                            markInfo.setServiceType(serviceType);
                            markInfo.setType(type);
                            markInfo.setLat(lat);
                            if (type == 2 || type == 5) {
                                markInfo.setPicture(picture);
                            }
                            if (type == 5) {
                                markInfo.setVedioFirst(roadinfoBeans.get(i).getVideoPic());
                                markInfo.setTitle(roadinfoBeans.get(i).getTitle());
                                markInfo.setFromName(roadinfoBeans.get(i).getName());
                            }
                            markInfo.setTime(time);
                            markInfo.setLon(lng);
                            markInfo.setVideo(vedioUrl);
                            markInfo.setVoice(voiceUrl);
                            markInfos.add(markInfo);
                        }
                        Log.e("marksize", markInfos.size() + "");
                        addAllMarkers();
                    } else if (resultObj.getString("code").equals("600") || resultObj.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObj.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.launchLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(tag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(tag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
                Log.d(tag, "onCancelled: ");
            }
        });
    }

    /**
     * Requests programs of type 1 for the user. On "200", every program with video type 2
     * overwrites the URL and id, so the last match wins, and the URL is stored in the service for
     * later toggles. Playback is then started and persisted. If nothing matches, the previous
     * voiceUrl is used. Code "400" reports that no live program is on.
     */
    private void loadLiveProgram() {
        String url = ApiConfig.BASE_URL + "v1/program/getProgram";
        RequestParams request = new RequestParams(url);
        int userId = SharedPrefs.getInt("userid");
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("userId", userId);
            requestParam.put("type", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) request).setBodyContent(requestParam.toString());
        request.setConnectTimeout(10000);//设置请求超时时间
        org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    if (resultObj.getString("code").equals("200")) {
                        PMInfoBean bean = new Gson().fromJson(result, PMInfoBean.class);
                        List<PMInfoBean.DataBean.ProgramsBean> programsBeans = bean.getData().getPrograms();
                        for (int j = 0; j < programsBeans.size(); j++) {
                            if (programsBeans.get(j).getVideoType() == 2) {
                                voiceUrl = programsBeans.get(j).getVoiceUrl();
                                DirectPlayService.setUrl(voiceUrl);
                                voiceId = programsBeans.get(j).getId();
                            }
                        }
                        Intent intent = new Intent(context, DirectPlayService.class);
                        // Persisting these values lets playHandler and the toggle methods see the
                        // radio as playing after the fragment resumes.
                        SharedPrefs.put("playpage", 1);
                        SharedPrefs.put("playState", true);
                        SharedPrefs.put("voiceid", voiceId);
                        intent.putExtra("url", voiceUrl);
                        intent.putExtra("state", "open");
                        waveView.setRun(true);
                        context.startService(intent);
                    } else if (resultObj.getString("code").equals("600") || resultObj.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObj.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.launchLogin((BaseActivity) context);
                    } else if (resultObj.getString("code").equals("400")) {
                        ToastHelper.show(context, "当前没有直播的节目");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("", "onCancelled: ");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("", "onCancelled: ");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only completion and session events are acted on. On successful completion it sets
     * speechCompleted so the next play tap restarts speech, restarts the radio if it was playing
     * before, and resets the button. Errors only show a toast.
     */
    private SynthesizerListener speechListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            if (speechError == null) {
                speechCompleted = true;
                if (resumePlayback) {
                    startPlayback();
                }
                playButtonText.setText("播报");
                playButton.setImageResource(R.drawable.map_stop);
                LogUtil.d("播放完成");
            } else {
                ToastHelper.show(context, "语音播报错误!");
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            if (SpeechEvent.EVENT_SESSION_ID == i) {
                LogUtil.d("session id =" + bundle.getString("session_id"));
            }
        }
    };

    /**
     * Playback state for the speech dialog's play button. speakActive means speaking, and
     * speechCompleted means the last utterance finished. Both stay set between dialogs.
     */
    boolean speakActive = false;
    boolean speechCompleted = false;

    /**
     * Toggles the shared static player in VoicePlayHelper. If a clip is playing, the tap stops and
     * releases it, resets the animation to its first frame and restarts the radio if it had been
     * playing. Otherwise the player is created or reset and prepared asynchronously, and playback
     * starts in the prepared callback.
     */
    public void playVoice(String url, ImageView imageView, FrameLayout frameLayout) {
        try {
            if (VoicePlayHelper.mediaPlayer != null && VoicePlayHelper.mediaPlayer.isPlaying()) {
                VoicePlayHelper.mediaPlayer.stop();
                VoicePlayHelper.mediaPlayer.release();
                VoicePlayHelper.mediaPlayer = null;
                if (VoicePlayHelper.animatingIcon != null) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) VoicePlayHelper.animatingIcon.getDrawable();
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                if (VoicePlayHelper.playing) {
                    startPlayback();
                }
            } else {
                // The icon is stored in the helper so the prepared and completion callbacks, and a
                // later stop, animate the icon from the dialog that started the clip.
                VoicePlayHelper.animatingIcon = imageView;
                if (VoicePlayHelper.mediaPlayer == null) {
                    VoicePlayHelper.mediaPlayer = new MediaPlayer();
                } else {
                    VoicePlayHelper.mediaPlayer.reset();
                }
                VoicePlayHelper.mediaPlayer.setDataSource(url);
                VoicePlayHelper.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                VoicePlayHelper.mediaPlayer.prepareAsync();
                VoicePlayHelper.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        if (VoicePlayHelper.mediaPlayer != null) {
                            VoicePlayHelper.mediaPlayer.start();
                        }
                        ((AnimationDrawable) VoicePlayHelper.animatingIcon.getDrawable()).start();
                        // Records whether the radio was playing before stopping it, so completion
                        // or a manual stop can restart it.
                        VoicePlayHelper.playing = SharedPrefs.getBoolean("playState");
                        TravelFrag.this.stopPlayback();
                    }
                });

                VoicePlayHelper.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Completion releases the player and nulls the reference, so the next call
                        // creates a fresh MediaPlayer.
                        VoicePlayHelper.mediaPlayer.stop();
                        VoicePlayHelper.mediaPlayer.release();
                        VoicePlayHelper.mediaPlayer = null;
                        AnimationDrawable animationDrawable = (AnimationDrawable) VoicePlayHelper.animatingIcon.getDrawable();
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                        if (VoicePlayHelper.playing) {
                            startPlayback();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-enables the tap area that showVoiceDialog disabled. It runs on every path, including
        // when setDataSource or prepare throws.
        frameLayout.setClickable(true);
    }
}
