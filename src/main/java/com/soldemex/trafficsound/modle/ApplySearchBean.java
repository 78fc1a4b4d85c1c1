/*
 * Holds a list of company search results under data, each pairing a company name with its int id,
 * read through getters only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class ApplySearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String companyName;
        private int companyId;

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyId() {
            return companyId;
        }
    }
}
