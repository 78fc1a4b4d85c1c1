/*
 * Models search hits as a list under data, each with an id and a name. Here id is a String, unlike
 * the int ids of the other beans, so it must be compared with equals.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class ProgramSearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
