/*
 * Assigns the given user-info service and request straight to MainActivity's fields with no
 * checks, so a null is stored as given.
 */
package com.soldemex.trafficsound.activity;

import com.soldemex.trafficsound.https.UserInfoService;
import com.soldemex.trafficsound.modle.req.ReqUserInfo;

/**
 * Sets MainActivity's package-private @Inject fields for AppComponent.
 */
public final class MainActivity_MembersInjector {

    public static void injectUserInfoService(MainActivity instance, UserInfoService userInfoService) {
        instance.userInfoService = userInfoService;
    }

    public static void injectUserInfoRequest(MainActivity instance, ReqUserInfo userInfoRequest) {
        instance.userInfoRequest = userInfoRequest;
    }
}
