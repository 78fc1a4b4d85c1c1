/*
 * Runs a camera scanning screen on a SurfaceView built at run time, and can also decode a code
 * from a gallery picture. Once camera permission is granted, onCreate adds the preview and sizes
 * it to cover the screen. onResume then either opens the camera at once, when the surface already
 * exists, or registers SurfaceCallBack so that surfaceCreated opens it. onPause quits the
 * CameraHandler, closes CameraOperation and pauses the overlay animation. A tap on a code in the
 * ScanWechatView overlay goes to the handler, while a picked picture is decoded in the
 * activity-result callback and returned to the caller.
 */
package com.fenmevik.chinabluenews.huaweiscan.multi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.huaweiscan.view.ScanWechatView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.soldemex.trafficsound.R;

import java.io.IOException;

import top.onecity.lxh.baselibrary.utils.PermissionUtils;

public class MultiScanActivity extends BaseActivity {

    @BindView(R.id.surfaceView_containerId)
    FrameLayout surfaceViewContainer;

    /**
     * Built in the camera-permission callback rather than read from the layout, so it stays null
     * until permission is granted.
     */
    SurfaceView cameraPreview;
    /**
     * Holder of cameraPreview, set in the same permission callback; onResume only registers
     * surfaceCallBack when this is non-null.
     */
    private SurfaceHolder surfaceHolder;
    private SurfaceCallBack surfaceCallBack;

