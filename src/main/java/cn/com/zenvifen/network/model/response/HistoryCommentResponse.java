/*
 * Models a comment history response. Its data is a DataBean that holds the fields of one comment
 * and also a list of further DataBeans, so the structure can nest to any depth. Each comment
 * carries text, a time string, an int type, two name and avatar pairs, optional picture, voice and
 * video strings, and an int user id. Setters exist for time, content, type, nickname, avatar and
 * user id, so these can be changed locally, while the other fields stay as received.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class HistoryCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The wx-prefixed nickname and avatar are stored separately from nickName and userAvatar.
         * Either pair may be null, and the choice between them is left to the caller.
         */
        private String wxNickName;
        private String createTime;
        private String content;
        private int type;
        /**
         * DataBean contains a list of DataBean, so the top-level data acts as a container whose
         * entries have the same shape. Recursive walks must stop at null or empty lists, since
         * nothing here limits the depth.
         */
        private List<DataBean> data;
        private String nickName;
        private String userAvatar;
        private String wxUserAvatar;
        private String picture;
        /**
         * picture, voice and video are single strings, not lists. An entry may have any
         * combination of them set or null.
         */
        private String voice;
        private String video;
        private int userId;

        public String getWxNickName() {
            return wxNickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getWxUserAvatar() {
            return wxUserAvatar;
        }

        public String getPicture() {
            return picture;
        }

        public String getVoice() {
            return voice;
        }

        public String getVideo() {
            return video;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
