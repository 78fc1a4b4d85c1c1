/*
 * Describes one program and its entries: the data part carries name, image, text, play count,
 * follow flag, int state and type codes, a play-period String, a list of hosts and a list of
 * program choices. Hosts and choices are nested classes read through getters; ProgramChoicesBean
 * alone can also be built in code through its seven-argument constructor, so callers can make
 * choice entries without a filled response.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class GoodPM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private int isFollow;
        private String programName;
        private int playNum;
        private String programImg;
        /**
         * getPlay_period_time returns this String as stored, with no formatting or parsing.
         */
        private String play_period_time;
        private List<HostBean> host;
        private List<ProgramChoicesBean> programChoices;
        private int state;
        private int programType;

        public String getContent() {
            return content;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getProgramName() {
            return programName;
        }

        public int getPlayNum() {
            return playNum;
        }

        public String getProgramImg() {
            return programImg;
        }

        public String getPlay_period_time() {
            return play_period_time;
        }

        public List<HostBean> getHost() {
            return host;
        }

        public List<ProgramChoicesBean> getProgramChoices() {
            return programChoices;
        }

        public int getState() {
            return state;
        }

        public int getProgramType() {
            return programType;
        }

        public static class ProgramChoicesBean {
            private String id;
            private int isCollect;
            private String url;
            private String name;
            private String image;
            private int collectCount;
            private int playCount;
            private String childImage;

            /**
             * Declaring the seven-argument constructor removes Java's implicit no-argument one, so
             * this empty constructor is what still allows building an instance with every field
             * null or 0.
             */
            public ProgramChoicesBean() {
            }

            /**
             * Sets every field except image, so getImage on an entry built here returns null.
             * Argument order differs from field order: for example (3, 1, name, 10, url, id,
             * childImage) gives collectCount 3, isCollect 1 and playCount 10.
             */
            public ProgramChoicesBean(int collectCount, int isCollect, String name, int playCount, String url, String id, String childImage) {
                this.collectCount = collectCount;
                this.isCollect = isCollect;
                this.name = name;
                this.playCount = playCount;
                this.url = url;
                this.id = id;
                this.childImage = childImage;
            }

            public String getId() {
                return id;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public int getPlayCount() {
                return playCount;
            }
        }

        public static class HostBean {
            private String hostId;
            private String hostName;

            public String getHostId() {
                return hostId;
            }

            public String getHostName() {
                return hostName;
            }
        }
    }
}
