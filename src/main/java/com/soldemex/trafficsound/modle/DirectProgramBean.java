/*
 * Holds one program's details under data. These include program and host ids, names, images and
 * introduction, and the viewer's follow, focus, praise, hate and share flags as ints. It also
 * holds the praise, share and focus counts plus a general count. There are no setters, so a flag
 * changed on screen must be kept elsewhere or the object fetched again.
 */
package com.soldemex.trafficsound.modle;

public class DirectProgramBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * isFollow and isFocus are separate int fields with their own getters, as are focusNum and
         * count. No code here links them.
         */
        private int isFollow;
        private int hostId;
        private int programId;
        private String programName;
        private String programImg;
        private int isHate;
        private int isPraise;
        private int shareCount;
        private int isShare;
        private int praiseCount;
        private String hostImg;
        private String hostName;
        private String programIntroduction;
        private int isFocus;
        private int focusNum;
        private int count;

        public int getIsFollow() {
            return isFollow;
        }

        public int getHostId() {
            return hostId;
        }

        public int getProgramId() {
            return programId;
        }

        public String getProgramName() {
            return programName;
        }

        public String getProgramImg() {
            return programImg;
        }

        public int getIsHate() {
            return isHate;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getIsShare() {
            return isShare;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getHostImg() {
            return hostImg;
        }

        public String getHostName() {
            return hostName;
        }

        public String getProgramIntroduction() {
            return programIntroduction;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public int getFocusNum() {
            return focusNum;
        }

        public int getCount() {
            return count;
        }
    }
}
