/*
 * Plain data holder for a reply that carries a status, a message and a list of region entries.
 * Each entry has a channel id, region name, logo, url and enter status. It does no checks, so any
 * field stays null until set; for example, a reply without data leaves getData() null.
 */
package com.fenmevik.chinabluenews.bluemediamain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The local blue-media channels of a region, for the map screen.
 */
public class BlueLocationColumnEntity implements Serializable {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    /**
     * The class is static nested and Serializable, so a whole entity can be put into a Bundle or
     * Intent without carrying an outer instance. Java serialization needs every object it reaches
     * to be Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Serializing also needs the assigned List to be a Serializable implementation such as
         * ArrayList.
         */
        private List<BlueMediaListBean> blueMediaList;

        public List<BlueMediaListBean> getBlueMediaList() {
            return blueMediaList;
        }

        public void setBlueMediaList(List<BlueMediaListBean> blueMediaList) {
            this.blueMediaList = blueMediaList;
        }

        public static class BlueMediaListBean implements Serializable {

            private String blueChannelId;
            private String regionName;
            private String regionLogo;
            private String url;
            /**
             * Kept as an unparsed string; its values are not interpreted here.
             */
            private String enterStatus;

            public String getBlueChannelId() {
                return blueChannelId;
            }

            public void setBlueChannelId(String blueChannelId) {
                this.blueChannelId = blueChannelId;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public String getRegionLogo() {
                return regionLogo;
            }

            public void setRegionLogo(String regionLogo) {
                this.regionLogo = regionLogo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getEnterStatus() {
                return enterStatus;
            }

            public void setEnterStatus(String enterStatus) {
                this.enterStatus = enterStatus;
            }
        }
    }
}
