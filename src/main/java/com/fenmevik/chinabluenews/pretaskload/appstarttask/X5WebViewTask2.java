/*
 * Startup task with the same WebView and X5 core setup as X5WebViewTask, run on the main thread
 * only after the user has accepted the service terms. It differs in three ways: it calls
 * downX5WebView first, it sets a minimum X5 core version before initialization, and its
 * core-finished callback does not log. As in that class, the web view pools are filled from
 * onViewInitFinished whatever the X5 result.
 */
package com.fenmevik.chinabluenews.pretaskload.appstarttask;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.obrara.appstartfaster.task.AppStartTask;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.web.HtmlWebViewPool;
import com.fenmevik.chinabluenews.web.NewsWebViewPool;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class X5WebViewTask2 extends AppStartTask {
    /**
     * The tag string is the same as in X5WebViewTask, so log lines from both classes appear under
     * one tag.
     */
    private static final String TAG = "X5WebViewTask";

    @Override
    public void run() {
        if (OverallConfig.getInstance().isServiceAgree()) {
            downX5WebView();
            initWebView();
            initX5();
        }
    }

    private void initWebView() {
        QbSdk.setDownloadWithoutWifi(true);
        // Set together with the download setting, before initX5Environment runs in initX5.
        QbSdk.setCoreMinVersion(46110);
        //对WebView进行多进程隔离目录不一致导致的报错问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application applicationcontext = (Application) NewsApplication.getAppContext();
            String processName = Application.getProcessName();
            // Processes other than the main one get the process name plus "chinablue" as their
            // WebView data directory suffix, as in X5WebViewTask.
            if (!"com.soldemex.trafficsound".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName + "chinablue");
            }
        }
    }

    private void initX5() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // 搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isSuccessX5) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                // 用 QbSdk.isX5Core() 判断当前WebView是否运用内核加速
                Log.i(TAG, "onDownloadFinished:isSuccessX5= " + isSuccessX5);
                NewsWebViewPool.Companion.getInstance().init(NewsApplication.getAppContext(),2);
                HtmlWebViewPool.Companion.getInstance().init(NewsApplication.getAppContext(),1);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(NewsApplication.getAppContext(), cb);
    }


    /**
     * Has no body, so the first call in run has no effect.
     */
    private void downX5WebView() {

    }

    @Override
    public boolean isRunOnMainThread() {
        return true;
    }
}
