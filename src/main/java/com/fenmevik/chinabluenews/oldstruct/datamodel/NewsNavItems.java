/*
 * The outer class holds nothing. Its nested NewsNodesBean is one navigation node with a URL, a
 * node name and a category type, all strings with plain accessors.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class NewsNavItems implements Serializable {

    public static class NewsNodesBean implements Serializable {
        private String url;
        private String nodeName;
        /**
         * Text, so comparing category types needs equals, not ==.
         */
        private String categoryType;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }
    }
}
