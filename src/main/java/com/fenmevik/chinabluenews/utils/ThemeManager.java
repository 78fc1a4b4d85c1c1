/*
 * Keeps one app-wide theme type, cached in memory and saved under the "theme_mode" preference, and
 * turns it into skin-library calls and status and navigation bar colors. startTheme runs once per
 * start. It samples the system night setting and lets initThemeMode reconcile the stored type with
 * the gray-mode flag and the remote theme switch. It then strips gray variants where needed,
 * starts skin downloads, and loads the "night" skin whenever a plain deep type is showing.
 * Configuration changes come in through onResumeSystemThemeTab, which moves system-following types
 * to match the device. The status bar methods read the same type to choose dark or light bars.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.ThemeType;
import com.fenmevik.chinabluenews.oldstruct.view.BlueVideoFragment;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.OnSuccessAndErrorListener;
import com.fenmevik.chinabluenews.shortvideo.ShortVideoTxPlayerFragment;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import skin.support.SkinCompatManager;
import skin.support.app.CustomSkinUtils;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class ThemeManager {
    /**
     * Shared instance; the first getInstance call copies it from the holder class, whose static
     * field is built when that class is first loaded.
     */
    private static ThemeManager downManager;
    /**
     * Guard so startTheme does its work only once; onResumeSystemThemeTab sets it back to false.
     */
    public boolean isStartTheme;
    /**
     * Last sampled system night state, written by startTheme and onResumeSystemThemeTab; null
     * until one of them runs.
     */
    private Boolean mIsSystemNight = null;
    public static ThemeManager getInstance() {
        if (downManager == null) {
            downManager = Instance.downManager;
        }
        return downManager;
    }
    /**
     * In-memory copy of the theme type; -1 means not yet read, so getThemeType loads it from
     * preferences only once.
     */
    private int mThemeType = -1;
    private static class Instance {
        private static ThemeManager downManager = new ThemeManager();
    }

    public void startTheme(){
        if(isStartTheme){
            return;
        }
        isStartTheme = true;
        mIsSystemNight = isSystemNightMode();
        // initThemeMode returns true only when its gray branch has settled the type. On false, a
        // stored gray type is mapped to its plain form, e.g. LIGHT_SYSTEM_COLOR_WITH_GRAY goes
        // through openLightTheme(true) and becomes LIGHT_SYSTEM_COLOR. This happens when gray mode
        // is off but a gray type was saved, or when the gray branch returned early for a light
        // type.
        if(!initThemeMode()){
            if (getThemeType() == ThemeType.LIGHT_COLOR_WITH_GRAY.getType()
                    || getThemeType() == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType()) {
                openLightTheme(getThemeType() == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType());
            } else if (getThemeType() == ThemeType.DEEP_COLOR_WITH_GRAY.getType()
                    || getThemeType() == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType()) {
                openDeepTheme(getThemeType() == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType(),null);
            }
        }

        SkinDownloadManager.getInstance().downloadBottomIcons(0);
        SkinDownloadManager.getInstance().requestUserSkinAndDownload();

        // A plain deep type must show the "night" skin, so any custom skin or bottom icons are
        // dropped before it loads.
        if(isShowingNightMode()){
            if(!TextUtils.equals("night", SkinCompatManager.getInstance().getCurSkinName())){
                exitSkinTheme();
                SkinCompatManager.getInstance().loadSkin("night", null, 1);
            }
        }
    }


    /**
     * Leaves the night skin if it is current, then stores the plain light type; it loads no skin
     * itself.
     */
    public void openLightTheme(boolean isSystem) {
        exitDeepTheme();
        setThemeMode(isSystem ? ThemeType.LIGHT_SYSTEM_COLOR.getType() : ThemeType.LIGHT_COLOR.getType());
    }

    public void exitSkinTheme() {
        if (SkinDownloadManager.getInstance().isSkinApplyed()||SkinDownloadManager.getInstance().isBottomIconApplyed()) {
            SkinDownloadManager.getInstance().exitSkinAndBottomSkin();
        }
    }

    /**
     * On logout the downloaded skin is cleared only for plain light types; deep and gray types
     * keep theirs.
     */
    public void exitLogin() {
        if (isShowingLightMode()) {
            SkinDownloadManager.getInstance().clearSkin();
        }
    }


    public void openDeepTheme(boolean isSystem,OnSuccessAndErrorListener listener) {
        if(isShowingNightMode()){
            // Reads as (type is DEEP_SYSTEM_COLOR) == isSystem: when a deep type already shows and
            // its system-following flag matches the request, nothing is redone and the listener is
            // not called.
            if(getThemeType() == ThemeType.DEEP_SYSTEM_COLOR.getType() == isSystem){
                return;
            }
        }
        // Custom skins are removed before the type is saved and the night skin loaded; the
        // listener fires right after loadSkin is called.
        exitSkinTheme();
        setThemeMode(isSystem ? ThemeType.DEEP_SYSTEM_COLOR.getType() : ThemeType.DEEP_COLOR.getType());
        SkinCompatManager.getInstance().loadSkin("night", null, 1);

        if(listener != null){
            listener.onSuccess();
        }
    }

    public void exitDeepTheme() {
        // Restores the default theme only when the night skin is current, so a custom skin stays
        // applied.
        if (TextUtils.equals("night", SkinCompatManager.getInstance().getCurSkinName())) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    /**
     * 如果为灰色皮肤就优先判断是否需要置灰 ，跳过了恢复皮肤以及设置皮肤的逻辑
     * 如果为普通皮肤就优待验证是为系统还是强制，再恢复为系统还是强制的逻辑
     * 返回true代表不需要做任何操作
     */
    public boolean initThemeMode() {
        int themeMode = getThemeType();
        if (Utils.isShowGrayModel()) {
            // An active deep type loses the night skin first; a light type with complete skin data
            // returns false so startTheme can map it instead.
            if (isShowingNightMode()) {
                exitDeepTheme();
            } else if (isCheckLightMode() && SkinDownloadManager.getInstance().isSkinDataComplete()) {
                return false;
            }
            // With the theme switch off, gray mode always uses the system-following light gray
            // type.
            if (!ConfigBeanManager.getInstance().isOpenThemeMode()) {
                setThemeMode(ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType());
            }else {
                // Each plain type maps to its gray counterpart; for example DEEP_COLOR becomes
                // DEEP_COLOR_WITH_GRAY.
                if (themeMode == ThemeType.DEEP_COLOR.getType()) {
                    setThemeMode(ThemeType.DEEP_COLOR_WITH_GRAY.getType());
                } else if (themeMode == ThemeType.LIGHT_SYSTEM_COLOR.getType()) {
                    setThemeMode(ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType());
                } else if (themeMode == ThemeType.DEEP_SYSTEM_COLOR.getType()) {
                    setThemeMode(ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType());
                } else if (themeMode == ThemeType.LIGHT_COLOR.getType()) {
                    setThemeMode(ThemeType.LIGHT_COLOR_WITH_GRAY.getType());
                } else if (themeMode == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType() || themeMode == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType()) {
                    // System gray types are resynced only when they disagree with the device:
                    // night on with LIGHT_SYSTEM_COLOR_WITH_GRAY, or night off with
                    // DEEP_SYSTEM_COLOR_WITH_GRAY. Forced gray types match no branch and stay as
                    // they are.
                    boolean isNeedResume = isSystemNightMode() && themeMode == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType() || !isSystemNightMode() && themeMode == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType();
                    if (isNeedResume) {
                        // With a null config, onResumeSystemThemeTab skips its early-return check
                        // and flips the gray type itself; it also clears isStartTheme. The
                        // setThemeMode below then stores the same result again.
                        onResumeSystemThemeTab(null);
                        setThemeMode((isSystemNightMode() ? ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType() : ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType()));
                    }
                }
            }
            return true;
        }
        if (!ConfigBeanManager.getInstance().isOpenThemeMode()) {//强制浅色模式
            // Forced light: LIGHT_COLOR is stored and the night skin left, whatever the system
            // says.
            openLightTheme(false);
            return false;
        } else {//浅色模式支持系统模式切换
            // Same resync rule as the gray branch, with the plain system types; forced types and a
            // system type that already matches the device are left unchanged.
            boolean isNeedResume = isSystemNightMode() && themeMode == ThemeType.LIGHT_SYSTEM_COLOR.getType() || !isSystemNightMode() && themeMode == ThemeType.DEEP_SYSTEM_COLOR.getType();
            if (isNeedResume) {
                // Here the switch is applied through openDeepTheme or openLightTheme, skin loads
                // included.
                onResumeSystemThemeTab(null);
                setThemeMode((isSystemNightMode() ? ThemeType.DEEP_SYSTEM_COLOR.getType() : ThemeType.LIGHT_SYSTEM_COLOR.getType()));
            }
        }
        return false;
    }


    /**
     * Cache and preference are updated together, so getThemeType and the next app start see the
     * same value.
     */
    public void setThemeMode(int themeMode) {
        this.mThemeType = themeMode;
        SharePreferencesUtils.setInt(NewsApplication.getAppContext(), "theme_mode", themeMode);
    }

    /**
     * Defaults to LIGHT_COLOR when nothing has been saved.
     */
    public int getThemeType() {
        if (mThemeType == -1) {
            mThemeType = SharePreferencesUtils.getInt(NewsApplication.getAppContext(), "theme_mode", ThemeType.LIGHT_COLOR.getType());
        }
        return mThemeType;
    }

    public boolean isSystemNightMode() {
        // Only MODE_NIGHT_YES counts as night; automatic or unset modes return false.
        UiModeManager uiModeManager = (UiModeManager) NewsApplication.getAppContext().getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    public boolean isShowingGrayMode() {
        return getThemeType() == ThemeType.LIGHT_COLOR_WITH_GRAY.getType()
                || getThemeType() == ThemeType.DEEP_COLOR_WITH_GRAY.getType()
                || getThemeType() == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType()
                || getThemeType() == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType();
    }

    /**
     * Plain light types only; light gray types return false here but true in isCheckLightMode.
     */
    public boolean isShowingLightMode() {
        int type = getThemeType();
       return type == ThemeType.LIGHT_COLOR.getType()||type == ThemeType.LIGHT_SYSTEM_COLOR.getType();
    }

    //已经含有灰色
    public boolean isCheckLightMode() {
        int type = getThemeType();
        return type == ThemeType.LIGHT_COLOR.getType()||type == ThemeType.LIGHT_COLOR_WITH_GRAY.getType()
                ||type == ThemeType.LIGHT_SYSTEM_COLOR.getType()||type == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType();
    }


    /**
     * Plain deep types only, so the deep gray types count as not night here and in the status bar
     * methods.
     */
    public boolean isShowingNightMode() {
        int type = getThemeType();
        return type == ThemeType.DEEP_COLOR.getType() || type == ThemeType.DEEP_SYSTEM_COLOR.getType();
    }

    /**
     * With a config, returns early when the shown plain mode already matches its night flag; a
     * null config or an undefined flag goes on to the full check.
     */
    public void onResumeSystemThemeTab(Configuration newConfig) {
        isStartTheme =false;
        if(newConfig != null){
            int flag = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK);
            if (flag == Configuration.UI_MODE_NIGHT_NO) { //系统浅色
                if(isShowingLightMode()){
                    return;
                }
            } else if (flag == Configuration.UI_MODE_NIGHT_YES) {
                if(isShowingNightMode()){
                    return;
                }
            }
        }
        mIsSystemNight = isSystemNightMode();
        // Only the two system gray types follow the device; moving to light gray requests the user
        // skin again, while moving to deep gray changes the stored type only.
        if(isShowingGrayMode()){
            if (getThemeType() == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType()&&!mIsSystemNight) {
                setThemeMode(ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType());
                SkinDownloadManager.getInstance().requestUserSkinAndDownload();
            } else if (getThemeType() == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType()&&mIsSystemNight) {
                setThemeMode(ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType());
            }
        }else {
            // Forced LIGHT_COLOR and DEEP_COLOR are left alone; system types are reapplied with
            // skins, and the light path also restarts the bottom-icon and user-skin downloads.
            if (getThemeType() == ThemeType.LIGHT_SYSTEM_COLOR.getType() || getThemeType() == ThemeType.DEEP_SYSTEM_COLOR.getType()) {
                if (mIsSystemNight) {
                    openDeepTheme(true,null);
                } else {
                    openLightTheme(true);
                    SkinDownloadManager.getInstance().downloadBottomIcons(0);
                    SkinDownloadManager.getInstance().requestUserSkinAndDownload();
                }
            }
        }
    }

    public void setStatusBar(Activity activity) {
        // Does nothing for a missing or destroyed activity, or when the skin library intercepts
        // night mode for it.
        if(activity == null||activity.isDestroyed() || CustomSkinUtils.isInterceptForNightMode(activity)){
            return;
        }
        setNavigationMode(activity);
        // setDarkMode for plain deep types and setLightMode for everything else, gray types
        // included.
        if(ThemeManager.getInstance().isShowingNightMode()){
            FinalStatusBarUtil.setDarkMode(activity);
        }else {
            FinalStatusBarUtil.setLightMode(activity);
        }
    }

    public void setStatusBarForMain(Activity activity, String name, Fragment fragment) {
        if(activity == null||activity.isDestroyed() || CustomSkinUtils.isInterceptForNightMode(activity)){
            return;
        }
        setNavigationMode(activity);
        // The tab name picks the rule; names not listed only get the navigation color set above.
        switch (name) {
            case "bgf_information":
                // This tab is always dark; when the category type of the current pager page is
                // "11", the fragment registered at that position sets its own status bar.
                FinalStatusBarUtil.setDarkMode(activity);
                if (fragment != null && fragment instanceof NewsFragment) {
                    // Any exception from the pager lookup or the cast is caught and ignored,
                    // leaving the dark mode already set.
                    try {
                        NewsFragment newsFragment = (NewsFragment) fragment;
                        int cur = newsFragment.getVp().getCurrentItem();
                        String personalType = newsFragment.getVpAdapter().getData().get(cur).getCategoryType();
                        if (TextUtils.equals("11", personalType)) {
                            //短视频栏目
                            ShortVideoTxPlayerFragment shortVideoTxPlayerFragment = (ShortVideoTxPlayerFragment) newsFragment.getVpAdapter().getRegisteredFragment(cur);
                            shortVideoTxPlayerFragment.setStatusBarForMain();
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case "my":
                // The "my" tab is dark when night is showing or a user is logged in.
                if(ThemeManager.getInstance().isShowingNightMode()||NewsApplication.isLogin()){
                    FinalStatusBarUtil.setDarkMode(activity);
                }else {
                    FinalStatusBarUtil.setLightMode(activity);
                }
                break;

            case "video":
                // Only a BlueVideoFragment gets a status bar mode here; for any other or null
                // fragment the bar is left as it was.
                if (fragment != null && fragment instanceof BlueVideoFragment) {
                    BlueVideoFragment blueVideoFragment = (BlueVideoFragment) fragment;
                    if(ThemeManager.getInstance().isShowingNightMode()||blueVideoFragment.isShortVideoIndex()){
                        FinalStatusBarUtil.setDarkMode(activity);
                    }else {
                        FinalStatusBarUtil.setLightMode(activity);
                    }
                }
                break;
            case "tv":
            case "radio":
                if(ThemeManager.getInstance().isShowingNightMode()){
                    FinalStatusBarUtil.setDarkMode(activity);
                }else {
                    FinalStatusBarUtil.setLightMode(activity);
                }
                break;
        }
    }

    public void setNavigationMode(Activity activity) {
        // Follows the same plain-deep check: theme_black for deep types, white otherwise.
        FinalStatusBarUtil.setNavigationColor(activity, ThemeManager.getInstance().isShowingNightMode() ? R.color.theme_black : com.rich.oauth.R.color.white);
    }

}
