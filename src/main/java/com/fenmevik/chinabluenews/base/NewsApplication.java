package com.fenmevik.chinabluenews.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.RefreshSessionIdInterceptor;
import com.fenmevik.chinabluenews.RefreshTokenInterceptor;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.BuglyTask;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.JGPushTask;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.X5WebViewTask2;
import com.fenmevik.chinabluenews.utils.AppVersionUtils;
import com.fenmevik.chinabluenews.utils.DataSave;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.entity.WeatherBean;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.lzy.okgo.OkGo;
import com.obrara.appstartfaster.dispatcher.AppStartTaskDispatcher;
import com.obrara.appstartfaster.util.ProcessUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;
import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.KVUtils;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * The app's Application. It holds the app-wide state the screens read statically: the logged-in
 * user, the device ids, the config, the blue-media home channel and the running activities.
 */
public class NewsApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static NewsApplication mApplication;
    private static Context mContext;

    /**
     * The logged-in user, null when logged out. Written through setUser_info / UserInfoUtil, which
     * also keep it in storage.
     */
    public static UserInfoModel.UserInfoBean user_info;
    /**
     * A user returned by a third-party login that still has to bind a phone; kept in memory only.
     */
    private static UserInfoModel.UserInfoBean temp_userinfo;

    private static String mUUID;
    private static String mAppVersion;
    private static DataSave mDataSave;
    private static DaoSession mDaoSession;
    private static WeatherBean mWeatherBean;
    private static Object mEmojiConfig;

    private static boolean mRemoveBlueMediaStatus;
    private static boolean mIsAllowHomePage;

    /**
     * Activities alive in creation order, the one last resumed, and how many are started.
     */
    private static final List<Activity> mActivities = new ArrayList<>();
    private static Activity mTopActivity;
    private static int mActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        mContext = getApplicationContext();
        KVUtils.init(this);
        ViewUtils.init(this);
        com.hjq.toast.ToastUtils.init(this);
        user_info = UserInfoUtil.getUserInfo();
        registerActivityLifecycleCallbacks(this);
        // Other processes (push, web) only need the context.
        if (!ProcessUtil.isMainProcess(this)) {
            return;
        }
        ARouter.init(this);
        com.fenmevik.chinabluenews.web.HtmlHelper.init(this);
        initOkGo();
        SkinCompatManager.withoutActivity(this)
                .addInflater(new SkinAppCompatViewInflater())
                .addInflater(new SkinMaterialViewInflater())
                .addInflater(new SkinConstraintViewInflater())
                .addInflater(new SkinCardViewInflater())
                .loadSkin();
        AppStartTaskDispatcher.create()
                .setShowLog(false)
                .setAllTaskWaitTimeOut(3000)
                .addAppStartTask(new BuglyTask())
                .addAppStartTask(new JGPushTask())
                .addAppStartTask(new X5WebViewTask2())
                .start();
    }

    /**
     * Every OkGo request carries the device token, and refreshes the user session when it expired.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RefreshTokenInterceptor())
                .addInterceptor(new RefreshSessionIdInterceptor());
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setRetryCount(0);
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static NewsApplication getApplication() {
        return mApplication;
    }

    public static ConfigBean getAppConfig() {
        return ConfigBeanManager.getInstance().getAppConfig();
    }

    public static DataSave getDataSave() {
        if (mDataSave == null) {
            mDataSave = new DataSave(mContext, "data_save");
        }
        return mDataSave;
    }

    public static DaoSession getDaoSession() {
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "news.db");
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    // ---------------------------------------------------------------- user

    public static UserInfoModel.UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Stores the user (null logs out) and keeps it for the next start.
     */
    public static void setUser_info(UserInfoModel.UserInfoBean userInfo) {
        UserInfoUtil.setUser_info(userInfo);
    }

    /**
     * Saves changed fields of the logged-in user.
     */
    public static void updateUser_info(UserInfoModel.UserInfoBean userInfo) {
        UserInfoUtil.setUser_info(userInfo);
    }

    public static UserInfoModel.UserInfoBean getTemp_userinfo() {
        return temp_userinfo;
    }

    public static void setTemp_userinfo(UserInfoModel.UserInfoBean userInfo) {
        temp_userinfo = userInfo;
    }

    /**
     * Logged in means a stored user with an id whose login has not expired.
     */
    public static boolean isLogin() {
        return user_info != null && !TextUtils.isEmpty(user_info.getUserId()) && !user_info.isExpire();
    }

    /**
     * True when a user is stored but its login was marked expired (see SplashActivity).
     */
    public static boolean isExpireExitStatus() {
        return user_info != null && user_info.isExpire();
    }

    public static String getmUserID() {
        return user_info != null && user_info.getUserId() != null ? user_info.getUserId() : "";
    }

    public static String getSessionId() {
        return user_info != null && user_info.getSessionId() != null ? user_info.getSessionId() : "";
    }

    public static String getMobile() {
        return user_info != null ? user_info.getMobile() : null;
    }

    public static String getSname() {
        return user_info != null ? user_info.getNickName() : null;
    }

    public static String getmLoginName() {
        return user_info != null ? user_info.getMobile() : "";
    }

    public static String getUserPic() {
        return user_info != null ? user_info.getAvatar() : null;
    }

    public static boolean isInvited() {
        return user_info != null && user_info.isCustomInvited();
    }

    // ---------------------------------------------------------------- device and app

    /**
     * A random id made on the first start and kept from then on.
     */
    public static String getUUID() {
        if (TextUtils.isEmpty(mUUID)) {
            mUUID = SharePreferencesUtils.getString(mContext, "uuid", "");
            if (TextUtils.isEmpty(mUUID)) {
                mUUID = UUID.randomUUID().toString().replace("-", "");
                SharePreferencesUtils.setString(mContext, "uuid", mUUID);
            }
        }
        return mUUID;
    }

    /**
     * The Umeng device id, "no" while the SDK has none.
     */
    public static String getUMID() {
        String umid = null;
        try {
            umid = UMConfigure.getUMIDString(mContext);
        } catch (Exception e) {
        }
        return TextUtils.isEmpty(umid) ? "no" : umid;
    }

    public static String getAppVersion() {
        if (mAppVersion == null) {
            mAppVersion = AppVersionUtils.getVersionCode(mContext);
        }
        return mAppVersion;
    }

    public static int getScreenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The full width of the display, system bars included.
     */
    public static int getRealyScreemWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Article font size index: 0 large, 1 middle, 2 standard.
     */
    public static int getFontSize() {
        return SharePreferencesUtils.getInt(mContext, "font_size", 2);
    }

    public static void setFontSize(int sizeIndex) {
        SharePreferencesUtils.setInt(mContext, "font_size", sizeIndex);
    }

    public static boolean getPersonalizeStatus() {
        return SharePreferencesUtils.getBoolean(mContext, "personalize_status", true);
    }

    public static void setPersonalizeStatus(boolean status) {
        SharePreferencesUtils.setBoolean(mContext, "personalize_status", status);
    }

    /**
     * Remembers when the data of a list url was cached.
     */
    public static void saveTime(String url, long time) {
        SharePreferencesUtils.setLong(mContext, url, time);
    }

    public static Object getEmojiConfig() {
        return mEmojiConfig;
    }

    /**
     * Set by EmoConfigTask once the downloaded emoji config is read.
     */
    public static void setEmojiConfig(Object emojiConfig) {
        mEmojiConfig = emojiConfig;
    }

    public static WeatherBean getWeatherBean() {
        return mWeatherBean;
    }

    // ---------------------------------------------------------------- location and city service

    public static String getCity() {
        return SharePreferencesUtils.getString(mContext, "location_city", "");
    }

    public static String getDistrict() {
        return SharePreferencesUtils.getString(mContext, "location_district", "");
    }

    public static String getAdcode() {
        return SharePreferencesUtils.getString(mContext, "location_adcode", "");
    }

    /**
     * The city chosen for the city services, else the located city, else Hangzhou.
     */
    public static String getCityServiceCity() {
        String city = SharePreferencesUtils.getString(mContext, "city_service_city", "");
        if (TextUtils.isEmpty(city)) {
            city = TextUtils.isEmpty(getCity()) ? "杭州" : getCity();
        }
        return city;
    }

    // ---------------------------------------------------------------- blue media home channel

    /**
     * A blue-media channel subscribed as a home tab: its list url and region name are kept.
     */
    public static void subscribleBlueMediaLocation(String city, String district, String url, String regionName) {
        SharePreferencesUtils.setBoolean(mContext, "IS_BLUE_MEIDA", true);
        SharePreferencesUtils.setString(mContext, "URL_KEY", url);
        SharePreferencesUtils.setString(mContext, "BLUE_MEDIA_NAME", regionName);
        SharePreferencesUtils.setString(mContext, "BLUE_MEDIA_CITY", city);
        SharePreferencesUtils.setString(mContext, "BLUE_MEDIA_DISTRICT", district);
    }

    public static void unSubscribleBlueMedia(String siteId, String channelId) {
        SharePreferencesUtils.setBoolean(mContext, "IS_BLUE_MEIDA", false);
        SharePreferencesUtils.setString(mContext, "URL_KEY", "");
    }

    public static boolean hasSubscribleBlueMedia() {
        return SharePreferencesUtils.getBoolean(mContext, "IS_BLUE_MEIDA", false);
    }

    public static String getBlueUrl() {
        return SharePreferencesUtils.getString(mContext, "URL_KEY", "");
    }

    /**
     * The list path of the channel set as home page.
     */
    public static void setBlueUrl(String siteId, String id) {
        SharePreferencesUtils.setString(mContext, "URL_KEY", "/api/getBlueMediaDetail?blueChannelId=" + id + "&blueSiteId=" + siteId);
    }

    public static String getBlueMediaName() {
        return SharePreferencesUtils.getString(mContext, "BLUE_MEDIA_NAME", "");
    }

    public static String getBlueNewsHomeChannelId() {
        return SharePreferencesUtils.getString(mContext, "BLUE_NEWS_HOME_CHANNEL_ID", "");
    }

    public static void setBlueNewsHomeChannelId(String channelId) {
        SharePreferencesUtils.setString(mContext, "BLUE_NEWS_HOME_CHANNEL_ID", channelId == null ? "" : channelId);
    }

    /**
     * Set when the home channel was removed elsewhere; the news tab removes it on its next refresh.
     */
    public static void removeBlueMedia(boolean status) {
        mRemoveBlueMediaStatus = status;
    }

    public static boolean getRemoveBlueMediaStatus() {
        return mRemoveBlueMediaStatus;
    }

    public static void setIsAllowHomePage(boolean isAllowHomePage) {
        mIsAllowHomePage = isAllowHomePage;
    }

    // ---------------------------------------------------------------- activities

    public static String getTopActivityName() {
        return mTopActivity != null ? mTopActivity.getClass().getName() : null;
    }

    /**
     * The activity last resumed, when it is an AppCompatActivity; once it pauses while finishing, the live activity
     * created last below it.
     */
    public static AppCompatActivity getPushUseTopActivity() {
        return mTopActivity instanceof AppCompatActivity ? (AppCompatActivity) mTopActivity : null;
    }

    /**
     * The activity created last that is still alive.
     */
    public static Activity getUseLastTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Number of started activities; 0 means the app is in the background.
     */
    public static int getActivityCount() {
        return mActivityCount;
    }

    public static boolean isBackground() {
        return mActivityCount == 0;
    }

    /**
     * True once the last started activity has stopped, i.e. the whole app left the screen.
     */
    public static boolean isAppBackgrounding() {
        return mActivityCount == 0;
    }

    /**
     * The live TV page is still running in picture-in-picture: the home screen brings it back.
     */
    public static boolean jumpToTvDetail() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        for (Activity activity : mActivities) {
            if ("TvLiveDetailActivity".equals(activity.getClass().getSimpleName()) && activity.isInPictureInPictureMode()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTopActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.isFinishing() && mTopActivity == activity) {
            mTopActivity = null;
            for (Activity below : mActivities) {
                if (!below.isFinishing()) {
                    mTopActivity = below;
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
        if (mTopActivity == activity) {
            mTopActivity = getUseLastTopActivity();
        }
    }
}
