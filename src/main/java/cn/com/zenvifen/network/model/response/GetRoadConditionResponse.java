/*
 * Models a road condition response whose data holds a list of road reports. Each report carries a
 * title, a time, content, a type, display fields, picture URLs, a video, coordinate strings, an
 * icon URL and a road type. Reports implement Serializable so a single report can be written with
 * Java serialization independently of the response. Some report fields have setters and others do
 * not, so code may edit title, content, type, link, pictures, coordinates and icon locally, while
 * time, displayName, video and roadType stay as received.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class GetRoadConditionResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean itself does not implement Serializable, so only individual RoadInfoBean instances,
     * not the whole data wrapper, can go through Java serialization.
     */
    public static class DataBean {
        private List<RoadInfoBean> roadInfo;

        public List<RoadInfoBean> getRoadInfo() {
            return roadInfo;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class structure.
         * Adding, removing or retyping members changes it, and previously serialized instances
         * then fail to deserialize.
         */
        public static class RoadInfoBean implements Serializable {
            private String linkUrl;
            private String title;
            private String time;
            private String content;
            private int type;
            private String displayName;
            /**
             * picture is typed as the List interface. Java serialization of a report succeeds only
             * if the concrete list object held at runtime is itself serializable, otherwise
             * writing throws NotSerializableException.
             */
            private List<String> picture;
            private String video;
            /**
             * lat and log are strings, so using them as coordinates needs parsing by the caller,
             * and a null or non-numeric value must be handled there.
             */
            private String lat;
            private String log;
            private String iconUrl;
            /**
             * roadType and type are separate ints, each with no constants shown and each reading 0
             * when unfilled.
             */
            private int roadType;

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDisplayName() {
                return displayName;
            }

            public List<String> getPicture() {
                return picture;
            }

            public void setPicture(List<String> picture) {
                this.picture = picture;
            }

            public String getVideo() {
                return video;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLog() {
                return log;
            }

            public void setLog(String log) {
                this.log = log;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public int getRoadType() {
                return roadType;
            }
        }
    }
}
