/*
 * Holds one page of news posts under data: totalPage and a news list. Each NewsBean carries text,
 * creation time, an image list, video, voice and video picture strings, and a name, all read
 * through getters only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class BoomNewsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<NewsBean> news;

        public int getTotalPage() {
            return totalPage;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public static class NewsBean {
            private String content;
            private String createTime;
            /**
             * image is a list, while video and voice are single strings. A post can therefore
             * carry several images but at most one video and one voice entry.
             */
            private List<String> image;
            private String video;
            private String voice;
            private String videoPic;
            private String name;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<String> getImage() {
                return image;
            }

            public String getVideo() {
                return video;
            }

            public String getVoice() {
                return voice;
            }

            public String getVideoPic() {
                return videoPic;
            }

            public String getName() {
                return name;
            }
        }
    }
}
