/*
 * Runs a continuous code scanner built on the HMS RemoteView, with a flashlight toggle and
 * decoding from a gallery picture. Once camera permission exists, the activity's lifecycle calls
 * are forwarded to the RemoteView, and the BaseScanView overlay animates while scanning. Each
 * result is either returned to the caller, closing the screen, or, when isNeedFinishResult returns
 * false, handled in place while scanning pauses and ScanHandler restarts it after a delay. When
 * source equals "AndroidScript", results are also posted on the LiveEventBus channel
 * "ANDROID_SCRIPT_scan", or posted there in place of the in-app jump.
 */
package com.fenmevik.chinabluenews.huaweiscan.single;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.huaweiscan.view.BaseScanView;
import com.fenmevik.chinabluenews.utils.HttpParamUtil;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soldemex.trafficsound.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import top.onecity.lxh.baselibrary.utils.PermissionUtils;

public class SingleScanActivity extends BaseActivity {


    @BindView(R.id.scanviewId)
    BaseScanView scanResultView;
    @BindView(R.id.activity_single_scan_flash)
    ImageView flashView;

    @BindView(R.id.activity_single_scan_camera_containerId)
    FrameLayout cameraContainer;

    /**
     * Posts the delayed restart message 666 and holds the activity only weakly.
     */
    ScanHandler scanHandler;

