/*
 * Holds a nested payload. data wraps a single banner object with an image and a link, plus a list
 * of columns. Each column has a name and its own list of entries carrying an icon, a name and a
 * URL. Callers walk getData(), then getServiceColumnAndSetVos(), then each column's
 * getServiceSetVoList(). No list or object field has an initializer, so any level returns null
 * when the payload leaves it out.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class ServiceInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ServiceColumnAndSetVosBean> serviceColumnAndSetVos;
        private ServiceBannerVoBean serviceBannerVo;

        public List<ServiceColumnAndSetVosBean> getServiceColumnAndSetVos() {
            return serviceColumnAndSetVos;
        }

        public ServiceBannerVoBean getServiceBannerVo() {
            return serviceBannerVo;
        }

        public static class ServiceColumnAndSetVosBean {
            /**
             * This is the only field in this tree with a setter, so callers can change the flag on
             * a loaded column; it reads false until set.
             */
            private boolean last;
            private String serviceColumnName;
            private List<ServiceSetVoListBean> serviceSetVoList;

            public boolean isLast() {
                return last;
            }

            public void setLast(boolean last) {
                this.last = last;
            }

            public String getServiceColumnName() {
                return serviceColumnName;
            }

            public List<ServiceSetVoListBean> getServiceSetVoList() {
                return serviceSetVoList;
            }

            public static class ServiceSetVoListBean {
                private String serviceIcon;
                private String serviceName;
                private String serviceUrl;

                public String getServiceIcon() {
                    return serviceIcon;
                }

                public String getServiceName() {
                    return serviceName;
                }

                public String getServiceUrl() {
                    return serviceUrl;
                }
            }
        }

        /**
         * A single object rather than a list, so a response carries at most one banner.
         */
        public static class ServiceBannerVoBean {
            private String imgurl;
            private String linkurl;

            public String getImgurl() {
                return imgurl;
            }

            public String getLinkurl() {
                return linkurl;
            }
        }
    }
}
