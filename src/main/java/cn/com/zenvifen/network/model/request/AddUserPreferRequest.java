/*
 * Wraps a list of UserPreferDTOListBean entries, each pairing an int userId with an int
 * userPreferId. The outer list is null until setUserPreferDTOList runs, and the getter returns
 * that same list object rather than a copy.
 */
package cn.com.zenvifen.network.model.request;

import java.util.List;

public class AddUserPreferRequest {

    private List<UserPreferDTOListBean> userPreferDTOList;

    public List<UserPreferDTOListBean> getUserPreferDTOList() {
        return userPreferDTOList;
    }

    public void setUserPreferDTOList(List<UserPreferDTOListBean> userPreferDTOList) {
        this.userPreferDTOList = userPreferDTOList;
    }

    /**
     * Both ids default to 0, so an entry whose setters were skipped carries 0 for each.
     */
    public static class UserPreferDTOListBean {
        private int userId;
        private int userPreferId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserPreferId() {
            return userPreferId;
        }

        public void setUserPreferId(int userPreferId) {
            this.userPreferId = userPreferId;
        }
    }
}
