package com.fenmevik.chinabluenews.ai

import com.alibaba.fastjson.JSON
import com.fenmevik.chinabluenews.base.ConfigBeanManager
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiViewModel.sendAiRecDataRequest(appId: String, question: String, pubId: String) {
    var connection: HttpURLConnection? = null
    var reader: BufferedReader? = null
    try {
        val url = URL("https://dashscope.aliyuncs.com/api/v1/apps/${appId}/completion")
        connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("X-DashScope-WorkSpace", "ws_your_workspace_id")
        connection.setRequestProperty(
            "Authorization",
            "Bearer " + ConfigBeanManager.getInstance().getAppConfig().data.aiKey
        )
        // Enabling SSE makes the reply stream as lines, and only those starting with "data" are
        // parsed below.
        connection.setRequestProperty("X-DashScope-SSE", "enable")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "*/*")
        connection.setRequestProperty("X-DashScope-WorkSpace", "ws_your_workspace_id")
        connection.requestMethod = "POST"
        connection.doOutput = true
        val out = connection.outputStream
        val content = makeInputParams(question, "", incremental = false, recommendation = false, false, 2, pubId)
        out?.write(content)
        out?.flush()
        out?.close()
        // On a non-200 status, or if input was ended meanwhile, the request is closed off on Main
        // without reading the body.
        if (connection.responseCode != 200||mEndInput.get()) {
            withContext(Dispatchers.Main){
                endAiRecData()
            }
            return
        }
        // 获取输入流
        reader = BufferedReader(InputStreamReader(connection.inputStream))
        // 逐行读取 SSE 返回的数据
        var line: String?
        while (((reader.readLine()).also { line = it }) != null) {
            val current = line ?: break
            if (current.startsWith("data")) {
                // Keeps everything after the first colon, trimming spaces and control characters.
                var data = current.substring(current.indexOf(':') + 1).trim { it <= ' ' }
                var answerData = JSON.parseObject(data, AliAIAnswerData::class.java)
                val text = answerData.output.text
                if (!text.isNullOrEmpty()) {
                    // The answer text is itself JSON; a non-empty "result" array carries the
                    // recommended ids.
                    val jsonObject = JSON.parseObject(text)
                    var array = jsonObject.getJSONArray("result")
                    if (array != null && array.isNotEmpty()) {
                        // Ids keep a trailing comma, so [3,7] gives "3,7,".
                        var answerIds = ""
                        array?.forEach {
                            answerIds += "$it,"

                        }
                        var result = CztvHttpRequest.getAiAnswersData(answerIds)
                        withContext(Dispatchers.Main){
                            publishAiRecAnswers(result,answerIds)
                        }
                        // Only the first non-empty result is published; the rest of the stream is
                        // not read.
                        return
                    } else {
                        // A finished reply with text but no ids ends the loop without publishing.
                        if ("stop" == answerData.output?.finish_reason && !answerData.output?.text.isNullOrEmpty()) {
                                break
                        }
                    }
                } else {
                    if ("stop" == answerData.output?.finish_reason && !answerData.output?.text.isNullOrEmpty()) {
                        break
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any network or parse failure is reported on Main.
        e.printStackTrace()
        withContext(Dispatchers.Main){
            reportAiRecDataError()
        }
    } finally {
        connection?.disconnect()
        reader?.close()
    }
}
