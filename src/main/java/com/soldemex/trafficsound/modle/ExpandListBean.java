/*
 * Models a two-level list. An ExpandListBean holds one ExpandFirst, and each ExpandFirst holds a
 * title, a distance string, a light count, a type and a list of ExpandSecond entries. Each
 * ExpandSecond has a type, a length, a detail text and its own light count. Nothing links the two
 * light counts; each is set independently.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class ExpandListBean {

    /**
     * Null until setFirstList is called, since the class has only the implicit no-arg constructor.
     */
    private ExpandFirst firstList;

    public ExpandFirst getFirstList() {
        return firstList;
    }

    public void setFirstList(ExpandFirst firstList) {
        this.firstList = firstList;
    }

    public static class ExpandFirst {
        private String title;
        private String distanceFirst;
        private int lightNum;
        private int type;

        private List<ExpandSecond> secondList;

        /**
         * The constructor does not take lightNum, so it stays 0 until setLightNum is called.
         * secondList is kept as the very list passed in, so later changes to that list are visible
         * here.
         */
        public ExpandFirst(String title, String distanceFirst, int type, List<ExpandSecond> secondList) {
            this.title = title;
            this.distanceFirst = distanceFirst;
            this.type = type;
            this.secondList = secondList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDistanceFirst() {
            return distanceFirst;
        }

        public void setDistanceFirst(String distanceFirst) {
            this.distanceFirst = distanceFirst;
        }

        public int getLightNum() {
            return lightNum;
        }

        public void setLightNum(int lightNum) {
            this.lightNum = lightNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ExpandSecond> getSecondList() {
            return secondList;
        }

        public void setSecondList(List<ExpandSecond> secondList) {
            this.secondList = secondList;
        }

        public static class ExpandSecond {
            private int type;
            private int length;
            private String detail;
            private int lightNum;

            /**
             * Arguments come as length first and type second, the reverse of the field order, so
             * new ExpandSecond(3, 1, text, 0) sets length 3 and type 1.
             */
            public ExpandSecond(int length, int type, String detail, int lightNum) {
                this.length = length;
                this.type = type;
                this.detail = detail;
                this.lightNum = lightNum;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public int getLightNum() {
                return lightNum;
            }

            public void setLightNum(int lightNum) {
                this.lightNum = lightNum;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

        }
    }
}
