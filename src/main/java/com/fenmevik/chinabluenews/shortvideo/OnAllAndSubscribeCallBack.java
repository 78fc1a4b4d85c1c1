/*
 * Single-method callback; its argument is the view that was clicked.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.view.View;

/**
 * 二楼全部/订阅页的返回
 */
public interface OnAllAndSubscribeCallBack {
    void onClickGoBack(View view);
}
