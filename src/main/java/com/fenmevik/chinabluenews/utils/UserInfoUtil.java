/*
 * Writes always update the in-memory NewsApplication.user_info field and the Gson JSON under one
 * preferences key together. Reads take the field first and parse the stored JSON only when the
 * field is null. A value parsed from storage is not put back into the field, so each such read
 * parses again.
 */
package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.google.gson.Gson;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * Keeps the logged-in user as JSON in storage and in NewsApplication.user_info.
 */
public class UserInfoUtil {

    private static final String KEY_USER_INFO = "user_info";

    /**
     * null logs the user out.
     */
    public static void setUser_info(UserInfoModel.UserInfoBean userInfo) {
        NewsApplication.user_info = userInfo;
        // Clearing stores an empty string rather than removing the key; getUserInfo reads that the
        // same as nothing stored.
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), KEY_USER_INFO, userInfo == null ? "" : new Gson().toJson(userInfo));
    }

    /**
     * The stored user, null when none is stored.
     */
    public static UserInfoModel.UserInfoBean getUserInfo() {
        if (NewsApplication.user_info != null) {
            return NewsApplication.user_info;
        }
        String json = SharePreferencesUtils.getString(NewsApplication.getAppContext(), KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Stored JSON that Gson cannot parse is treated as no user instead of throwing.
        try {
            return new Gson().fromJson(json, UserInfoModel.UserInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getUserID() {
        UserInfoModel.UserInfoBean userInfo = getUserInfo();
        // Gives an empty string, not null, when there is no user.
        return userInfo != null ? userInfo.getUserId() : "";
    }

    /**
     * The mobile with its middle four digits hidden, e.g. "138****5678".
     */
    public static String getEncryptMobile() {
        UserInfoModel.UserInfoBean userInfo = getUserInfo();
        String mobile = userInfo != null ? userInfo.getMobile() : null;
        // Null or anything shorter than 11 characters comes back unmasked. A longer string keeps
        // its extra tail, because the mask keeps the first three characters and everything from
        // index 7, so 12 characters give 3 + 4 stars + 5.
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
