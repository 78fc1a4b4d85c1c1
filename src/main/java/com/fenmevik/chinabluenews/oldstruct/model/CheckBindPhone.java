package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class CheckBindPhone implements Serializable {

    public static class UserListBean implements Serializable {
        private String sname;
        private String pic;

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
