/*
 * Models a host-circle reply as the inherited BaseResponse fields plus one DataBean in data.
 * DataBean holds the host's name, images, loves count, id and two int flags, isFollow and isMy,
 * each read and written through plain accessors with no checks. Unset ints read 0 and unset
 * Strings null, and data itself must be checked for null before its fields are read.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetCirByHostResponse extends BaseResponse{

    /**
     * data : {"hostName":"'主持人名称'","followNum":1,"lovesNum":0,"hostId":1,"isMy":0}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer response instance.
     */
    public static class DataBean {
        /**
         * hostName : '主持人名称'
         * followNum : 1
         * lovesNum : 0
         * hostId : 1
         * "isMy": 0,
         * "isFollow": 0,
         "hostName": "测试"
         */

        private String hostName;
        /**
         * isFollow and isMy are ints, not booleans, so values other than 0 and 1 are stored as
         * given.
         */
        private int isFollow;
        private String circleBackground;
        private int lovesNum;
        private String hostImg;
        private int isMy;
        private int hostId;

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getCircleBackground() {
            return circleBackground;
        }

        public void setCircleBackground(String circleBackground) {
            this.circleBackground = circleBackground;
        }

        public int getLovesNum() {
            return lovesNum;
        }

        public void setLovesNum(int lovesNum) {
            this.lovesNum = lovesNum;
        }

        public String getHostImg() {
            return hostImg;
        }

        public void setHostImg(String hostImg) {
            this.hostImg = hostImg;
        }

        public int getIsMy() {
            return isMy;
        }

        public void setIsMy(int isMy) {
            this.isMy = isMy;
        }

        public int getHostId() {
            return hostId;
        }

        public void setHostId(int hostId) {
            this.hostId = hostId;
        }
    }
}
