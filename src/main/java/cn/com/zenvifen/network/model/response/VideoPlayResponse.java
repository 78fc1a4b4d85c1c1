/*
 * Response carrying a page of video entries: data wraps the entry list and a total, and the list
 * is read as getData().getData(). Each entry has ids, a title and intro, a source and account
 * name, and videoCount and commentCount. It also has a publish text, the video, head and cover
 * URLs, and the showDanmu and isFocus flags.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class VideoPlayResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Shares its name with the outer data field and is null when the payload has no list;
         * total is not tied to its size.
         */
        private List<DataBean> data;
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            /**
             * The only field with a setter, so a caller can change it on a loaded entry while
             * every other field keeps its loaded value; it is 0 by default.
             */
            private int isFocus;
            private int officialNumberId;
            private String title;
            private String videoIntro;
            private int id;
            private int source;
            private String officialNumberName;
            /**
             * videoCount and commentCount are strings, so any arithmetic needs parsing first, and
             * parsing fails on text that is not a plain number.
             */
            private String videoCount;
            private String commentCount;
            private String publishDateFriendly;
            private String videoUrl;
            private String headUrl;
            private String coverImg;
            /**
             * False when the payload omits it.
             */
            private boolean showDanmu;

            public int getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public int getOfficialNumberId() {
                return officialNumberId;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoIntro() {
                return videoIntro;
            }

            public int getId() {
                return id;
            }

            public int getSource() {
                return source;
            }

            public String getOfficialNumberName() {
                return officialNumberName;
            }

            public String getVideoCount() {
                return videoCount;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public String getPublishDateFriendly() {
                return publishDateFriendly;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public boolean isShowDanmu() {
                return showDanmu;
            }
        }
    }
}
