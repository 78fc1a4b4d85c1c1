/*
 * Models one program's info: data holds its id, a video flag, hosts, social counts and flags, an
 * introduction, follow state and a list of programs with voice, video and image links. Flags such
 * as isVideo, isPraise, isShare, isHate and isFollow are ints rather than booleans. Only a host's
 * isJoin and count can be changed after loading, through their setters; every other value is
 * read-only here.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class PMInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * isVideo is an int flag, and this class does not limit it to any set of values.
         */
        private int isVideo;
        private List<HostsBean> hosts;
        /**
         * praiseCount, shareCount and followCount have no setters, so they cannot be changed to
         * match a changed isPraise, isShare or isFollow.
         */
        private int praiseCount;
        private int shareCount;
        private int isShare;
        private int isPraise;
        private int isHate;
        private String introduction;
        private int followCount;
        private int isFollow;
        /**
         * getPrograms returns the stored list itself, which may be null or empty.
         */
        private List<ProgramsBean> programs;

        public int getId() {
            return id;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public List<HostsBean> getHosts() {
            return hosts;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getIsShare() {
            return isShare;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIsHate() {
            return isHate;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public List<ProgramsBean> getPrograms() {
            return programs;
        }

        public static class ProgramsBean {
            private int id;
            /**
             * videoType is an int code, and a program holds both voiceUrl and videoUrl; nothing
             * here picks between them.
             */
            private int videoType;
            private String voiceUrl;
            private String videoImg;
            private String videoUrl;
            private String videoName;

            public int getId() {
                return id;
            }

            public int getVideoType() {
                return videoType;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoName() {
                return videoName;
            }
        }

        public static class HostsBean {
            /**
             * isJoin and count are the only host fields with setters. Both setters overwrite
             * without checks, so count can be set negative and nothing ties it to isJoin.
             */
            private int isJoin;
            private String hostImg;
            private int count;
            private String hostName;
            private int hostId;

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public String getHostImg() {
                return hostImg;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getHostName() {
                return hostName;
            }

            public int getHostId() {
                return hostId;
            }
        }
    }
}
