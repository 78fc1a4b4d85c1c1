package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class AgreementInfoEntity implements Serializable {
    private List<DataBean> data;
    private String status;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataDTO implements Serializable {

        public static class AgreementInfosDTO implements Serializable {
            private String agreemenName;
            private String agreemenUrl;

            public String getAgreemenName() {
                return agreemenName;
            }

            public void setAgreemenName(String agreemenName) {
                this.agreemenName = agreemenName;
            }

            public String getAgreemenUrl() {
                return agreemenUrl;
            }

            public void setAgreemenUrl(String agreemenUrl) {
                this.agreemenUrl = agreemenUrl;
            }
        }
    }
}
