/*
 * Holds the list of hosts under data. Each HostsBean carries the host's id, introduction, name,
 * image, follow flag, follower count and program name. The no-argument constructor leaves every
 * field at its default. The seven-argument one sets all fields, for building entries in code.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class AnchorBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HostsBean> hosts;

        public List<HostsBean> getHosts() {
            return hosts;
        }

        public static class HostsBean {
            /**
             * The field and its getter getHodtId share this spelling.
             */
            private int hodtId;
            private String hostIntroduction;
            private String hostName;
            private String image;
            private int isFollow;
            private int followCount;
            private String programName;

            public HostsBean() {
            }

            /**
             * Parameter order differs from field order: isFollow comes before programName, and
             * followCount is last. Positional calls must follow this signature, or the strings and
             * ints land in the wrong fields.
             */
            public HostsBean(int hodtId, String hostIntroduction, String hostName, String image, int isFollow, String programName, int followCount) {
                this.hodtId = hodtId;
                this.hostIntroduction = hostIntroduction;
                this.hostName = hostName;
                this.image = image;
                this.isFollow = isFollow;
                this.programName = programName;
                this.followCount = followCount;
            }

            public int getHodtId() {
                return hodtId;
            }

            public String getHostIntroduction() {
                return hostIntroduction;
            }

            public String getHostName() {
                return hostName;
            }

            public String getImage() {
                return image;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public int getFollowCount() {
                return followCount;
            }

            public String getProgramName() {
                return programName;
            }
        }
    }
}
