/*
 * Holds one page of replay videos under data: totalPage and a videos list. Each VideosBean carries
 * the video's id, url, name, image and play count, plus a nested HostBean that keeps only the host
 * name.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class BackPlayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<VideosBean> videos;

        public int getTotalPage() {
            return totalPage;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public static class VideosBean {
            private int id;
            private String url;
            /**
             * host is a nested object, so reading the name takes getHost().getHostName(). That
             * call throws NullPointerException when host is null.
             */
            private HostBean host;
            private String name;
            private String img;
            private int playCount;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public HostBean getHost() {
                return host;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getPlayCount() {
                return playCount;
            }

            public static class HostBean {
                private String hostName;

                public String getHostName() {
                    return hostName;
                }
            }
        }
    }
}
