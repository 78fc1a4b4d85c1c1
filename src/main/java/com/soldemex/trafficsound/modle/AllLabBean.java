/*
 * Holds the list of labels under data. Each label has a name, an id and an int isChoise mark,
 * which its only setter lets a screen change locally.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class AllLabBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LabsBean> labs;

        public List<LabsBean> getLabs() {
            return labs;
        }

        public static class LabsBean {
            private String name;
            private int isChoise;
            /**
             * id is a boxed Integer, so it can be null, and unboxing it then throws
             * NullPointerException.
             */
            private Integer id;

            public String getName() {
                return name;
            }

            public int getIsChoise() {
                return isChoise;
            }

            public void setIsChoise(int isChoise) {
                this.isChoise = isChoise;
            }

            public Integer getId() {
                return id;
            }
        }
    }
}
