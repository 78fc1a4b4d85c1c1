package com.fenmevik.chinabluenews.oldstruct.model;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;

import java.util.List;

/**
 * Which news tab is the home page: the default one from the navigation and, when the user set a
 * recommended home page, that one. isHaveSettingActivityNotify carries a change made in the
 * settings (1 = set, 0 = removed, -1 = none) to the news page.
 */
public class HomeIndexManager {
    private static final HomeIndexManager INSTANCE = new HomeIndexManager();
    private final HomeIndexBean mHomeIndexBean = new HomeIndexBean();
    private int isHaveSettingActivityNotify = -1;

    public static HomeIndexManager getInstance() {
        return INSTANCE;
    }

    public static HomeIndexBean getHomeIndexBean() {
        return INSTANCE.mHomeIndexBean;
    }

    public int getHomepageIndex() {
        return mHomeIndexBean.homepageIndex;
    }

    public void setHomepageIndex(int homepageIndex) {
        mHomeIndexBean.homepageIndex = homepageIndex;
    }

    public int getHomepageDefaultIndex() {
        return mHomeIndexBean.homepageDefaultIndex;
    }

    public void setHomepageDefaultIndex(int homepageDefaultIndex) {
        mHomeIndexBean.homepageDefaultIndex = homepageDefaultIndex;
    }

    public String getHomepageDefaultNavigationId() {
        return mHomeIndexBean.homepageDefaultNavigationId;
    }

    public void setHomepageDefaultNavigationId(String homepageDefaultNavigationId) {
        mHomeIndexBean.homepageDefaultNavigationId = homepageDefaultNavigationId;
    }

    public int getIsHaveSettingActivityNotify() {
        return isHaveSettingActivityNotify;
    }

    public void setIsHaveSettingActivityNotify(int isHaveSettingActivityNotify) {
        this.isHaveSettingActivityNotify = isHaveSettingActivityNotify;
    }

    /**
     * True while a recommended tab, not the default one, is the home page.
     */
    public boolean isSettingHome() {
        return mHomeIndexBean.homepageIndex != mHomeIndexBean.homepageDefaultIndex;
    }

    /**
     * The tab with this category type; the tab count when there is none.
     */
    public int getPositionByCategoryType(List<NewsNavigation.DataBean.NewsNodesBean> list, String categoryType) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getCategoryType(), categoryType)) {
                return i;
            }
        }
        return list.size();
    }

    public static class HomeIndexBean {
        private int homepageIndex;
        private int homepageDefaultIndex;
        private String homepageDefaultNavigationId;

        public int getHomepageDefaultIndex() {
            return homepageDefaultIndex;
        }
    }
}
