/*
 * Holds an int type, a user token and a user id as strings, and paging values pageSize and
 * currPage. The page field is named currPage here, not pageNum, and the ints default to 0.
 */
package cn.com.zenvifen.network.model.request;

public class RewardRequest {
    private int type;
    private String userToken;
    private String userId;
    private int pageSize;
    private int currPage;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }
}
