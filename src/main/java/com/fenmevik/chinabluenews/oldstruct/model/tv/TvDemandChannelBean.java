/*
 * Models a response listing on-demand channels. Each entry carries a name, description, logo, id,
 * a follow status and a flag for showing a subscribe control. The caller reads getData, then
 * getTvRadioReplayList, and iterates the entries; every accessor only stores or returns one field.
 */
package com.fenmevik.chinabluenews.oldstruct.model.tv;

import com.fenmevik.chinabluenews.oldstruct.datamodel.OnDemandListItem;
import java.io.Serializable;
import java.util.List;

public class TvDemandChannelBean implements Serializable {
    private DataBean data;
    /**
     * Not interpreted here; callers decide what counts as success.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean implements Serializable {
        /**
         * Null or empty when nothing was supplied; the order is whatever was set.
         */
        private List<DataBean.TvRadioReplayListBean> tvRadioReplayList;

        public List<DataBean.TvRadioReplayListBean> getTvRadioReplayList() {
            return tvRadioReplayList;
        }

        public void setTvRadioReplayList(List<DataBean.TvRadioReplayListBean> tvRadioReplayList) {
            this.tvRadioReplayList = tvRadioReplayList;
        }

        public static class TvRadioReplayListBean implements Serializable {
            private String channelName;
            private String desc;
            private String channelLogo;
            /**
             * Starts false when never assigned. getShowSubscribe and isShowSubscribe both return
             * this same field.
             */
            private boolean showSubscribe;
            /**
             * A string rather than a boolean, so its meaning depends on the text values the caller
             * compares against; an absent value comes back as null.
             */
            private String followStatus;
            /**
             * An identifier kept as text and not validated here.
             */
            private String channelId;

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
            }

            public boolean getShowSubscribe() {
                return showSubscribe;
            }

            public boolean isShowSubscribe() {
                return showSubscribe;
            }

            public void setShowSubscribe(boolean showSubscribe) {
                this.showSubscribe = showSubscribe;
            }

            public String getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(String followStatus) {
                this.followStatus = followStatus;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }
        }
    }
}
