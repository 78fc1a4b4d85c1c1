// Stand-in for HUAWEI ScanKit (com.huawei.hms.hmsscankit, com.huawei.hms.ml.scan), which no registry here serves: a plain stand-in for a scanning SDK, only the members this app calls, written from its callers. Pictures are decoded with ZXing (served); the camera scan view is a plain FrameLayout, as there is no camera engine here.
package com.huawei.hms.ml.scan;

/** Pictures are always decoded whole here, so no option changes the result. */
public class HmsScanAnalyzerOptions {

    public static class Creator {

        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
