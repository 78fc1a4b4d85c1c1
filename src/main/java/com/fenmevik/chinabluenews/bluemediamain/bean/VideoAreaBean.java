/*
 * Holds the response for a video row. Its data implements ViewTypeItem with the fixed type "10006"
 * and carries a navigationId plus a list of channels. Each channel has one VideoDTO with a
 * thumbnail and a list of VideoPathDTO streams (url, streamType, md5). isCustomIsProhibit passes
 * navigationId to NewsListNightUtils with a constant false, so that helper decides the answer.
 * Parsed fields are stored without checks.
 */
package com.fenmevik.chinabluenews.bluemediamain.bean;

import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import java.io.Serializable;
import java.util.List;

/**
 * Response of /portal/api/hReplayRecWithNews: the video area row (look type "10006"), one playable
 * video per channel.
 */
public class VideoAreaBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when the payload is absent; guard it before reading channels.
     */
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements ViewTypeItem, Serializable {

        private List<BroadcastChannelListDTO> broadcastChannelList;
        /**
         * Besides the constant false, this is the only input to isCustomIsProhibit, so it must be
         * set before that method is called.
         */
        private String navigationId;

        public List<BroadcastChannelListDTO> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<BroadcastChannelListDTO> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        public String getNavigationId() {
            return navigationId;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        /**
         * Constant regardless of content, so every DataDTO reports the same row type, even with a
         * null or empty channel list.
         */
        @Override
        public String getViewType() {
            return "10006";
        }

        /**
         * Computed on each call rather than cached, so the result follows whatever navigationId
         * holds at that moment, null included.
         */
        public boolean isCustomIsProhibit() {
            return NewsListNightUtils.isCustomIsProhibit(false, navigationId);
        }

        public static class BroadcastChannelListDTO implements Serializable {

            private String channelId;
            private String channelName;
            private String channelLogo;
            /**
             * May be null for a channel that has no video block; check it before reading its
             * thumbnail or paths.
             */
            private VideoDTO video;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
            }

            public VideoDTO getVideo() {
                return video;
            }

            public void setVideo(VideoDTO video) {
                this.video = video;
            }

            public static class VideoDTO implements Serializable {

                private String videoThumbnail;
                /**
                 * A list, so one channel can offer several streams. Nothing here chooses one or
                 * orders them by streamType.
                 */
                private List<VideoPathDTO> videoPath;

                public String getVideoThumbnail() {
                    return videoThumbnail;
                }

                public void setVideoThumbnail(String videoThumbnail) {
                    this.videoThumbnail = videoThumbnail;
                }

                public List<VideoPathDTO> getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(List<VideoPathDTO> videoPath) {
                    this.videoPath = videoPath;
                }

                public static class VideoPathDTO implements Serializable {

                    private String url;
                    private String streamType;
                    /**
                     * Stored as text only; no check against downloaded data happens in this class.
                     */
                    private String md5;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public String getStreamType() {
                        return streamType;
                    }

                    public void setStreamType(String streamType) {
                        this.streamType = streamType;
                    }

                    public String getMd5() {
                        return md5;
                    }

                    public void setMd5(String md5) {
                        this.md5 = md5;
                    }
                }
            }
        }
    }
}
