/*
 * Binds each weather alert to an item_weather_list row: headline, send time, description, a source
 * line, and an icon looked up by name at run time. The icon name is built from the alert's
 * lowercased event type and severity and resolved as a mipmap in the app's package. A missing
 * resource falls back to a generic unknown icon.
 */
package com.fenmevik.chinabluenews.cityservice

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldemex.trafficsound.R
import java.util.Locale

class WeatherListAdapter(
    data: ArrayList<WeatherListBean.DataDTO>
) : BaseQuickAdapter<WeatherListBean.DataDTO, BaseViewHolder>(R.layout.item_weather_list, data) {

    override fun convert(helper: BaseViewHolder, item: WeatherListBean.DataDTO?) {
        val titleView: TextView = helper.getView(R.id.item_weather_list_titleId)
        titleView.text = item?.headline
        val imageView: ImageView = helper.getView(R.id.item_weather_list_imgId)
        // For example, eventType "Rain" with severity "Red" gives "w_rain_red". A null field is
        // inserted into the template as the text "null".
        val imageResourceName = "w_${item?.eventType?.lowercase(Locale.getDefault())}_${item?.severity?.lowercase(Locale.getDefault())}"
        var imageResourceId = mContext?.resources?.getIdentifier(imageResourceName, "mipmap", mContext.packageName)

        // getIdentifier returns 0 when no resource has that name, and the value is null when there
        // is no context.
        if (imageResourceId == null || imageResourceId == 0) {
            imageResourceId = R.mipmap.w_common_unknown
        }

        imageView.setImageResource(imageResourceId)
        helper.setText(R.id.item_weather_list_timeId, item?.sendTime)
        helper.setText(R.id.item_weather_list_contentId, item?.description)
        helper.setText(R.id.item_weather_list_sourceId, "来源：${item?.sender}")
    }
}
