/*
 * Handles the speech-token response by storing the token and its expiry from the JSON "data"
 * object into KVUtils. checkNuiToken reads that expiry to decide when to request again.
 */
package com.fenmevik.chinabluenews.ai

import com.alibaba.fastjson.JSON
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import top.onecity.lxh.baselibrary.utils.KVUtils

class NewsAIAnswerActivityNuiTokenCallback : StringCallback() {
    /**
     * A null body skips storing entirely; a missing data object or key passes null to putString.
     */
    override fun onSuccess(response: Response<String>?) {
        val result = response?.body()
        result?.let {
            val jsonObject = JSON.parseObject(result)
            val dataJson = jsonObject?.getJSONObject("data")
            val expireTime = dataJson?.getString("expireTime")
            val token = dataJson?.getString("token")
            KVUtils.get().putString("ALI_AUDIO_TOKEN_EXPIRETIME", expireTime)
            KVUtils.get().putString("ALI_AUDIO_TOKEN", token)
        }
    }

    override fun onError(response: Response<String>?) {
        super.onError(response)
    }
}
