package com.fenmevik.chinabluenews.oldstruct.api;

import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean;

/**
 * A skin was picked in a skin list.
 */
public interface MyThemeListener {
    void callBack(SkinDataBean.DataDTO.AppSkinsDTO item);
}