    /**
     * True between surfaceCreated and surfaceDestroyed, while the preview surface exists. It
     * decides whether onResume can open the camera at once or must wait for surfaceCreated, and
     * whether onPause unregisters the callback.
     */
    private boolean isShow;
    private CameraOperation cameraOperation;
    /**
     * Created by initCamera only after the camera opens, and quit and nulled in onPause, so null
     * means there is no live camera session.
     */
    private CameraHandler handler;
    ScanWechatView scanResultView;
    /**
     * Registered in onCreate, before the activity starts, and launched from the photo button.
     */
    private ActivityResultLauncher startActivityLaunch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_scan);
        ButterKnife.bind(this);
        // The overlay is looked up directly and is not a ButterKnife field.
        scanResultView = findViewById(R.id.scanviewId);
        cameraOperation = new CameraOperation();
        // A tap on a code marked in the overlay is passed to the handler; while the camera is
        // closed and handler is null, the tap does nothing.
        scanResultView.setOnClickPointListener(new ScanWechatView.OnClickPointListener() {
            @Override
            public void onClick(HmsScan mScanResult) {
                if (handler != null) {
                    handler.handlerJump(mScanResult);
                }
            }
        });

        startActivityLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a successful pick that carries data is decoded; a cancelled pick leaves the
                // scanner open.
                if (result.getResultCode() == RESULT_OK && result != null && result.getData() != null) {
                    try {
                        // Loads the whole picked image from its content URI. Photo mode tells the
                        // decoder it is a still picture rather than a camera frame.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), result.getData().getData());
                        HmsScanAnalyzerOptions options =
                                new HmsScanAnalyzerOptions.Creator()
                                        .setPhotoMode(true).create();
                        HmsScan[] hmsScan = ScanUtil.decodeWithBitmap(MultiScanActivity.this, bitmap, options);
                        // The text is written onto the intent that started this activity and sent
                        // back as the result, so the caller reads it from the "codedContent"
                        // extra.
                        Intent intent = getIntent();
                        // Only the first decoded code is used. When nothing is found, the activity
                        // still finishes with RESULT_OK, just without the extra.
                        if (hmsScan != null && hmsScan.length > 0) {
                            HmsScan scanResult = hmsScan[0];
                            if (scanResult != null && !TextUtils.isEmpty(scanResult.getOriginalValue())) {
                                intent.putExtra("codedContent", hmsScan[0].getOriginalValue());
                            }
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (IOException e) {
                        // If the image cannot be read, the activity stays open and returns
                        // nothing.
                        e.printStackTrace();
                    }
                }
            }
        });

        PermissionUtils.requestCamaraPermission(this, new PermissionUtils.IPermissionGrant() {
            @Override
            public void granted() {
                // Guards against building the preview after the activity is destroyed or the
                // container is unbound.
                if (surfaceViewContainer != null && !isDestroyed()) {
                    cameraPreview = new SurfaceView(MultiScanActivity.this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    surfaceViewContainer.addView(cameraPreview, params);
                    // Must follow addView, because only then does the preview carry the
                    // FrameLayout params that adjustSurface casts and edits.
                    adjustSurface(cameraPreview);

                    // The callback is only created here; onResume registers it with the holder.
                    surfaceCallBack = new SurfaceCallBack();
                    surfaceHolder = cameraPreview.getHolder();
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Without camera permission, nothing is opened and the animation is not started.
        if (isGrantedCameraPermission()) {
            // If the surface still exists, the camera can be reopened at once; otherwise
            // surfaceCreated calls initCamera when the new surface is ready.
            if (isShow) {
                initCamera();
            } else {
                if (surfaceHolder != null) {
                    surfaceHolder.addCallback(surfaceCallBack);
                }
            }
            if (scanResultView != null) {
                scanResultView.startAnim();
            }
        }
    }

    @Override
    protected void onPause() {
        if (isGrantedCameraPermission()) {
            // The handler is stopped before the camera closes, and the next initCamera creates a
            // fresh one.
            if (handler != null) {
                handler.quit();
                handler = null;
            }
            cameraOperation.close();
            // While the surface still exists, the callback stays registered so that
            // surfaceDestroyed can still reset isShow.
            if (!isShow) {
                surfaceHolder.removeCallback(surfaceCallBack);
            }

            if (scanResultView != null) {
                scanResultView.pauseAnim();
            }
        }
        super.onPause();
    }

    /**
     * Opens the camera on the current surface and creates a handler only if none is running. If
     * opening throws IOException, the handler stays null, so overlay taps are ignored until a
     * later open succeeds.
     */
    private void initCamera() {
        try {
            cameraOperation.open(surfaceHolder);
            if (handler == null) {
                handler = new CameraHandler(this, cameraOperation, 2);
            }
        } catch (IOException ioe) {
            return;
        }
    }
    /**
     * Resizes the preview so that a 1080 x 1920 frame, scaled by the larger of the two
     * screen-to-frame ratios, covers the whole screen, with the overflow centred by a negative
     * margin. Example: a 1080 x 2340 screen gives ratios 1.0 and 1.21875, so the else branch sets
     * width 1316 and leftMargin -(1316-1080)/2 = -118, cropping 118 px at each side.
     */
    private void adjustSurface(SurfaceView cName) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cName.getLayoutParams();
        Object service = getSystemService(Context.WINDOW_SERVICE);
        if (service != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point outP = new Point();
            //获取屏幕分辨率
            display.getRealSize(outP);
            // Sizes come from getRealSize, which includes the system bar areas, so the preview
            // covers the physical screen.
            float screenWidth = outP.x;
            float screenHeight = outP.y;
            float cameraWidth = 1080;
            float cameraHeight = 1920;
            float widthScale = screenWidth / cameraWidth;
            float heigthScale = screenHeight / cameraHeight;
            //屏幕宽高和配置宽高对比，取较大的比例作为缩放参数
            if (widthScale > heigthScale) {
                //如果宽度比大，说明高有量短
                int heightNew = (int) (cameraHeight * widthScale);
                //需要想上扩展view,所以topmargin为负数
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = heightNew;
                int topMargin = (int) (-(heightNew - screenHeight) / 2);
                // The margin is set only when negative; when the scaled size exceeds the screen by
                // less than 2 px, truncation gives zero and the default margin stays.
                if (topMargin < 0) {
                    layoutParams.topMargin = topMargin;
                }
            } else {
                //如果高度比大，说明宽度有量短
                int widthNew = (int) (cameraWidth * heigthScale);
                layoutParams.width = widthNew;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                int leftMargin = (int) (-(widthNew - screenWidth) / 2);
                //需要向左扩展view,所以左边margin为负数
                if (leftMargin < 0) {
                    layoutParams.leftMargin = leftMargin;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanResultView != null) {
            scanResultView.cancelAnim();
        }
    }

    private boolean isGrantedCameraPermission() {
        return ContextCompat.checkSelfPermission
                (this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Follows the preview surface's lifetime. Creation shows the overlay and opens the camera
     * once, and destruction clears isShow so the next onResume waits for a new surface.
     */
    class SurfaceCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (scanResultView != null) {
                scanResultView.setVisibility(View.VISIBLE);
            }
            // The isShow guard stops a repeated surfaceCreated from opening the camera again while
            // the surface is already marked as shown.
            if (!isShow) {
                isShow = true;
                initCamera();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            isShow = false;
        }
    }


    /**
     * The back case finishes the activity. The photo case asks for storage permission, then opens
     * the image picker, whose result is decoded by the launcher callback in onCreate.
     */
    @OnClick({R.id.activity_multi_scan_go_backId, R.id.activity_multi_scan_flash, R.id.activity_multi_scan_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_multi_scan_go_backId:
                finish();
                break;
            case R.id.activity_multi_scan_photo:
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
}
