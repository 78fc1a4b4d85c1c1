/*
 * Holds a code, flag and result as strings plus a nested DataBean of host details. Every field
 * starts null, and the outer class has only the implicit no-arg constructor, so its values arrive
 * through the setters.
 */
package com.soldemex.trafficsound.modle;

public class AnchorDetail {

    private String code;
    /**
     * The data object is stored and returned by reference, so changes made through
     * getData().setX(...) show up in this AnchorDetail.
     */
    private DataBean data;
    private String flag;
    private String result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Describes one host: a numeric hodtId, an image, an introduction, a name, a program name, a
     * follow flag stored as an int and a follow count stored as a String.
     */
    public static class DataBean {

        private int hodtId;
        private String hostImg;
        private String hostIntroduction;
        private String hostName;
        private int isFollow;
        private String programName;
        private String followCount;

        /**
         * This is the only constructor, so all seven values must be given together, in the order
         * hodtId, hostImg, hostIntroduction, hostName, isFollow, programName, followCount.
         */
        public DataBean(int hodtId, String hostImg, String hostIntroduction, String hostName, int isFollow, String programName, String followCount) {
            this.hodtId = hodtId;
            this.hostImg = hostImg;
            this.hostIntroduction = hostIntroduction;
            this.hostName = hostName;
            this.isFollow = isFollow;
            this.programName = programName;
            this.followCount = followCount;
        }

        /**
         * followCount is text rather than a number, so any arithmetic on it needs the caller to
         * parse it first.
         */
        public String getFollowCount() {
            return followCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }

        public int getHodtId() {
            return hodtId;
        }

        public void setHodtId(int hodtId) {
            this.hodtId = hodtId;
        }

        public String getHostImg() {
            return hostImg;
        }

        public void setHostImg(String hostImg) {
            this.hostImg = hostImg;
        }

        public String getHostIntroduction() {
            return hostIntroduction;
        }

        public void setHostIntroduction(String hostIntroduction) {
            this.hostIntroduction = hostIntroduction;
        }

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }
    }
}
