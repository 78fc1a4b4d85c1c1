/*
 * Plans a trip on an AMap map between a start (the first location fix, or a place picked on the
 * search screen) and an end passed in the launching Intent, with tabs for driving, bus, walking
 * and riding. Driving routes come from AMapNavi.calculateDriveRoute, whose onCalculateRouteSuccess
 * callback draws the overlays and fills the route chips and the grouped step list; the other modes
 * go through RouteSearch and its on...RouteSearched callbacks. Location fixes arrive over EventBus
 * in onLocationChanged, which moves the position marker, runs a pending drive calculation and,
 * when the 20-second refreshDue flag is set, sends the selected route to RoadInfoRequester. The
 * reply becomes clickable markers whose content can be spoken with the SpeechSynthesizer or
 * played, and the start buttons hand off to separate navigation activities. applyTab switches
 * views and restarts the search for the current mode; it runs on tab changes, swaps, returned
 * search picks and every resume.
 */
package com.soldemex.trafficsound.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.map.RideRouteHelper;
import com.soldemex.trafficsound.activity.map.RouteNaviActivity;
import com.soldemex.trafficsound.activity.map.WalkRouteCalculateActivity;
import com.soldemex.trafficsound.adapter.BusRouteAdapter;
import com.soldemex.trafficsound.adapter.ExpandListAdapter;
import com.soldemex.trafficsound.adapter.NaviItemAdpter;
import com.soldemex.trafficsound.adapter.RideStepAdapter;
import com.soldemex.trafficsound.adapter.WalkStepAdapter;
import com.soldemex.trafficsound.helper.NaviHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.helper.route.WalkRouteHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.ExpandListBean;
import com.soldemex.trafficsound.modle.MarkInfo;
import com.soldemex.trafficsound.modle.NaviItemBean;
import com.soldemex.trafficsound.modle.NaviRoadInfoBean;
import com.soldemex.trafficsound.net.RoadInfoRequester;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.services.GPSUpLoadService;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.BusPathUtils;
import com.soldemex.trafficsound.utils.DistanceFormatter;
import com.soldemex.trafficsound.utils.LocationHelper;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.BannerViewHolder;
import com.soldemex.trafficsound.view.slid.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for its own views and for the condition dialog's buttons,
 * as the marker click listener, as the AMapNavi listener and as the RouteSearch listener, so all
 * of these callbacks share the fields below.
 */
