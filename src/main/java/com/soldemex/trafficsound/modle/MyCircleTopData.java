/*
 * Read-only header data for one circle: host id, name and image, a background image, a loves count
 * and two int flags, isFollow and isMy. All numbers are ints that stay 0 when unfilled.
 */
package com.soldemex.trafficsound.modle;

public class MyCircleTopData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int hostId;
        private int isFollow;
        private String hostImg;
        private String hostName;
        /**
         * Background image String, kept separate from the host's image in hostImg.
         */
        private String circleBackground;
        private int lovesNum;
        private int isMy;

        public int getHostId() {
            return hostId;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getHostImg() {
            return hostImg;
        }

        public String getHostName() {
            return hostName;
        }

        public String getCircleBackground() {
            return circleBackground;
        }

        public int getLovesNum() {
            return lovesNum;
        }

        public int getIsMy() {
            return isMy;
        }
    }
}
