/*
 * Holds a list of programs under data. DataBean keeps two sets of fields for the same values:
 * camelCase ones, which the getters read, and underscore ones. followNum and introduction are
 * shared by both. The eight-argument constructor fills both sets from its underscore-named
 * arguments, so the getters return what was passed in. The getters read only the camelCase fields,
 * so a value present only in an underscore field is never returned.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class AnchorPM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int programId;
        private int followNum;
        private String introduction;
        private int isFollow;
        private String startTime;
        private String totalTime;
        private String programImg;
        private String programName;
        /**
         * isfollow and isFollow differ only in case. getIsFollow reads isFollow.
         */
        private int isfollow;
        private int program_id;
        private String program_img;
        private String program_name;
        private String start_time;
        private String total_time;

        public DataBean() {
        }

        public DataBean(int followNum, String introduction, int isfollow, int program_id, String program_img, String program_name, String start_time, String total_time) {
            this.followNum = followNum;
            this.introduction = introduction;
            this.isfollow = isfollow;
            this.program_id = program_id;
            this.program_img = program_img;
            this.program_name = program_name;
            this.start_time = start_time;
            this.total_time = total_time;
            // Copying each argument into its camelCase twin is what makes the getters return the
            // constructed values. Without these lines they would return zero or null.
            this.isFollow = isfollow;
            this.programId = program_id;
            this.programImg = program_img;
            this.programName = program_name;
            this.startTime = start_time;
            this.totalTime = total_time;
        }

        public int getProgramId() {
            return programId;
        }

        public int getFollowNum() {
            return followNum;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getProgramImg() {
            return programImg;
        }

        public String getProgramName() {
            return programName;
        }
    }
}
