// Stand-in for HUAWEI ScanKit (com.huawei.hms.hmsscankit, com.huawei.hms.ml.scan), which no registry here serves: a plain stand-in for a scanning SDK, only the members this app calls, written from its callers. Pictures are decoded with ZXing (served); the camera scan view is a plain FrameLayout, as there is no camera engine here. What the camera sees is the text of the setting standin.scan.text (a system property), reported once the view starts; without it the view reports no code.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/** The camera scan view: a plain FrameLayout, as no camera engine runs here; it reports the code of standin.scan.text. */
public class RemoteView extends FrameLayout {
    private boolean lightOn;
    private OnResultCallback resultCallback;

    RemoteView(Activity activity) {
        super(activity);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** Starts scanning: the code in view (standin.scan.text) is reported on the main thread. */
    public void onStart() {
        String text = System.getProperty("standin.scan.text", "");
        if (!text.isEmpty() && resultCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> resultCallback.onResult(new HmsScan[]{new HmsScan(text, new Rect())}));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect box) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuously) {
            return this;
        }

        public Builder setFormat(int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
