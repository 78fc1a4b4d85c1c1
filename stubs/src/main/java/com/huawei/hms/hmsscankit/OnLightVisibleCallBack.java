// Stand-in for HUAWEI ScanKit (com.huawei.hms.hmsscankit, com.huawei.hms.ml.scan), which no registry here serves: a plain stand-in for a scanning SDK, only the members this app calls, written from its callers. Pictures are decoded with ZXing (served); the camera scan view is a plain FrameLayout, as there is no camera engine here.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {

    void onVisibleChanged(boolean visible);
}
