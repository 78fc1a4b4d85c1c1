package com.fenmevik.chinabluenews.ai

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.fenmevik.chinabluenews.base.ConfigBeanManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 通过 DashScope SSE 流式请求应用回答，并在主线程分发结果
suspend fun AiViewModel.requestAnswerStream(
    appId: String,
    q: String,
    sessionId: Ref.ObjectRef<String>,
    deepseek: Boolean,
    networkEnabled: Boolean,
    knowledge: Boolean,
    pubIds: String,
    mAppId: String,
) {
    try {
        val url = URL("https://dashscope.aliyuncs.com/api/v1/apps/${appId}/completion")
        mHttpURLConnection = url.openConnection() as HttpURLConnection
        mHttpURLConnection?.setRequestProperty("X-DashScope-WorkSpace", "ws_YOUR_WORKSPACE_ID")
        mHttpURLConnection?.setRequestProperty("Authorization", "Bearer ${ConfigBeanManager.getInstance().getAppConfig().data.aiKey}")
        mHttpURLConnection?.setRequestProperty("X-DashScope-SSE", "enable")
        mHttpURLConnection?.setRequestProperty("Content-Type", "application/json")
        mHttpURLConnection?.setRequestProperty("Accept", "*/*")
        mHttpURLConnection?.setRequestProperty("X-DashScope-WorkSpace", "ws_YOUR_WORKSPACE_ID")
        mHttpURLConnection?.setRequestMethod("POST")
        mHttpURLConnection?.setDoOutput(true)
        val out = mHttpURLConnection?.outputStream
        out?.write(makeInputParams(q, sessionId.element, deepseek, networkEnabled, knowledge, 2, pubIds))
        out?.flush()
        out?.close()
        // A non-200 status and an end request made before the response arrives both take the else
        // branch, so no lines are read.
        if (mHttpURLConnection?.responseCode == HttpURLConnection.HTTP_OK && !mEndInput.get()) {
            `in` = BufferedReader(InputStreamReader(mHttpURLConnection?.inputStream))
            var line = ""
            while (true) {
                line = `in`?.readLine() ?: break
                // Checked on every line, so an end request stops reading at the next line.
                if (mEndInput.get()) break
                // SSE 数据行格式为 data:{json}
                if (!line.startsWith("data")) {
                    continue
                }
                // Only the first colon splits the line, so colons inside the JSON stay intact:
                // "data:{...}" gives "{...}".
                val validJson: String = line.substring(line.indexOf(":") + 1)
                val aliAIAnswerData1 = JSON.parseObject(validJson.trim { it <= ' ' }, AliAIAnswerData::class.java)
                if (!TextUtils.isEmpty(pubIds)) {
                    if (!TextUtils.isEmpty(aliAIAnswerData1.output?.workflowMessage?.message?.content)) {
                        withContext(Dispatchers.Main) { postWorkflowContent(aliAIAnswerData1) }
                    }
                    // In workflow mode the loop ends at finish_reason "stop" rather than waiting
                    // for the stream to close.
                    if (!TextUtils.isEmpty(aliAIAnswerData1.output?.finish_reason) && aliAIAnswerData1.output?.finish_reason == "stop") {
                        break
                    }
                } else {
                    if (!TextUtils.isEmpty(aliAIAnswerData1.output?.session_id)) {
                        // The caller sees this id through the ref, so a follow-up request can
                        // continue the same session.
                        sessionId.element = aliAIAnswerData1.output.session_id
                    }
                    if (!TextUtils.isEmpty(aliAIAnswerData1.output?.text)) {
                        withContext(Dispatchers.Main) { postAnswerText(aliAIAnswerData1) }
                    } else if (!TextUtils.isEmpty(aliAIAnswerData1.output?.thoughtText)) {
                        withContext(Dispatchers.Main) { postThoughtText(aliAIAnswerData1) }
                    }
                }
            }
        } else {
            withContext(Dispatchers.Main) { notifyBadResponse() }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A SocketException is not reported; the finish callback still runs below.
        if (e !is SocketException) {
            withContext(Dispatchers.Main) { reportRequestError() }
        }
    } finally {
        mHttpURLConnection?.disconnect()
        `in`?.close()
        withContext(Dispatchers.Main) { finishAnswerStream(mAppId, sessionId) }
        // Reset after finishing so the next request is not ended immediately.
        mEndInput.set(false)
    }
}
