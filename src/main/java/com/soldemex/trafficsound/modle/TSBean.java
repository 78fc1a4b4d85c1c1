/*
 * Holds five int values under data, one for each notice kind: host, activity, news, program and
 * road. The fields have only getters, so an unset value reads as 0, and data itself reads as null
 * until it is filled from outside.
 */
package com.soldemex.trafficsound.modle;

public class TSBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int hostNotice;
        private int activityNotice;
        private int newsNotice;
        private int programNotice;
        private int roadNotice;

        public int getHostNotice() {
            return hostNotice;
        }

        public int getActivityNotice() {
            return activityNotice;
        }

        public int getNewsNotice() {
            return newsNotice;
        }

        public int getProgramNotice() {
            return programNotice;
        }

        public int getRoadNotice() {
            return roadNotice;
        }
    }
}
