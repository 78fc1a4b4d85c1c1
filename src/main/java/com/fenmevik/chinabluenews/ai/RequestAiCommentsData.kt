package com.fenmevik.chinabluenews.ai

import com.alibaba.fastjson.JSON
import com.fenmevik.chinabluenews.base.ConfigBeanManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 调阿里云通义API获取内容
 */
suspend fun AiViewModel.requestAiCommentsData(
    appId: String,
    question: String,
    pubId: String
) {
    try {
        val url = URL("https://dashscope.aliyuncs.com/api/v1/apps/$appId/completion")
        mHttpURLConnection = url.openConnection() as HttpURLConnection
        mHttpURLConnection?.setRequestProperty(
            "X-DashScope-WorkSpace",
            "YOUR_WORKSPACE_ID"
        )
        mHttpURLConnection?.setRequestProperty(
            "Authorization",
            "Bearer " + ConfigBeanManager.getInstance().getAppConfig().data.aiKey
        )
        mHttpURLConnection?.setRequestProperty("X-DashScope-SSE", "enable")
        mHttpURLConnection?.setRequestProperty("Content-Type", "application/json")
        mHttpURLConnection?.setRequestProperty("Accept", "*/*")
        mHttpURLConnection?.setRequestProperty(
            "X-DashScope-WorkSpace",
            "YOUR_WORKSPACE_ID"
        )
        mHttpURLConnection?.setRequestMethod("POST")
        mHttpURLConnection?.setDoOutput(true)
        val os: OutputStream? = mHttpURLConnection?.getOutputStream()
        os?.write(
            makeInputParams(
                question,
                "",
                false,
                false,
                false,
                2,
                pubId
            )
        )
        os?.flush()
        os?.close()
        val code: Int? = mHttpURLConnection?.getResponseCode()
        if (code == HttpURLConnection.HTTP_OK && !mEndInput.get()) {
            //接收AI的信息
            `in` = BufferedReader(InputStreamReader(mHttpURLConnection?.inputStream))
            var res = ""
            // Reads the event stream line by line until the server closes it; a null line ends the
            // loop, and res becomes empty instead of null.
            while ((`in`?.readLine().also { res = it.orEmpty() }) != null) {
                // Checked on every line so a cancel set elsewhere stops reading mid-stream.
                if (mEndInput.get()) {
                    break
                }
                if (res.startsWith("data")) {
                    //说明是返回大模型生成的信息
                    val indexData = res.indexOf(":")
                    // Keeps the text after the first colon, so "data: {...}" becomes "{...}".
                    val json = res.substring(indexData + 1)
                        .trim { it <= ' ' }
                    val bean: AliAIAnswerData =
                        JSON.parseObject(
                            json,
                            AliAIAnswerData::class.java
                        )
                    // Partial events are skipped; only a "stop" event with non-empty text is
                    // delivered, and reading then ends.
                    if ("stop" == bean.output?.finish_reason) {
                        if (!bean.output?.text.isNullOrEmpty()) {
                            withContext(Dispatchers.Main) {
                                handleAnswer(bean)
                            }
                            break
                        }
                    }
                }
            }
        } else {
            // Also runs when mEndInput was already set before any response was read.
            withContext(Dispatchers.Main) {
                handleErrorResponse()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            handleRequestFailure()
        }
    } finally {
        mHttpURLConnection?.disconnect()
        `in`?.close()
        // Cleared on every exit so the next request is not cancelled at once.
        mEndInput.set(false)
    }
}
