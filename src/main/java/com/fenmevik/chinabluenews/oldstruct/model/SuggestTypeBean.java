/*
 * Models an answer made of a status, a message and a list of suggestion types, each with an id and
 * a display name. Data is reached through the outer bean, then DataDTO, then suggestTypeList, then
 * each SuggestTypeListDTO. Any level may be null, so readers check getData() and the list before
 * iterating.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class SuggestTypeBean implements Serializable {
    private DataDTO data;
    private String status;
    private String msg;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO implements Serializable {
        private List<DataDTO.SuggestTypeListDTO> suggestTypeList;

        public List<DataDTO.SuggestTypeListDTO> getSuggestTypeList() {
            return suggestTypeList;
        }

        public void setSuggestTypeList(List<DataDTO.SuggestTypeListDTO> suggestTypeList) {
            this.suggestTypeList = suggestTypeList;
        }

        public static class SuggestTypeListDTO implements Serializable {
            /**
             * id and name are both strings. The id is passed on as text and never parsed, so
             * leading zeros or non-digit characters survive unchanged.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
