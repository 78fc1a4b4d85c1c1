// Stand-in for HUAWEI ScanKit (com.huawei.hms.hmsscankit, com.huawei.hms.ml.scan), which no registry here serves: a plain stand-in for a scanning SDK, only the members this app calls, written from its callers. Pictures are decoded with ZXing (served); the camera scan view is a plain FrameLayout, as there is no camera engine here.
package com.huawei.hms.ml.scan;

import android.graphics.Rect;

public class HmsScan {
    private final String originalValue;
    private final Rect borderRect;

    public HmsScan(String originalValue, Rect borderRect) {
        this.originalValue = originalValue;
        this.borderRect = borderRect;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public Rect getBorderRect() {
        return borderRect;
    }
}
