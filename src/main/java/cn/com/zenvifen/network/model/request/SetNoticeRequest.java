/*
 * Groups five int notice settings with the user's String id and token. Each setting is independent
 * and defaults to 0, so a caller that changes only one setting must fill in the other four or they
 * will read 0. The id and token stay null until set.
 */
package cn.com.zenvifen.network.model.request;

public class SetNoticeRequest {

    /**
     * All five notice fields are plain ints, and no range check is made on any of them here.
     */
    private int activityNotice;
    private int hostNotice;
    private int newsNotice;
    private int programNotice;
    private int roadNotice;
    private String userId;
    private String userToken;

    public int getActivityNotice() {
        return activityNotice;
    }

    public void setActivityNotice(int activityNotice) {
        this.activityNotice = activityNotice;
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

    public int getProgramNotice() {
        return programNotice;
    }

    public void setProgramNotice(int programNotice) {
        this.programNotice = programNotice;
    }

    public int getRoadNotice() {
        return roadNotice;
    }

    public void setRoadNotice(int roadNotice) {
        this.roadNotice = roadNotice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
