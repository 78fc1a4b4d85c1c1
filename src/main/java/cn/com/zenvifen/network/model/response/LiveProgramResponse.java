/*
 * Models a live program response whose data describes one broadcast. It has a list of program
 * clips, an introduction, a host list, a praise count, a single live video info object and an id.
 * Hosts have a join flag with a setter, so join state can be updated in place. Reading the stream
 * goes through getData().getLiveVideoInfo(), and either level may be null.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class LiveProgramResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProgramsBean> programs;
        private String introduction;
        private List<HostsBean> hosts;
        private int praiseCount;
        /**
         * liveVideoInfo is a single object, not a list, and holds the stream URL, an end time and
         * a cover image. It is null when unfilled, so callers must check it before reading the
         * URL.
         */
        private LiveVideoInfoBean liveVideoInfo;
        private int id;

        public List<ProgramsBean> getPrograms() {
            return programs;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<HostsBean> getHosts() {
            return hosts;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public LiveVideoInfoBean getLiveVideoInfo() {
            return liveVideoInfo;
        }

        public int getId() {
            return id;
        }

        /**
         * This HostsBean is separate from the host types in other responses. It adds an id, an
         * image and a join flag, and uses hostName rather than host_name.
         */
        public static class HostsBean {
            /**
             * isJoin is an int with a setter, which lets code mark a host as joined or not
             * locally. It reads 0 when absent.
             */
            private int isJoin;
            private String hostId;
            private String hostName;
            private String hostImg;

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public String getHostId() {
                return hostId;
            }

            public String getHostName() {
                return hostName;
            }

            public String getHostImg() {
                return hostImg;
            }
        }

        public static class LiveVideoInfoBean {
            private String hlsUrl;
            /**
             * liveEndTime is a long, so values above 2147483647 fit without overflow. It reads 0
             * when unfilled.
             */
            private long liveEndTime;
            private String coverImage;

            public String getHlsUrl() {
                return hlsUrl;
            }

            public long getLiveEndTime() {
                return liveEndTime;
            }

            public String getCoverImage() {
                return coverImage;
            }
        }

        /**
         * Program clip entries pair a name and a background image with a voice URL, and any of the
         * three may be null.
         */
        public static class ProgramsBean {
            private String videoName;
            private String backImg;
            private String voiceUrl;

            public String getVideoName() {
                return videoName;
            }

            public String getBackImg() {
                return backImg;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }
        }
    }
}
