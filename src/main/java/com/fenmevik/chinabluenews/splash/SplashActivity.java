/*
 * Launch screen that decides which screen the app opens on and then hands off to it. onCreate
 * refreshes the remote app config and the login-expiry timestamp. It then shows the first-run
 * guide when the service agreement is not yet accepted, or, once accepted and outside preview
 * mode, fetches an opening ad and shows it in a fragment. The guide's end, the ad's end or click,
 * and the failure branches all call finishSelf. finishSelf starts MainActivity, or PreMainActivity
 * in preview mode, forwards any type/id query from this activity's intent data, and closes with a
 * fade. An ad click writes its target into that same intent data, so finishSelf handles it like an
 * external link; mJumpData tells the two apart.
 */
package com.fenmevik.chinabluenews.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.view.GuideFragment;
import com.fenmevik.chinabluenews.preivewmodel.PreMainActivity;
import com.fenmevik.chinabluenews.preivewmodel.service.ServiceAgrUtils;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.NavigationBarUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.CompatStatusBarUtils;
import top.onecity.lxh.baselibrary.utils.NetworkUtils;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class SplashActivity extends AppCompatActivity {
    //banner页面
    @BindView(R.id.splash_pic)
    View splashContainerView;

    @BindView(R.id.splash_bgId)
    ImageView splashImgView;


    /**
     * Set when the ad fragment reports a clicked item, so finishSelf knows the forwarded Uri came
     * from the ad and skips wapUpload.
     */
    private boolean mJumpData;

    /**
     * Derived in onCreate from the stored agreement flag; true means the guide runs instead of the
     * ad.
     */
    private boolean isFirstLaunch; // 是否第一次启动（第一次用户安装隐私协议页面）
    /**
     * Passed unchanged to the next screen as the preLoaderId extra.
     */
    int mNavigationPreLoaderId;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_ad);
        // A copy that is not its task's root skips all setup below: it only forwards a link, if
        // one is present, and closes.
        if (!isTaskRoot()) {
            finishNewTask();
            return;
        }
        // Lets the layout extend under the system bars for a full-screen splash.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ButterKnife.bind(this);
        //初始化公开配置地址信息
        CompatStatusBarUtils.setStatusTextColor(false, this);
        // The config refresh and the expiry check run before the guide-or-ad decision, on both
        // paths.
        requestConfig();
        refreshExpireStatus();
        // Read before loadFirstStartView writes the flag back as false.
        isFirstLaunch = !OverallConfig.getInstance().isServiceAgree();
        if (!ServiceAgrUtils.INSTANCE.isPreModel()) {
            CustomDownloadManager.getInstance().downloadHomeAlphaVideo();
        }
        // When the agreement is accepted and preview mode is on, neither the ad nor the guide is
        // started here.
        if (!isFirstLaunch && !ServiceAgrUtils.INSTANCE.isPreModel()) {
            loadAdvertisementView();
        }
        //判断本地 是否需要展示 引导页面
        if (isFirstLaunch) {
            loadFirstStartView();
        }
        NavigationBarUtils.hideNavigationBar(this);
    }

    /**
     * Without a network, or on any failed or non-"0" reply, the ad is skipped and navigation
     * continues at once.
     */
    private void loadAdvertisementView() {
        if (NetworkUtils.isAvailable(this)) {
            CztvHttpRequest.loadOpening("tag_splash", new JsonCallback<OpenLoadingItem>() {
                @Override
                public void onSuccess(Response<OpenLoadingItem> response) {
                    // The reply can arrive after the activity is finishing; returning here avoids
                    // a second navigation.
                    if (isDestroy(SplashActivity.this)) {
                        return;
                    }

                    if (response.body() != null && "0".equals(response.body().getStatus())) {
                        setView(response.body());
                    } else {
                        finishSelf();
                    }
                }

                @Override
                public void onError(Response<OpenLoadingItem> response) {
                    if (isDestroy(SplashActivity.this)) {
                        return;
                    }
                    finishSelf();
                }
            });
        } else {
            finishSelf();
        }
        // 向服务器上传设备的CID
        if (!SharePreferencesUtils.getBoolean(this, "IS_SEND_CID", false)) {
            CztvHttpRequest.sendCid();
        }
    }

    private void loadFirstStartView() {
        // Stores the agreement as not accepted, so isFirstLaunch stays true on later launches
        // until it is stored as accepted.
        OverallConfig.getInstance().setServiceAgree(false);
        findViewById(R.id.guide_lay).setVisibility(View.VISIBLE);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        GuideFragment fragment = GuideFragment.newInstance();
        fragment.setOnSplashEndListenner(new GuideFragment.OnSplashEndListenner() {
            @Override
            public void onSplashEnd() {
                // The request from onCreate may have failed or still be pending, so a missing
                // config is asked for again before leaving.
                if (ConfigBeanManager.getInstance().getAppConfig() == null) {
                    requestConfig();
                }
                finishSelf();
            }
        });
        fragmentManager.replace(R.id.guide_lay, fragment);
        // Does not throw if state is already saved, at the cost of the transaction possibly being
        // lost.
        fragmentManager.commitAllowingStateLoss();

    }

    /**
     * 获取应用配置
     */
    private void requestConfig() {
        ConfigBean appConfig = NewsApplication.getAppConfig();
        // The cached config's switch flags are initialised first, so they are set before the
        // network reply arrives.
        if (appConfig != null && appConfig.getData() != null && appConfig.getData().getOnOrOff() != null) {
            appConfig.getData().getOnOrOff().initTvOnLast();
            appConfig.getData().getOnOrOff().initTvFloatedPlayerIsShow();
        }
        CztvHttpRequest.getConfig(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String dataString = response.body();
                try {
                    if (isDestroyed()) return;
                    ConfigBean configBean = JSON.parseObject(dataString, ConfigBean.class);
                    // Status "0" means success; a null status throws and is swallowed by the catch
                    // below.
                    if (configBean != null && configBean.getStatus().equals("0")) {
                        if (configBean.getData() == null || configBean.getData().getOnOrOff() == null) {
                            // A config without data or OnOrOff is reported and never stored, so
                            // the earlier cached config stays in effect.
                            CztvHttpRequest.reportData("OnOrOffIsNull");
                            return;
                        }
                        ConfigBeanManager.getInstance().setAppConfig(dataString, configBean);
                        if (configBean.getData() != null && configBean.getData().getOnOrOff() != null) {
                            configBean.getData().getOnOrOff().initTvOnLast();
                            configBean.getData().getOnOrOff().initTvFloatedPlayerIsShow();
                        }
                        // The theme is started only after a valid config has been stored.
                        ThemeManager.getInstance().startTheme();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Marks the logged-in user as expired when the time since the last recorded start reaches the
     * config's login-expire value in seconds.
     */
    private void refreshExpireStatus() {
        if (NewsApplication.isLogin()) {
            try {
                //获取前几次保存的 时间
                long lastTime = OverallConfig.getInstance().getPreviousAppStartTime(this);
                long currentTime = System.currentTimeMillis();
                boolean isExpire = false;
                // Zero means no earlier start was recorded, so the first logged-in launch never
                // counts as expired.
                if (lastTime != 0) {
                    // Example: an expire value of "604800" gives 604,800,000 ms, so a gap of eight
                    // days expires and a gap of six does not. A missing config or non-numeric
                    // value throws, and the catch then also skips saving the current time.
                    isExpire = currentTime - lastTime >= Long.parseLong(NewsApplication.getAppConfig().getData().getUserLoginExpire()) * 1000;
                }
                if (isExpire) {
                    UserInfoModel.UserInfoBean user_info = NewsApplication.getUser_info();
                    user_info.setExpire(true);
                    UserInfoUtil.setUser_info(user_info);
                }
                OverallConfig.getInstance().setPreviousAppStartTime(this, currentTime);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Closes the splash when there is no ad fragment, it is detached, or its disposable set is
     * empty; finishSelf and onDestroy remove it from splashContainerView.
     */
    private Runnable mTimeOutRun = new Runnable() {
        @Override
        public void run() {
            try {
                if (splash_fragment == null || splash_fragment.isDetached() || splash_fragment.mCompositeDisposable.size() == 0) {
                    finishSelf();
                }
            } catch (Exception e) {
            }
        }
    };

    SplashFragment splash_fragment;

    /**
     * 加载 splash 动画等
     *
     * @param body
     */
    public void setView(OpenLoadingItem body) {
        // A missing or empty node list means no ad to show, so launch continues immediately.
        if (body == null || body.getData() == null || body.getData().getNodeList() == null || body.getData().getNodeList().size() == 0) {
            finishSelf();
            return;
        }
        if (isDestroy(this)) {
            return;
        }
        if (body.getData().getNodeList().size() == 0) {
            finishSelf();
            return;
        }
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        // The fragment is created through the ARouter path "/app/splash_fragment" and cast, and it
        // receives the ad data under the "data" key.
        splash_fragment = (SplashFragment) ARouter.getInstance().build("/app/splash_fragment").withSerializable("data", body.getData()).navigation();
        splash_fragment.setOnSplashEndListenner(bean -> {
            if (!(bean == null || isDestroyed())) {
                mJumpData = true;
                // Encodes the clicked target as query parameters, e.g. type=3&id=42&subType=1,
                // which finishSelf then reads back.
                getIntent().setData(Uri.parse("http://news.example?" + "type=" + bean.getDataType() + "&id=" + bean.getDataId() + "&subType=" + bean.getSubType()));
            }
            // Runs whether or not an item was clicked, so both the ad's end and a click move on.
            finishSelf();
        });

        try {
            fragmentManager.replace(R.id.splash_pic, splash_fragment);
            fragmentManager.commitAllowingStateLoss();
        } catch (Exception e) { // 状态异常 销毁页面。
            finishSelf();
        }
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Single exit point: builds the next screen's intent from this activity's intent data, starts
     * it and closes.
     */
    private void finishSelf() {
        if (splashContainerView != null && mTimeOutRun != null) {
            splashContainerView.removeCallbacks(mTimeOutRun);
        }
        try {
            Uri data = getIntent().getData();
            boolean isPreModel = ServiceAgrUtils.INSTANCE.isPreModel();
            Intent intent = new Intent(this, MainActivity.class);
            // In preview mode the target becomes PreMainActivity.
            if (isPreModel) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent = new Intent(this, PreMainActivity.class);
            }
            if (data != null) {
                String type = data.getQueryParameter("type");
                String subType = data.getQueryParameter("subType");
                String id = data.getQueryParameter("id");
                String vid = data.getQueryParameter("vid");
                String title = data.getQueryParameter("title");
                // Extras are forwarded only when both type and id are present; subType, vid and
                // title may be null.
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                    intent.putExtra("third_pull_app", "1");
                    intent.putExtra("type", type);
                    intent.putExtra("subType", subType);
                    intent.putExtra("data", id);
                    intent.putExtra("vid", vid);
                    intent.putExtra("title", title);
                    // Only links from outside the app are reported through wapUpload; ad clicks
                    // set mJumpData and skip it.
                    if (!mJumpData) {
                        CztvHttpRequest.wapUpload(type, id);
                    }
                }
            }
            intent.putExtra("preLoaderId", mNavigationPreLoaderId);
            // Clearing the data keeps the same link from being forwarded again if this intent is
            // read a second time.
            getIntent().setData(null);
            startActivity(intent);

        } catch (Exception e) {
        }
        // Runs even if building or starting the intent threw, so the splash always closes.
        finishWithAnim();
    }

    //新开的task,关闭时将其自身关闭
    private void finishNewTask() {
        try {
            Uri data = getIntent().getData();
            // A duplicate launched by a link that carries type still forwards that link; any other
            // duplicate just finishes.
            if (data != null && StringUtil.isNotEmpty(data.getQueryParameter("type"))) {
                finishSelf();
                return;
            }
        } catch (Exception ex) {

        }
        finish();
    }

    /**
     * Set once the splash has handed off and is finishing.
     */
    boolean isJumped;

    private void finishWithAnim() {
        isJumped = true;
        finish();
        // Must follow finish() to replace the default exit transition with the fade.
        overridePendingTransition(R.anim.splash_alpha_in, R.anim.splash_alpha_out);
    }

    @Override
    protected void onDestroy() {
        if (splashContainerView != null) {
            // Drops the pending timeout so it cannot call finishSelf on a destroyed activity.
            splashContainerView.removeCallbacks(mTimeOutRun);
        }
        super.onDestroy();
    }

}
