package com.fenmevik.chinabluenews.user;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xinlan.utilstools.StringUtil;

/**
 * After a login: closes the login screen and opens the page the login was asked for, if any.
 */
public class UserSessionUtils {

    public static void finishToTargetPage(String targetPagePath, Bundle targetOptionsBundle, Activity activity) {
        if (StringUtil.isNotEmpty(targetPagePath)) {
            ARouter.getInstance().build(targetPagePath).with(targetOptionsBundle).navigation(activity);
        }
        activity.finish();
    }
}
