/*
 * Carries one object of six int fields in a response, read and written through plain accessors
 * with no checks.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class NoticeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The notice fields are independent ints with no enum or bounds here; a field never set
         * reads 0, the same as a received 0.
         */
        private int activityNotice;
        private int roadNotice;
        private int hostNotice;
        private int newsNotice;
        /**
         * Unlike its neighbours this is an id, not a notice value, and it has no range check
         * either.
         */
        private int id;
        private int programNotice;

        public int getActivityNotice() {
            return activityNotice;
        }

        public void setActivityNotice(int activityNotice) {
            this.activityNotice = activityNotice;
        }

        public int getRoadNotice() {
            return roadNotice;
        }

        public void setRoadNotice(int roadNotice) {
            this.roadNotice = roadNotice;
        }

        public int getHostNotice() {
            return hostNotice;
        }

        public void setHostNotice(int hostNotice) {
            this.hostNotice = hostNotice;
        }

        public int getNewsNotice() {
            return newsNotice;
        }

        public void setNewsNotice(int newsNotice) {
            this.newsNotice = newsNotice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProgramNotice() {
            return programNotice;
        }

        public void setProgramNotice(int programNotice) {
            this.programNotice = programNotice;
        }
    }
}
