package com.fenmevik.chinabluenews.oldstruct.view.manager;

import com.fenmevik.chinabluenews.base.NewsApplication;

/**
 * @describe App与用户模块桥混合类
 */
public class AppAndUserKitBridge {

    /**
     * Hands the stored user to the kits once at start. Like the other init bridges it passes true,
     * so ids are refreshed without marking a user-tab operation.
     */
    public static void init() {
        AppAndPlayerKitBridge.setUser_info(true, NewsApplication.getUser_info());
    }
}
