// Stand-in for base-rvadapter by hongyang (com.zhy.adapter.recyclerview), which no registry here serves: only the members this app calls, written from its callers.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
