package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class ServiceInfoResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean> serviceColumnAndSetVos;
        private cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceBannerVoBean serviceBannerVo;

        public java.util.List<cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean> getServiceColumnAndSetVos() {
            return serviceColumnAndSetVos;
        }

        public void setServiceColumnAndSetVos(java.util.List<cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean> serviceColumnAndSetVos) {
            this.serviceColumnAndSetVos = serviceColumnAndSetVos;
        }

        public cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceBannerVoBean getServiceBannerVo() {
            return serviceBannerVo;
        }

        public void setServiceBannerVo(cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceBannerVoBean serviceBannerVo) {
            this.serviceBannerVo = serviceBannerVo;
        }

        public static class ServiceColumnAndSetVosBean {
            private boolean last;
            private java.lang.String serviceColumnName;
            private java.util.List<cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean.ServiceSetVoListBean> serviceSetVoList;

            public boolean getLast() {
                return last;
            }

            public boolean isLast() {
                return last;
            }

            public void setLast(boolean last) {
                this.last = last;
            }

            public java.lang.String getServiceColumnName() {
                return serviceColumnName;
            }

            public void setServiceColumnName(java.lang.String serviceColumnName) {
                this.serviceColumnName = serviceColumnName;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean.ServiceSetVoListBean> getServiceSetVoList() {
                return serviceSetVoList;
            }

            public void setServiceSetVoList(java.util.List<cn.com.zenvifen.network.model.response.ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean.ServiceSetVoListBean> serviceSetVoList) {
                this.serviceSetVoList = serviceSetVoList;
            }

            public static class ServiceSetVoListBean {
                private java.lang.String serviceIcon;
                private java.lang.String serviceName;
                private sxq.Q1186 serviceUrl;

                public java.lang.String getServiceIcon() {
                    return serviceIcon;
                }

                public void setServiceIcon(java.lang.String serviceIcon) {
                    this.serviceIcon = serviceIcon;
                }

                public java.lang.String getServiceName() {
                    return serviceName;
                }

                public void setServiceName(java.lang.String serviceName) {
                    this.serviceName = serviceName;
                }

                public sxq.Q1186 getServiceUrl() {
                    return serviceUrl;
                }

                public void setServiceUrl(sxq.Q1186 serviceUrl) {
                    this.serviceUrl = serviceUrl;
                }
            }
        }

        public static class ServiceBannerVoBean {
            private java.lang.String imgurl;
            private java.lang.String linkurl;

            public java.lang.String getImgurl() {
                return imgurl;
            }

            public void setImgurl(java.lang.String imgurl) {
                this.imgurl = imgurl;
            }

            public java.lang.String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(java.lang.String linkurl) {
                this.linkurl = linkurl;
            }
        }
    }
}
