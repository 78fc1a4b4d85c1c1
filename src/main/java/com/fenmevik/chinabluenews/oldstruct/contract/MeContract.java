/*
 * The view shows the cache size; the presenter clears the cache.
 */
package com.fenmevik.chinabluenews.oldstruct.contract;

public interface MeContract {

    interface View {
        void setCacheSize(String size);
    }

    interface Presenter {
        void cleanCache();
    }
}
