/*
 * Startup task that initializes the Youzan store SDK on the main thread with its client id, app
 * key and basic adapter, and logs the result reported by the init callback. Unlike the other
 * startup tasks here, it does not check the service-consent flag before running.
 */
package com.fenmevik.chinabluenews.pretaskload.appstarttask;

import android.util.Log;

import com.obrara.appstartfaster.task.AppStartTask;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.youzan.androidsdk.InitCallBack;
import com.youzan.androidsdk.InitConfig;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

public class YouZanTask extends AppStartTask {
    @Override
    public void run() {
        // SDK 初始化
        YouzanSDK.init(NewsApplication.getAppContext(), InitConfig.builder()
                .clientId("YOUR_YOUZAN_CLIENT_ID")  // 有赞后台获取的 client id，必填
                .appkey("YOUR_YOUZAN_APP_KEY") // 有赞后台获取的 app key，必填
                .adapter(new YouzanBasicSDKAdapter())   // 基础 Adapter
                .initCallBack(new InitCallBack() {
                    // The callback's only action is to log the readiness flag and message, at
                    // error level whatever the result.
                    @Override
                    public void readyCallBack(boolean isReady, String msg) {
                        // 监听初始化结果
                        Log.e("YouZanTask", "初始化回调:" + isReady + "   原因：" + msg);
                    }
                })
                .advanceHideX5Loading(false) // 是否隐藏浏览器打开商品时的进度条，true 隐藏，false 显示
                .build());
    }

    @Override
    public boolean isRunOnMainThread() {
        return true;
    }
}
