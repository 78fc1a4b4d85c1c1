/*
 * Shows a dialog-style screen with a QR code fetched from the server, the user ID and a clock that
 * starts from the server's time. getQRCode requests a code, and on a status "0" reply it draws the
 * code as a bitmap, shows the time and queues two messages on the shared handler: a refresh 60
 * seconds later (what 0) and a one-second clock tick (what 1). Each tick queues the next one with
 * the second count raised by one. Tapping the image or the refresh button fetches again, and
 * onDestroy clears both pending message kinds.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.huaweiscan.QRCodeParseUtils;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.UserQcodeDialogBinding;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

public class QCodeTipDialogActivity extends BaseActivity {

    UserQcodeDialogBinding mViewDataBinding;
    private Handler mHandler;
    private Bitmap mBitmapEWM = null;
    private Bitmap logBitmap;

    @Override
    protected void setTheme() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.user_qcode_dialog);
        ARouter.getInstance().inject(this);
        mViewDataBinding.tipClose.setOnClickListener(v -> {
            finish();
        });

        logBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_refresh_qcode);
        // what == 1 ticks the displayed clock every second; any other message refreshes the QR code
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (msg.what == 1) {
                    // The tick shows the second after arg1 and passes that value on: with a server
                    // time of 1000 the first tick shows 1001 and queues 1001, so the next tick
                    // shows 1002.
                    String time = TimeUtil.TimeFormat(msg.arg1 + 1, "yyyy年MM月dd日 HH:mm:ss");
                    mViewDataBinding.tipTime.setText(time);
                    Message msga = Message.obtain();
                    msga.what = 1;
                    msga.arg1 = msg.arg1 + 1;
                    sendMessageDelayed(msga, 1000);
                } else {
                    // Only the what 0 message queued after a successful fetch lands here, so the
                    // code refreshes every minute while fetches succeed. After a failed fetch no
                    // new refresh is queued until the user taps.
                    getQRCode();
                }
            }
        };
        getQRCode();
        mViewDataBinding.qrcodeImgId.setOnClickListener(v -> getQRCode());
        mViewDataBinding.refreshQacode.setOnClickListener(v -> getQRCode());
    }

    @Override
    public void initSwipeBackFinish() {

    }


    private void getQRCode() {
        mViewDataBinding.loadingprogressId.setVisibility(View.VISIBLE);
        CztvHttpRequest.getQRCode(new JsonCallback<QRCode>() {
            @Override
            public void onSuccess(Response<QRCode> response) {
                // Any other reply leaves the previous image and time in place; onFinish still
                // hides the spinner.
                if (null != response.body() && "0".equals(response.body().getStatus())) {
                    String time = TimeUtil.TimeFormat(response.body().getData().getCurrentSec(), "yyyy年MM月dd日 HH:mm:ss");
                    mViewDataBinding.tipTime.setText(time);

                    String phoneNum = NewsApplication.getmUserID();
                    try {
                        mViewDataBinding.tipMobie.setText(phoneNum);
                    } catch (Exception e) {
                        mViewDataBinding.tipMobie.setText(phoneNum);
                    }
                    // The code is drawn at 302 by 302 pixels.
                    mBitmapEWM = QRCodeParseUtils.createQRCodeByHuaWei(response.body().getData().getQrCode(), 302, 302);
                    mViewDataBinding.refreshQacode.setVisibility(View.VISIBLE);

                    // If no bitmap is produced, the previous image stays.
                    if (null != mBitmapEWM) {
                        mViewDataBinding.qrcodeImgId.setImageBitmap(mBitmapEWM);
                    }
                    if (mHandler != null) {
                        // Removing before re-posting keeps at most one pending refresh and one
                        // tick chain. Without this, each tap would start another chain and the
                        // clock would advance several seconds per real second.
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessageDelayed(0, 60 * 1000);
                        mHandler.removeMessages(1);
                        Message msg = new Message();
                        msg.what = 1;
                        // The clock is seeded from the server's seconds value, not the device
                        // clock.
                        msg.arg1 = (response.body().getData().getCurrentSec());
                        mHandler.sendMessageDelayed(msg, 1000);
                    }
                }
            }

            @Override
            public void onError(Response<QRCode> response) {
                super.onError(response);
                // A failed request shows the default placeholder image instead of the old code.
                mViewDataBinding.qrcodeImgId.setImageResource(R.mipmap.bg_default_qrcode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after success or error, so the spinner is hidden on both
                // paths.
                mViewDataBinding.loadingprogressId.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewDataBinding.loadingprogressId.stopAnimation();
        // Clearing both message kinds stops any refresh or tick from running against this finished
        // screen.
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler = null;
    }

    /**
     * Reply model for the QR request: a status string ("0" is treated as success), a message and
     * the data payload.
     */
    public static class QRCode {

        private DataBean data;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String status;
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Server time in seconds, used both for the initial display and as the tick seed.
             */
            private int currentSec;
            private String qrCode;

            public int getCurrentSec() {
                return currentSec;
            }

            public void setCurrentSec(int currentSec) {
                this.currentSec = currentSec;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }
        }
    }
}
