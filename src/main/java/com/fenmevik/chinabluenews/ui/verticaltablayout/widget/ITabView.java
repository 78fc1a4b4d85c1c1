/*
 * Defines what a tab view offers: a title that can be set and read. TabTitle is the value carried:
 * content, a colour for selected, a colour for not selected, and a size. A TabTitle can only be
 * made through its Builder, which starts from empty content, preset colours and 15 sp. Each setter
 * returns the builder, so calls can be chained.
 */
package com.fenmevik.chinabluenews.ui.verticaltablayout.widget;

import android.graphics.Color;

/**
 * A tab of a VerticalTabLayout.
 */
public interface ITabView {

    ITabView setTitle(TabTitle title);

    TabTitle getTitle();

    /**
     * The text of a tab: content, colours when selected / not selected, size in sp.
     */
    class TabTitle {
        /**
         * A title reads its values through the builder it was built from, so changing that builder
         * after build() also changes the title.
         */
        private final Builder mBuilder;

        private TabTitle(Builder builder) {
            mBuilder = builder;
        }

        public String getContent() {
            return mBuilder.mContent;
        }

        public int getColorSelected() {
            return mBuilder.mColorSelected;
        }

        public int getColorNormal() {
            return mBuilder.mColorNormal;
        }

        public int getTextSize() {
            return mBuilder.mTextSize;
        }

        public static class Builder {
            private String mContent = "";
            private int mColorSelected = Color.parseColor("#5F8EDA");
            private int mColorNormal = Color.parseColor("#666666");
            private int mTextSize = 15;

            public Builder setContent(String content) {
                // Null content becomes empty, so getContent never returns null.
                mContent = content == null ? "" : content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                mColorSelected = colorSelected;
                mColorNormal = colorNormal;
                return this;
            }

            /**
             * Size in sp; TabView applies it with TypedValue.COMPLEX_UNIT_SP.
             */
            public Builder setTextSize(int sizeSp) {
                mTextSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
