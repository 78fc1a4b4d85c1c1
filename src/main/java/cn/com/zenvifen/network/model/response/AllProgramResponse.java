/*
 * Models a program schedule response. Its data groups programs into three lists (weekend, special,
 * common) plus one currently playing entry. Each entry carries an id, a name, an image and a host
 * list. The classes have only private fields and getters, so nothing shown here assigns them;
 * unfilled fields read as 0, null or an empty default according to type. Callers walk getData(),
 * then pick a group, then read hosts, checking each level for null.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class AllProgramResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * weekend, special and common are lists, while playing is a single object. An empty schedule
     * can show up as null lists or as a null playing entry, not just as empty collections.
     */
    public static class DataBean {
        private List<WeekendBean> weekend;
        private List<SpecialBean> special;
        private PlayingBean playing;
        private List<CommonBean> common;

        public List<WeekendBean> getWeekend() {
            return weekend;
        }

        public List<SpecialBean> getSpecial() {
            return special;
        }

        public PlayingBean getPlaying() {
            return playing;
        }

        public List<CommonBean> getCommon() {
            return common;
        }

        /**
         * WeekendBean, SpecialBean and CommonBean have the same fields but are separate types.
         * Code that handles all three must treat each one on its own or copy values across; it
         * cannot cast one to another.
         */
        public static class WeekendBean {
            private int id;
            private String name;
            private String image;
            private List<HostsBeanXX> hosts;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public List<HostsBeanXX> getHosts() {
                return hosts;
            }

            /**
             * HostsBeanXX, HostsBean and HostsBeanX each hold only host_name, yet they are
             * distinct classes. A list of one cannot be passed where a list of another is
             * expected.
             */
            public static class HostsBeanXX {
                private String host_name;

                public String getHost_name() {
                    return host_name;
                }
            }
        }

        public static class SpecialBean {
            private int id;
            private String name;
            private String image;
            private List<HostsBean> hosts;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public List<HostsBean> getHosts() {
                return hosts;
            }

            public static class HostsBean {
                private String host_name;

                public String getHost_name() {
                    return host_name;
                }
            }
        }

        public static class CommonBean {
            private String image;
            private String name;
            private List<HostsBeanX> hosts;
            private int id;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public List<HostsBeanX> getHosts() {
                return hosts;
            }

            public int getId() {
                return id;
            }

            public static class HostsBeanX {
                private String host_name;

                public String getHost_name() {
                    return host_name;
                }
            }
        }

        public static class PlayingBean {
            /**
             * PlayingBean reuses SpecialBean.HostsBean for its hosts instead of defining its own
             * class. Changing SpecialBean.HostsBean therefore also changes the playing entry's
             * hosts.
             */
            private List<SpecialBean.HostsBean> hosts;
            private String name;
            /**
             * start_time and end_time are kept as raw strings. Any comparison or formatting needs
             * parsing by the caller, and either may be null.
             */
            private String start_time;
            private String end_time;
            private String image;
            private int id;

            public List<SpecialBean.HostsBean> getHosts() {
                return hosts;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getImage() {
                return image;
            }

            public int getId() {
                return id;
            }
        }
    }
}
