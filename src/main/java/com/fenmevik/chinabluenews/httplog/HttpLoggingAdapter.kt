/*
 * Shows HTTP log entries in a RecyclerView, binding each HttpLoggingBean to a data-binding row.
 */
package com.fenmevik.chinabluenews.httplog

import com.fenmevik.chinabluenews.httplog.adapter.holder.BaseLibraryViewHolder
import com.zenbefen.android.chinablue.databinding.DebugRecyclerHttpLoggingBinding
import com.soldemex.trafficsound.R

class HttpLoggingAdapter(data: List<HttpLoggingBean>) : CommonRecyclerDataBindingAdapter<HttpLoggingBean, DebugRecyclerHttpLoggingBinding>(data, R.layout.debug_recycler_http_logging) {
    /**
     * For each row, the item becomes the binding's vm and its adapter position is set as position.
     */
    override fun convert(holder: BaseLibraryViewHolder<DebugRecyclerHttpLoggingBinding>, itemData: HttpLoggingBean, position: Int) {
        val itemDataBinding = holder.itemDataBinding
        itemDataBinding.vm = itemData
        itemDataBinding.position = position
    }
}
