package com.fenmevik.chinabluenews.bluemediamain.bean;

/**
 * A row of the multi-type news lists. The adapters pick the holder by getViewType.
 */
public interface ViewTypeItem {

    String getViewType();

    default String getIdentifyId() {
        return null;
    }
}
