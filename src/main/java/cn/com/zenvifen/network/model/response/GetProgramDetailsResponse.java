/*
 * Models a program details response with a play period, content text, a name and an image, an int
 * isFollow value and a host list. Fields are getter-only, so unfilled values read as null or 0.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class GetProgramDetailsResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String play_period_time;
        private String content;
        private String programName;
        private String programImg;
        /**
         * isFollow is an int rather than a boolean and reads 0 when absent, so a missing value
         * looks the same as a sent 0.
         */
        private int isFollow;
        private List<HostBean> host;

        public String getPlay_period_time() {
            return play_period_time;
        }

        public String getContent() {
            return content;
        }

        public String getProgramName() {
            return programName;
        }

        public String getProgramImg() {
            return programImg;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public List<HostBean> getHost() {
            return host;
        }

        /**
         * Host entries here use hostName, not the host_name used by the schedule response, so the
         * two host types cannot share mapping code.
         */
        public static class HostBean {
            private String hostName;

            public String getHostName() {
                return hostName;
            }
        }
    }
}
