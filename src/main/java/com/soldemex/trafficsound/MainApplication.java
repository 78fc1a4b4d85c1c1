package com.soldemex.trafficsound;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.soldemex.common.base.BaseApplication;
import com.soldemex.trafficsound.config.ApiConfig;

/**
 * The older app's Application (not the manifest's). Its state is static and needs no onCreate:
 * the OSS client is built when this class is first used, for the running application.
 */
public class MainApplication extends BaseApplication {

    private static final String OSS_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";

    /**
     * Position of the video that plays in a list; -1 for none.
     */
    public static int videoPlayPosition = -1;
    public static String currentCity;
    public static String currentAddress;
    /**
     * 1 while a WeChat login started from the login screens is pending.
     */
    public static int WEIXIN_Login;

    /**
     * Uploads go to the bucket with STS credentials the app server hands out.
     */
    public static OSS oss = new OSSClient(getApp(), OSS_ENDPOINT,
            new OSSAuthCredentialsProvider(ApiConfig.BASE_URL + "v1/oss/sts"));
}
