package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AllProgramResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.WeekendBean> weekend;
        private java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean> special;
        private cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.PlayingBean playing;
        private java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.CommonBean> common;

        public java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.WeekendBean> getWeekend() {
            return weekend;
        }

        public void setWeekend(java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.WeekendBean> weekend) {
            this.weekend = weekend;
        }

        public java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean> getSpecial() {
            return special;
        }

        public void setSpecial(java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean> special) {
            this.special = special;
        }

        public cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.PlayingBean getPlaying() {
            return playing;
        }

        public void setPlaying(cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.PlayingBean playing) {
            this.playing = playing;
        }

        public java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.CommonBean> getCommon() {
            return common;
        }

        public void setCommon(java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.CommonBean> common) {
            this.common = common;
        }

        public static class WeekendBean {
            private int id;
            private java.lang.String name;
            private java.lang.String image;
            private java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.WeekendBean.HostsBeanXX> hosts;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getImage() {
                return image;
            }

            public void setImage(java.lang.String image) {
                this.image = image;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.WeekendBean.HostsBeanXX> getHosts() {
                return hosts;
            }

            public void setHosts(java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.WeekendBean.HostsBeanXX> hosts) {
                this.hosts = hosts;
            }

            public static class HostsBeanXX {
                private sxq.Q1175 host_name;

                public sxq.Q1175 getHost_name() {
                    return host_name;
                }

                public void setHost_name(sxq.Q1175 host_name) {
                    this.host_name = host_name;
                }
            }
        }

        public static class SpecialBean {
            private int id;
            private java.lang.String name;
            private java.lang.String image;
            private java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean.HostsBean> hosts;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getImage() {
                return image;
            }

            public void setImage(java.lang.String image) {
                this.image = image;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean.HostsBean> getHosts() {
                return hosts;
            }

            public void setHosts(java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean.HostsBean> hosts) {
                this.hosts = hosts;
            }

            public static class HostsBean {
                private java.lang.String host_name;

                public java.lang.String getHost_name() {
                    return host_name;
                }

                public void setHost_name(java.lang.String host_name) {
                    this.host_name = host_name;
                }
            }
        }

        public static class CommonBean {
            private java.lang.String image;
            private java.lang.String name;
            private java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.CommonBean.HostsBeanX> hosts;
            private int id;

            public java.lang.String getImage() {
                return image;
            }

            public void setImage(java.lang.String image) {
                this.image = image;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.CommonBean.HostsBeanX> getHosts() {
                return hosts;
            }

            public void setHosts(java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.CommonBean.HostsBeanX> hosts) {
                this.hosts = hosts;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public static class HostsBeanX {
                private sxq.Q1177 host_name;

                public sxq.Q1177 getHost_name() {
                    return host_name;
                }

                public void setHost_name(sxq.Q1177 host_name) {
                    this.host_name = host_name;
                }
            }
        }

        public static class PlayingBean {
            private java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean.HostsBean> hosts;
            private java.lang.String name;
            private sxq.Q953 start_time;
            private sxq.Q954 end_time;
            private java.lang.String image;
            private int id;

            public java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean.HostsBean> getHosts() {
                return hosts;
            }

            public void setHosts(java.util.List<cn.com.zenvifen.network.model.response.AllProgramResponse.DataBean.SpecialBean.HostsBean> hosts) {
                this.hosts = hosts;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public sxq.Q953 getStart_time() {
                return start_time;
            }

            public void setStart_time(sxq.Q953 start_time) {
                this.start_time = start_time;
            }

            public sxq.Q954 getEnd_time() {
                return end_time;
            }

            public void setEnd_time(sxq.Q954 end_time) {
                this.end_time = end_time;
            }

            public java.lang.String getImage() {
                return image;
            }

            public void setImage(java.lang.String image) {
                this.image = image;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
