/*
 * Holds one page of a user's trend items as nested Serializable beans. Status and data sit at the
 * top, with a list of items inside data. Each item carries its images and videos, and each video
 * carries a list of path URLs. Every class only stores and returns values; nothing is checked,
 * defaulted or copied.
 */
package com.fenmevik.chinabluenews.user_center.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a user's trends (getDynamicList): likes, comments (type DynamicType) and published works.
 * isQueryCommentNice is set on the client once the comment's state was looked up.
 */
public class DynamicListBean implements Serializable {
    /**
     * A String, so a status check compares text, not a number.
     */
    private String status;
    /**
     * Null when never set; check it, and its userDynamicDoList, before iterating.
     */
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Every nested class implements Serializable because serializing the top bean writes the whole
     * tree, and any non-serializable element would throw NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        private List<UserDynamicDoListDTO> userDynamicDoList;

        public List<UserDynamicDoListDTO> getUserDynamicDoList() {
            return userDynamicDoList;
        }

        public void setUserDynamicDoList(List<UserDynamicDoListDTO> userDynamicDoList) {
            this.userDynamicDoList = userDynamicDoList;
        }

        public static class UserDynamicDoListDTO implements Serializable {
            /**
             * An int, so an absent value reads as 0 rather than null and cannot be told apart from
             * a real 0.
             */
            private int type;
            /**
             * newsType is a String, separate from the int type above; nothing here converts one
             * into the other.
             */
            private String newsType;
            private String pubId;
            private String title;
            /**
             * time is kept as given, as a String; nothing here parses or formats it.
             */
            private String time;
            private String comment;
            private String commentContent1;
            private String commentSn;
            /**
             * Both booleans start false, so a false isCommentNice cannot be told from "not yet
             * looked up" unless isQueryCommentNice is checked first.
             */
            private boolean isCommentNice;
            private boolean isQueryCommentNice;
            /**
             * Null when never set; guard before reading size or elements.
             */
            private List<ImagesDTO> images;
            private List<VideosDTO> videos;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getNewsType() {
                return newsType;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCommentContent1() {
                return commentContent1;
            }

            public void setCommentContent1(String commentContent1) {
                this.commentContent1 = commentContent1;
            }

            public String getCommentSn() {
                return commentSn;
            }

            public void setCommentSn(String commentSn) {
                this.commentSn = commentSn;
            }

            /**
             * The getter is isCommentNice() and the setter is setCommentNice, so under JavaBeans
             * naming the property is "commentNice", not "isCommentNice".
             */
            public boolean isCommentNice() {
                return isCommentNice;
            }

            /**
             * The parameter shares the field's name, so this. is what makes the assignment reach
             * the field.
             */
            public void setCommentNice(boolean isCommentNice) {
                this.isCommentNice = isCommentNice;
            }

            public boolean isQueryCommentNice() {
                return isQueryCommentNice;
            }

            public void setQueryCommentNice(boolean isQueryCommentNice) {
                this.isQueryCommentNice = isQueryCommentNice;
            }

            public List<ImagesDTO> getImages() {
                return images;
            }

            public void setImages(List<ImagesDTO> images) {
                this.images = images;
            }

            public List<VideosDTO> getVideos() {
                return videos;
            }

            public void setVideos(List<VideosDTO> videos) {
                this.videos = videos;
            }

            public static class ImagesDTO implements Serializable {
                private String url;
                /**
                 * Width and height are Strings and must be parsed before any math; for example,
                 * "720" and "1280" give an aspect ratio of 720/1280 = 0.5625.
                 */
                private String width;
                private String height;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }
            }

            public static class VideosDTO implements Serializable {
                private String videoThumbnail;
                /**
                 * Same String form as the image sizes; a null or non-numeric value makes
                 * Integer.parseInt throw NumberFormatException.
                 */
                private String width;
                private String height;
                /**
                 * A list of path beans, each holding one url, so a video may list several.
                 */
                private List<VideoPathDTO> videoPath;

                public String getVideoThumbnail() {
                    return videoThumbnail;
                }

                public void setVideoThumbnail(String videoThumbnail) {
                    this.videoThumbnail = videoThumbnail;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public List<VideoPathDTO> getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(List<VideoPathDTO> videoPath) {
                    this.videoPath = videoPath;
                }

                /**
                 * Wraps a single url so that each video path is an object, not a bare String.
                 */
                public static class VideoPathDTO implements Serializable {
                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
