/*
 * Models one road report under data: voice and video links, a time, content text, a name, an image
 * and a list of pictures. Each may be null when not filled, and getPicture hands back the stored
 * list itself.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class RoadInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String voice;
        private String video;
        private String time;
        private String content;
        private String name;
        private String image;
        private List<String> picture;

        public String getVoice() {
            return voice;
        }

        public String getVideo() {
            return video;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public List<String> getPicture() {
            return picture;
        }
    }
}
