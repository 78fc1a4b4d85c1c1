/*
 * MainActivity hosts the app's bottom-tab screen: each tab order maps to one fragment, cached in
 * the fragments map and added to the FragmentManager under the tag String.valueOf(order), with
 * last_order naming the tab on screen. onTabSelected does most of the work: it hides the old
 * fragment, then finds, creates or shows the new one, and updates the player page name, the stats
 * reports and the Lottie logo animation. Intents from notifications, H5 pages and deep links are
 * routed in onNewIntent and onResume. MyHandler runs delayed startup work, dialog chains and a
 * repeating home-count refresh. Lifecycle callbacks keep the current fragment's visibility hint,
 * tips and timers in step.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.obrara.appstartfaster.dispatcher.AppStartTaskDispatcher;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.ai.AIDigitHumanFragment;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.ManifestUtil;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.httplog.HandlerUtils;
import com.fenmevik.chinabluenews.im_vertical_video.audio.TUIConfig;
import com.fenmevik.chinabluenews.oldstruct.adapter.NewsNavigationAdapter;
import com.fenmevik.chinabluenews.oldstruct.presenter.MainJumpChildPageController;
import com.fenmevik.chinabluenews.oldstruct.view.BlueVideoFragment;
import com.fenmevik.chinabluenews.oldstruct.view.BroadcastFragment;
import com.fenmevik.chinabluenews.oldstruct.view.MainNewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.MeFragment;
import com.fenmevik.chinabluenews.oldstruct.view.NewPageFragment;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.RadioTvFragment;
import com.fenmevik.chinabluenews.oldstruct.view.manager.AppAndPlayerKitBridge;
import com.fenmevik.chinabluenews.oldstruct.view.manager.AppAndUserKitBridge;
import com.fenmevik.chinabluenews.oldstruct.view.manager.soprts.SportsManager;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.ALiYunDeviceTask;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.EmoConfigTask;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.FileOverTimeDeleteTask;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.YouZanTask;
import com.fenmevik.chinabluenews.push.PushEventManager;
import com.fenmevik.chinabluenews.push.PushTipDataManager;
import com.fenmevik.chinabluenews.push.PushUitls;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.service.BroadcastPlayService1;
import com.fenmevik.chinabluenews.shortvideo.ShortVideoTxPlayerFragment;
import com.fenmevik.chinabluenews.templete.TvLiveDetailActivity;
import com.fenmevik.chinabluenews.tips.live.RadioTvTips;
import com.fenmevik.chinabluenews.txapplet.CustomTxBridgeNews;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.AppUpdateUtils;
import com.fenmevik.chinabluenews.utils.ScheduleUtils;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.zenbefen.android.chinablue.databinding.ActivityMainBinding;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.mobsec.InitCallback;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.DBHelper;
import com.xinlan.utilstools.DiskUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.AppUtil;
import top.onecity.lxh.baselibrary.utils.CompatStatusBarUtils;
import top.onecity.lxh.baselibrary.utils.KVUtils;
import top.onecity.lxh.baselibrary.utils.NetworkUtils;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    /**
     * onCreate overwrites whatever the saved bundle holds under this key with null before
     * super.onCreate runs. Tab fragments are then found again by their order tag in onTabSelected
     * instead of coming from this entry.
     */
    static final String FRAGMENTS_TAG = "android:support:fragments";

    /**
     * Maps a tab order, as passed to onTabSelected, to that tab's fragment. A value can be null: a
     * failed tag lookup or an unknown router key is still stored. The map starts empty after
     * recreation and is refilled lazily as tabs are selected.
     */
    private final Map<Integer, Fragment> fragments = new HashMap<>(5);

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // super writes the framework state first, and that state is then wiped. Only last_order
        // survives, and onCreate reads it back to reselect the same tab.
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.clear();
            savedInstanceState.putInt("last_order", last_order);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When is_intent_loginactivity is true, the method returns before setIntent. getIntent()
        // then still returns the previous intent, and no key routing happens.
        boolean isOpenLoginActivity = intent.getBooleanExtra("is_intent_loginactivity", false);
        final String key = intent.getStringExtra("key");
        String type = intent.getStringExtra("type");
        String categoryType = intent.getStringExtra("categoryType");
        String tvChannelId = intent.getStringExtra("tvChannelId");
        if (isOpenLoginActivity) {
            OneKeyLoginActivity.start();
            return;
        }
        // Any non-empty key first asks a current NewsFragment to finishTwoLevel, closing its
        // second-floor view before a tab change. Any exception here is swallowed, so routing still
        // goes ahead.
        if (StringUtil.isNotEmpty(key)) {
            try {
                Fragment fragment = getLastedFragment();
                if (fragment instanceof NewsFragment) ((NewsFragment) fragment).finishTwoLevel();
            } catch (Exception e) {

            }
        }
        // Routing by key. "bgf_program_interaction" opens the FM live room directly. "tv",
        // "bgf_information" and "bgf_homepage" are delegated to MainJumpChildPageController
        // together with the fragments map and the bottom bar. Any other non-empty key selects the
        // bottom tab with that router key. A null or empty key routes nothing.
        if (TextUtils.equals(key, "bgf_program_interaction")) // 蓝新闻FM
        {
            if (jumpChildPageController != null)
                DispatchActivity.launchToBgfFMImLiveRoomDetail(this,"0",null);
        } else if (TextUtils.equals(key, "tv")) // 看电视
        {
            if (jumpChildPageController != null)
                jumpChildPageController.jumpToLookTv(this, fragments, mActivityMainBinding.bottomNavigationBar, type, tvChannelId);
        } else if (TextUtils.equals(key, "bgf_information")) // 资讯
        {
            if (jumpChildPageController != null)
                jumpChildPageController.jumpToInformation(this, fragments, mActivityMainBinding.bottomNavigationBar, type, categoryType);
        } else if (TextUtils.equals(key, "bgf_homepage")) // 首页栏目
        {
            if (jumpChildPageController != null)
                jumpChildPageController.jumpToIndex(mActivityMainBinding.bottomNavigationBar);
        } else if (StringUtil.isNotEmpty(key)) //通知栏点击跳转指定对应一级标签
        {
            mActivityMainBinding.bottomNavigationBar.selectTabViewByRouterKey(key);
        }
        // Storing the new intent lets the onResume that follows read push, type and key from it
        // rather than from the launch intent.
        setIntent(intent);
    }


    /**
     * 活动页面实例
     */
    ActivityMainBinding mActivityMainBinding;

    /**
     * Created once in onCreate and reused by onNewIntent for tab jumps that need the fragments
     * map.
     */
    MainJumpChildPageController jumpChildPageController;
    /**
     * Passed as "preLoaderId" when the news and homepage fragments are built through ARouter. It
     * keeps its default of 0 unless onTabReselected's deferred rebuild of tab 1 copies it from the
     * intent extra.
     */
    int mNavigationPreLoaderId;


    /**
     * Created in onCreate. Its timer starts only after the promotion-posts dialog is dismissed,
     * and it is closed in onStop and when the screen turns landscape.
     */
    private RadioTvTips mRadioTvTips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This branch must run before super.onCreate, so that super receives the bundle with the
        // fragment entry nulled. last_order is restored here, and initView later reselects that
        // tab.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
            last_order = savedInstanceState.getInt("last_order");
            if (fragments != null)
                Log.i("savedInstanceState", "fragments.size" + fragments.size());

        } else {
            if (fragments != null)
                Log.i("savedInstanceState", "正常启动-fragments.size" + fragments.size());
        }
        super.onCreate(savedInstanceState);

        // The database helper is pointed at the "news" disk cache directory before any view or
        // task below can use it.
        DBHelper.init(DiskUtils.getDiskCacheDir(NewsApplication.getAppContext(), "news").getPath());

        if (AppPlayerManager.NEED_SHOW)
            AppPlayerManager.getInstance().setCurPageName("");
        CompatStatusBarUtils.setStatusTextColor(false, this);

        // The binding must exist before initView and initEvent, because both use its views, and
        // before RadioTvTips, which is handed the binding.
        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mActivityMainBinding.setLifecycleOwner(this);

        ThemeManager.getInstance().startTheme();

        if (jumpChildPageController == null)
            jumpChildPageController = new MainJumpChildPageController();

        // Gray mode is applied to the bottom bar before its listener is installed and a tab is
        // selected.
        Utils.setGrayModel(mActivityMainBinding.bottomNavigationBar);//灰度模式

        initView();
        initEvent();
        if (AppPlayerManager.NEED_SHOW)
            FloatingView.get().add();//添加悬浮窗

        mRadioTvTips = new RadioTvTips(this, mActivityMainBinding);

        // MyHandler is created only after initView and initEvent, so observers and tab callbacks
        // that fire earlier see a null mHandler; they all null-check it. DELAY_INIT_EVENT is sent
        // 2500 ms later to run initPostDelayEvent off the critical startup path.
        mHandler = new MyHandler(this);
        mHandler.sendEmptyMessageDelayed(DELAY_INIT_EVENT, 2500);//延迟处理某些其他引起耗时的事情

        initThirdSDK();

        initThreadData();

        // These bridges are registered during every onCreate, before any tab interaction that
        // might use them.
        AppAndPlayerKitBridge.initLookTvBridge();//初始化看电视桥接事件
        AppAndPlayerKitBridge.initLiveRoomBridge(); //初始化直播详情桥接事件
        AppAndPlayerKitBridge.initBlueVideoBridge();
        AppAndPlayerKitBridge.iniBroadcastBridge();

        AppAndUserKitBridge.init();


        // The empty failure listener replaces the view's own failure handling, so composition load
        // errors on this view are dropped silently.
        mActivityMainBinding.lottieAnimationView.setFailureListener(throwable -> {
        });

    }


    /**
     * A user skin download is requested only when logged in. AppStartTaskDispatcher then runs four
     * startup tasks with logging off and a 3000 ms overall wait timeout.
     */
    private void initThreadData() {
        if (NewsApplication.isLogin()) {
            SkinDownloadManager.getInstance().requestUserSkinAndDownload();//线程
        }

        AppStartTaskDispatcher.create()
                .setShowLog(false)
                .setAllTaskWaitTimeOut(3000)
                .addAppStartTask(new EmoConfigTask())//线程Task
                .addAppStartTask(new FileOverTimeDeleteTask())//线程Task
                .addAppStartTask(new ALiYunDeviceTask())//线程Task
                .addAppStartTask(new YouZanTask())//线程Task
                .start();

    }


    /**
     * These are the message codes dispatched in MyHandler.handleMessage. The values only need to
     * differ from one another.
     */
    public static final int DELAY_INIT_EVENT = 111;
    public static final int DELAY_NO_TOUCH_ACTIVITY = 222;
    public static final int DELAY_APP_DIALOG = 333;
    public static final int OPEN_ONE_KEY_ACTIVITY = 444;
    public static final int CIRCLE_NEWS_COUNT_TIP = 555;


    /**
     * Maps the current fragment's type back to a router key. With no current fragment, or one of
     * any type not listed, the default "bgf_information" is returned. Unlike
     * getFragmentByKeyRouter, it has no branch for "bgf_homepage". Callers use the result to
     * decide status-bar styling and whether the news tab is still showing.
     */
    public String getLastBottomKeyRouter() {
        String key = "bgf_information";//默认第一个
        Fragment lastFragment = getLastedFragment();
        if (lastFragment != null) {
            if (lastFragment instanceof NewsFragment) {
                key = "bgf_information";
            } else if (lastFragment instanceof RadioTvFragment) {
                key = "tv";
            } else if (lastFragment instanceof BlueVideoFragment) {
                key = "video";
            } else if (lastFragment instanceof BroadcastFragment) {
                key = "radio";
            } else if (lastFragment instanceof AIDigitHumanFragment) {
                key = "ai_digit_human";
            } else if (lastFragment instanceof MeFragment) {
                key = "my";
            }else if (lastFragment instanceof NewPageFragment) {
                key = "newpage";
            }
        }
        return key;
    }

    /**
     * Scans the cached fragments and returns the first one whose type matches key. Since the map
     * is a HashMap, "first" follows hash order, not tab order. It returns null for an unknown key
     * or when no such fragment has been created. For example, key "radio" with {1: NewsFragment,
     * 3: BroadcastFragment} returns the BroadcastFragment. Null map values fail every instanceof
     * check and are skipped. Key must not be null when the map is non-empty, because a switch on a
     * null String throws NullPointerException.
     */
    public Fragment getFragmentByKeyRouter(String key) {
        Fragment targetFragment=null;
        for (Map.Entry<Integer, Fragment> entry : fragments.entrySet()) {
           Fragment fragment = entry.getValue();
            switch(key){
                case "bgf_information":
                    if (fragment instanceof NewsFragment) {
                       targetFragment = fragment;
                        return targetFragment;
                    }
                    break;
                case "video":
                    if (fragment instanceof BlueVideoFragment) {
                        targetFragment = fragment;
                        return targetFragment;
                    }
                    break;
                case "radio":
                    if (fragment instanceof BroadcastFragment) {
                        targetFragment = fragment;
                        return targetFragment;
                    }
                    break;
                case "ai_digit_human":
                    if (fragment instanceof AIDigitHumanFragment) {
                        targetFragment = fragment;
                        return targetFragment;
                    }
                    break;
                case "my":
                    if (fragment instanceof MeFragment) {
                        targetFragment = fragment;
                        return targetFragment;
                    }
                    break;
                case "bgf_homepage":
                    if (fragment instanceof MainNewsFragment) {
                        targetFragment = fragment;
                        return targetFragment;
                    }
                    break;
                case "tv":
                    if (fragment instanceof RadioTvFragment) {
                        targetFragment = fragment;
                        return targetFragment;
                    }
                    break;
                case "newpage":
                    if (fragment instanceof NewPageFragment) {
                        targetFragment = fragment;
                        return targetFragment;
                    }
                    break;
            }
        }
       return targetFragment;
    }

    /**
     * Order of the tab currently shown; 1 until a tab is selected. onTabSelected updates it only
     * after committing, and onSaveInstanceState and onCreate carry it across recreation.
     */
    private int last_order = 1;

    /**
     * Returns null when the current tab's fragment has not been created yet or was stored as null.
     */
    private Fragment getLastedFragment() {
        return fragments.get(last_order);
    }

    private void initPostDelayEvent() {
        // Posting to the view's queue lets this run after pending layout work. The isDestroyed
        // check covers a post that arrives after the activity is gone.
        mActivityMainBinding.fullScreen.post(() -> {
            if (MainActivity.this.isDestroyed()) {
                return;
            }
            boolean isHUAWEIUI = false;
            boolean isMIUIUI = false;
            if (AppUtil.isHUAWEIUI()) {
                isHUAWEIUI = true;
            }
            if (AppUtil.isMIUI()) {
                isMIUIUI = true;
            }
            // Step counting is started only when neither AppUtil.isHUAWEIUI nor AppUtil.isMIUI is
            // true and ACTIVITY_RECOGNITION has been granted. It is never requested here.
            if (!isHUAWEIUI && !isMIUIUI) {
                boolean isAuthorized = false;
                isAuthorized = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) ? true : false;
                if (isAuthorized) {
                    SportsManager.Companion.getInstance().getSteps(this, false, null);
                }
            }
            //初始化天气预警数据
            PushTipDataManager.getInstance().initWeatherAlterData();
            // Heartbeat scheduling starts only after the delayed init, not in onCreate.
            ScheduleUtils.startHeart();//计算任务调度

            //把UMID发送到服务器
            if (!SharePreferencesUtils.getBoolean(getApplicationContext(), "IS_SEND_UMID", false)) {
                if (!TextUtils.equals("no", NewsApplication.getUMID())) {
                    CztvHttpRequest.reportData("umid");
                }
            }
            if (!SharePreferencesUtils.getBoolean(this, "IS_SEND_CID", false)) {
                CztvHttpRequest.sendCid();
            }
            if (!SharePreferencesUtils.getBoolean(this, "IS_SEND_OAID", false)) {
                try {
                    // The OAID arrives through an asynchronous callback and is sent from there. A
                    // failure to start the lookup is swallowed.
                    UMConfigure.getOaid(NewsApplication.getAppContext(), oaid -> CztvHttpRequest.sendOaid(oaid));
                } catch (Exception e) {

                }
            }

            // Marks the service agreement as accepted the first time this delayed init runs.
            if (!OverallConfig.getInstance().isServiceAgree()) {//第一使用策略
                OverallConfig.getInstance().setServiceAgree(true);
            }

        });

    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always differs from it by more than 2000 ms and only shows the toast.
     */
    private long firstPressTime;

    private void initEvent() {

        // TwoLevelReleased (the second floor opening) shows the mask, hides the bottom bar, AI
        // record and fake view, and stops the logo animation. TwoLevelFinish restores them and
        // restarts the animation. ReleaseToTwoLevel changes nothing. Any other state only hides
        // the mask.
        LiveEventBus.get("SHOW_HIDE_BOTTOMBAR", RefreshState.class).observe(this, new Observer<RefreshState>() {
            @Override
            public void onChanged(RefreshState refreshState) {
                if (refreshState == RefreshState.ReleaseToTwoLevel) {
                    //正在下拉中......
                } else if (refreshState == RefreshState.TwoLevelReleased) {
                    //正在展开中......
                    mActivityMainBinding.fullScreenMask.setVisibility(View.VISIBLE);
                    mActivityMainBinding.bottomNavigationBar.setVisibility(View.GONE);
                    mActivityMainBinding.aiLongRecord.setVisibility(View.INVISIBLE);
                    mActivityMainBinding.activityMainFakeViewId.setVisibility(View.GONE);
                    startOrStopLottieAnimation(false);
                } else if (refreshState == RefreshState.TwoLevelFinish) {
                    //收起展开......
                    mActivityMainBinding.fullScreenMask.setVisibility(View.GONE);
                    mActivityMainBinding.bottomNavigationBar.setVisibility(View.VISIBLE);
                    mActivityMainBinding.aiLongRecord.setVisibility(View.VISIBLE);
                    mActivityMainBinding.activityMainFakeViewId.setVisibility(View.VISIBLE);

                    startOrStopLottieAnimation(true);
                } else {
                    mActivityMainBinding.fullScreenMask.setVisibility(View.GONE);
                }
            }
        });

        LiveEventBus.get("NO_TOUCH_ACTIVITY", Boolean.class).observe(MainActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean throwable) {
                // true shows the full-screen mask and false hides it. A null value would fail
                // unboxing here.
                mActivityMainBinding.fullScreenMask.setVisibility(throwable ? View.VISIBLE : View.GONE);
                if (!throwable) {
                    if (mHandler != null) {
                        // Removing before sending collapses several false events within 800 ms
                        // into a single promotion-posts check.
                        mHandler.removeMessages(DELAY_NO_TOUCH_ACTIVITY);
                        mHandler.sendEmptyMessageDelayed(DELAY_NO_TOUCH_ACTIVITY, 800);
                    }
                }
            }
        });

        LiveEventBus.get("NEWS_PUSH_ACTIONS", Object.class).observe(MainActivity.this, new Observer<Object>() { //订阅通知栏跳转事件
            @Override
            public void onChanged(Object object) {
                // Notification-tap payloads are passed unchanged to PushEventManager, which opens
                // the target with this activity as context.
                PushEventManager.getInstance(MainActivity.this).openNotifyCation(MainActivity.this, object);
            }
        });

        // The event value is ignored. Each event restarts a 600 ms timer for DELAY_APP_DIALOG, and
        // MyHandler lets only the first one through to showAppDialogs.
        LiveEventBus.get("DEFAULT_NEWS_LIST_SHOWCONTENT", Boolean.class).observe(this, new Observer<Boolean>() { //默认栏目显示了
            @Override
            public void onChanged(Boolean isInWifi) {
                if (mHandler != null) {
                    mHandler.removeMessages(DELAY_APP_DIALOG);
                    mHandler.sendEmptyMessageDelayed(DELAY_APP_DIALOG, 600);
                }

            }
        });


        CustomTxBridgeNews.initBridge(this);//初始化 JS Bridge
    }

    /**
     * Static, holding the activity only through a WeakReference, so delayed messages do not keep a
     * finished activity alive. Messages that arrive after the activity is collected or destroyed
     * are dropped by the guard in handleMessage.
     */
    public static class MyHandler extends Handler {
        WeakReference<MainActivity> reference;
        /**
         * Cleared on the first DELAY_APP_DIALOG. checkPromotionPosts also reads it, so a second
         * promotion dialog can appear only after the first dialog chain has run.
         */
        public boolean isFirstShowAppDialogs = true;

        public MyHandler(MainActivity reference) {
            this.reference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every case depends on a live, not-yet-destroyed activity. Otherwise the message is
            // ignored and nothing is rescheduled, which also ends the home-count loop.
            if (reference != null && reference.get() != null && !reference.get().isDestroyed()) {
                switch (msg.what) {
                    case DELAY_INIT_EVENT:
                        reference.get().initPostDelayEvent();

                        break;
                    case OPEN_ONE_KEY_ACTIVITY:
                        AppUpdateUtils.checkOneKeyLogin(reference.get());
                        break;
                    case DELAY_NO_TOUCH_ACTIVITY:
                        AppUpdateUtils.checkPromotionPosts(reference.get());
                        break;
                    case DELAY_APP_DIALOG:
                        if (isFirstShowAppDialogs) {//第一次显示才弹出提示
                            isFirstShowAppDialogs = false;
                            reference.get().showAppDialogs();
                        }
                        break;
                    // Refreshes the home update badge, then schedules itself again 180 s (60 × 3)
                    // later, so the refresh repeats until onStop cancels it. For example, an
                    // onResume at t=0 refreshes at 1 s, 181 s, 361 s, and so on.
                    case CIRCLE_NEWS_COUNT_TIP:
                        reference.get().mActivityMainBinding.bottomNavigationBar.refreshHomeUpdateSize();
                        reference.get().startOrEndHomeCount(true, 60 * 3L);
                        break;
                }
            }

        }
    }

    /**
     * Null until onCreate creates it; every user in this class checks for null first.
     */
    private MyHandler mHandler;

    /**
     * Starts the first-launch dialog chain with the privacy agreement check. It then installs a
     * dismiss listener on AppUpdateUtils whose callbacks decide what follows each dialog: the
     * Lottie effect after the full-screen gif, the pull-down guide after the user guide, and tips,
     * login prompt and gif check after the promotion posts.
     */
    private void showAppDialogs() {
        AppUpdateUtils.checkPrivateAgreement(this);//初次安装隐私协议提示

        AppUpdateUtils.setOnDismissListenner(new AppUpdateUtils.onDismissListener() {
            @Override
            public void OnFullScreenGifDismiss(String arrayName, String fileName) {
                try {
                    // The effect is loaded from the URL only with a non-empty name and a live
                    // connection. Otherwise the logo animation is stopped and hidden.
                    if (StringUtil.isNotEmpty(arrayName) && NetworkUtils.isConnected(MainActivity.this)) { //手机有网络
                        LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(MainActivity.this, arrayName, fileName);
                        task.addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                mActivityMainBinding.lottieAnimationView.setComposition(result);
                                // The composition is always set, but it plays only if the view is
                                // visible and idle. A composition that arrives while another tab
                                // hides the view starts playing later, when
                                // startOrStopLottieAnimation(true) makes it visible.
                                if (mActivityMainBinding.lottieAnimationView.getVisibility() == View.VISIBLE && !mActivityMainBinding.lottieAnimationView.isAnimating()) {
                                    mActivityMainBinding.lottieAnimationView.playAnimation();
                                }
                            }
                        });

                        task.addFailureListener(new LottieListener<Throwable>() {
                            @Override
                            public void onResult(Throwable throwable) {
                                ToastUtils.show("特效出错：" + throwable.getMessage());
                            }
                        });
                    } else {
                        startOrStopLottieAnimation(false);
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void OnUserGuideDismiss(boolean isShowGuide) {
                // The pull-down guide animation runs only if the current tab is an attached
                // NewsFragment.
                Fragment lastFragment = getLastedFragment();
                if (lastFragment != null && lastFragment.isAdded() && lastFragment instanceof NewsFragment) {
                    NewsFragment newsFragment = (NewsFragment) lastFragment;
                    newsFragment.startPullDownH5GuideAnimation();
                }
            }

            @Override
            public void OnRawTextPromotionPostsDismiss(boolean isShowPopup) {
                boolean isNewDialogTip = false;
                try {
                    // A new tip is pending when the negative-screen URL is non-empty, the status
                    // is "1", and the URL differs from the one stored under SHOW_DOWN_H5_GUIDEVIEW
                    // (default "-"). For example, URL "u2", stored "u1" and status "1" give true.
                    // Any exception, such as a null link in the config chain, leaves it false.
                    String lastH5X = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegativeUrl();
                    String sHaveH5Url = SharePreferencesUtils.getString(MainActivity.this, "SHOW_DOWN_H5_GUIDEVIEW", "-");
                    String sShowStatus = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegative();
                    boolean isShow = TextUtils.equals("1", sShowStatus);
                    if (StringUtil.isNotEmpty(lastH5X) && !TextUtils.equals(lastH5X, sHaveH5Url) && isShow) {
                        isNewDialogTip = true;
                    }
                } catch (Exception e) {

                }
                // Only without a pending tip: the radio/TV tip timer starts, a logged-in user gets
                // the solar-terms check, and a logged-out user gets the one-key login screen 2000
                // ms later. The full-screen gif check then follows.
                if (!isNewDialogTip) {
                    if (mRadioTvTips != null) {
                        mRadioTvTips.startTimer();
                    }
                    if (mHandler != null) {
                        if (NewsApplication.isLogin()) {
                            AppUpdateUtils.checkSolarTermsDialog(MainActivity.this);
                        } else {
                            mHandler.removeMessages(OPEN_ONE_KEY_ACTIVITY);
                            mHandler.sendEmptyMessageDelayed(OPEN_ONE_KEY_ACTIVITY, 2000);//2秒
                        }
                    }
                    AppUpdateUtils.checkFullScreenGif(MainActivity.this);
                }
                // The bottom recommend view is loaded from AppUpdateUtils.mPostsBean in either
                // case.
                mActivityMainBinding.bottomRecommendView.loadView(AppUpdateUtils.mPostsBean);
            }
        });

    }

    private void initThirdSDK() {
        // The manifest channel is read once and shared by the stats init and the WatchMan
        // configuration.
        String channel = ManifestUtil.getChannel(this);
        initBaiDuMTA(true, channel);
        PushUitls.init(NewsApplication.getAppContext());
        WatchManConf config = new WatchManConf();
        // APK and sensor collection are switched off in the WatchMan configuration, and its init
        // result is ignored.
        config.setCollectApk(false);
        config.setCollectSensor(false);
        config.setChannel(channel);
        WatchMan.init(MainActivity.this, "YOUR_WATCHMAN_PRODUCT_ID", config, new InitCallback() {
            @Override
            public void onResult(int i, String s) {
            }
        });
        AndroidThreeTen.init(this);//时间计算插件初始化
        TUIConfig.init(NewsApplication.getApplication()); //腾讯初始化
    }

    private void initView() {
        // 默认第一次进来底部的推荐标题栏目为第一个,头条的位置
        mActivityMainBinding.bottomRecommendView.setOnTabSelected("bgf_information");
        mActivityMainBinding.bottomNavigationBar.setOnTabSelectedListener(new BlueNewsBottomBar.OnTabSelectedListener() {

            @Override
            public void onTabSelectedForBlankJump(int order, String tabRouterKey) {
                //跳过一级页面，跳到指定二级页面
                if (TextUtils.equals(tabRouterKey, "bgf_program_interaction")) {
                    CztvHttpRequest.reportData(tabRouterKey);
                    DispatchActivity.launchToBgfFMImLiveRoomDetail(MainActivity.this,"0",null);
                }
            }

            @Override
            public void onTabSelected(int order, String tabRouterKey, int customOrder, String customTabRouterKey) {
                mActivityMainBinding.bottomRecommendView.setOnTabSelected(tabRouterKey);
                Gsutil.getInstance().reportClickBottomBar(tabRouterKey, getResources().getString(R.string.news));
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.isDestroyed()) {
                    return;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment showFragment = null;

                Fragment hideFragment = getLastedFragment();
                // The old fragment is hidden only when the order changes, so reselecting the
                // current order keeps it visible.
                if (hideFragment != null && last_order != order) {
                    transaction.hide(hideFragment);
                    hideFragment.setUserVisibleHint(false);
                }
                Fragment fragment = fragments.get(order);

                if (fragment == null) {
                    // After recreation the map is empty, but the FragmentManager may still hold
                    // fragments added under the tag String.valueOf(order) at the add step below.
                    // The lookup result is cached even when null.
                    fragment = fragmentManager.findFragmentByTag(String.valueOf(order));
                    fragments.put(order, fragment);
                }


                if (fragment == null) {// 新建Fragment
                    // Building any tab other than news cancels a pending one-key login prompt.
                    if (!TextUtils.equals(tabRouterKey, "bgf_information")) {//不是栏目
                        if (mHandler != null) {
                            mHandler.removeMessages(OPEN_ONE_KEY_ACTIVITY);
                        }
                    }
                    switch (tabRouterKey) {
                        case "bgf_information":
                            fragment = (NewsFragment) ARouter.getInstance().build("/news/news_main_fragment")
                                    .withInt("preLoaderId", mNavigationPreLoaderId)
                                    .navigation();
                            break;
                        case "video":
                            fragment = (Fragment) ARouter.getInstance().build("/video_news/blue_video_fragment").navigation();
                            break;
                        case "radio":
                            fragment = BroadcastFragment.newInstance();
                            break;
                        case "tv":
                            fragment = RadioTvFragment.newInstance(getString(R.string.live));
                            break;
                        case "my":
                            fragment = MeFragment.newInstance(getString(R.string.mime));
                            break;
                        case "bgf_homepage":
                            fragment = (MainNewsFragment) ARouter.getInstance().build("/news/bgf_news_main_fragment")
                                    .withInt("preLoaderId", mNavigationPreLoaderId)
                                    .navigation();
                            break;
                        case "newpage":
                            // The page URL comes from the bottom icon at index order, so order
                            // must be a valid index into getmBottomIcons(), or List.get throws.
                            fragment = (Fragment) ARouter.getInstance().build("/news/new_page_fragment")
                                    .withString("url", mActivityMainBinding.bottomNavigationBar.getmBottomIcons().get(order).getAppLinkUrl())
                                    .navigation();
                            break;
                        case "ai_digit_human":
                            fragment = (Fragment) ARouter.getInstance().build("/mine/cztv/ai_digit_human_list_fragment").navigation();
                            break;
                    }
                    // An unknown router key leaves fragment null. null is then cached, and the
                    // check below returns before anything is committed.
                    fragments.put(order, fragment);
                }

                if (fragment == null) {//防止上面为null 下面fragment 继续奔溃
                    return;
                }

                showFragment = fragment;

                // Fragments that are already added are only shown. New ones are added to layFrame2
                // with the order as tag, which is the tag the lookup above searches for. Pending
                // transactions are executed first so earlier commits are applied before this add.
                if (showFragment.isAdded()) {// 如果已经在 activity中
                    transaction.show(showFragment);
                } else {// 如果不在activity中，则添加
                    fragmentManager.executePendingTransactions();
                    transaction.add(R.id.layFrame2, showFragment, "" + order);
                    transaction.addToBackStack(null);
                }

                // Allowing state loss keeps a tab switch after onSaveInstanceState from throwing
                // IllegalStateException; such a transaction may not be restored.
                transaction.commitAllowingStateLoss();

                // Without the floating player (NEED_SHOW false), selecting any tab other than
                // radio posts false on "broadcast" to stop radio playback.
                if (!AppPlayerManager.NEED_SHOW && !TextUtils.equals(tabRouterKey, "radio")) {
                    LiveEventBus.get("broadcast").post(false);// 非电台页时通知停止电台播放
                }
                // Player page name and stats per tab. "tv" and "radio" register their fragment
                // class as the current page. On "radio", a playing TV live stream is moved to the
                // floating player. "ai_digit_human" is reported as "AIDigitHuman". Every other key
                // clears the page name.
                if (TextUtils.equals(tabRouterKey, "tv")) {
                    if (AppPlayerManager.NEED_SHOW)
                        AppPlayerManager.getInstance().setCurPageName(RadioTvFragment.class.getName());
                    CztvHttpRequest.reportData(tabRouterKey);

                } else if (TextUtils.equals(tabRouterKey, "radio")) {


                    CztvHttpRequest.reportData(tabRouterKey);

                    if (AppPlayerManager.NEED_SHOW) {
                        AppPlayerManager.getInstance().setCurPageName(BroadcastFragment.class.getName());
                        if (AppPlayerManager.getInstance().getPlaying(AppPlayerManager.PLAY_TYPE_TV_LIVE)) {
                            AppPlayerManager.getInstance().addPlayerToFloating();
                        }
                    }
                } else if (TextUtils.equals(tabRouterKey, "ai_digit_human")) {
                    CztvHttpRequest.reportData("AIDigitHuman");
                    if (AppPlayerManager.NEED_SHOW)
                        AppPlayerManager.getInstance().setCurPageName("");
                } else {
                    CztvHttpRequest.reportData(tabRouterKey);
                    if (AppPlayerManager.NEED_SHOW)
                        AppPlayerManager.getInstance().setCurPageName("");
                }
                showFragment.setUserVisibleHint(true);
                // last_order changes only after the commit, so the hide step above still found the
                // previous tab's fragment.
                last_order = order;
                // strategy stays "7" on every tab except news, where it becomes the current
                // ViewPager item's category type before being passed to the bridge.
                String strategy = "7";//默认先用一个
                if (TextUtils.equals(tabRouterKey, "bgf_information")) {
                    Fragment lastFragment = showFragment;
                    //默认栏目显示 logo 动画，其余栏目隐藏
                    if (lastFragment != null && lastFragment instanceof NewsFragment) {
                        NewsFragment newsFragment = (NewsFragment) lastFragment;
                        NewsNavigationAdapter vpAdapter = newsFragment.getVpAdapter();
                        ViewPager vp = newsFragment.getVp();
                        // The index check avoids reading past the adapter data. With 5 items and
                        // current item 2, item 2's navId and category are used. With empty data,
                        // strategy and the animation state are left unchanged.
                        if (vpAdapter != null && vpAdapter.getData() != null && vp != null && vpAdapter.getData().size() > vp.getCurrentItem()) {
                            String navId = vpAdapter.getData().get(vp.getCurrentItem()).getNavId();
                            strategy = vpAdapter.getData().get(vp.getCurrentItem()).getCategoryType();
                            startOrStopLottieAnimation(NavigationTopBgManager.getInstance().isDefaultFragment(navId));
                        }
                        //根据 navID判断是否是首页默认选中
                        newsFragment.setOnPageChangeListener(new NewsFragment.OnPageChangeListener() {
                            @Override
                            public void onPageSelected(String navId) {
                                startOrStopLottieAnimation(NavigationTopBgManager.getInstance().isDefaultFragment(navId) && TextUtils.equals("bgf_information", getLastBottomKeyRouter()));
                            }
                        });
                    }
                    checkPromotionPosts();//选中了头条，才去弹出推广帖子的提示
                } else {
                    startOrStopLottieAnimation(false);
                }

                // These run after last_order is updated so that getLastBottomKeyRouter and
                // getLastedFragment describe the new tab.
                AppAndPlayerKitBridge.onTabSelected(order, tabRouterKey, customOrder, customTabRouterKey, strategy);//首页tab栏切换监听事件
                ThemeManager.getInstance().setStatusBarForMain(MainActivity.this, getLastBottomKeyRouter(), getLastedFragment());
            }

            @Override
            public void onDoubleTabReselected(int order, String tabRouterKey) {

            }

            @Override
            public void onTabUnselected(int order, String tabRouterKey) {

            }

            @Override
            public void onTabReselected(int order, String tabRouterKey) {
                Fragment fragment = fragments.get(order);

                if (order == 1 && fragment == null) {//尚未创建时异步补建第一个 tab
                    mActivityMainBinding.bottomNavigationBar.post(() -> {
                        mNavigationPreLoaderId = getIntent().getIntExtra("preLoaderId", 0);
                        onTabSelected(order, mActivityMainBinding.bottomNavigationBar.getRouterKeyByOrder(1), order, mActivityMainBinding.bottomNavigationBar.getRouterKeyByOrder(1));
                    });
                }

                // Reselecting the news or homepage tab forwards a logo click to that fragment, if
                // it exists and has the expected type.
                if (TextUtils.equals("bgf_information", tabRouterKey)) {
                    if (fragment != null && fragment instanceof NewsFragment) {
                        NewsFragment newsFragment = (NewsFragment) fragment;
                        newsFragment.clickLogo();
                    }
                } else if (TextUtils.equals("bgf_homepage", tabRouterKey)) {
                    if (fragment != null && fragment instanceof MainNewsFragment) {
                        MainNewsFragment newsFragment = (MainNewsFragment) fragment;
                        newsFragment.clickLogo();
                    }
                }

            }
        });
        // Selecting last_order here shows 1 on a fresh start and the saved order after recreation.
        mActivityMainBinding.bottomNavigationBar.selectTabViewByOrder(last_order);
    }


    /**
     * 开启或者停止 下拉界面的 logo动画
     *
     * @param startOrStop
     */
    private void startOrStopLottieAnimation(boolean startOrStop) {
        // Starting plays only if not already animating, then makes the view VISIBLE. Stopping
        // cancels a running animation and sets INVISIBLE, which keeps its layout space. Any
        // exception, such as a null binding before setContentView, is swallowed.
        try {
            if (startOrStop) {
                if (!mActivityMainBinding.lottieAnimationView.isAnimating()) {
                    mActivityMainBinding.lottieAnimationView.playAnimation();
                }
                mActivityMainBinding.lottieAnimationView.setVisibility(View.VISIBLE);
            } else {
                if (mActivityMainBinding.lottieAnimationView.isAnimating()) {
                    mActivityMainBinding.lottieAnimationView.cancelAnimation();
                }
                mActivityMainBinding.lottieAnimationView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onBackPressed() {
        // Back first leaves full-screen playback. Then the current fragment may consume it: the TV
        // live fragment, the short-video player, or the news second floor. Only if none does, the
        // double-press exit below applies.
        if (getVideoStatusListen().getPlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            getVideoStatusListen().getPlayer().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            Fragment lastFragment = getLastedFragment();
            if (lastFragment != null && lastFragment.isAdded()) {
                if (lastFragment instanceof RadioTvFragment) {
                    RadioTvFragment radioTvFragment1 = (RadioTvFragment) lastFragment;
                    if (radioTvFragment1.getTvFragment() != null
                            && radioTvFragment1.getTvFragment().getLiveFragment() != null
                            && radioTvFragment1.getTvFragment().getLiveFragment().onBackPressed()) {
                        return;//非play模式才回退到整个activtiy
                    }
                } else if (lastFragment instanceof BlueVideoFragment) {
                    BlueVideoFragment blueVideoFragment = (BlueVideoFragment) lastFragment;
                    ShortVideoTxPlayerFragment shortVideoTxPlayerFragment = blueVideoFragment.getShortVideoTxPlayerFragment();
                    if (shortVideoTxPlayerFragment != null && shortVideoTxPlayerFragment.onBackPressed()) {//非全屏
                        return;
                    }
                } else if (lastFragment instanceof NewsFragment) {
                    boolean canPassNext = ((NewsFragment) lastFragment).onBackPressed();
                    if (canPassNext) {
                        return;//隐藏了二楼
                    }
                }
            }


            long secondPressTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit. A press at 0 ms shows the toast, and another at
            // 1500 ms exits. A second press at 2500 ms instead shows the toast again and restarts
            // the window.
            if (secondPressTime - firstPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstPressTime = secondPressTime;
            } else {
                // On exit the stored broadcast event is removed and the radio play service is
                // stopped. The activity finishes, and System.exit(0) follows 1000 ms later through
                // HandlerUtils.
                KVUtils.get().remove("broadcastEvent");
                Intent intent = new Intent(this, BroadcastPlayService1.class);
                intent.putExtra("isStop", "stop");
                stopService(intent);

                finish();
                HandlerUtils.runOnUiThreadDelay(() -> System.exit(0), 1000);
                return;
            }

        }
    }


    /**
     * Shows the stored second-round promotion only when the bottom bar is on the news key, the
     * handler exists, data is pending, and the first dialog chain has already run. The data is
     * cleared after showing, so each pending item appears once.
     */
    public void checkPromotionPosts() {
        try {
            String bottomKey = mActivityMainBinding.bottomNavigationBar.getCurrentItemKey();
            if (TextUtils.equals(bottomKey, "bgf_information") && mHandler != null && AppUpdateUtils.againVideoPromotionData != null && !mHandler.isFirstShowAppDialogs) {
                AppUpdateUtils.showPromotionPostsDialog(MainActivity.this, AppUpdateUtils.againVideoPromotionData);//二次弹出
                AppUpdateUtils.againVideoPromotionData = null;
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // For a logged-in user, a login integral action is sent on every resume. Its callback is
        // given the negation of BtnClickUtils.isFastClick(5000, "IntegralType_login").
        if (NewsApplication.isLogin()) {
            UserUtils.doAction(1, NewsApplication.getUser_info().getSessionId(), "", new IntegralAddCallback(1, !BtnClickUtils.isFastClick(5000, "IntegralType_login")));
        }
        // Restarts the home-count loop with its first refresh 1 s after resuming; onStop cancels
        // it.
        startOrEndHomeCount(true, 1L);

        checkPromotionPosts();


        // NewsFragment and RadioTvFragment manage their own visibility, so only other tab
        // fragments get the hint here. With NEED_SHOW on, BlueVideoFragment, MeFragment and
        // NewPageFragment register their class as the current player page, and any other tab
        // clears it.
        Fragment lastFragment = getLastedFragment();
        if (lastFragment != null && lastFragment.isAdded()) {
            //NewsFragment 与 RadioTvFragment 自行处理可见状态
            if (!(lastFragment instanceof NewsFragment) && !(lastFragment instanceof RadioTvFragment)) {
                lastFragment.setUserVisibleHint(true);
            }

            if (AppPlayerManager.NEED_SHOW) {
                if (lastFragment instanceof BlueVideoFragment) {
                    AppPlayerManager.getInstance().setCurPageName(BlueVideoFragment.class.getName());
                } else if (lastFragment instanceof MeFragment) {
                    AppPlayerManager.getInstance().setCurPageName(MeFragment.class.getName());
                }else if (lastFragment instanceof NewPageFragment){//新页面
                    AppPlayerManager.getInstance().setCurPageName(NewPageFragment.class.getName());
                } else {
                    AppPlayerManager.getInstance().setCurPageName("");
                }
            }
        }

        // This runs first so that a deep-link URI's query is copied into the extras, with push
        // "1", before they are read below.
        reportThirdEnter();//处理外部链接拉起
        String push = getIntent().getStringExtra("push");
        String pushFromH5Jump = getIntent().getStringExtra("third_pull_app");//从h5页面跳转
        if (TextUtils.equals("1", push) || TextUtils.equals("1", pushFromH5Jump)) {
            String type = getIntent().getStringExtra("type");
            String subType = getIntent().getStringExtra("subType");
            String data = getIntent().getStringExtra("data");
            String tvChannelId = getIntent().getStringExtra("tvChannelId");
            String title = getIntent().getStringExtra("title");
            String vid = getIntent().getStringExtra("vid");
            String mode = getIntent().getStringExtra("mode");
            // A weather-type push opens the weather tip dialog, using the "description" extra as
            // the city code, instead of a detail page.
            if (!Utils.isEmpty(type) && String.valueOf(NewsType.WEATHER.getType()).equals(type)) {
                String weatherCityCode = getIntent().getStringExtra("description");
                PushTipDataManager.getInstance().checkAndShowTipPushDialog(null, weatherCityCode, true, this);
            } else if (!Utils.isEmpty(type)) {
                // Other types build a content bean in which data serves as both pubId and detail
                // URL, and mode "3" sets isVip to "1". The source passed is "2" for a push and "3"
                // for an H5 pull. The current fragment's visibility hint is cleared because the
                // detail page opens on top.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean object = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                object.setNewsType(type);
                object.setPubId(data);
                object.setNewsDetailUrl(data);
                object.setSubType(subType);
                object.setCustomVid(vid);
                object.setIsVip("3".equals(mode) ? "1" : "0");
                if (StringUtil.isNotEmpty(tvChannelId)) {
                    object.setTvChannelId(tvChannelId);
                }
                StartNewsActivityUtils.StartNewsActivity(this, object, TextUtils.equals("1", push) ? "2" : "3");
                if (lastFragment != null) {
                    lastFragment.setUserVisibleHint(false);
                }
            }
            // Both flags are set back to "0" so that a later onResume with the same intent does
            // not open the page again.
            getIntent().putExtra("push", "0");//防止重复跳转
            getIntent().putExtra("third_pull_app", "0");
        } else {

            String key = getIntent().getStringExtra("key");//跳过一级页面，跳到指定二级页面

            if (TextUtils.equals(key, "radio")) {
                String tvChannelId = getIntent().getStringExtra("tvChannelId");
                if (!TextUtils.isEmpty(tvChannelId)) {
                    // The radio fragment is looked up 1 s later and given the channel. If the
                    // radio tab has no fragment then, the channel is not applied. The extra is then
                    // cleared so this runs once per intent.
                    mActivityMainBinding.fullScreenMask.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Fragment fragment = getFragmentByKeyRouter("radio");
                            if (fragment != null && fragment instanceof BroadcastFragment) {
                                BroadcastFragment fragment1 = (BroadcastFragment) fragment;
                                fragment1.setPlayChannel(tvChannelId);
                            }
                        }
                    }, 1000);
                    getIntent().putExtra("tvChannelId", "");//防止重复跳转
                }
            }

            //需要时直接跳到直播详情
            if (NewsApplication.jumpToTvDetail()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || AppPlayerManager.isInPictureInPictureMode) {
                    TvLiveDetailActivity.Companion.start(this);
                    Fragment lastFragment2 = getLastedFragment();
                    if (lastFragment2 instanceof RadioTvFragment) {
                        ((RadioTvFragment) lastFragment2).setUserVisibleHint(false);
                    }
                }
            } else {

                Fragment lastFragment2 = getLastedFragment();
                if (lastFragment2 instanceof RadioTvFragment) {
                    ((RadioTvFragment) lastFragment2).setUserVisibleHint(true);
                }

            }
        }
    }

    /**
     * A deep-link URI counts only when both type and id are non-empty. Its fields are copied into
     * the same extras a push uses, and the entry is uploaded. Any parse failure is swallowed and
     * leaves the intent unchanged.
     */
    private void reportThirdEnter() {
        try {
            Uri uri = getIntent().getData();
            Intent intent = getIntent();
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String subType = uri.getQueryParameter("subType");
                String id = uri.getQueryParameter("id");
                String vid = uri.getQueryParameter("vid");
                String title = uri.getQueryParameter("title");
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                    intent.putExtra("push", "1");
                    intent.putExtra("type", type);
                    intent.putExtra("subType", subType);
                    intent.putExtra("data", id);
                    intent.putExtra("vid", vid);
                    intent.putExtra("title", title);
                    CztvHttpRequest.wapUpload(type, id);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // A one-key login prompt still pending is cancelled so it cannot open while the activity
        // is paused.
        if (mHandler != null) {
            mHandler.removeMessages(OPEN_ONE_KEY_ACTIVITY);
        }

        Fragment lastFragment = getLastedFragment();
        // MeFragment's onPause is called directly when it is the attached current tab.
        if (lastFragment != null && lastFragment.isAdded()) {
            if (lastFragment instanceof MeFragment) {
                ((MeFragment) lastFragment).onPause();
            }
        }

    }

    /**
     * 不可见时将当前 fragment 的可见状态设为 false
     */
    @Override
    protected void onStop() {
        super.onStop();

        Fragment lastFragment = getLastedFragment();
        if (lastFragment != null && lastFragment.isAdded()) {
            // Alongside the visibility hint, the radio/TV tip is closed and the home-count loop is
            // cancelled. Passing false with a null delay only removes the pending message.
            if (!(lastFragment instanceof NewsFragment) && !(lastFragment instanceof RadioTvFragment)) {//这两个页已在Fragment处理
                lastFragment.setUserVisibleHint(false);
            }
        }

        if (mRadioTvTips != null) {
            mRadioTvTips.closeTip();
        }

        startOrEndHomeCount(false, null);
    }


    @Override
    protected void onDestroy() {
        // The RxBus "USER_KEY" registration is removed and the stats session is closed before
        // super.onDestroy runs.
        RxBus.getInstanceBus().unregisterRxBus("USER_KEY");
        MobclickAgent.onKillProcess(NewsApplication.getAppContext());
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Results are handed to every attached top-level fragment, and handleResult recurses
            // into their children. Any exception during the walk is swallowed.
            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {//遍历所有Fragment ，由Fragment 分发给自己的子Fragment
                Fragment fragment = fragmentManager.getFragments().get(i);
                if (fragment != null && fragment.isAdded()) {
                    handleResult(fragment, requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Depth-first: each fragment receives the result before its children do, and null children are
     * skipped.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childs = fragment.getChildFragmentManager().getFragments();
        if (childs != null) {
            for (Fragment childFragment : childs) {
                if (childFragment != null) {
                    handleResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

    private void startOrEndHomeCount(boolean start, Long delaySeconds) {
        // Any pending refresh is always removed first, so at most one is queued. A new one is
        // scheduled only when start is true and the delay is a positive number of seconds. (true,
        // 180L) schedules 180000 ms; (false, null) only cancels.
        if (mHandler != null) {
            mHandler.removeMessages(CIRCLE_NEWS_COUNT_TIP);
            if (start && delaySeconds != null && delaySeconds > 0) {
                mHandler.sendEmptyMessageDelayed(CIRCLE_NEWS_COUNT_TIP, delaySeconds * 1000);
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning to landscape closes the radio/TV tip; portrait changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//否则就是竖屏了
            if (mRadioTvTips != null) {
                mRadioTvTips.closeTip();
            }
        }
    }


    private void initBaiDuMTA(boolean hasPluginInfo, String channel) {

    }

    //在需要换肤的界面（Activity）内重写 applySkin() 方法，只要换肤成功就会被调用
    @Override
    public void applySkin() {
        // After a skin change, the status bar is restyled for the current tab key and fragment.
        ThemeManager.getInstance().setStatusBarForMain(this, getLastBottomKeyRouter(), getLastedFragment());

    }


}
