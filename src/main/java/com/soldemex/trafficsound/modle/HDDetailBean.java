/*
 * Read-only holder for one event's details inside a data field: title, content, image, shelf time,
 * start and end times, int flags for collection, sign-up, video and voice, and two sign-up counts.
 * Nothing in the class sets a field, so unfilled ones read 0 or null.
 */
package com.soldemex.trafficsound.modle;

public class HDDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shelfTime;
        private int isCollection;
        private String image;
        /**
         * Start and end times are longs while shelfTime is a String, so the two kinds of time need
         * different handling by callers.
         */
        private long endTime;
        private long startTime;
        private int isSign;
        private int signNum;
        private int canSignNum;
        private int isVideo;
        private int isVoice;
        private String title;
        private String content;

        public String getShelfTime() {
            return shelfTime;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public String getImage() {
            return image;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getIsSign() {
            return isSign;
        }

        public int getSignNum() {
            return signNum;
        }

        public int getCanSignNum() {
            return canSignNum;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public int getIsVoice() {
            return isVoice;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