public class NaviMapActivity extends BaseActivity implements
		View.OnClickListener, AMap.OnMarkerClickListener, AMapNaviListener, RouteSearch.OnRouteSearchListener {

	/**
	 * Static, so the chosen mode outlives a recreated activity and is shared by all instances. It
	 * holds the tab tag, not the tab position: 0 drive, 1 bus, 2 walk, 3 ride.
	 */
	private static int tabIndex = 0;

	/**
	 * One chip per calculated drive route, in routeOverlays key order; the check flag marks the
	 * chip that selectRoute picked last.
	 */
	List<NaviItemBean> routeItems;
	List<NaviItemBean> naviItems;
	NaviItemAdpter naviItemAdapter;
	/**
	 * Read from the playState preference in initView; when true, DirectPlayService is restarted
	 * after speech completes and on every resume.
	 */
	boolean playStateOn;

	SpeechSynthesizer speechSynthesizer;
	TextView okText;
	ImageView startImage;
	ImageView repeatImage;
	TextView muchText;
	TextView moneyText;
	TextView noText;
	TextView yesText;
	TextView finishText;
	/**
	 * Rebuilt on each showConditionDialog; the condition TextViews above belong to its latest
	 * instance, and updateConditionButton needs them set.
	 */
	Dialog conditionDialog;
	AMap aMap;
	private ExpandListAdapter expandAdapter;
	private AMapNavi aMapNavi;
	private RouteSearch routeSearch;
	private RideStepAdapter rideStepAdapter;
	private WalkStepAdapter walkStepAdapter;
	LocationHelper locationHelper;
	/**
	 * False until the first fix after a reset (at start, or in applyTab for drive, walk and ride).
	 * That fix creates the accuracy circle and the marker; later fixes only move them.
	 */
	boolean mapCentered;
	Marker startMarker;
	Circle accuracyCircle;
	/**
	 * Set by the first successful fix and not cleared anywhere in this class, so the GPS position
	 * seeds startPoints only once; later start changes come from the search screen or the swap
	 * button.
	 */
	boolean startLocated;

	@BindView(R.id.expandview)
	ExpandableListView expandview;

	@BindView(R.id.iv_lukuang)
	ImageView ivLukuang;
	@BindView(R.id.listView_detail)
	ListView listView_detail;

	@BindView(R.id.listview_bus)
	ListView listview_bus;

	@BindView(R.id.navi_mapview)
	TextureMapView mapView;
	@BindView(R.id.map_back)
	ImageView map_back;
	@BindView(R.id.map_change)
	ImageView map_change;

	@BindView(R.id.navi_start)
	TextView navi_start;
	@BindView(R.id.navi_start_simulation)
	TextView navi_start_simulation;

	@BindView(R.id.navi_start_top)
	TextView navi_start_top;

	@BindView(R.id.recycler_item)
	RecyclerView recycler_item;

	@BindView(R.id.rela_add)
	RelativeLayout rela_add;
	@BindView(R.id.rela_condition)
	RelativeLayout rela_condition;
	@BindView(R.id.rela_cut)
	RelativeLayout rela_cut;
	@BindView(R.id.rela_location)
	RelativeLayout rela_location;

	@BindView(R.id.rela_road)
	RelativeLayout rela_road;

	@BindView(R.id.sliding_layout)
	SlidingUpPanelLayout sliding_layout;

	@BindView(R.id.tablayout)
	TabLayout tablayout;
	@BindView(R.id.tv_lukuang)
	TextView tvLukuang;
	@BindView(R.id.tv_end_location)
	TextView tv_end_location;

	@BindView(R.id.tv_navi_detail)
	TextView tv_navi_detail;
	@BindView(R.id.tv_single_item)
	TextView tv_single_item;
	@BindView(R.id.tv_start_location)
	TextView tv_start_location;

	/**
	 * Holds rela_road and rela_condition, which setViewsVisible shows only on the drive tab.
	 */
	List<View> toggleViews;
	private List<ExpandListBean.ExpandFirst> expandGroups = new ArrayList<>();
	/**
	 * Titles in tab order. setupViews tags the third and fourth tabs 3 and 2, so the tag, not the
	 * position, picks the mode.
	 */
	private String[] tabTitles = new String[]{"驾车", "公交", "骑行", "步行"};
	/**
	 * Used only by the bus query; replaced by the city of each successful fix.
	 */
	private String city = "杭州";
	/**
	 * Start and end coordinates used by the RouteSearch queries and passed to the walk and ride
	 * activities. They are kept alongside startPoints and endPoints, which feed AMapNavi.
	 */
	double startLat = 0;
	double startLng = 0;
	String district = "";
	double endLat = 0;
	double endLng = 0;

	String endAddress = "";
	/**
	 * Latest fixed position. It is sent with road-info requests and restores the start when the
	 * start label still reads 我的位置.
	 */
	double curLat = 0;
	double curLng = 0;

	/**
	 * Selection flags of the condition buttons. The buttons are painted from the avoid/use flags
	 * below, which onClick keeps in step with these.
	 */
	boolean muchSelected = false;
	boolean moneySelected = false;
	boolean noSelected = false;
	boolean yesSelected = false;

	/**
	 * Routing preferences handed to strategyConvert. Setting either avoid flag clears useHighway,
	 * setting useHighway clears both avoid flags, and avoidCongestion is independent.
	 */
	boolean avoidCongestion = false;
	boolean avoidToll = false;
	boolean avoidHighway = false;
	boolean useHighway = false;

	/**
	 * Marks only the first chip ever built as checked, because nothing sets it back to true.
	 */
	boolean firstRoute = true;
	/**
	 * When true, the next successful fix runs calculateDriveRoute and clears it. It is set at
	 * start, by the drive tab in applyTab and by the condition dialog's finish button.
	 */
	boolean pendingRoute = true;

	private ProgressDialog progressDialog = null;
	/**
	 * Set true every 20 seconds by the Runnable started in onCreate and cleared when
	 * onLocationChanged sends a road-info request. Requests therefore ride on location fixes, at
	 * most one per period.
	 */
	private boolean refreshDue = false;

	/**
	 * Drive route overlays keyed by AMapNavi route id. SparseArray keeps its keys sorted, so keyAt
	 * walks the routes in ascending id order; the chips and selectRoute both rely on that order.
	 */
	private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();

	/**
	 * Single-element lists holding the start and end for AMapNavi. The swap button exchanges the
	 * list objects themselves.
	 */
	private List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
	private List<NaviLatLng> wayPoints = new ArrayList<NaviLatLng>();
	private List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
	/**
	 * Road-info entries from the latest successful reply, rebuilt on each reply.
	 */
	List<MarkInfo> markInfos = new ArrayList<>();
	private ArrayList<String> pictureList = new ArrayList<String>();
	/**
	 * Map markers built from markInfos; each one carries its MarkInfo as the marker object, which
	 * onMarkerClick reads.
	 */
	List<Marker> markers = new ArrayList<>();
	/**
	 * Ids already announced, so each id is spoken or played at most once per activity instance.
	 */
	List<Integer> playedIds = new ArrayList<>();

	/**
	 * onDestroy removes everything queued on this handler, including the 20-second timer.
	 */
	Handler handler = new Handler();
	/**
	 * Only reposts itself every 20 seconds. initView and the drive tab in applyTab post it; the
	 * other tabs remove it.
	 */
	Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(NaviMapActivity.this.refreshRunnable, 20000);
		}
	};

	/**
	 * Set when real-GPS drive navigation is launched and cleared in onResume; while it is set,
	 * location fixes send no road-info requests.
	 */
	private boolean navigatedAway = false;

	InitListener initListener = new InitListener() {
		@Override
		public void onInit(int code) {
		}
	};
	/**
	 * Shared by every speak call; its callbacks update the dialog views saved in okText and
	 * startImage.
	 */
	private SynthesizerListener synthesizerListener = new SynthesizerListener() {

		@Override
		public void onSpeakBegin() {
			// As soon as this synthesizer starts, the speech of the synthesizer held by NaviHelper
			// is paused.
			LogUtil.log("开始播放");
			NaviHelper.speechSynthesizer.pauseSpeaking();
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
			// 合成进度
			LogUtil.log("合成进度" + percent + "___" + beginPos + "___" + endPos
					+ "_____" + info);
		}

		@Override
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
			// 播放进度
			LogUtil.log("播放进度" + percent + "___" + beginPos + "___" + endPos
					+ "_____");
		}

		@Override
		public void onCompleted(SpeechError error) {
			// On success, speechCompleted makes the next press of the start button speak the text
			// again from the beginning, background playback resumes if it is enabled, and the
			// button returns to its idle label and icon. On error there is only a toast and a log
			// entry.
			if (error == null) {
				speechCompleted = true;
				if (playStateOn) {
					DirectPlayService.playIfStopped();
				}
				if (okText != null) {
					okText.setText("播报");
				}
				if (startImage != null) {
					startImage.setImageResource(R.drawable.map_stop);
				}

				LogUtil.log("播放完成");
			} else if (error != null) {
				ToastHelper.show(NaviMapActivity.this, "语音播报错误!");
				LogUtil.log(error.getPlainDescription(true));
			}
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			// 获取与云端的会话id
			if (20001 == eventType) {
				String sid = obj.getString("session_id");
				LogUtil.log("session id =" + sid);
			}
		}
	};

	/**
	 * Starts speaking through the shared synthesizerListener. A non-zero start code is only
	 * logged, so callers do not learn of the failure.
	 */
	void speak(String theText) {
		int code = speechSynthesizer.startSpeaking(theText, synthesizerListener);
		if (code != 0) {
			LogUtil.log("语音合成失败,错误码: " + code);
		}
	}

	/**
	 * Builds the dialog for a voice-type marker and starts speaking at once. The button state
	 * lives in speakingActive and speechCompleted: repeat restarts the speech; start speaks again
	 * after completion, pauses while speaking or resumes while paused; closing the dialog stops
	 * speech.
	 */
	private void showSpeechDialog(String text, String time) {
		final String theText = text;
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_for_map,
				null);
		final Dialog dialog = new Dialog(this, R.style.dialogActivity);
		okText = (TextView) view.findViewById(R.id.tv_custom_ok);
		startImage = (ImageView) view.findViewById(R.id.image_start);
		repeatImage = (ImageView) view.findViewById(R.id.image_repeat);

		TextView tvContent = (TextView) view.findViewById(R.id.tv_play_content);
		TextView tvTime = (TextView) view.findViewById(R.id.tv_info_time);
		ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);

		tvContent.setText(text);
		tvTime.setText(time);
		// Speech begins before the dialog is shown. speakingActive is set true so that the first
		// press of the start button pauses.
		speak(theText);
		speakingActive = true;

		repeatImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NaviMapActivity.this.speak(theText);
				speakingActive = true;
				startImage.setImageResource(R.drawable.map_play);
			}
		});
		startImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After completion there is nothing to resume, so the text is spoken again and the
				// flag is cleared.
				if (speechCompleted) {
					NaviMapActivity.this.speak(theText);
					okText.setText("暂停");
					startImage.setImageResource(R.drawable.map_play);
					speechCompleted = false;

					return;
				}

				if (speakingActive) {
					speakingActive = false;
					okText.setText("播报");
					startImage.setImageResource(R.drawable.map_stop);
					if (speechSynthesizer != null) {
						speechSynthesizer.pauseSpeaking();
					}

				} else {
					speechSynthesizer.resumeSpeaking();
					speakingActive = true;
					okText.setText("暂停");
					startImage.setImageResource(R.drawable.map_play);

				}

			}
		});
		ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (speechSynthesizer != null) {
					speechSynthesizer.stopSpeaking();
				}
				dialog.dismiss();
			}
		});

		// Also covers closing with the back key, since touches outside the dialog are disabled
		// below.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (speechSynthesizer != null) {
					speechSynthesizer.stopSpeaking();
				}
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		dialog.show();
	}

	/**
	 * Asks AMapNavi for drive routes from startPoints to endPoints via wayPoints. The result
	 * arrives in onCalculateRouteSuccess or onCalculateRouteFailure, and both close the spinner
	 * opened here.
	 */
	private void calculateDriveRoute() {
		showProgress();
		// Old overlays leave the map here, because onCalculateRouteSuccess only empties the
		// SparseArray.
		clearRouteOverlays();
		int strategy = 0;
		try {
			// When no path is held, the singleton is fetched again and this listener is added
			// again before calculating.
			if (aMapNavi.getNaviPath() == null) {
				aMapNavi = AMapNavi.getInstance(this.getApplicationContext());
				aMapNavi.addAMapNaviListener(this);
			}
			// The four preference flags become one strategy code. If this throws, strategy stays 0
			// and the calculation still runs.
			strategy = aMapNavi.strategyConvert(avoidCongestion, avoidHighway,
					avoidToll, useHighway, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A negative strategy code skips the calculation.
		if (strategy >= 0)
			aMapNavi.calculateDriveRoute(startPoints,
					endPoints, wayPoints, strategy);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_navi_map;
	}

	/**
	 * Order matters: initData fills endPoints and toggleViews, which applyTab relies on, before
	 * setupViews installs the tab listener and the tabs, and the synthesizer exists before any
	 * marker dialog can speak. The refresh Runnable is posted last.
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {
		EventBus.getDefault().register(this);

		playStateOn = SharedPrefs.getBoolean("playState");


		initData();
		setupViews();
		initSpeech();

		handler.postDelayed(refreshRunnable, 20000);
	}

	private void initSpeech() {
		speechSynthesizer = SpeechSynthesizer.createSynthesizer(context,
				initListener);
	}

	private void setupViews() {
		tablayout.setOnTabSelectedListener(tabListener);
		tablayout.setTabMode(TabLayout.MODE_FIXED);
		// 标签的tag是切换时使用的出行方式
		tablayout.addTab(tablayout.newTab().setText(tabTitles[0].toUpperCase()).setTag(0));
		tablayout.addTab(tablayout.newTab().setText(tabTitles[1]).setTag(1));
		// Riding is tagged 3 and walking 2, matching the tabIndex cases in applyTab and onClick.
		tablayout.addTab(tablayout.newTab().setText(tabTitles[2]).setTag(3));
		tablayout.addTab(tablayout.newTab().setText(tabTitles[3]).setTag(2));
		map_change.setOnClickListener(this);
		rela_condition.setOnClickListener(this);
		rela_location.setOnClickListener(this);
		rela_road.setOnClickListener(this);
		rela_add.setOnClickListener(this);
		rela_cut.setOnClickListener(this);
		navi_start_top.setOnClickListener(this);
		navi_start_simulation.setOnClickListener(this);
		navi_start.setOnClickListener(this);
		tv_start_location.setOnClickListener(this);
		tv_end_location.setOnClickListener(this);
		map_back.setOnClickListener(this);

		try { routeSearch = new RouteSearch(this); } catch (Exception e) { e.printStackTrace(); }
		// Walk, ride and bus results come back to this activity's on...RouteSearched methods.
		routeSearch.setRouteSearchListener(this);

		setupExpandList();
	}


	/**
	 * Reads the destination from the Intent. Missing coordinates default to 0, and endAddress is
	 * null when absent.
	 */
	private void initData() {
		Intent intent = getIntent();

		endLat = intent.getDoubleExtra("endLat", 0);
		endLng = intent.getDoubleExtra("endLng", 0);
		endAddress = intent.getStringExtra("endAddress");

		endPoints.add(new NaviLatLng(endLat, endLng));

		tv_end_location.setText(endAddress);
		routeItems = new ArrayList<>();
		naviItems = new ArrayList<>();
		toggleViews = new ArrayList<>();
		toggleViews.add(rela_road);
		toggleViews.add(rela_condition);

		// Hides the top start button while the panel is fully expanded and shows it when
		// collapsed; other panel states leave it unchanged.
		sliding_layout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
			}

			@Override
			public void onPanelStateChanged(View panel,
											SlidingUpPanelLayout.PanelState previousState,
											SlidingUpPanelLayout.PanelState newState) {
				if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
					navi_start_top.setVisibility(View.INVISIBLE);
				} else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
					navi_start_top.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Replaces the step list with the steps of the riding path.
	 */
	void showRideSteps(RidePath ridePath) {
		rideStepAdapter = new RideStepAdapter(getApplicationContext(), ridePath.getSteps());
		listView_detail.setAdapter(rideStepAdapter);
	}

	void showWalkSteps(WalkPath walkPath) {
		walkStepAdapter = new WalkStepAdapter(getApplicationContext(), walkPath.getSteps());
		listView_detail.setAdapter(walkStepAdapter);
	}

	void setupExpandList() {
		expandAdapter = new ExpandListAdapter(context, expandGroups);
		expandview.setAdapter(expandAdapter);
	}

	/**
	 * spanCount is the number of routes, so all chips sit on one row. A chip click selects the
	 * route at that position.
	 */
	void setupRouteList(int spanCount) {
		naviItemAdapter = new NaviItemAdpter(context, routeItems);
		recycler_item.setLayoutManager(new GridLayoutManager(context, spanCount));
		recycler_item.setAdapter(naviItemAdapter);
		naviItemAdapter.setOnItemClickListener(new OnItemClickListener2() {
			@Override
			public void onItemClick(int position, View view) {
				selectRoute(position);
			}
		});
	}

	/**
	 * Sets up the map and the navigation singleton, custom traffic colours and UI settings, starts
	 * location and starts the 20-second road-info timer.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		// AMapNavi.getInstance returns a shared instance; onDestroy removes this listener from it
		// again.
		try { aMapNavi = AMapNavi.getInstance(this.getApplicationContext()); } catch (Exception e) { e.printStackTrace(); }
		aMapNavi.addAMapNaviListener(this);
		// 自定义路况样式
		MyTrafficStyle myTrafficStyle = new MyTrafficStyle();
		myTrafficStyle.setSeriousCongestedColor(0xff92000a);
		myTrafficStyle.setCongestedColor(0xffea0312);
		myTrafficStyle.setSlowColor(0xffff7508);
		myTrafficStyle.setSmoothColor(0xff00a209);

		aMap.getUiSettings().setRotateGesturesEnabled(false);

		aMap.setMyTrafficStyle(myTrafficStyle);

		aMap.setTrafficEnabled(true);

		aMap.setOnMarkerClickListener(this);
		aMap.getUiSettings().setZoomControlsEnabled(false);

		// onLocationChanged receives the resulting AMapLocation events over EventBus.
		locationHelper = new LocationHelper(context);
		if (locationHelper != null) {
			locationHelper.startLocation();
		}
		// The Runnable is run at once, not posted, so refreshDue becomes true immediately and
		// again every 20 seconds until onDestroy clears the handler. The first fix can therefore
		// already request road info.
		new Runnable() {
			@Override
			public void run() {
				NaviMapActivity.this.refreshDue = true;
				NaviMapActivity.this.handler.postDelayed(this, 20000);
			}
		}.run();
	}

	/**
	 * Hidden views use GONE, so they take no layout space.
	 */
	private void setViewsVisible(List<View> views, boolean isVisible) {
		for (View v : views) {
			if (isVisible) {
				v.setVisibility(View.VISIBLE);
			} else {
				v.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * tab is a search code, not the tab tag: 1 is bus (which also needs city), 3 is walk and 4 is
	 * ride, and any other value starts no search. The matching on...RouteSearched callback closes
	 * the spinner. strategy is passed unchanged as the route strategy.
	 */
	public void calculateRoute(int tab, int strategy) {
		showProgress();
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLat, startLng), new LatLonPoint(endLat, endLng));
		if (tab == 4) {
			RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, strategy);
			routeSearch.calculateRideRouteAsyn(query);
		} else if (tab == 3) {
			RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, strategy);
			routeSearch.calculateWalkRouteAsyn(query);
		} else if (tab == 1) {
			RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, strategy, city, 0);
			routeSearch.calculateBusRouteAsyn(query);
		}
	}

	/**
	 * Created only once after each reset. It is hidden, draggable and centred on the point;
	 * applyTab nulls startMarker after aMap.clear, so the next fix builds a new one.
	 */
	private void addStartMarker(LatLng startLatLng) {
		if (startMarker == null) {
			Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.navi_map_gps_locked);
			BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(iconBitmap);
			MarkerOptions markerOptions = new MarkerOptions();
			markerOptions.icon(icon);
			markerOptions.anchor(0.5f, 0.5f);
			markerOptions.position(startLatLng);
			markerOptions.draggable(true);
			markerOptions.visible(false);
			startMarker = aMap.addMarker(markerOptions);
		}
	}

	/**
	 * The radius is in metres; onLocationChanged passes a fixed 2000 for every fix.
	 */
	private void addAccuracyCircle(LatLng startLatLng, double accuracy) {
		CircleOptions options = new CircleOptions();
		options.strokeWidth(1f);
		options.fillColor(COLOR_NAVY);
		options.strokeColor(COLOR_BLUE);
		options.center(startLatLng);
		options.radius(accuracy);
		accuracyCircle = aMap.addCircle(options);
	}

	/**
	 * Runs on the main thread for each AMapLocation posted on EventBus. A successful fix updates
	 * city and the current position, creates or moves the circle and the marker, seeds the start
	 * once, runs a pending drive calculation, and requests road info when refreshDue is set and
	 * the user has not gone to navigation. A failed fix is only logged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLocationChanged(AMapLocation amapLocation) {
		if (amapLocation != null
				&& amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
			LatLng startLatLng = new LatLng(amapLocation.getLatitude(),
					amapLocation.getLongitude());
			city = amapLocation.getCity();
			curLat = startLatLng.latitude;
			curLng = startLatLng.longitude;

			// First fix after a reset: the camera centres on it at zoom 12.
			if (!mapCentered) {
				mapCentered = true;
				addAccuracyCircle(startLatLng, 2000);
				addStartMarker(startLatLng);
				locationHelper.setMarker(startMarker);
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 12));

			} else {
				accuracyCircle.setCenter(startLatLng);
				accuracyCircle.setRadius(2000);
				startMarker.setPosition(startLatLng);
				locationHelper.setMarker(startMarker);
			}


			// Only the first fix sets the start, so later fixes leave a searched or swapped start
			// alone.
			if (!startLocated) {
				startLocated = true;

				startLat = amapLocation.getLatitude();
				startLng = amapLocation.getLongitude();
				district = amapLocation.getDistrict();
				tv_start_location.setText("我的位置");
				startPoints.clear();
				startPoints.add(new NaviLatLng(startLat, startLng));
				// startMarker exists here because the block above created it, since mapCentered
				// was still false on that first fix.
				startMarker.setPosition(startLatLng);

			}

			// This is the only caller of calculateDriveRoute, so drive routes wait for a
			// successful fix and use whatever start is known then.
			if (pendingRoute) {
				pendingRoute = false;
				calculateDriveRoute();
			}

			// requestRoadInfo returns early when no drive path is held.
			if (!navigatedAway && refreshDue) {
				refreshDue = false;
				requestRoadInfo(aMapNavi);
			}

		} else {

			LogUtil.log("定位失败,"+amapLocation.getErrorCode()+": "+amapLocation.getErrorInfo());
			if (amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_CONNECTION) {

			}
		}
	}

	/**
	 * Switches views and state for the current tabIndex and starts the matching search. Drive only
	 * sets pendingRoute, so the next fix recalculates. Drive, walk and ride clear every map
	 * overlay and marker and reset mapCentered and startMarker, so the next fix redraws the
	 * position.
	 */
	private void applyTab() {
		if (tabIndex == 0) {

			handler.postDelayed(refreshRunnable, 20000);
			sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			sliding_layout.setScrollableView(expandview);
			setViewsVisible(toggleViews, true);
			listview_bus.setVisibility(View.GONE);
			mapView.setVisibility(View.VISIBLE);
			navi_start_simulation.setVisibility(View.VISIBLE);
			rela_location.setVisibility(View.VISIBLE);
			expandview.setVisibility(View.VISIBLE);
			listView_detail.setVisibility(View.GONE);
			rela_cut.setVisibility(View.VISIBLE);
			rela_add.setVisibility(View.VISIBLE);
			if (aMap != null) {
				aMap.clear();
			}
			mapCentered = false;
			startMarker = null;
			pendingRoute = true;
		} else if (tabIndex == 1) {
			// Bus shows no map: the map and the panel are hidden, voice playback is stopped and
			// the result list is shown.
			handler.removeCallbacks(refreshRunnable);

			sliding_layout.setPanelHeight(470);
			sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
			sliding_layout.setScrollableView(listView_detail);
			VoicePlayHelper.stop();
			setViewsVisible(toggleViews, false);
			mapView.setVisibility(View.GONE);
			rela_location.setVisibility(View.GONE);
			listview_bus.setVisibility(View.VISIBLE);
			expandview.setVisibility(View.GONE);
			rela_cut.setVisibility(View.GONE);
			rela_add.setVisibility(View.GONE);
			listView_detail.setVisibility(View.VISIBLE);
			// tabIndex is 1 here, which calculateRoute treats as bus.
			calculateRoute(tabIndex, 0);
		} else if (tabIndex == 2) {
			VoicePlayHelper.stop();
			handler.removeCallbacks(refreshRunnable);
			sliding_layout.setScrollableView(listView_detail);
			setViewsVisible(toggleViews, false);
			listview_bus.setVisibility(View.GONE);
			rela_location.setVisibility(View.VISIBLE);
			mapView.setVisibility(View.VISIBLE);
			navi_start_simulation.setVisibility(View.GONE);
			expandview.setVisibility(View.GONE);
			listView_detail.setVisibility(View.VISIBLE);
			rela_cut.setVisibility(View.VISIBLE);
			rela_add.setVisibility(View.VISIBLE);
			if (aMap != null) {
				aMap.clear();
			}
			navi_start_simulation.setVisibility(View.GONE);
			mapCentered = false;
			startMarker = null;
			// The walk tab searches with code 3.
			calculateRoute(3, 0);
		} else if (tabIndex == 3) {
			VoicePlayHelper.stop();
			handler.removeCallbacks(refreshRunnable);
			sliding_layout.setScrollableView(listView_detail);
			listview_bus.setVisibility(View.GONE);
			mapView.setVisibility(View.VISIBLE);
			rela_location.setVisibility(View.VISIBLE);
			navi_start_simulation.setVisibility(View.GONE);
			expandview.setVisibility(View.GONE);
			listView_detail.setVisibility(View.VISIBLE);
			rela_cut.setVisibility(View.VISIBLE);
			rela_add.setVisibility(View.VISIBLE);
			if (aMap != null) {
				aMap.clear();
			}
			navi_start_simulation.setVisibility(View.GONE);
			mapCentered = false;
			startMarker = null;
			setViewsVisible(toggleViews, false);
			// Riding draws its own start and end markers before searching with code 4.
			addStartEndMarkers();
			calculateRoute(4, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.map_back:
				this.finish();
				break;
			case R.id.map_change:
				// The swap exchanges the labels, the point lists and the coordinates, then
				// applyTab recalculates for the current mode.
				String tem_start = tv_start_location.getText().toString()
						.trim();
				String tem_end = tv_end_location.getText().toString().trim();
				tv_start_location.setText(tem_end);
				tv_end_location.setText(tem_start);

				List<NaviLatLng> tem_startPoints = startPoints;
				startPoints = endPoints;
				endPoints = tem_startPoints;

				double tem_startLat = startLat;
				double tem_startLng = startLng;
				startLat = endLat;
				startLng = endLng;
				endLat = tem_startLat;
				endLng = tem_startLng;
				applyTab();
				break;
			case R.id.navi_start:
				// Mode passed to checkGpsAndStart: 1 for drive, 2 for ride (tab 3), 3 for walk
				// (tab 2); the bus tab starts nothing.
				if (tabIndex == 0) {
					checkGpsAndStart(1);
					break;
				}
				if (tabIndex == 3) {
					checkGpsAndStart(2);
					break;
				}
				if (tabIndex == 2) {
					checkGpsAndStart(3);
				}
				break;
			// Simulated drive: RouteNaviActivity gets gps=false. navigatedAway is not set, so
			// road-info requests continue.
			case R.id.navi_start_simulation:
				DirectPlayService.stopIfPlaying();
				Intent intent4 = new Intent(getApplicationContext(), RouteNaviActivity.class);
				intent4.putExtra("gps", false);
				startActivity(intent4);

				break;
			case R.id.navi_start_top:
				if (tabIndex == 0) {
					checkGpsAndStart(1);
					break;
				}
				if (tabIndex == 3) {
					checkGpsAndStart(2);
					break;
				}
				if (tabIndex == 2) {
					checkGpsAndStart(3);
				}
				break;
			case R.id.rela_add:
				aMap.moveCamera(CameraUpdateFactory.zoomIn());
				break;
			case R.id.rela_condition:
				showConditionDialog();

				break;
			case R.id.rela_cut:
				aMap.moveCamera(CameraUpdateFactory.zoomOut());

				break;
			case R.id.rela_location:
				// Recentres on the position held by GPSUpLoadService, not on the last fix received
				// here.
				LatLng cur = new LatLng(
						GPSUpLoadService.latitude,
						GPSUpLoadService.longitude
				);
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cur, 12));
				break;
			case R.id.rela_road:
				// Toggles the traffic layer and swaps the icon to match.
				if (aMap.isTrafficEnabled()) {
					aMap.setTrafficEnabled(false);

					ToastUtils.show(context, "关闭实时路况");
					ivLukuang.setImageResource(R.drawable.lukuang_g);
				} else {
					aMap.setTrafficEnabled(true);
					ToastUtils.show(context, "开启并更新实时路况");
					ivLukuang.setImageResource(R.drawable.navi_load);
				}

				break;
			// The preferences take effect on the next successful fix, which sees pendingRoute and
			// recalculates.
			case R.id.tv_condition_finish:
				pendingRoute = true;
				conditionDialog.dismiss();
				break;
			case R.id.tv_condition_money:
				// Avoiding tolls rules out preferring highways, so useHighway and its flag are
				// cleared and both buttons are repainted.
				if (moneySelected) {
					avoidToll = false;
					moneySelected = false;
				} else {
					avoidToll = true;
					useHighway = false;
					moneySelected = true;

					yesSelected = false;
				}
				updateConditionButton(2);
				updateConditionButton(4);
				break;
			case R.id.tv_condition_much:
				// Congestion avoidance does not touch the other three options.
				if (muchSelected) {
					avoidCongestion = false;
					muchSelected = false;
				} else {
					muchSelected = true;
					avoidCongestion = true;
				}
				updateConditionButton(1);
				break;
			case R.id.tv_condition_no:
				// Avoiding highways also clears the highway preference, so buttons 3 and 4 are
				// repainted.
				if (noSelected) {
					avoidHighway = false;
					noSelected = false;
				} else {
					avoidHighway = true;
					useHighway = false;
					noSelected = true;

					yesSelected = false;
				}
				updateConditionButton(3);
				updateConditionButton(4);
				break;
			case R.id.tv_condition_yes:
				// Preferring highways clears both avoid options, so buttons 4, 3 and 2 are
				// repainted.
				if (yesSelected) {
					useHighway = false;
					yesSelected = false;
				} else {
					useHighway = true;
					avoidToll = false;
					avoidHighway = false;
					noSelected = false;
					moneySelected = false;

					yesSelected = true;
				}
				updateConditionButton(4);
				updateConditionButton(3);
				updateConditionButton(2);

				break;
			case R.id.tv_end_location:
				// Request code 2 means the end point; the current label is passed as the initial
				// search text.
				Intent intent = new Intent(this
						.context, MapSearchActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("searchName", tv_end_location.getText()
						.toString().trim());

				startActivityForResult(intent, 2);

				break;
			case R.id.tv_start_location:
				// Request code 1 means the start point.
				Intent intent2 = new Intent(this.context, MapSearchActivity.class);
				intent2.putExtra("type", 1);
				intent2.putExtra(
						"searchName",
						tv_start_location.getText().toString()
								.trim());
				startActivityForResult(intent2, 1);

				break;
			default:
				break;
		}
	}

	/**
	 * Only a non-null result is handled. A start applies when both codes are 1 and an end when
	 * both are 2; any other non-null result still runs applyTab again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			String name = data.getStringExtra("content");
			double lat = data.getDoubleExtra("lat", 0);
			double lng = data.getDoubleExtra("lng", 0);
			if (requestCode == 1 && resultCode == 1) {
				tv_start_location.setText(name);
				startLat = lat;
				startLng = lng;
				startPoints.clear();
				startPoints.add(new NaviLatLng(startLat, startLng));
			} else if (requestCode == 2 && resultCode == 2) {
				// If the start is still the current location, it is refreshed from the latest fix
				// before the route is recalculated.
				if (tv_start_location.getText().equals("我的位置")) {
					startLat = curLat;
					startLng = curLng;
					startPoints.clear();
					startPoints.add(new NaviLatLng(startLat, startLng));
				}
				tv_end_location.setText(name);
				endLat = lat;
				endLng = lng;
				endPoints.clear();
				endPoints.add(new NaviLatLng(endLat, endLng));

			}
			applyTab();
		}

	}

	/**
	 * Builds the bottom sheet each time it opens; the four option buttons and finish all go
	 * through onClick. The width is the screen width, the height comes from measure(0, 0), an
	 * unspecified spec, and painting all four buttons shows the flags already set.
	 */
	private void showConditionDialog() {
		conditionDialog = new Dialog(this, R.style.mapBottomDialog);
		LinearLayout root = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.navi_condition_dialog, null);
		muchText = (TextView) root.findViewById(R.id.tv_condition_much);
		moneyText = (TextView) root.findViewById(R.id.tv_condition_money);
		noText = (TextView) root.findViewById(R.id.tv_condition_no);
		yesText = (TextView) root.findViewById(R.id.tv_condition_yes);
		finishText = (TextView) root.findViewById(R.id.tv_condition_finish);
		muchText.setOnClickListener(this);
		moneyText.setOnClickListener(this);
		noText.setOnClickListener(this);
		yesText.setOnClickListener(this);
		finishText.setOnClickListener(this);
		conditionDialog.setContentView(root);
		Window dialogWindow = conditionDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.DialogAnimation); // 添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
		root.measure(0, 0);
		lp.height = root.getMeasuredHeight();

		lp.alpha = 9.0f; // 透明度
		dialogWindow.setAttributes(lp);
		updateConditionButton(1);
		updateConditionButton(2);
		updateConditionButton(3);
		updateConditionButton(4);
		conditionDialog.show();
	}

	/**
	 * type 1 is congestion, 2 toll, 3 avoid highway and 4 prefer highway. A set flag gives a blue
	 * background, white text and the icon variant ending in 2. The dialog must have been built
	 * first.
	 */
	private void updateConditionButton(int type) {
		if (type == 1) {

			muchText.setBackgroundResource(avoidCongestion ? R.drawable.base_blue
					: R.drawable.base_light_gray);
			muchText.setTextColor(getResources().getColor(avoidCongestion ? R.color.white : R.color.black));
			muchText.setCompoundDrawablesWithIntrinsicBounds(
					null,
					getResources()
							.getDrawable(
									avoidCongestion ? R.drawable.condition_much2
											: R.drawable.condition_much), null,
					null);

		}
		if (type == 2) {

			moneyText
					.setBackgroundResource(avoidToll ? R.drawable.base_blue
							: R.drawable.base_light_gray);
			moneyText.setTextColor(getResources().getColor(avoidToll ? R.color.white : R.color.black));

			moneyText
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources()
									.getDrawable(
											avoidToll ? R.drawable.condition_money2
													: R.drawable.condition_money),
							null, null);

		}
		if (type == 3) {

			noText.setBackgroundResource(avoidHighway ? R.drawable.base_blue
					: R.drawable.base_light_gray);
			noText.setTextColor(getResources().getColor(avoidHighway ? R.color.white : R.color.black));

			noText.setCompoundDrawablesWithIntrinsicBounds(
					null,
					getResources()
							.getDrawable(
									avoidHighway ? R.drawable.condition_no2
											: R.drawable.condition_no), null,
					null);

		}
		if (type == 4) {

			yesText.setBackgroundResource(useHighway ? R.drawable.base_blue
					: R.drawable.base_light_gray);
			yesText.setTextColor(getResources().getColor(useHighway ? R.color.white : R.color.black));

			yesText.setCompoundDrawablesWithIntrinsicBounds(
					null,
					getResources()
							.getDrawable(
									useHighway ? R.drawable.condition_yes2
											: R.drawable.condition_yes), null,
					null);

		}
	}

	/**
	 * Plain start and end icons at the current coordinates, used by the riding tab.
	 */
	private void addStartEndMarkers() {
		aMap.addMarker((new MarkerOptions())
				.position(
						BusPathUtils.toLatLng(new LatLonPoint(startLat,
								startLng)))
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.qidian)));
		aMap.addMarker((new MarkerOptions())
				.position(
						BusPathUtils.toLatLng(new LatLonPoint(endLat, endLng)))
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.zhongdian)));

	}

	/**
	 * Each overlay is removed from the map before the array is emptied.
	 */
	private void clearRouteOverlays() {
		for (int i = 0; i < routeOverlays.size(); i++) {
			RouteOverLay ol = routeOverlays.valueAt(i);
			ol.removeFromMap();
		}
		routeOverlays.clear();
	}

	/**
	 * Resets the tilt, draws the path with traffic colouring and the start and end bitmaps, and
	 * zooms to it. With several routes, the last one added sets the final zoom.
	 */
	private void addRouteOverlay(final int id, final AMapNaviPath path1) {
		aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
		RouteOverLay routeOverlay = new RouteOverLay(aMap, path1, this);
		Bitmap startBit = BitmapFactory.decodeResource(getResources(),
				R.drawable.qidian);
		Bitmap endBit = BitmapFactory.decodeResource(getResources(),
				R.drawable.zhongdian);
		routeOverlay.setStartPointBitmap(startBit);
		routeOverlay.setEndPointBitmap(endBit);
		routeOverlay.setTrafficLine(true);
		routeOverlay.addToMap();
		routeOverlay.zoomToSpan();
		routeOverlays.put(id, routeOverlay);

	}

	/**
	 * Adds one marker per entry; markers from earlier replies were removed from the map before
	 * this runs.
	 */
	void addMarkInfoMarkers() {
		for (MarkInfo markerInfo : markInfos) {
			Log.e("markinfo", markerInfo.getLat() + "..." + markerInfo.getLon() + "..." + markerInfo.getContent());
			addMarker(markerInfo);
		}
	}

	/**
	 * Icon by kind: 1 or 4 gives yonghu, 2 gives jiaojing and anything else gives fm.
	 */
	void addMarker(MarkInfo info) {
		LatLng latLng = new LatLng(info.getLat(), info.getLon());
		int resId = R.drawable.fm;

		if (info.getKind() == 1 || info.getKind() == 4) {
			resId = R.drawable.yonghu;
		} else if (info.getKind() == 2) {
			resId = R.drawable.jiaojing;
		}
		MarkerOptions options = new MarkerOptions();
		options.position(latLng);
		Bitmap iconBitmap = BitmapFactory
				.decodeResource(getResources(), resId);
		BitmapDescriptor icon = BitmapDescriptorFactory
				.fromBitmap(iconBitmap);
		options.icon(icon);
		Marker marker = aMap.addMarker(options);
		marker.setObject(info);
		markers.add(marker);
	}

	/**
	 * Sends the current drive path's coordinates, split into parallel latitude and longitude
	 * lists, to RoadInfoRequester together with the user id and the current position. Without a
	 * drive path nothing is sent. On a reply with code "200" the markers are rebuilt and at most
	 * one new broadcast item is announced; any parsing error is caught and printed.
	 */
	private void requestRoadInfo(AMapNavi naviPath) {
		int userId = SharedPrefs.getInt("userid");
		if (naviPath.getNaviPath() == null) {
			return;
		}
		List<NaviLatLng> coordList = naviPath.getNaviPath().getCoordList();
		List<Double> latList = new ArrayList<>();
		List<Double> lngList = new ArrayList<>();
		latList.clear();
		lngList.clear();
		for (NaviLatLng latLng : coordList) {
			latList.add(latLng.getLatitude());
			lngList.add(latLng.getLongitude());
		}
		RoadInfoRequester.request(userId, curLat, curLng, latList, lngList, new RoadInfoRequester.Callback() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					String code = jsonObject.getString("code");
					if (code.equals("200")) {
						String dataString = response;
						Gson gson = new Gson();
						NaviRoadInfoBean naviRoadInfoBean = gson.fromJson(dataString,
								NaviRoadInfoBean.class);
						List<NaviRoadInfoBean.DataBean> dataBeenList = naviRoadInfoBean.getData();
						markInfos.clear();
						for (Marker mk : markers) {
							mk.remove();
						}
						// Builds one MarkInfo per entry. lat and log arrive as strings and are
						// parsed here, so a bad number ends the whole loop in the catch.
						for (int i = 0; i < dataBeenList.size(); i++) {
							int kind = dataBeenList.get(i).getRoadType();
							int id = dataBeenList.get(i).getId();
							String content = dataBeenList.get(i).getContent();
							double lat = Double.valueOf(dataBeenList.get(i).getLat());
							double lon = Double.valueOf(dataBeenList.get(i).getLog());
							String voice = dataBeenList.get(i).getVoice();
							String videoPic = dataBeenList.get(i).getVideoPic();
							int type = dataBeenList.get(i).getType();
							int isBroadcast = dataBeenList.get(i).getIsBroadcast();
							String title = dataBeenList.get(i).getTitle();
							String str = dataBeenList.get(i).getName();
							String location = dataBeenList.get(i).getLocation();
							String video = dataBeenList.get(i).getVideo();
							String[] picture = dataBeenList.get(i).getPicture();
							String time = dataBeenList.get(i).getTime();
							String contents = dataBeenList.get(i).getContents();
							// Only types 2 and 5 copy their pictures into the shared pictureList,
							// and only they get setPicture below.
							if (type == 2 || type == 5) {
								pictureList.clear();
								for (int j = 0; j < picture.length; j++) {
									pictureList.add(picture[j]);
								}
							}
							String[] pictureStrings = pictureList.toArray(new String[pictureList.size()]);
							MarkInfo markInfo = new MarkInfo();
							markInfo.setContent(content);
							markInfo.setContents(contents);
							markInfo.setIsBroadcast(isBroadcast);
							markInfo.setKind(kind);
							markInfo.setType(type);
							markInfo.setLat(lat);
							markInfo.setLon(lon);
							markInfo.setId(id);
							markInfo.setTime(time);
							if (type == 2 || type == 5) {
								markInfo.setPicture(pictureStrings);
							}
							// Type 5 also carries the video cover, the title and the sender name,
							// which onMarkerClick reads.
							if (type == 5) {
								markInfo.setVedioFirst(videoPic);
								markInfo.setTitle(title);
								markInfo.setFromName(str);
							}
							markInfo.setVideo(video);
							markInfo.setVoice(voice);
							markInfos.add(markInfo);
						}
						addMarkInfoMarkers();
						// Announces the first broadcast item (isBroadcast 1) whose id is not in
						// playedIds. Its contents text is spoken after DirectPlayService is
						// stopped; otherwise its voice file goes to VoicePlayHelper. Example:
						// entries A (played), B (new, text) and C (new) announce only B, and C
						// waits for a later reply.
						for (MarkInfo info : markInfos) {
							String speechText = info.getContents();
							String mainText = info.getContent();
							String bgSound = info.getVoice();
							int dataId = info.getId();
							int isBroadcast = info.getIsBroadcast();
							if (isBroadcast == 1) {
								if (!speechText.isEmpty() && !playedIds.contains(dataId)) {
									DirectPlayService.stopIfPlaying();
									speak(speechText);
									playedIds.add(dataId);
									return;
								} else if (!bgSound.isEmpty() && !playedIds.contains(dataId)) {
									playedIds.add(dataId);
									VoicePlayHelper.play(bgSound, speechSynthesizer);
									return;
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
	 * item is a chip position: 0 and 1 map to themselves and any other value maps to index 2,
	 * which keyAt turns into a route id. The method marks the chip, selects the route in AMapNavi,
	 * counts its traffic lights, requests road info for it, dims the other overlays and rebuilds
	 * the grouped step list.
	 */
	private void selectRoute(int item) {


		for (NaviItemBean naviRouteItem : routeItems) {
			naviRouteItem.setCheck(false);
		}
		int routeId = 0;
		int trafficLightTotalN = 0;
		if (item == 0) {
			routeItems.get(0).setCheck(true);
			routeId = routeOverlays.keyAt(0);
			aMapNavi.selectRouteId(routeOverlays.keyAt(0));
			// getNaviPath now returns the route just selected, so the light total belongs to that
			// route.
			for (AMapNaviStep aMapNaviStep : aMapNavi.getNaviPath().getSteps()) {
				trafficLightTotalN = trafficLightTotalN + aMapNaviStep.getTrafficLightNumber();
			}
		} else if (item == 1) {
			routeItems.get(1).setCheck(true);
			routeId = routeOverlays.keyAt(1);
			aMapNavi.selectRouteId(routeOverlays.keyAt(1));
			for (AMapNaviStep aMapNaviStep : aMapNavi.getNaviPath().getSteps()) {
				trafficLightTotalN = trafficLightTotalN + aMapNaviStep.getTrafficLightNumber();
			}
		} else {
			routeItems.get(2).setCheck(true);
			routeId = routeOverlays.keyAt(2);
			aMapNavi.selectRouteId(routeOverlays.keyAt(2));
			for (AMapNaviStep aMapNaviStep : aMapNavi.getNaviPath().getSteps()) {
				trafficLightTotalN = trafficLightTotalN + aMapNaviStep.getTrafficLightNumber();
			}
		}
		// 选择这个路线的播报请求
		requestRoadInfo(aMapNavi);

		// With a single route there is no chip list to refresh.
		if (routeOverlays.size() > 1) {
			naviItemAdapter.notifyDataSetChanged();
		}
		tv_navi_detail.setText("红绿灯" + trafficLightTotalN + "个");
		// Every overlay is set to 0.4 transparency, then the selected one is set back to 1.
		for (int i = 0; i < routeOverlays.size(); i++) {

			int id = routeOverlays.keyAt(i);
			routeOverlays.get(id).setTransparency(0.4f);
		}

		routeOverlays.get(routeId).setTransparency(1);

		List<AMapNaviStep> aMapNaviSteps = aMapNavi.getNaviPath().getSteps();
		List<AMapNaviGuide> guideInfos = aMapNavi.getNaviGuideList();
		List<ExpandListBean.ExpandFirst.ExpandSecond> secondInfos = new ArrayList<>();
		expandGroups.clear();
		secondInfos.clear();
		// One row per step. Its text joins the formatted step length, the icon name and the road
		// of the step's last link (empty when that name is null).
		for (int i = 0; i < aMapNaviSteps.size(); i++) {
			String roadName = "";
			if (aMapNaviSteps.size() > 0) {
				roadName = aMapNaviSteps.get(i).getLinks()
						.get(aMapNaviSteps.get(i).getLinks().size() - 1)
						.getRoadName() == null ? ""
						: aMapNaviSteps.get(i).getLinks()
						.get(aMapNaviSteps.get(i).getLinks().size() - 1)
						.getRoadName();
			}
			int len = aMapNaviSteps.get(i).getLength();
			int iconType = aMapNaviSteps.get(i).getIconType();
			int lightNum = aMapNaviSteps.get(i).getTrafficLightNumber();
			String iconName = BusPathUtils.getIconName(iconType);
			String roadId = "行驶" + DistanceFormatter.formatDistance(len) + iconName + "进入" + roadName;
			secondInfos.add(new ExpandListBean.ExpandFirst.ExpandSecond(len, iconType, roadId, lightNum));
		}
		// templen is the index of the next unused step row, and each guide takes segCount
		// consecutive rows. Example: segCounts 2 and 3 give groups of rows 0–1 and 2–4, and a
		// group whose rows hold 1 and 2 lights shows 3 lights in its header.
		int templen = 0;
		for (AMapNaviGuide aMapNaviGuide : guideInfos) {
			int length = aMapNaviGuide.getLength();
			int lightTotal = 0;
			List<ExpandListBean.ExpandFirst.ExpandSecond> secondInfos2 = new ArrayList<>();
			String roadName = aMapNaviGuide.getName();
			int segCount = aMapNaviGuide.getSegCount();
			int type = aMapNaviGuide.getIconType();
			secondInfos2.clear();
			for (int i = templen; i < templen + segCount; i++) {
				lightTotal = lightTotal + secondInfos.get(i).getLightNum();
				secondInfos2.add(secondInfos.get(i));
			}
			templen = templen + segCount;
			if (lightTotal == 0) {
				expandGroups.add(new ExpandListBean.ExpandFirst(roadName, DistanceFormatter.formatDistance(length), type, secondInfos2));
			} else {
				expandGroups.add(new ExpandListBean.ExpandFirst(roadName, DistanceFormatter.formatDistance(length) + " 红绿灯" + lightTotal + "个", type, secondInfos2));
			}

		}
		// A fixed departure group goes first and an arrival group last, both without child rows.
		expandGroups.add(0, new ExpandListBean.ExpandFirst("出发", "", 88, new ArrayList<ExpandListBean.ExpandFirst.ExpandSecond>()));
		expandGroups.add(new ExpandListBean.ExpandFirst("到达终点", "", 99, new ArrayList<ExpandListBean.ExpandFirst.ExpandSecond>()));
		expandAdapter.notifyDataSetChanged();
		Log.e("", "itemChoose: ");
	}

	@Override
	public void onInitNaviFailure() {

	}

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
	public void onGetNavigationText(int type, String text) {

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

	/**
	 * ints holds the ids of the calculated routes; an id with no path in getNaviPaths is skipped.
	 * For each overlay in key order, the route is selected to read its length, time and label into
	 * a chip; the label is cut to 4 characters, e.g. ABCDEF becomes ABCD.
	 */
	@Override
	public void onCalculateRouteSuccess(int[] ints) {
		dismissProgress();
		// Only forgets the old overlays; calculateDriveRoute already removed them from the map.
		routeOverlays.clear();
		HashMap<Integer, AMapNaviPath> paths = aMapNavi.getNaviPaths();

		for (int i = 0; i < ints.length; i++) {
			AMapNaviPath path = paths.get(ints[i]);
			if (path != null) {
				addRouteOverlay(ints[i], path);
			}
		}

		routeItems.clear();
		String distance = "";
		String time = "";
		String label = "";
		for (int i = 0; i < routeOverlays.size(); i++) {
			aMapNavi.selectRouteId(routeOverlays.keyAt(i));

			AMapNaviPath path = aMapNavi.getNaviPath();

			distance = DistanceFormatter.formatDistance(path
					.getAllLength());
			time = DistanceFormatter.formatDuration(path.getAllTime());
			label = path.getLabels().length() > 4 ? path.getLabels()
					.substring(0, 4) : path.getLabels();

			routeItems.add(new NaviItemBean(label,
					time, distance, firstRoute));
			firstRoute = false;
		}


		// Several routes show the chip grid. One route shows a single time-then-distance line, and
		// selectRoute(0) then repeats the light count. Both paths end in selectRoute(0), which
		// also requests road info for that route.
		if (routeOverlays.size() > 1) {

			recycler_item.setVisibility(View.VISIBLE);
			tv_single_item.setVisibility(View.GONE);
			sliding_layout.setPanelHeight(470);
			setupRouteList(routeOverlays.size());

			selectRoute(0);
		} else {
			recycler_item.setVisibility(View.GONE);
			tv_single_item.setVisibility(View.VISIBLE);
			sliding_layout.setPanelHeight(470);
			aMapNavi.selectRouteId(routeOverlays.keyAt(0));
			int trafficLightTotalN = 0;
			for (AMapNaviStep aMapNaviStep : aMapNavi.getNaviPath().getSteps()) {
				trafficLightTotalN = trafficLightTotalN + aMapNaviStep.getTrafficLightNumber();
			}

			String tem_time = routeItems.get(0).getTime();
			String tem_distance = routeItems.get(0).getDistance();
			tv_single_item.setText(tem_time + "  " + tem_distance);
			tv_navi_detail.setText("红绿灯" + trafficLightTotalN + "个");
			selectRoute(0);
		}
	}

	/**
	 * Only closes the spinner and shows a toast. pendingRoute stays false, so nothing recalculates
	 * until something sets it again.
	 */
	@Override
	public void onCalculateRouteFailure(int i) {
		dismissProgress();
		Toast.makeText(getApplicationContext(), "计算路线失败，请重试",
				Toast.LENGTH_SHORT).show();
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
	public void onNaviInfoUpdate(NaviInfo naviInfo) {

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
	public void notifyParallelRoad(int i) {

	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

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

	/**
	 * Clears navigatedAway so that road info flows again, resumes background playback if it is
	 * enabled, restarts location (creating LocationHelper when needed) and applies the current tab
	 * again, which also recalculates its route.
	 */
	@Override
	public void onResume() {
		super.onResume();
		navigatedAway = false;
		if (playStateOn) {
			DirectPlayService.playIfStopped();
		}
		mapView.onResume();
		if (locationHelper != null) {
			locationHelper.startLocation();
		} else {
			locationHelper = new LocationHelper(context);
			if (locationHelper != null) {
				locationHelper.startLocation();
				if (locationHelper.getMarker() == null && startMarker != null) {
					locationHelper.setMarker(startMarker);
				}
			}
		}
		applyTab();
	}

	/**
	 * Stops any voice file playing from a marker or a road-info item.
	 */
	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();

		VoicePlayHelper.stop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);

	}

	/**
	 * Releases location, the map, the point lists, the EventBus registration and the navi
	 * singleton, then drops every queued Runnable, including the 20-second timer.
	 */
	@Override
	protected void onDestroy() {
		if (locationHelper != null) {
			locationHelper.destroy();
		}
		mapView.onDestroy();
		super.onDestroy();
		startPoints.clear();
		VoicePlayHelper.stop();
		wayPoints.clear();
		endPoints.clear();
		routeOverlays.clear();

		EventBus.getDefault().unregister(this);

		aMapNavi.removeAMapNaviListener(this);
		aMapNavi.destroy();
		handler.removeCallbacksAndMessages(null);

	}

	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Reuses one dialog that can be cancelled by back or an outside touch; cancelling it does not
	 * stop the search.
	 */
	private void showProgress() {

		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.setMessage("正在搜索");
		progressDialog.show();
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {

		// On success with a non-empty list, the bus plans fill listview_bus; an empty list shows
		// the short-distance hint.
		dismissProgress();

		// Failure codes are ignored here without a message.
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {

			if (result != null && result.getPaths() != null) {

				List<BusPath> paths = result.getPaths();
				RouteSearch.BusRouteQuery query = result.getBusQuery();

				if (paths.size() > 0) {

					BusRouteAdapter busAdapter = new BusRouteAdapter(context, result);
					listview_bus.setAdapter(busAdapter);

				} else if (result != null && result.getPaths() == null) {
					ToastUtils.show(context, "没有合适的方案");

				} else if (result.getPaths().size() == 0){
					ToastUtils.show(context, "距离较短建议步行");
				}

			}
		}
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
		// On success the first path is drawn with WalkRouteHelper, its steps are listed, a
		// distance-then-time line is shown, and the step count is reported.
		dismissProgress();
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
					sliding_layout.setPanelHeight(470);
					WalkPath walkPath = result.getPaths().get(0);
					WalkRouteHelper walkRouteHepler = new WalkRouteHelper(this,
							aMap, walkPath, result.getStartPos(), result
							.getTargetPos());

					walkRouteHepler.addToMap();

					walkRouteHepler.zoomToSpan();
					walkRouteHepler.setupMarkers();

					showWalkSteps(walkPath);

					List<WalkStep> walkSteps = walkPath.getSteps();
					recycler_item.setVisibility(View.GONE);
					tv_single_item.setVisibility(View.VISIBLE);
					String distance = DistanceFormatter.formatDistance((int)walkPath.getDistance());
					String time = DistanceFormatter.formatDuration((int)walkPath.getDuration());
					tv_single_item.setText(distance + "  " + time);
					tv_navi_detail.setText("途径" + walkSteps.size() + "个十字路口");
				}
			}
		} else if (rCode == AMapException.CODE_AMAP_OVER_DIRECTION_RANGE || rCode == AMapException.CODE_AMAP_ROUTE_FAIL) {
			// Both codes are reported as a too-long route; every other failure just hides the
			// panel.
			ToastUtils.show(this.context, "步行线路过长，建议采用其他出行方式");
			sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		} else {
			sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		}
	}

	@Override
	public void onRideRouteSearched(RideRouteResult result, int rCode) {
		// Works like the walk handler for the first ride path; every failure case shows the
		// too-long hint and hides the panel.
		dismissProgress();
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
					sliding_layout.setPanelHeight(470);
					RidePath ridePath = result.getPaths().get(0);
					RideRouteHelper rideRouteHelper = new RideRouteHelper(this,
							aMap, ridePath, result.getStartPos(), result
							.getTargetPos());

					rideRouteHelper.addToMap();
					rideRouteHelper.zoomToSpan();
					rideRouteHelper.setupMarkers();
					recycler_item.setVisibility(View.GONE);
					tv_single_item.setVisibility(View.VISIBLE);
					List<RideStep> rideSteps = ridePath.getSteps();
					String distance = DistanceFormatter.formatDistance((int)ridePath.getDistance());
					String time = DistanceFormatter.formatDuration((int)ridePath.getDuration());
					tv_single_item.setText(distance + "  " + time);
					tv_navi_detail.setText("途径" + rideSteps.size() + "个十字路口");
					showRideSteps(ridePath);
				} else if (result != null && result.getPaths() == null) {
					ToastUtils.show(this.context, "骑行线路过长，建议采用其它方式");
					sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
				}

			} else {
				ToastUtils.show(this.context, "骑行线路过长，建议采用其它方式");
				sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
			}
		} else {
			ToastUtils.show(this.context, "骑行线路过长，建议采用其它方式");
			sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		}
	}

	// 开启gps
	private void checkGpsAndStart(final int tabIndex) {
		// The parameter shadows the static tabIndex and holds a navigation kind: 1 drive, 2 ride,
		// 3 walk. If GPS is off, the dialog offers the system location settings (request code 0,
		// which starts no navigation) or ignoring the warning and starting anyway.
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (!locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

			AlertDialog.Builder builder = new AlertDialog.Builder(
					NaviMapActivity.this);

			builder.setMessage("当前定位模式未使用GPS，定位精度低，请您设置GPS定位模式");

			builder.setCancelable(true);
			builder.setNeutralButton("设置", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(
							Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivityForResult(intent, 0);
				}
			});
			builder.setPositiveButton("忽略", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					startNavigation(tabIndex);

				}
			});
			builder.show();
		} else {
			startNavigation(tabIndex);

		}
	}

	/**
	 * Before launching, tells DirectPlayService to close through a start intent with state close,
	 * resets voiceid and stops playback. Drive opens RouteNaviActivity with real GPS and sets
	 * navigatedAway; ride and walk destroy the navi instance and pass the start and end
	 * coordinates.
	 */
	private void startNavigation(final int tabIndex) {
		Intent intent = new Intent(context,
				DirectPlayService.class);
		intent.putExtra("state", "close");
		startService(intent);
		SharedPrefs.putInt("voiceid", 0);
		DirectPlayService.stopIfPlaying();

		if (tabIndex == 1) {
			Intent intent2 = new Intent(getApplicationContext(), RouteNaviActivity.class);
			intent2.putExtra("gps", true);
			startActivity(intent2);
			navigatedAway = true;
		} else if (tabIndex == 2) {
			if (aMapNavi != null) {
				aMapNavi.destroy();

			}

			Intent intent2 = new Intent(getApplicationContext(), RideRouteCalculateActivity.class);
			intent2.putExtra("lat", startLat);
			intent2.putExtra("lng", startLng);
			intent2.putExtra("endlat", endLat);
			intent2.putExtra("endlng", endLng);
			startActivity(intent2);
		} else if (tabIndex == 3) {
			if (aMapNavi != null) {
				aMapNavi.destroy();

			}
			Intent intent2 = new Intent(getApplicationContext(), WalkRouteCalculateActivity.class);
			intent2.putExtra("lat", startLat);
			intent2.putExtra("lng", startLng);
			intent2.putExtra("endlat", endLat);
			intent2.putExtra("endlng", endLng);
			startActivity(intent2);
		}
	}

	/**
	 * Dialog speech state: speakingActive is true while speech runs or is waiting to resume;
	 * onCompleted sets speechCompleted and the start button consumes it.
	 */
	boolean speakingActive = false;
	boolean speechCompleted = false;

	private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			// The tag set in setupViews is the mode code that the rest of the class reads.
			tabIndex = (Integer) tab.getTag();
			applyTab();
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {

		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {

		}
	};

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Only markers that carry a MarkInfo are handled; any other marker returns false, so the
		// map applies its default behaviour. Returning true marks the click as consumed.
		MarkInfo markInfo = (MarkInfo) marker.getObject();
		if (markInfo == null) {
			return false;
		}
		int type = markInfo.getType();//1 语音 2图片 3视频 4播放音频 5图文
		int kind = markInfo.getKind();
		if (type == 1) {
			showSpeechDialog(markInfo.getContent(), markInfo.getTime());
		} else if (type == 2) {
			showPictureDialog(Arrays.asList(markInfo.getPicture()));
		} else if (type == 3) {
			Intent intent = new Intent();
			intent.putExtra("uri", markInfo.getVideo());
			intent.setClass(this.context, VedioPlayerActivity.class);
			startActivity(intent);
		} else if (type == 4) {
			showVoiceDialog(markInfo.getVoice());
		} else if (type == 5) {
			String voice = markInfo.getVoice();
			String video = markInfo.getVideo();
			String content = markInfo.getContent();
			String time = markInfo.getTime();
			String[] picture = markInfo.getPicture();
			String vedioFirst = markInfo.getVedioFirst();
			String getTitle = markInfo.getTitle();
			String fromName = markInfo.getFromName();
			// A missing title or sender becomes an empty string; picture must be non-null for the
			// loop below.
			getTitle = getTitle == null ? "" : getTitle;
			fromName = fromName == null ? "" : fromName;
			ArrayList<String> pictureList = new ArrayList<>();
			for (String pictureItem : picture) {
				pictureList.add(pictureItem);
			}
			Intent intent = new Intent();
			intent.setClass(this.context, PreviewActivity.class);
			intent.putStringArrayListExtra("list", pictureList);
			intent.putExtra("voice", voice);
			intent.putExtra("video", video);
			intent.putExtra("videoPic", vedioFirst);
			intent.putExtra("content", content);
			intent.putExtra("title", getTitle);
			intent.putExtra("from", fromName);
			intent.putExtra("type", "1");


			intent.putExtra("time", time);
			startActivity(intent);

		}
		return true;
	}

	//显示图片
	private void showPictureDialog(final List<String> picList) {
		// Shows the pictures in a manually pageable banner with centred indicators; the close icon
		// dismisses it.
		View root = LayoutInflater.from(context).inflate(R.layout.map_dialog_picture, null);
		final Dialog dialog = new Dialog(context, R.style.dialogActivity);
		ConvenientBanner convenientBanner = (ConvenientBanner) root.findViewById(R.id.convenientBanner);
		ImageView iv_delete = (ImageView) root.findViewById(R.id.iv_delete);

		convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
			@Override
			public BannerViewHolder createHolder() {
				return new BannerViewHolder();
			}
		}, picList).setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})//设置指示器位置（左、中、右）
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setManualPageable(true);//设置是否可以手动翻页

		iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		dialog.show();

	}

	//显示音频
	private void showVoiceDialog(final String url) {
		// Playback starts at once, tapping the frame plays the file again, and every dismissal
		// stops playback.
		View root = LayoutInflater.from(context).inflate(R.layout.map_yuyin, null);
		final Dialog dialog = new Dialog(context, R.style.dialogActivity);
		ImageView iv_delete = (ImageView) root.findViewById(R.id.iv_delete);
		final ImageView iv_voice = (ImageView) root.findViewById(R.id.iv_voice_play_2);
		FrameLayout frameLayout = (FrameLayout) root.findViewById(R.id.voice_play2);
		VoicePlayHelper.play(url, iv_voice);
		frameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VoicePlayHelper.play(url, iv_voice);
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
			public void onDismiss(DialogInterface dialog) {
				VoicePlayHelper.stop();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		dialog.show();
	}

	boolean listenersReady = true;

	// AMapNaviListener callbacks added by the served AMap navi SDK (10.0.800); not used here.
	@Override public void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera, AMapNaviCameraInfo endCamera, int status) {}
	@Override public void showModeCross(com.amap.api.navi.model.AMapModelCross modelCross) {}
	@Override public void hideModeCross() {}
	@Override public void showLaneInfo(AMapLaneInfo laneInfo) {}
	@Override public void onCalculateRouteSuccess(com.amap.api.navi.model.AMapCalcRouteResult result) {}
	@Override public void onCalculateRouteFailure(com.amap.api.navi.model.AMapCalcRouteResult result) {}
	@Override public void onNaviRouteNotify(com.amap.api.navi.model.AMapNaviRouteNotifyData data) {}
	@Override public void onGpsSignalWeak(boolean weak) {}
}
