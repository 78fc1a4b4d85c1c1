package com.fenmevik.chinabluenews.bgf;

import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

/**
 * The shortcut-buttons row (look type "10007") the column list inserts where the config places it.
 */
public class BGFFunctionBean implements ViewTypeItem {

    private String navigationId;

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    @Override
    public String getViewType() {
        return "10007";
    }

    public boolean isCustomIsProhibit() {
        return NewsListNightUtils.isCustomIsProhibit(false, navigationId);
    }
}
