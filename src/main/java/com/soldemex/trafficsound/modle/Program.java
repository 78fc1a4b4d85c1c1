/*
 * Models a list of programs: data is a list of entries, each with an id, a time string, hosts, a
 * name, an image, a play count, a follow flag and a content text. Entries can be filled from
 * outside or built in code with the eight-argument constructor, and each host holds only a name.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class Program {
    /**
     * data is a List here, not a single object as in most of the wrappers, so getData returns the
     * whole list or null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int programId;
        private String time;
        private List<HostBean> host;
        private String programName;
        private String programImg;
        private int playNum;
        private int isFollow;
        private String content;

        public DataBean() {
        }

        /**
         * Parameters run content, isFollow, playNum, programId, programImg, programName, host,
         * time, not in field order. Swapping two adjacent ints or two Strings still compiles and
         * fills the wrong fields.
         */
        public DataBean(String content, int isFollow, int playNum, int programId, String programImg, String programName, List<HostBean> host, String time) {
            this.content = content;
            this.isFollow = isFollow;
            this.playNum = playNum;
            this.programId = programId;
            this.programImg = programImg;
            this.programName = programName;
            // Stores the given list reference, so later changes to that list show through getHost.
            this.host = host;
            this.time = time;
        }

        public int getProgramId() {
            return programId;
        }

        public String getTime() {
            return time;
        }

        public List<HostBean> getHost() {
            return host;
        }

        public String getProgramName() {
            return programName;
        }

        public String getProgramImg() {
            return programImg;
        }

        public int getPlayNum() {
            return playNum;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getContent() {
            return content;
        }

        public static class HostBean {
            private String hostName;

            public String getHostName() {
                return hostName;
            }
        }
    }
}
