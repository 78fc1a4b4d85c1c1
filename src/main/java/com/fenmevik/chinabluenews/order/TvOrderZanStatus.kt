/*
 * Binds a view's icon and text to an on/off state for one channel and switches that state through
 * a server call when the view is tapped. The constructor finds both child views, registers itself
 * as the click listener and draws the initial state. A tap posts the opposite state to the
 * subscribe endpoint. Only a reply with status "0" flips orderStatus, redraws through updateStatus
 * and shows a toast for the new state.
 */
package com.fenmevik.chinabluenews.order

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R
import top.onecity.lxh.baselibrary.utils.ToastUtil

class TvOrderZanStatus(var view: View, var channelId: String, var orderStatus: Boolean, var type: String) : View.OnClickListener {
    private var mIcon: ImageView
    private var mText: TextView

    companion object {

        const val DO_GOOD = "1"
        const val DO_SUBSCRIBLE = "2"

    }

    /**
     * updateStatus must run after both findViewById lookups, because it writes to mIcon and mText;
     * the passed view must contain ic_view and ic_text.
     */
    init {
        view.setOnClickListener(this)
        mIcon = view.findViewById<ImageView>(R.id.ic_view)
        mText = view.findViewById<TextView>(R.id.ic_text)
        updateStatus()
    }

    fun updateStatus() {
        if (orderStatus) {

            // A type equal to DO_SUBSCRIBLE uses the TV_CHANNEL icons; any other value, DO_GOOD
            // included, falls to the TV_CHANNEL_ZAN icons.
            mIcon.setImageResource(if (type.equals(DO_SUBSCRIBLE)) OrderTypeIcon.TV_CHANNEL.selected else OrderTypeIcon.TV_CHANNEL_ZAN.selected)

        } else {

            mIcon.setImageResource(if (type.equals(DO_SUBSCRIBLE)) OrderTypeIcon.TV_CHANNEL.unSelected else OrderTypeIcon.TV_CHANNEL_ZAN.unSelected)

        }

        // The text's selected flag mirrors orderStatus, so a state-based color or drawable on the
        // text follows the icon.
        mText.isSelected = orderStatus
        mText.postInvalidate();
    }

    override fun onClick(v: View) {

        OkGo.post<String>(CztvHttpRequest.SEVER + "/portal/api/subscribe")
                .params("channelId", channelId)
                .params("followStatus", if (orderStatus) "2" else "1")
                .params("uuid", NewsApplication.getUUID())
                .params("umid", NewsApplication.getUMID())
                .params("userId", NewsApplication.getmUserID())
                .params("clientVersion", NewsApplication.getAppVersion())
                .execute(object : StringCallback() {

                    override fun onSuccess(response: Response<String>) {
                        try {
                            // If the body is not valid JSON, this throws, and any status but "0"
                            // is a failure: the state and icon stay unchanged either way.
                            if (!TextUtils.equals("0", JSONObject.parseObject(response.body()).getString("status"))) {
                                ToastUtil.showShort(v.context, "稍后再试")
                                return
                            }

                            // The local state changes only after the server confirms, so the icon
                            // never shows a state the server rejected.
                            orderStatus = !orderStatus

                            updateStatus()

                            // The toast is chosen from the already flipped value, so true here
                            // means the subscription was just turned on.
                            if (orderStatus)

                                Toast.makeText(v.context, "订阅成功", Toast.LENGTH_SHORT).show()
                            else {
                                Toast.makeText(v.context, "取消订阅", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            ToastUtil.showShort(v.context, "稍后再试")
                        }
                    }

                    // Network or HTTP failures leave orderStatus and the icon untouched.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        ToastUtil.showShort(v.context, "稍后再试")

                    }
                })

    }
}