    /**
     * Compared with "AndroidScript" to choose between posting results on LiveEventBus and the
     * default handling.
     */
    String source;
    private ActivityResultLauncher startActivityLaunch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_scan);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        scanHandler = new ScanHandler(this);

        // The photo path decodes the picked image and puts the first code into the "codedContent"
        // extra of the starting intent, posting it on the bus too for AndroidScript. The activity
        // then finishes with RESULT_OK even if no code was found.
        startActivityLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), result.getData().getData());
                        HmsScanAnalyzerOptions options =
                                new HmsScanAnalyzerOptions.Creator()
                                        .setPhotoMode(true).create();
                        HmsScan[] hmsScan = ScanUtil.decodeWithBitmap(SingleScanActivity.this, bitmap, options);
                        Intent intent = getIntent();
                        if (hmsScan != null && hmsScan.length > 0) {
                            HmsScan scanResult = hmsScan[0];
                            if (scanResult != null && !TextUtils.isEmpty(scanResult.getOriginalValue())) {
                                intent.putExtra("codedContent", hmsScan[0].getOriginalValue());
                                if(TextUtils.equals(source, "AndroidScript")){
                                    LiveEventBus.get("ANDROID_SCRIPT_scan").post(hmsScan[0].getOriginalValue());
                                }
                            }
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (IOException e) {
                        // On an unreadable image, the activity stays open.
                        e.printStackTrace();
                    }
                }
            }
        });


        // Built with no bounding box and with continuous scanning, so the view keeps delivering
        // results until it is stopped.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(null).setContinuouslyScan(true).setFormat(8191).build();
        // The flash button is only ever made visible here; a false value leaves it as it is.
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                if(flashView != null){
                    if(visible){
                        flashView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] hmsScan) {
                // Only the first code of a result is handled.
                if (hmsScan != null && hmsScan.length > 0) {
                    HmsScan scanResult = hmsScan[0];
                    if (scanResult != null && !TextUtils.isEmpty(scanResult.getOriginalValue())) {
                        // The animation is cancelled on both branches; in the keep-scanning
                        // branch, ScanHandler restarts it along with the camera.
                        scanResultView.cancelAnim();
                        String scanResultText = hmsScan[0].getOriginalValue();


                        // A true result, meaning any text except a recognised scan-login link,
                        // returns the text to the caller. The bus post after finish() still runs,
                        // because finish() only marks the activity to close.
                        if (isNeedFinishResult(scanResultText)) {
                            Intent intent = getIntent();
                            intent.putExtra("codedContent", scanResultText);
                            setResult(RESULT_OK, intent);
                            finish();

                            if(TextUtils.equals(source, "AndroidScript")){
                                LiveEventBus.get("ANDROID_SCRIPT_scan").post(scanResultText);
                            }
                        } else {
                            // Scanning stops so the same code is not reported again while it is
                            // handled. Message 666 restarts scanning 2000 ms later, unless
                            // onStop or onDestroy has removed it first.
                            remoteView.onStop();
                            if (scanHandler != null) {
                                scanHandler.sendEmptyMessageDelayed(666, 2000);
                            }
                            if(TextUtils.equals(source, "AndroidScript")){
                                LiveEventBus.get("ANDROID_SCRIPT_scan").post(scanResultText);
                            }else{
                                QrJumpUtils.scanJump(SingleScanActivity.this, scanResultText, true);
                            }

                        }
                    }
                }
            }
        });


        // The RemoteView is created in onCreate in any case, but it only gets the saved state, is
        // placed in the container and is started once camera permission is granted and the
        // activity is still alive.
        PermissionUtils.requestCamaraPermission(this, () -> {
            if (remoteView != null && !isDestroyed()) {
                remoteView.onCreate(savedInstanceState);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cameraContainer.addView(remoteView, params);
                remoteView.onStart();
            }
        });
    }

    @OnClick({R.id.activity_single_scan_go_backId, R.id.activity_single_scan_flash, R.id.activity_single_scan_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_single_scan_go_backId:
                finish();
                break;
            // getLightStatus is read before switching, so the icon shows the new state: a light
            // that was on gets the off icon, and one that was off gets the on icon.
            case R.id.activity_single_scan_flash:
                if (remoteView != null) {
                    if (remoteView.getLightStatus()) {
                        remoteView.switchLight();
                        flashView.setImageResource(R.drawable.flashlight_off);
                    } else {
                        remoteView.switchLight();
                        flashView.setImageResource(R.drawable.flashlight_on);
                    }
                }
                break;
            case R.id.activity_single_scan_photo:
                PermissionUtils.requestStoragePermission(this, new PermissionUtils.IPermissionGrant() {
                    @Override
                    public void granted() {
                        Intent intentPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        if (startActivityLaunch != null) {
                            startActivityLaunch.launch(intentPhoto);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Declared here but read throughout the class, including by ScanHandler through its weak
     * reference.
     */
    private RemoteView remoteView;

    @Override
    protected void onStart() {
        super.onStart();
        // remoteView is assigned in onCreate and never cleared, so in these forwarders only the
        // permission check decides whether they run.
        if (remoteView != null && isCameraGrantedPermission()) {
            remoteView.onStart();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The scanning animation starts even without camera permission; only the RemoteView calls
        // depend on it.
        if (remoteView != null && isCameraGrantedPermission()) {
            remoteView.onResume();
        }
        if (scanResultView != null) {
            scanResultView.startAnim();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null && isCameraGrantedPermission()) {
            remoteView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanHandler != null) {
            scanHandler.removeMessages(666);
        }

        if (remoteView != null && isCameraGrantedPermission()) {
            remoteView.onDestroy();
        }
        if (scanResultView != null) {
            scanResultView.cancelAnim();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the pending restart keeps the camera stopped while the activity is hidden; the
        // regular onStart path starts it again.
        if (scanHandler != null) {
            scanHandler.removeMessages(666);
        }
        if (remoteView != null && isCameraGrantedPermission()) {
            remoteView.onStop();
        }
        if (scanResultView != null) {
            scanResultView.pauseAnim();
        }
    }

    /**
     * Returns false only in the scan-login case: an http or https link containing one of the three
     * portal hosts, whose parsed parameters hold a content value with JSON target "scan_login".
     * Any exception, such as content that is not JSON or has no target key, returns true, as does
     * every other text. Example: content {"target":"scan_login"} gives false, and content
     * {"target":"news"} gives true.
     */
    private boolean isNeedFinishResult(String srcUrl){
        try {
            // Starts as true, so a text that fails any check below is returned to the caller.
            boolean isScanLogin = true;
            boolean isUrl = srcUrl.startsWith("http://") || srcUrl.startsWith("https://");
            if(srcUrl != null && isUrl && (srcUrl.contains("wap.portal.example") || srcUrl.contains("app-m.portal.example") || srcUrl.contains("m.portal.example"))){
                Map parammap = HttpParamUtil.getParameter(srcUrl);
                if(parammap != null && parammap.size() > 0) {
                    if(parammap.get("content") != null){
                        String content = parammap.get("content").toString();
                        JSONObject jsonObject = new JSONObject(content);
                        String target = jsonObject.getString("target");
                        // Only "scan_login" changes the outcome; any other target falls through
                        // and keeps true.
                        switch (target) {
                            case "scan_login":
                                isScanLogin = false;
                                break;
                        }
                    }
                }
            }
            return isScanLogin;
        }catch (Exception e){
            return true;
        }
    }

    private boolean isCameraGrantedPermission() {
        return ContextCompat.checkSelfPermission
                (this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static and holding only a weak reference, so a delayed message cannot keep a finished
     * activity in memory. The no-argument Handler constructor binds it to the looper of the
     * creating thread, which is the main thread in onCreate.
     */
    public static final class ScanHandler extends Handler {

        WeakReference<SingleScanActivity> weakReference;

        public ScanHandler(SingleScanActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 666) {
                // A restart that arrives after the activity is destroyed or collected is ignored.
                if (weakReference != null && weakReference.get() != null && !weakReference.get().isDestroyed()) {
                    weakReference.get().remoteView.onStart();
                    weakReference.get().scanResultView.startAnim();
                }
            }
        }
    }
}
