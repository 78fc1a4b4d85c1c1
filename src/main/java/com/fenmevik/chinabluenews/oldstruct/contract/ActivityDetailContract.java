/*
 * The view receives one loaded value, of type T, through setData.
 */
package com.fenmevik.chinabluenews.oldstruct.contract;

public interface ActivityDetailContract {

    interface View<T> {
        void setData(T itemList);
    }
}
