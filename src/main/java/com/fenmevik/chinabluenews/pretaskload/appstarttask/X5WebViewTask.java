/*
 * Startup task that prepares WebView use on the main thread once the user has accepted the service
 * terms. It first sets a per-process WebView data directory and then initializes the Tencent X5
 * (TBS) browser core. When X5 finishes its view initialization, successful or not, the callback
 * fills NewsWebViewPool and HtmlWebViewPool, so those pools become ready asynchronously after run
 * returns. The class also holds helpers that configure the TMF mini-program SDK with the X5 core
 * and start an X5 core download.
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
import com.tencent.smtt.sdk.X5Downloader;
import com.tencent.tmf.mini.api.TmfMiniSDK;
import com.tencent.tmf.mini.api.bean.MiniInitConfig;

import java.util.HashMap;

public class X5WebViewTask extends AppStartTask {
    private static final String TAG = "X5WebViewTask";

    @Override
    public void run() {
        if (OverallConfig.getInstance().isServiceAgree()) {
            // initWebView comes first because Android allows a WebView data directory suffix to be
            // set only before the first WebView in the process is used.
            initWebView();
            initX5();
        }
    }

    private void downX5WebView() {
        // Configures the TMF mini-program SDK to use the X5 core, with the signature check and
        // debug mode off and separate 32-bit and 64-bit core download addresses, then records
        // privacy consent as already given.
        MiniInitConfig config = new MiniInitConfig.Builder()
                .verifyPkg(false) //验签开关(DEBUG包可以关闭)更多配置参见TMFMiniX5DelegateConfig
                .configAssetName("tcmpp-android-configurations.json") // TMFMiniX5DelegateConfig配置文件asset文件名。
                // (默认名:tcmpp-android-configurations.json)
                .debug(false)//DEBUG包可开启，RELEASE包请不要开启
                .userX5Core(true)//是否X5内核加速
                .x5LicenseKey("YOUR_X5_LICENSE_KEY")//X5内核key
                .coreUrl32("https://tmf-pkg-1314481471.cos.ap-shanghai.myqcloud.com/x5/32/46471/tbs_core_046471_20230809095840_nolog_fs_obfs_armeabi_release.tbs")
                .coreUrl64("https://tmf-pkg-1314481471.cos.ap-shanghai.myqcloud.com/x5/64/46471/tbs_core_046471_20230809100104_nolog_fs_obfs_arm64-v8a_release.tbs")
                .privacyAuth(true)//已取得用户同意隐小程序隐私授权，跳过相关弹窗(为true时将自动代理宿主的同意结果)
                .build();
        TmfMiniSDK.init(NewsApplication.getApplication(), config);
        TmfMiniSDK.agreePrivacyAuth();

    }

    private void initWebView() {
        // Lets QbSdk download its core over mobile data as well as over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        //对WebView进行多进程隔离目录不一致导致的报错问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application applicationcontext = (Application) NewsApplication.getAppContext();
            String processName = Application.getProcessName();
            // The main process keeps the default directory; any other process, for example one
            // named "app:web", gets its name plus "chinablue" as the suffix, giving
            // "app:webchinablue".
            if (!"com.soldemex.trafficsound".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName + "chinablue");
            }
        }
    }

    private void initX5() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Both TBS settings are passed before initX5Environment is called below, so they are in
        // place for that initialization.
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
                // The pools are filled whatever isSuccessX5 is, with 2 and 1 passed as their init
                // arguments.
                NewsWebViewPool.Companion.getInstance().init(NewsApplication.getAppContext(),2);
                HtmlWebViewPool.Companion.getInstance().init(NewsApplication.getAppContext(),1);
            }

            @Override
            public void onCoreInitFinished() {
                Log.i(TAG, "onCoreInitFinished");
            }
        };
        QbSdk.initX5Environment(NewsApplication.getAppContext(), cb);
    }

    private void downloadX5() {
        // Anonymous X5Downloader whose progress, finish and failure callbacks are empty, so a
        // download started here reports nothing back to the app.
        X5Downloader downloader = new X5Downloader(NewsApplication.getAppContext()) {
            @Override
            public void onProgress(int i) {
                //回调下载进度，1至100
            }

            @Override
            public void onFinished() {
                //回调下载完成的接口
            }

            @Override
            public void onFailed(int i, String s) {
                //回调下载失败的接口
            }
        };
        downloader.startDownload();
    }

    @Override
    public boolean isRunOnMainThread() {
        return true;
    }
}
