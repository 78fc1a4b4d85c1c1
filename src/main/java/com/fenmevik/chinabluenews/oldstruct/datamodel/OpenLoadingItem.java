/*
 * Holds status, message and a list of splash nodes. For a given view size, getTerminalIndex picks
 * a poster slot, and the three video-file methods then read poster and md5 at that same index to
 * build a cache tag, a file name and a full path. Display time, ad flag and start and end times
 * are returned as given, with no check against the clock.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import com.fenmevik.chinabluenews.utils.CustomDownloadManager;

import java.io.Serializable;
import java.util.List;

/**
 * The opening (splash) pages. Each node has one poster per display terminal (screen shape); poster
 * and md5 are indexed alike, and a video poster is cached as "<md5><extension>" in the splash
 * video folder.
 */
public class OpenLoadingItem implements Serializable {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<NodeListBean> nodeList;

        public List<NodeListBean> getNodeList() {
            return nodeList;
        }

        public void setNodeList(List<NodeListBean> nodeList) {
            this.nodeList = nodeList;
        }

        public static class NodeListBean implements Serializable {
            /**
             * Height/width of the screen each poster slot is made for: a 16:9 phone, a long
             * 19.5:9 phone, a 4:3 tablet and a 2:1 phone.
             */
            private static final float[] TERMINAL_RATIOS = {16f / 9f, 19.5f / 9f, 4f / 3f, 2f};

            private String dataId;
            private String dataType;
            private String subType;
            private String detailGuideDoc;
            /**
             * Seconds the page stays.
             */
            private String displayTime;
            /**
             * "2" = video, otherwise an image.
             */
            private String posterType;
            private boolean ad;
            private long startTime;
            private long endTime;
            private List<String> poster;
            private List<Object> md5;

            /**
             * The poster slot whose screen shape is nearest to a view of this size.
             */
            public int getTerminalIndex(int height, int width) {
                // A zero or negative size gives no usable ratio, so slot 0 is returned before the
                // division below can run.
                if (height <= 0 || width <= 0) {
                    return 0;
                }
                // The float cast avoids integer division: 1920 / 1080 as ints gives 1, but as
                // floats it is about 1.778.
                float ratio = (float) height / width;
                int index = 0;
                // Starts from slot 0 and keeps the nearest ratio; the strict < keeps the earlier
                // slot on a tie. For 2340 × 1080 the ratio is about 2.167, giving distances of
                // 0.389, 0, 0.833 and 0.167, so slot 1 wins.
                for (int i = 1; i < TERMINAL_RATIOS.length; i++) {
                    if (Math.abs(TERMINAL_RATIOS[i] - ratio) < Math.abs(TERMINAL_RATIOS[index] - ratio)) {
                        index = i;
                    }
                }
                return index;
            }

            public String getVideoFileTag(int index) {
                // Uses md5 at the poster's index. Concatenation turns each Object entry into text,
                // and an index past the end of the list throws.
                return "splash_video_" + md5.get(index);
            }

            public String getVideoFileName(int index) {
                String url = poster.get(index);
                // Takes the extension from the poster URL's last dot, dot included: an md5 of abc
                // and a poster ending in clip.mp4 give abc.mp4. If the URL has no dot, lastIndexOf
                // returns -1 and substring throws.
                return md5.get(index) + url.substring(url.lastIndexOf("."));
            }

            public String getVideoLocationFilePath(int index) {
                // Joins the folder path and the file name with no separator in between, so the
                // folder string must end with one for the path to be valid.
                return CustomDownloadManager.getInstance().getSplashVideoFolder() + getVideoFileName(index);
            }

            public String getDataId() {
                return dataId;
            }

            public String getDataType() {
                return dataType;
            }

            public String getSubType() {
                return subType;
            }

            public String getDetailGuideDoc() {
                return detailGuideDoc;
            }

            public String getDisplayTime() {
                return displayTime;
            }

            public String getPosterType() {
                return posterType;
            }

            public boolean isAd() {
                return ad;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public List<String> getPoster() {
                return poster;
            }

            public List<Object> getMd5() {
                return md5;
            }
        }
    }
}
