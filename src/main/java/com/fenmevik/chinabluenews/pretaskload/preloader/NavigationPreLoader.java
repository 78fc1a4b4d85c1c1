package com.fenmevik.chinabluenews.pretaskload.preloader;

import android.text.TextUtils;

import com.billy.android.preloader.interfaces.DataLoader;
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.google.gson.Gson;

/**
 * Loads the channel bar of the news tabs (NewsFragment, MainNewsFragment) ahead of time, on
 * PreLoader's worker thread: the news navigation from the backend, or null when the call fails
 * or answers a bad status (the fragments then show the navigation cached in DataSave).
 */
public class NavigationPreLoader implements DataLoader<NewsNavigation> {

    @Override
    public NewsNavigation loadData() {
        try {
            String json = CztvHttpRequest.getNewsNavigationForMain();
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            NewsNavigation navigation = new Gson().fromJson(json, NewsNavigation.class);
            if (navigation == null || !"0".equals(navigation.getStatus()) || navigation.getData() == null) {
                return null;
            }
            return navigation;
        } catch (Exception e) {
            return null;
        }
    }
}
