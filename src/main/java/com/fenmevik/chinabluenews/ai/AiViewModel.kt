/*
 * Handles the network side of an AI chat. Each public request method launches a coroutine on the
 * IO dispatcher, POSTs a JSON body built by makeInputParams or makeDialogInstructionParams to an
 * app completion endpoint, and reads the server-sent-event reply line by line. Results go out on
 * the main thread through LiveData: answers and thought chunks through answersData, instruction
 * replies through dialogInstructionData, recommendations through mAiRecData, and end-of-answer
 * events through answersEnd. When getAnswerData has no appId and no session, it first sends a
 * routing request; the routed reply either yields a pub id list, labels or long news, or supplies
 * an appId for a follow-up stream in requestAnswerStream. Every request except
 * sendAiRecDataRequest shares mHttpURLConnection, `in` and mEndInput, so endAnswerData can stop
 * the running stream, and those requests clear the flag in their finally blocks.
 */
package com.fenmevik.chinabluenews.ai

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.ConfigBeanManager
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.xinlan.utilstools.DateUtils
import com.xinlan.utilstools.StringUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.URL
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiViewModel : ViewModel() {

  /**
   * Connection of the request currently in flight. Every request method except
   * sendAiRecDataRequest overwrites it, and endAnswerData and the finally blocks disconnect
   * whatever it holds at that moment.
   */
  var mHttpURLConnection: HttpURLConnection? = null

  /**
   * Reader over the current SSE response body. It is shared like mHttpURLConnection and is closed
   * both by endAnswerData and by the request's own finally block.
   */
  var `in`: BufferedReader? = null

  /**
   * Receives the instruction messages parsed from the stream that requestDialogInstructionData
   * reads.
   */
  private val dialogInstructionData = MutableLiveData<CommAIAnswerData>()

  /**
   * Main answer channel. It carries streamed text, thought chunks (type 2), pub id news lists
   * (type 1), labels (type 3), long news (type 4), local answers (type 5) and error markers with
   * code 1001.
   */
  private val answersData = MutableLiveData<CommAIAnswerData>()

  /**
   * Receives recommendation results: news data with the id string, an empty object when nothing is
   * recommended, or code 1001 on failure.
   */
  private val mAiRecData = MutableLiveData<CommAIAnswerData>()

  /**
   * End-of-answer events. endType tells observers which kind of answer just finished, and isSave
   * together with appId and sessionId marks a streamed turn that can be kept.
   */
  private val answersEnd = MutableLiveData<AIAnswerEndType>()

  fun answersEnd(): MutableLiveData<AIAnswerEndType> {
    return answersEnd
  }

  /**
   * Stop flag that the read loops check between lines. endAnswerData sets it, and the finally
   * blocks clear it again so that the next request does not start stopped.
   */
  val mEndInput = AtomicBoolean(false)

  /**
   * Setting the flag first makes a running loop exit at its next check. Closing the connection and
   * reader on the IO dispatcher unblocks a readLine that is waiting. The unsaved end event is
   * posted at once, and the stopped request's finally block may post another end event afterwards.
   */
  fun endAnswerData() {
    mEndInput.set(true)
    viewModelScope.launch(Dispatchers.IO) {
      mHttpURLConnection?.disconnect()
      `in`?.close()
    }
    val data = AIAnswerEndType()
    data.isEnd = true
    data.setSave(false)
    answersEnd.value = data
  }

  fun requestDialogInstructionData(question: String) {
    // Set when makePubIds ran; the finally block turns it into endType 1, otherwise 0.
    var localAppId = false
    viewModelScope.launch(Dispatchers.IO) {
      try {
        // Falls back to a fixed id when the config lacks the field, and the check in the URL
        // expression also replaces an empty configured id.
        var appId =
          ConfigBeanManager.getInstance().appConfig?.data?.dialogInstructionAIAppId
            ?: "YOUR_DIALOG_INSTRUCTION_APP_ID"
        val url = URL(
          "https://dashscope.aliyuncs.com/api/v1/apps/" + (if (StringUtil.isNotEmpty(appId)) appId else "YOUR_DIALOG_INSTRUCTION_APP_ID") + "/completion"
        )
        mHttpURLConnection = url.openConnection() as HttpURLConnection
        mHttpURLConnection?.setRequestProperty("X-DashScope-WorkSpace", "YOUR_DASHSCOPE_WORKSPACE_ID")
        mHttpURLConnection?.setRequestProperty(
          "Authorization", "Bearer " + ConfigBeanManager.getInstance().appConfig.data.aliBaiLianToken2
        )
        // Asks for an SSE response, so the body arrives as lines, with the payload lines prefixed
        // by data.
        mHttpURLConnection?.setRequestProperty("X-DashScope-SSE", "enable")
        mHttpURLConnection?.setRequestProperty("Content-Type", "application/json")
        mHttpURLConnection?.setRequestProperty("Accept", "*/*")
        mHttpURLConnection?.setRequestMethod("POST")
        mHttpURLConnection?.setDoOutput(true)
        val out = mHttpURLConnection?.outputStream
        out?.write(makeDialogInstructionParams(question))
        out?.flush()
        out?.close()
        // Reading responseCode sends the request. Any code other than 200, or a stop requested in
        // the meantime, skips the stream and posts an unsaved end event.
        val responseCode = mHttpURLConnection?.responseCode
        if (responseCode == 200 && !mEndInput.get()) {
          `in` = BufferedReader(
            InputStreamReader(
              mHttpURLConnection?.inputStream
            )
          )
          var line: String? = null
          // The loop ends at end of stream or when mEndInput is set. The flag is checked only
          // after a line has been read.
          while ((`in`?.readLine().also { line = it }) != null && !mEndInput.get()) {
            if (!line!!.startsWith("data")) continue
            // Keeps what follows the first colon, trimmed; for example, data: {"output":{...}}
            // becomes {"output":{...}}.
            line = line!!.substring(line!!.indexOf(":") + 1).trim { it <= ' ' }
            val answerData = JSON.parseObject(line, AliAIAnswerData::class.java)
            val responseOutputStr = answerData.output.text
            Log.d("aliAi***", "----$line")
            if (!responseOutputStr.isNullOrEmpty()) {
              try {
                // Throws when the text is not a JSON object, which sends the whole text to the
                // catch below to be posted as is.
                val mResponseInstruction = JSON.parseObject(answerData.output.text)
                // A reply with appId ends this stream without posting anything, and this path
                // starts no follow-up request.
                if (mResponseInstruction.getString("appId") != null) {
                  break
                }

                val data = mResponseInstruction.getString("content")
                // A missing content key makes this line throw, which leads to the catch that shows
                // the raw text. Non-empty content is a pub id list. localAppId then marks the final
                // end event as a pub id answer.
                if (data.length > 0) {
                  makePubIds(data)
                  localAppId = true
                  break
                }

                withContext(Dispatchers.Main) {
                  val instructionData = CommAIAnswerData()
                  instructionData.message = answerData.output.text
                  dialogInstructionData.value = instructionData
                }
              } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                  val instructionData = CommAIAnswerData()
                  instructionData.message = answerData.output.text
                  dialogInstructionData.value = instructionData
                }
              }
            }
          }
        } else {
          withContext(Dispatchers.Main) {
            val endType = AIAnswerEndType()
            endType.isEnd = true
            endType.setSave(false)
            answersEnd.value = endType
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
        // A SocketException, such as a disconnect during a read can raise, posts nothing here.
        // Other failures post an unsaved end event.
        if (e !is SocketException) {
          withContext(Dispatchers.Main) {
            val endType = AIAnswerEndType()
            endType.isEnd = true
            endType.setSave(false)
            answersEnd.value = endType
          }
        }
      } finally {
        // Runs on success and on failure alike, so observers get a closing end event here, after
        // any error end event posted above. mEndInput is cleared last.
        mHttpURLConnection?.disconnect()
        `in`?.close()
        withContext(Dispatchers.Main) {
          answersEnd.value = AIAnswerEndType().apply {
            isEnd = true
            endType = if (localAppId) 1 else 0
          }
        }
        mEndInput.set(false)
      }
    }
  }

  /**
   * Builds the instruction body by hand. fastjson escapes the question, biz_params carries userId
   * and clientVersion, and parameters is an empty object because the map is never filled. For the
   * question hi the body is
   * {"input":{"prompt":"hi","biz_params":{...}},"parameters":{},"debug":{}}.
   */
  private fun makeDialogInstructionParams(queryString: String): ByteArray {
    val parameters: MutableMap<String, Any> = HashMap()
    val userParams = JSONObject()
    userParams.put("userId", NewsApplication.getmUserID())
    userParams.put("clientVersion", NewsApplication.getAppVersion())
    val input = JSONObject(parameters)
    val paramsString =
      "{\"input\":{\"prompt\":${JSON.toJSONString(queryString)},\"biz_params\":${userParams.toJSONString()}},\"parameters\":${input.toJSONString()},\"debug\":{}}"
    return paramsString.toByteArray()
  }

  fun getDialogInstructionData(): MutableLiveData<CommAIAnswerData> {
    return dialogInstructionData
  }

  fun getAiRecData(): MutableLiveData<CommAIAnswerData> {
    return mAiRecData
  }

  /**
   * Entry point for a chat question. With appId and pSessionId both empty, it first sends a step-1
   * routing request to the aiAppKey app; otherwise it goes straight to requestAnswerData with the
   * given ids and pubId. In the routing reply, an appId starts a streamed answer from that app,
   * channel arrays give labels, a keyword gives long news, content gives a pub id list, and other
   * JSON gets a fixed fallback message.
   */
  fun getAnswerData(
    appId: String,
    pSessionId: String,
    question: String,
    type: String,
    useDeepSeek: Boolean,
    useNet: Boolean,
    search: Boolean,
    pubId: String? = ""
  ) {
    //appId 为空才进行第一次请求
    var isRequestNewsList = false
    // These flags record which branch ended the routing loop. The finally block maps them to
    // endType 1, 3, 4 or 0, or, for isRequestNewsList, starts the follow-up stream with
    // localAppId.
    var isPubIds = false
    var isLabels = false
    var isLongNews = false
    var localAppId = ""
    if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(pSessionId)) {
      viewModelScope.launch(Dispatchers.IO) {
        try {
          val url = URL(
            "https://dashscope.aliyuncs.com/api/v1/apps/" + ConfigBeanManager.getInstance().appConfig.data.aiAppKey + "/completion"
          )
          mHttpURLConnection = url.openConnection() as HttpURLConnection
          mHttpURLConnection?.setRequestProperty("X-DashScope-WorkSpace", "YOUR_DASHSCOPE_WORKSPACE_ID")
          mHttpURLConnection?.setRequestProperty(
            "Authorization",
            "Bearer " + ConfigBeanManager.getInstance().appConfig.data.aliBaiLianToken2
          )
          mHttpURLConnection?.setRequestProperty("X-DashScope-SSE", "enable")
          mHttpURLConnection?.setRequestProperty("Content-Type", "application/json")
          mHttpURLConnection?.setRequestProperty("Accept", "*/*")
          mHttpURLConnection?.setRequestMethod("POST")
          mHttpURLConnection?.setDoOutput(true)
          val out = mHttpURLConnection?.outputStream
          // Step 1 sends an empty session id and no pubId, so the body asks for stream false and
          // includes the weather city when it has been loaded.
          out?.write(makeInputParams(question, "", useDeepSeek, useNet, search, 1))
          out?.flush()
          out?.close()
          val responseCode = mHttpURLConnection?.responseCode
          if (responseCode == 200 && !mEndInput.get()) {
            `in` = BufferedReader(
              InputStreamReader(
                mHttpURLConnection?.inputStream
              )
            )
            var line: String? = null
            while (`in`?.readLine().also {
                line = it
              } != null && !mEndInput.get()) {
              if (!line!!.startsWith("data")) continue
              line = line!!.substring(line!!.indexOf(":") + 1).trim { it <= ' ' }
              val answerData = JSON.parseObject(line, AliAIAnswerData::class.java)
              val responseOutputStr = answerData.output.text
              if (!responseOutputStr.isNullOrEmpty()) {
                try {
                  val mResponseInstruction = JSON.parseObject(answerData.output.text)
                  // The routed appId takes precedence over every other field. The break leaves the
                  // stream so that the finally block can call requestAnswerData with that id.
                  if (mResponseInstruction.getString("appId") != null) {
                    localAppId = mResponseInstruction.getString("appId")
                    isRequestNewsList = true
                    break
                  }

                  //有标签
                  val channelIds = mResponseInstruction.getJSONArray("channel_id")
                  val channelTypes = mResponseInstruction.getJSONArray("channel_type")
                  // Both arrays must be present; makeLabels then reads only their first elements.
                  if (channelIds != null && channelTypes != null) {
                    makeLabels(mResponseInstruction)
                    isLabels = true
                    // The 2-second pause here, like the one after long news below, delays the
                    // break and with it the end event posted in the finally block.
                    delay(2000)
                    break
                  }

                  val keyword = mResponseInstruction.getString("keyword")
                  val data = mResponseInstruction.getString("content")
                  // The keyword is checked before content, so a reply with both is treated as long
                  // news and its whole text is posted.
                  if (!keyword.isNullOrEmpty()) {
                    makeLongNews(answerData.output.text)
                    delay(2000)
                    isLongNews = true
                    break
                  }

                  if (!data.isNullOrEmpty()) {
                    makePubIds(data)
                    isPubIds = true
                    break
                  }

                  // Valid JSON that matched no branch has its text replaced with a fixed prompt
                  // before posting, and reading goes on with the next line.
                  answerData.output.setText("可以换个问题，或者提供更具体的信息试试。")
                  withContext(Dispatchers.Main) {
                    val commData = CommAIAnswerData()
                    commData.message = answerData.output.text
                    answersData.value = commData
                  }
                } catch (e: Exception) {
                  // Text that fails to parse as a JSON object, or fails in the branches above, is
                  // posted unchanged as a plain answer, and the loop continues.
                  e.printStackTrace()
                  withContext(Dispatchers.Main) {
                    val commData = CommAIAnswerData()
                    commData.message = answerData.output.text
                    answersData.value = commData
                  }
                }
              }
            }
          } else {
            withContext(Dispatchers.Main) {
              val endType = AIAnswerEndType()
              endType.isEnd = true
              endType.setSave(false)
              answersEnd.value = endType
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
          if (e !is SocketException) {
            withContext(Dispatchers.Main) {
              val endType = AIAnswerEndType()
              endType.isEnd = true
              endType.setSave(false)
              answersEnd.value = endType
            }
          }
        } finally {
          // With isRequestNewsList set, the end event is left to the follow-up stream, which posts
          // its own. Otherwise the flags choose endType here; for example, a reply with channel_id
          // and channel_type arrays sets isLabels and gives endType 3.
          mHttpURLConnection?.disconnect()
          `in`?.close()
          if (!isRequestNewsList) {
            withContext(Dispatchers.Main) {
              val answerEndData = AIAnswerEndType()
              answerEndData.isEnd = true
              answerEndData.endType = if (isPubIds) {
                1
              } else if (isLabels) {
                3
              } else if (isLongNews) {
                4
              } else {
                0
              }
              answersEnd.value = answerEndData
            }
          } else {
            // Launches a new coroutine that resends the question to localAppId with an empty
            // session id and no pubId.
            requestAnswerData(localAppId, "", question, type, useDeepSeek, useNet, search)
          }
          mEndInput.set(false)
        }
      }
    } else {
      requestAnswerData(appId, pSessionId, question, type, useDeepSeek, useNet, search, pubId)
    }
  }

  fun getAnswersData(): MutableLiveData<CommAIAnswerData> {
    return answersData
  }

  /**
   * step 为 1 时用于尚未获得 appId 的首次请求
   */
  internal fun makeInputParams(
    queryString: String,
    sessionId: String,
    useDeepSeek: Boolean,
    useNet: Boolean,
    search: Boolean,
    step: Int,
    pubId: String? = ""
  ): ByteArray {
    // Two JSON objects go into the body: parameters for request options and userParams, which is
    // sent as biz_params. Step 1 puts the model switches in biz_params and asks for a non-streamed
    // reply without thoughts. Any other step puts the switches in parameters and turns stream and
    // has_thoughts on. search is sent as false in both branches, whatever the argument.
    val parameters: MutableMap<String, Any> = HashMap()
    val userParams = JSONObject()
    if (1 == step) {
      val weatherBean = NewsApplication.getWeatherBean()
      // city is added only when weather data has been loaded (the bean stays null until then, as RightSlideUtils allows).
      weatherBean?.weather?.let {
        val loc = it.cityname
        parameters["city"] = loc
      }
      userParams.put("deepseek", useDeepSeek)
      userParams.put("online", useNet)
      userParams.put("search", false)
      parameters["incremental_output"] = true
      parameters["stream"] = false
      parameters["has_thoughts"] = false
    } else {
      parameters["online"] = useNet
      parameters["deepseek"] = useDeepSeek
      parameters["search"] = false
      parameters["incremental_output"] = true
      parameters["stream"] = true
      parameters["has_thoughts"] = true
    }

    // version and userId go into both objects, so the app sees them in parameters and in
    // biz_params.
    val appVersion = NewsApplication.getAppVersion()
    parameters["version"] = appVersion

    val userId = NewsApplication.getmUserID()
    parameters["userId"] = userId

    // today carries the current day string from DateUtils and is sent on every step.
    val dateStr = DateUtils.getCurrentDayStr()
    userParams.put("today", dateStr)
    userParams.put("userId", NewsApplication.getmUserID())
    userParams.put("version", NewsApplication.getAppVersion())
    // A non-empty pubId marks a workflow request. The id goes into biz_params, and
    // flow_stream_mode asks for message_format output, which requestAnswerStream reads from
    // workflowMessage.
    if (!TextUtils.isEmpty(pubId)) {
      userParams.put("pubId", pubId)
      parameters["flow_stream_mode"] = "message_format"
    }
    val input = JSONObject(parameters)
    Log.d("aliAi***", "parameters: " + input.toJSONString())
    Log.d("aliAi***", "biz_params: " + userParams.toJSONString())
    // The prompt is escaped by fastjson, while sessionId is inserted between quotes as it is. For
    // step 2, question hi and session s1, the body starts
    // {"input":{"prompt":"hi","biz_params":{...},"session_id":"s1"}.
    val paramsString =
      "{\"input\":{\"prompt\":${JSON.toJSONString(queryString)},\"biz_params\":${userParams.toJSONString()},\"session_id\":\"$sessionId\"},\"parameters\":${input.toJSONString()},\"debug\":{}}"
    return paramsString.toByteArray()
  }

  private fun requestAnswerData(
    appId: String,
    pSessionId: String,
    question: String,
    type: String,
    useDeepSeek: Boolean,
    useNet: Boolean,
    search: Boolean,
    pubId: String? = ""
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      // The Ref.ObjectRef lets requestAnswerStream replace the session id with the one the server
      // returns and pass the latest value to the end event. appId is passed twice: as the target
      // app and as the id reported in that event.
      requestAnswerStream(appId, question, Ref.ObjectRef<String>().apply { element = pSessionId }, useDeepSeek, useNet, search, pubId ?: "", appId)
    }
  }

  /**
   * 评论aiid
   */
  fun requestAiCommentsData(appId: String, question: String, pubId: String) {
    // Runs loadAiComments on the IO dispatcher. Its answer arrives through answersData, and it
    // posts no end event.
    viewModelScope.launch(Dispatchers.IO) {
      loadAiComments(appId, question, pubId)
    }
  }

  /**
   * Runs sendAiRecDataRequest on the IO dispatcher; its results arrive only through the LiveData
   * returned by getAiRecData.
   */
  fun requestAiRecData(appId: String, question: String, pubId: String) {
    viewModelScope.launch(Dispatchers.IO) {
      sendAiRecDataRequest(appId, question, pubId)
    }
  }

  /**
   * Parses content as a JSON array of AiListData and joins their pubIds with a comma after each,
   * so ids a and b give a,b,. One CztvHttpRequest call on this IO thread fetches the matching news
   * data, which is posted as a type 1 answer with the parsed list. An empty array posts nothing,
   * and a parse failure propagates to the caller's catch.
   */
  private suspend fun makePubIds(data: String) {
    val list = JSON.parseArray(data, AiListData::class.java)
    if (list.isNotEmpty()) {
      var protocolIds = ""
      list.forEach {
        protocolIds += it.pubId + ","
      }
      val resultData = CztvHttpRequest.getAiAnswersData(protocolIds)
      withContext(Dispatchers.Main) {
        val answerData = CommAIAnswerData()
        answerData.message = resultData
        answerData.setType(1)
        answerData.serviceData = list
        answersData.value = answerData
      }
    }
  }

  /**
   * Copies the first element of each of five arrays into an AiChannelInfo, turning a null or empty
   * function_url or site_id into an empty string. If any read throws, for example when keyword is
   * absent, channelId is reset to empty and the fields read before the failure stay set. The whole
   * reply JSON is posted as a type 3 answer with this channel info.
   */
  private suspend fun makeLabels(labelsInfo: JSONObject) {
    val channelInfo = AiChannelInfo()
    try {
      val channelId = labelsInfo.getJSONArray("channel_id").getString(0)
      val channelType = labelsInfo.getJSONArray("channel_type").getString(0)
      val keyword = labelsInfo.getJSONArray("keyword").getString(0)
      val functionUrl = labelsInfo.getJSONArray("function_url").getString(0)
      val siteId = labelsInfo.getJSONArray("site_id").getString(0)
      channelInfo.channelId = channelId
      channelInfo.channelType = channelType
      channelInfo.keyword = keyword
      channelInfo.function_url = functionUrl.isNullOrEmpty().let {
        if (it) {
          ""
        } else {
          functionUrl
        }
      }
      channelInfo.site_id = siteId.isNullOrEmpty().let {
        if (it) {
          ""
        } else {
          siteId
        }
      }
    } catch (e: Exception) {
      channelInfo.channelId = ""
    }
    withContext(Dispatchers.Main) {
      val answerData = CommAIAnswerData()
      answerData.message = labelsInfo.toJSONString()
      answerData.setType(3)
      answerData.channelInfo = channelInfo
      answersData.value = answerData
    }
  }

  /**
   * Posts the routing reply text unchanged as a type 4 answer; the caller then ends with endType
   * 4.
   */
  private suspend fun makeLongNews(content: String) {
    withContext(Dispatchers.Main) {
      val answerData = CommAIAnswerData()
      answerData.message = content
      answerData.setType(4)
      answersData.value = answerData
    }
  }

  /**
   * Posts the local answer for the question index (type 5), then an end event of type 5.
   */
  fun getAnswerData(questionIndex: Int) {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        withContext(Dispatchers.Main) {
          val answerData = CommAIAnswerData()
          // Index 0 picks the first fixed text, and every other index, negative ones included,
          // picks the second.
          answerData.message = if (questionIndex == 0) {
            "通过氧气商城参加活动，点击前往[冰糖心认种]"
          } else {
            "可点击链接提交您的问题[我要报料]"
          }
          answerData.type = 5
          answersData.value = answerData
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        withContext(Dispatchers.Main) {
          val answerEndData = AIAnswerEndType()
          answerEndData.isEnd = true
          answerEndData.endType = 5
          answersEnd.value = answerEndData
        }
        mEndInput.set(false)
      }
    }
  }

  // 通过 DashScope SSE 流式请求应用回答，并在主线程分发结果
  private suspend fun requestAnswerStream(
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
          // This path authenticates with aiKey, while the routing and instruction requests use
          // aliBaiLianToken2.
          mHttpURLConnection?.setRequestProperty("Authorization", "Bearer ${ConfigBeanManager.getInstance().getAppConfig().data.aiKey}")
          mHttpURLConnection?.setRequestProperty("X-DashScope-SSE", "enable")
          mHttpURLConnection?.setRequestProperty("Content-Type", "application/json")
          mHttpURLConnection?.setRequestProperty("Accept", "*/*")
          mHttpURLConnection?.setRequestProperty("X-DashScope-WorkSpace", "ws_YOUR_WORKSPACE_ID")
          mHttpURLConnection?.setRequestMethod("POST")
          mHttpURLConnection?.setDoOutput(true)
          val out = mHttpURLConnection?.outputStream
          // Step 2 asks for an incremental stream with thoughts, and a non-empty pubIds turns it
          // into a workflow request.
          out?.write(makeInputParams(q, sessionId.element, deepseek, networkEnabled, knowledge, 2, pubIds))
          out?.flush()
          out?.close()
          if (mHttpURLConnection?.responseCode == HttpURLConnection.HTTP_OK && !mEndInput.get()) {
              `in` = BufferedReader(InputStreamReader(mHttpURLConnection?.inputStream))
              var line = ""
              while (true) {
                  // A null from readLine ends the loop through the elvis break. The stop flag is
                  // checked after each read, before the line is used.
                  line = `in`?.readLine() ?: break
                  if (mEndInput.get()) break
                  // SSE 数据行格式为 data:{json}
                  if (!line.startsWith("data")) {
                      continue
                  }
                  val validJson: String = line.substring(line.indexOf(":") + 1)
                  val aliAIAnswerData = JSON.parseObject(validJson.trim { it <= ' ' }, AliAIAnswerData::class.java)
                  // Workflow replies carry their text in output.workflowMessage.message.content
                  // and end on finish_reason stop; for them, session ids and thought text are not
                  // read.
                  if (!TextUtils.isEmpty(pubIds)) {
                      if (!TextUtils.isEmpty(aliAIAnswerData.output?.workflowMessage?.message?.content)) {
                          withContext(Dispatchers.Main) { postWorkflowContent(aliAIAnswerData) }
                      }
                      if (!TextUtils.isEmpty(aliAIAnswerData.output?.finish_reason) && aliAIAnswerData.output?.finish_reason == "stop") {
                          break
                      }
                  } else {
                      // The latest non-empty session_id replaces the one passed in, so
                      // publishAnswerEnd reports the id the server used for this turn.
                      if (!TextUtils.isEmpty(aliAIAnswerData.output?.session_id)) {
                          sessionId.element = aliAIAnswerData.output.session_id
                      }
                      // A line with text posts that text. Only a line without text but with
                      // thoughtText posts a type 2 thought chunk, so a line with both shows just
                      // the text.
                      if (!TextUtils.isEmpty(aliAIAnswerData.output?.text)) {
                          withContext(Dispatchers.Main) { handleAnswer(aliAIAnswerData) }
                      } else if (!TextUtils.isEmpty(aliAIAnswerData.output?.thoughtText)) {
                          withContext(Dispatchers.Main) { postThoughtText(aliAIAnswerData) }
                      }
                  }
              }
          } else {
              // A non-200 response, or a stop before reading, posts error code 1001 to answersData
              // ahead of the end event.
              withContext(Dispatchers.Main) { handleErrorResponse() }
          }
      } catch (e: Exception) {
          e.printStackTrace()
          if (e !is SocketException) {
              withContext(Dispatchers.Main) { handleRequestFailure() }
          }
      } finally {
          mHttpURLConnection?.disconnect()
          `in`?.close()
          // Runs on success, error and stop alike, and marks the turn as savable with mAppId and
          // the last session id.
          withContext(Dispatchers.Main) { publishAnswerEnd(mAppId, sessionId.element) }
          mEndInput.set(false)
      }
  }

  /**
   * 调阿里云通义API获取内容
   */
  private suspend fun loadAiComments(
      appId: String,
      question: String,
      pubId: String
  ) {
      // Sends a step-2 workflow request with every model switch off. Lines are skipped until one
      // with finish_reason stop carries text, which is posted once through handleAnswer. Unlike
      // requestAnswerStream, this method posts no end event, and a SocketException is reported
      // like any other failure.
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
              // orEmpty keeps res non-null for the loop body, while the null check on the read
              // value still ends the loop at end of stream.
              while ((`in`?.readLine().also { res = it.orEmpty() }) != null) {
                  if (mEndInput.get()) {
                      break
                  }
                  if (res.startsWith("data")) {
                      //说明是返回大模型生成的信息
                      val indexData = res.indexOf(":")
                      val json = res.substring(indexData + 1)
                          .trim { it <= ' ' }
                      val bean: AliAIAnswerData =
                          JSON.parseObject(
                              json,
                              AliAIAnswerData::class.java
                          )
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
          mEndInput.set(false)
      }
  }

  /**
   * Uses its own local connection and reader, so endAnswerData does not close them, and it checks
   * mEndInput only once, before reading. The text of each data line is parsed as a JSON object.
   * The first non-empty result array is joined into ids, looked up with CztvHttpRequest and
   * posted, and the method returns. A stop line with text, or the end of the stream, ends reading
   * without posting.
   */
  private suspend fun sendAiRecDataRequest(appId: String, question: String, pubId: String) {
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
          connection.setRequestProperty("X-DashScope-SSE", "enable")
          connection.setRequestProperty("Content-Type", "application/json")
          connection.setRequestProperty("Accept", "*/*")
          connection.setRequestProperty("X-DashScope-WorkSpace", "ws_your_workspace_id")
          connection.requestMethod = "POST"
          connection.doOutput = true
          val out = connection.outputStream
          val content = makeInputParams(question, "", useDeepSeek = false, useNet = false, false, 2, pubId)
          out?.write(content)
          out?.flush()
          out?.close()
          // A non-200 code or a pending stop posts an empty recommendation rather than an error
          // and returns; the finally block still disconnects.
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
                  var data = current.substring(current.indexOf(':') + 1).trim { it <= ' ' }
                  var answerData = JSON.parseObject(data, AliAIAnswerData::class.java)
                  val text = answerData.output.text
                  if (!text.isNullOrEmpty()) {
                      val jsonObject = JSON.parseObject(text)
                      var array = jsonObject.getJSONArray("result")
                      // Elements are joined by their string form with a comma after each, so [3,
                      // 7] gives 3,7, which is both the lookup argument and the serviceIds value.
                      if (array != null && array.isNotEmpty()) {
                          var answerIds = ""
                          array?.forEach {
                              answerIds += "$it,"

                          }
                          var result = CztvHttpRequest.getAiAnswersData(answerIds)
                          withContext(Dispatchers.Main){
                              publishAiRecAnswers(result,answerIds)
                          }
                          return
                      } else {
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
          // Parse and network failures post code 1001 to mAiRecData, and unlike in the other
          // requests, a SocketException is reported here too.
          e.printStackTrace()
          withContext(Dispatchers.Main){
              reportAiRecDataError()
          }
      } finally {
          connection?.disconnect()
          reader?.close()
      }
  }

  /**
   * Posts the output text as a plain answer with no type set. It is called on the main thread,
   * which setting LiveData.value requires.
   */
  private fun handleAnswer(aliData: AliAIAnswerData) {
      val answerData = CommAIAnswerData()
      answerData.message = aliData.output.text
      answersData.value = answerData
  }

  /**
   * Used for a non-200 response or a stop before reading. It posts the same code 1001 marker as
   * handleRequestFailure, so observers see both cases alike.
   */
  private fun handleErrorResponse() {
      val answerData = CommAIAnswerData()
      answerData.code = 1001
      answersData.value = answerData
  }

  /**
   * Used when the request throws; it posts the same marker as handleErrorResponse.
   */
  private fun handleRequestFailure() {
      val answerData = CommAIAnswerData()
      answerData.code = 1001
      answersData.value = answerData
  }

  /**
   * Unlike the other end events, this one sets isSave and carries the app and session ids.
   * getAnswerData accepts these ids to skip the routing step.
   */
  private fun publishAnswerEnd(newAppId: String, sessionId: String) {
      answersEnd.value = AIAnswerEndType().apply {
          isSave = true
          appId = newAppId
          this.sessionId = sessionId
          isEnd = true
      }
  }

  /**
   * Posts a thought chunk (type 2), shown apart from the answer text.
   */
  private fun postThoughtText(aliData: AliAIAnswerData) {
      val answerData = CommAIAnswerData()
      // Only thoughtText is used; whenever this is called, the text of the same line is empty.
      answerData.message = aliData.output.thoughtText
      answerData.type = 2
      answersData.value = answerData
  }

  /**
   * Posts the message content of a workflow (pubId) answer as answer text.
   */
  private fun postWorkflowContent(aliData: AliAIAnswerData) {
      val answerData = CommAIAnswerData()
      // Each level is accessed without null checks; the caller invokes this only after the same
      // path has been checked for non-empty content through safe calls.
      answerData.message = aliData.output.workflowMessage.message.content
      answersData.value = answerData
  }

  /**
   * Posts the news data for the recommended ids; serviceIds keeps their order.
   */
  private fun publishAiRecAnswers(result: String?, answerIds: String) {
      val answerData = CommAIAnswerData()
      answerData.message = result
      answerData.serviceIds = answerIds
      mAiRecData.value = answerData
  }

  /**
   * Posts an empty recommendation: nothing is shown.
   */
  private fun endAiRecData() {
      mAiRecData.value = CommAIAnswerData()
  }

  /**
   * Posts code 1001 to the recommendation channel, separate from the error markers on answersData.
   */
  private fun reportAiRecDataError() {
      val answerData = CommAIAnswerData()
      answerData.code = 1001
      mAiRecData.value = answerData
  }
}
