/*
 * Runs a mini program inside the host app, using the mini-program SDK. onCreate draws the layout
 * edge to edge, wires a scan button and launches the mini program named by the Intent's "appId",
 * "nextUrl" and "params" extras. It then reports "start" through CztvHttpRequest, and onDestroy
 * reports "lose". A scan result returns through onActivityResult and is opened as a link. Every
 * launch path shares one ResultReceiver, which shows failures as a Toast.
 */
package com.fenmevik.chinabluenews.txapplet;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.tencent.tmf.mini.api.TmfMiniSDK;
import com.tencent.tmf.mini.api.bean.MiniApp;
import com.tencent.tmf.mini.api.bean.MiniStartLinkOptions;
import com.tencent.tmf.mini.api.bean.MiniStartOptions;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TxAppletMainActivity extends AppCompatActivity {
    /**
     * Version-type codes for a launch; the Intent-driven launch passes TYPE_ONLINE (0), and the
     * other values are only named here.
     */
    public static final int TYPE_ONLINE = 0; //正式版
    public static final int TYPE_DEVELOP = 1;
    public static final int TYPE_PREVIEW = 2;
    public static final int TYPE_EXPERIENCE = 3;

    /**
     * Shared by every launch so that all launch failures surface the same way. The Handler is
     * created while the activity is constructed, so results are delivered on that thread and a
     * Toast can be shown directly.
     */
    private final ResultReceiver mResultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Zero counts as success. Any other code shows errMsg followed by the code: errMsg "x"
            // with code 5 shows "x5", and a missing errMsg shows "null5".
            if (resultCode != 0) {
                String errMsg = resultData.getString("errMsg");
                Toast.makeText(TxAppletMainActivity.this, errMsg + resultCode, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tx_applet_activity_main);
        // The content is laid out under the status bar; the next line makes the bar transparent so
        // that content shows through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The scanner's result does not come back here but through onActivityResult.
        findViewById(R.id.btn_scan).setOnClickListener(v -> TmfMiniSDK.scan(TxAppletMainActivity.this));
        startMiniApp();
    }


    private void loadRecentList() {
        TmfMiniSDK.getRecentList(result -> {
            // 回调切换到UI线程处理
            runOnUiThread(() -> {
                if (result != null) {
                    int size = result.size();
                }
            });
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null scan object is ignored, so activity results that carry no scan object fall
        // through with no effect.
        JSONObject obj = TmfMiniSDK.getScanResult(requestCode, data);
        if (obj != null) {
            // optString returns an empty string when "result" is absent, so this one check covers
            // both a missing value and an empty one.
            String path = obj.optString("result");
            if (!TextUtils.isEmpty(path)) {
                // 如果是小程序二维码
                MiniStartLinkOptions options = new MiniStartLinkOptions();
                options.resultReceiver = mResultReceiver;
                TmfMiniSDK.startMiniAppByLink(this, path, options);
            }
        }
    }

    /**
     * Launches a given MiniApp with its own appVerType rather than TYPE_ONLINE.
     */
    private void startMiniApp(MiniApp miniApp) {

        MiniStartOptions miniStartOptions = new MiniStartOptions();
        miniStartOptions.resultReceiver = mResultReceiver;
        TmfMiniSDK.startMiniApp(TxAppletMainActivity.this,
                miniApp.appId, 1001, miniApp.appVerType, miniStartOptions);
    }
    private void startMiniApp() {
        MiniStartOptions miniStartOptions = new MiniStartOptions();
        miniStartOptions.resultReceiver = mResultReceiver;
        // Absent extras come back as null; TextUtils.isEmpty treats null as empty, so the options
        // then keep their defaults.
        String appId = getIntent().getStringExtra("appId");
        String  nextUrl= getIntent().getStringExtra("nextUrl");
        String  params= getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(params)) {
            miniStartOptions.params = params;//启动页面参数
        }
        if (!TextUtils.isEmpty(nextUrl)) {
            miniStartOptions.entryPath = nextUrl;//启动页面地址
        }
        TmfMiniSDK.startMiniApp(TxAppletMainActivity.this,
                appId, 1001, TYPE_ONLINE, miniStartOptions);
        // Pairs with the "lose" report in onDestroy.
        CztvHttpRequest.reportData("start","mini");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CztvHttpRequest.reportData("lose","mini");

    }

    /**
     * Collects every entry of Constants.perms not yet granted and requests them all in a single
     * call with request code 4000; nothing is requested when all are granted.
     */
    private void checkPermission() {
        List<String> applyPerms = new ArrayList<>();
        for (String perm : Constants.perms) {
            // 检查某一权限是否已授权
            int checkSelfPermission = checkSelfPermission(perm);

            // 未授予的权限加入待申请列表
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                applyPerms.add(perm);
            }
        }

        if (applyPerms.size() > 0) {
            // 第二个参数为请求码
            requestPermissions(applyPerms.toArray(new String[applyPerms.size()]), 4000);
        }
    }

}
