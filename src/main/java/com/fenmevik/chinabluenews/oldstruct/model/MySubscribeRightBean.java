package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class MySubscribeRightBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        public static class BroadcastChannelListDTO implements Serializable {
        }
    }
}
