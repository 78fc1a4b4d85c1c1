/*
 * Holds a list of places, each with address, name, lat and log strings, reached as
 * getData().getData(), with no total. Only DataBean implements Serializable, so a single entry can
 * be written with Java serialization, while the outer wrappers cannot.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class SearchTravelResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private String address;
            private String name;
            /**
             * lat and log are Strings, so they need parsing, for example with Double.parseDouble,
             * before any numeric use.
             */
            private String lat;
            private String log;

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getLat() {
                return lat;
            }

            public String getLog() {
                return log;
            }
        }
    }
}
