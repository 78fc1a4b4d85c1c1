/*
 * Plain serializable holder for appointment entries: a status string, and a data object whose
 * appointList holds one entry per programme with its id, channel name, title and play time. Values
 * go in only through the setters and come out through the getters. Nothing is checked or
 * converted, so every field stays null until it is set.
 */
package com.fenmevik.chinabluenews.oldstruct.model.tv;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable. Serializing the outer object writes data and
 * each list entry too, and one non-serializable member would make the write throw
 * NotSerializableException.
 */
public class TvprogramAppintBean implements Serializable {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.AppointListBean> appointList;

        public List<DataBean.AppointListBean> getAppointList() {
            return appointList;
        }

        public void setAppointList(List<DataBean.AppointListBean> appointList) {
            this.appointList = appointList;
        }

        public static class AppointListBean implements Serializable {
            private String programId;
            private String channelName;
            private String tvLiveTitle;
            /**
             * The play time is kept as the text it was set with; no format or unit is imposed
             * here.
             */
            private String playTime;

            public String getProgramId() {
                return programId;
            }

            public void setProgramId(String programId) {
                this.programId = programId;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getTvLiveTitle() {
                return tvLiveTitle;
            }

            public void setTvLiveTitle(String tvLiveTitle) {
                this.tvLiveTitle = tvLiveTitle;
            }

            public String getPlayTime() {
                return playTime;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }
        }
    }
}
