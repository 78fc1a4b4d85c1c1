/*
 * Moves the main screen to a bottom-bar tab and tells that tab's fragment what to select
 * automatically. Each jump method returns at once on a null activity, fragment map or bar, or on a
 * destroyed activity. Otherwise it selects the tab by router key, then looks through the fragment
 * map for the first fragment of the matching class. The tab changes even when no such fragment is
 * found, and in that case nothing more happens.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.view.BlueVideoFragment;
import com.fenmevik.chinabluenews.oldstruct.view.BroadcastFragment;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.RadioTvFragment;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.xinlan.utilstools.StringUtil;

import java.util.Map;

public class MainJumpChildPageController {

    public MainJumpChildPageController() {
    }

    /**
     * A null bar is ignored; otherwise only the home tab is selected, with nothing passed to any
     * fragment.
     */
    public void jumpToIndex(BlueNewsBottomBar mBottomBar) {
        if (mBottomBar == null) {
            return;
        } else {
            mBottomBar.selectTabViewByRouterKey("bgf_homepage");
        }
    }

    /**
     * An explicit categoryType wins, and when it is empty the category comes from jumpType. Any
     * exception inside is swallowed, so a failed jump does nothing visible.
     */
    public void jumpToInformation(Activity activity, Map<Integer, Fragment> mFragments, BlueNewsBottomBar mBottomBar, String jumpType, String categoryType) {
        try {
            if (activity == null) {
                return;
            } else if (mFragments == null) {
                return;
            } else if (mBottomBar == null) {
                return;
            } else if (activity.isDestroyed()) {
                return;
            }
            mBottomBar.selectTabViewByRouterKey("bgf_information");
            NewsFragment mNewsFragment = null;
            for (Map.Entry<Integer, Fragment> entry :
                    mFragments.entrySet()) {
                Fragment fragment = entry.getValue();
                if (fragment instanceof NewsFragment) {
                    mNewsFragment = (NewsFragment) fragment;
                    break;
                }
            }
            if (mNewsFragment == null) {
                return;
            }
            mNewsFragment.startIndexAutoSelect(StringUtil.isEmpty(categoryType) ? getCategoryType(jumpType) : categoryType);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only three jump types map to a category code, and any other value, null included, gives
     * null.
     */
    private String getCategoryType(String jumpType) {
        String categoryType = null;
        if (TextUtils.equals(jumpType, NewsType.MAIN_ACTIVITY_LIVE_LIST.getType() + "")) {
            //直  播
            categoryType = "2";
        } else if (TextUtils.equals(jumpType, NewsType.MAIN_ACTIVITY_SHORT_VIDEO.getType() + "")) {
            //短  视  频
            categoryType = "11";
        } else if (TextUtils.equals(jumpType, NewsType.MAIN_ACTIVITY_BOKE_LIST.getType() + "")) {
            //博  客
            categoryType = "18";
        }
        return categoryType;
    }

    /**
     * Only the VOD jump type gives "点播"; the live type and every other value give "直播".
     */
    public void jumpToLookTv(Activity activity, Map<Integer, Fragment> mFragments, BlueNewsBottomBar mBottomBar, String jumpType, String channelCode) {
        if (activity == null) {
            return;
        } else if (mFragments == null) {
            return;
        } else if (mBottomBar == null) {
            return;
        } else if (activity.isDestroyed()) {
            return;
        }
        mBottomBar.selectTabViewByRouterKey("tv");
        RadioTvFragment mRadioTvFragment = null;
        for (Map.Entry<Integer, Fragment> entry :
                mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (fragment instanceof RadioTvFragment) {
                mRadioTvFragment = (RadioTvFragment) fragment;
                break;
            }
        }
        if (mRadioTvFragment == null) {
            return;
        }
        mRadioTvFragment.startLookTvAutoSelect(TextUtils.equals("" + NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.getType(), jumpType) ? "直播" :
                TextUtils.equals("" + NewsType.MAIN_ACTIVITY_LOOK_TV_VOD.getType(), jumpType) ? "点播" : "直播", channelCode);
    }

    /**
     * The code is parsed with Integer.parseInt without a catch, so a null or non-numeric code
     * throws to the caller after the radio tab is already selected.
     */
    public void jumpToBroadcast(Activity activity, Map<Integer, Fragment> mFragments, BlueNewsBottomBar mBottomBar, String broadCastCode) {
        if (activity == null) {
            return;
        } else if (mFragments == null) {
            return;
        } else if (mBottomBar == null) {
            return;
        } else if (activity.isDestroyed()) {
            return;
        }

        mBottomBar.selectTabViewByRouterKey("radio");
        BroadcastFragment mBroadcastFragment = null;
        for (Map.Entry<Integer, Fragment> entry :
                mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (fragment instanceof BroadcastFragment) {
                mBroadcastFragment = (BroadcastFragment) fragment;
                break;
            }
        }
        if (mBroadcastFragment == null) {
            return;
        }

        mBroadcastFragment.startBroadcastAutoSelect(Integer.parseInt(broadCastCode));
    }

    /**
     * The article id goes to the video fragment unchecked, null included.
     */
    public void jumpToBlueVideo(Activity activity, Map<Integer, Fragment> mFragments, BlueNewsBottomBar mBottomBar, String articleId) {
        if (activity == null) {
            return;
        } else if (mFragments == null) {
            return;
        } else if (mBottomBar == null) {
            return;
        } else if (activity.isDestroyed()) {
            return;
        }

        mBottomBar.selectTabViewByRouterKey("video");
        BlueVideoFragment mBlueVideoFragment = null;
        for (Map.Entry<Integer, Fragment> entry :
                mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (fragment instanceof BlueVideoFragment) {
                mBlueVideoFragment = (BlueVideoFragment) fragment;
                break;
            }
        }
        if (mBlueVideoFragment == null) {
            return;
        }

        mBlueVideoFragment.startBlueVideoAutoSelect(articleId);
    }
}
