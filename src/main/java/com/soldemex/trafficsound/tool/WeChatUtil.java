/*
 * Wraps the WeChat OpenSDK to start a login and to check whether WeChat is installed. loginToWx is
 * static and creates and registers a new IWXAPI on each call. isWeiXinAppInstall runs on a lazily
 * created singleton, which builds its IWXAPI on first use from the stored app id and the Context
 * given to the first getInstance call.
 */
package com.soldemex.trafficsound.tool;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.soldemex.common.util.ToastUtil;

/**
 * describe： 微信登录
 */

public class WeChatUtil {

    private static WeChatUtil instance;
    private IWXAPI mWxApi;
    /**
     * The Context from the first getInstance call is kept for the singleton's lifetime; contexts
     * passed to later calls are ignored.
     */
    private final Context mContext;
    private static String appID;

    private WeChatUtil(String appID, Context context) {
        WeChatUtil.appID = appID;
        this.mContext = context;
    }

    /**
     * Double-checked creation. If no app id was set yet, the fixed app id string is stored before
     * the instance is built.
     */
    public static WeChatUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (WeChatUtil.class) {
                if (instance == null) {
                    if (appID == null) {
                        appID = "YOUR_WECHAT_APP_ID";
                    }
                    instance = new WeChatUtil(appID, context);
                }
            }
        }
        return instance;
    }

    //微信登录
    public static void loginToWx(Context context) {

        // Creates the API with a null app id and then registers it under the fixed app id string.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Shows a toast and returns without sending any request when WeChat is missing.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.show(context, "您还未安装微信");
            return;
        } else {
            //登录
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for authorisation to read the user's profile. The state value
            // is returned unchanged with the login response.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            iwxapi.sendReq(req);
        }

    }

    /**
     * 判断微信是否安装
     *
     * @return
     */
    public boolean isWeiXinAppInstall() {
        if (mWxApi == null) {
            // Created once on first use and reused by later checks.
            mWxApi = WXAPIFactory.createWXAPI(mContext, appID);
        }
        if (mWxApi.isWXAppInstalled()) {
            return true;
        } else {
            // Shows a toast as a side effect before returning false.
            ToastUtil.show(mContext, "未安装微信");
            return false;
        }
    }
}
