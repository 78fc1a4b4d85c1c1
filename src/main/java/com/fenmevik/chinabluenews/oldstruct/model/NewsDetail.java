/*
 * Holds two nested serializable types: ContentBeanX with no fields, and RelateContsBean carrying
 * only a name string.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class NewsDetail implements Serializable {

    public static class ContentBeanX implements Serializable {
    }

    public static class RelateContsBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
