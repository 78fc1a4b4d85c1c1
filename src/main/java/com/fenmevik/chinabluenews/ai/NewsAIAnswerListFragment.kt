/*
 * Runs a chat-style question-and-answer screen. Each question adds an inflated item view to a
 * linear container and asks AiViewModel for a streamed answer, which fills that item as chunks
 * arrive. Two LiveData observers registered in init share state with requestData and
 * stopRequestData: mLastItemView and the mAi*Text fields point at the newest item, while
 * mNewQuery, mNewQuerying, mQueryOk and mEndAnswerDataByUser track one query's progress. Chunks
 * are routed by type into thought text, answer text (optionally spoken through AliStreamTtsUtils)
 * or a service list. The end event stores session ids, builds a ContentItem and reports it.
 * setCallbackListener and setPlayController must be called before bindData, because bindData may
 * call requestData, which uses those lateinit fields and the view model set in init.
 */
package com.fenmevik.chinabluenews.ai

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.RefreshTokenInterceptor
import com.fenmevik.chinabluenews.ai.talk.TimeGroupingManager
import com.fenmevik.chinabluenews.ai.talk.beans.ContentItem
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.ConfigBeanManager
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.oldstruct.view.AliStreamTtsUtils
import com.fenmevik.chinabluenews.ui.IosLoadingLayout
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.soldemex.trafficsound.R
import com.zenbefen.android.chinablue.R as BlueR
import com.galrimex.data.R as DataR
import com.galrimex.data.BaseReportData
import com.galrimex.data.DataReport
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import top.onecity.lxh.baselibrary.utils.VolumeUtils
import top.onecity.lxh.baselibrary.widget.shapeview.view.ShapeTextView
import java.io.IOException

/**
 * 问答页面
 */
class NewsAIAnswerListFragment : BaseFragment() {
    /**
     * Play button of the newest item, or of the item whose play button was last pressed. Its tag
     * is "idle", "playing" or "pause", and isPlaying, stopPlay, onStop and the voice toggle all
     * read that tag.
     */
    var mCurPlayingAiView: ImageView? = null

    @JvmField
    var userId: String? = null
    @JvmField
    var privacy: String? = null
    @JvmField
    var userConcernStatus: String? = null
    /**
     * When non-empty, initView hides the preset questions and shows a prompt that quotes this
     * text.
     */
    @JvmField
    var userTipContent: String? = null
    var pageNum = 1

    // 是否由用户主动结束了本次回答（停止或重新提问）
    private var mEndAnswerDataByUser: Boolean = false

    //问题答案内容展示
    var mAiAnswerText: TextView? = null
    /**
     * Thought chunks (type 2) are appended here; it points at the newest item's thought_content
     * view.
     */
    var mAiThoughtText: TextView? = null

    /**
     * Points at the newest item's progress_circular view, which is hidden when the item is
     * created.
     */
    var mAiAnswerProgressTip: TextView? = null
    lateinit var mAiDeepseek: ToggleImageView
    lateinit var mAiDeepseekWithnet: ToggleImageView
    /**
     * Host callbacks told when a query or playback starts or ends; lateinit, so it must be set
     * before any query, stop or play click.
     */
    private lateinit var mIEditText: IEditText
    /**
     * Voice toggle set by setPlayController; while it is checked, every streamed answer chunk is
     * passed to the TTS helper.
     */
    lateinit var mAiPlayOrNot: ToggleImageView
    var mStopPlayOrQueryIv: ImageView? = null
    /**
     * Taken from the activity's ViewModelProvider in init, so it is shared with anything else
     * scoped to that activity.
     */
    private lateinit var mAnswersViewModel: AiViewModel
    /**
     * Cleared when a 1001 code arrives and set back to true by the first chunk of a new query; the
     * end observer only builds and reports a ContentItem while it is true.
     */
    private var mQueryOk: Boolean = true
    /**
     * True from requestData until an end event, a failure code or stopRequestData; repeat clicks
     * are ignored while it is set, and isQuerying returns it.
     */
    private var mNewQuerying: Boolean = false

    /**
     * Set by requestData so that the first chunk of the new query empties the answer and thought
     * views before anything is appended.
     */
    private var mNewQuery: Boolean = false
    private var mHadRequestLogsData: Boolean = false
    private var ttsUtils: AliStreamTtsUtils? = null
    /**
     * Time at which the thought header became visible. A non-zero value tells the first answer
     * chunk to write the elapsed seconds and then reset it to 0.
     */
    var mStartThoughtTime: Long = 0L
    /**
     * Item view of the newest question; the observers look up its thought header, action row and
     * service list through it.
     */
    var mLastItemView: View? = null
    /**
     * Question of the current query, stored in the reported ContentItem.
     */
    private var mQueryStr: String = ""
    /**
     * Question queued by requestDataFirst, sent once bindData runs and then cleared so it is not
     * sent twice.
     */
    var mQueryByUserStr: String? = null
    /**
     * Stays 1 until a chunk is spoken while the phone volume is 0, then becomes 2, so that case is
     * recorded only once.
     */
    var mTipUserVolume = 1

    @JvmField
    var mPubId: String = ""//精品文章input参数

    /**
     * Companion members are shared by every instance of this fragment.
     */
    companion object {
        /**
         * Placeholder answer text. The failure and end paths compare the answer view against it to
         * tell whether any answer text arrived.
         */
        val TIP_STRING = "小氧正在思考中..."
        /**
         * Set to true by bindData and onResume; onStop pauses playback only when it is false, so
         * speech continues past onStop unless other code clears it.
         */
        var mNeedPlaying = true
        /**
         * Sent as the query type with every request.
         */
        var mQueryType = "ali"
        var AliQuery = "ali"
    }

    override fun getLayoutId(): Int = R.layout.fragment_ai_answer_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(layoutId, container, false)
    }

    /**
     * Builds views and observers, then creates the TTS helper. Its completion callback resets the
     * current play button and tells the host that playback ended. Finally it sends any question
     * queued by requestDataFirst.
     */
    override fun bindData() {
        initView()
        mNeedPlaying = true
        ttsUtils = AliStreamTtsUtils(activity)
        ttsUtils!!.setOnPlayerCallBack {
            // The view updates are wrapped in runOnUiThread so they run on the main thread,
            // whatever thread makes the callback.
            activity?.runOnUiThread {
                mCurPlayingAiView?.tag = "idle"
                mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)

                mIEditText.doPlayVoiceEnd()
            }
        }

        // A queued question is sent with search=false, unlike the preset questions.
        if (!mQueryByUserStr.isNullOrEmpty()) {
            requestData(mQueryByUserStr!!, false)
            mQueryByUserStr = null
        }
    }

    /**
     * Registers the observers through init, sets up the loading layout, switches off
     * pull-to-refresh and load-more, wires the three preset questions and builds the article
     * prompt.
     */
    private fun initView() {
        activity?.let {
            init(it)
        }

        requireView().findViewById<IosLoadingLayout>(BlueR.id.activity_ai_loadingId)
            ?.setTopView(200)

        requireView().findViewById<IosLoadingLayout>(BlueR.id.activity_ai_loadingId)
            ?.showContent()

        // Retry only shows the loading state and resets pageNum; it does not re-send anything.
        requireView().findViewById<IosLoadingLayout>(BlueR.id.activity_ai_loadingId)
            ?.setOnRetryClickListener {
                requireView().findViewById<IosLoadingLayout>(BlueR.id.activity_ai_loadingId)
                    ?.showLoading()
                pageNum = 1
            }
        requireView().findViewById<IosLoadingLayout>(BlueR.id.activity_ai_loadingId)
            ?.setEmptyImage(R.drawable.theme_empty_content)

        requireView().findViewById<SmartRefreshLayout>(BlueR.id.activity_ai_refreshId)
            .setEnableRefresh(false)
        // Refresh is disabled above; this listener just finishes a refresh if one still starts.
        requireView().findViewById<SmartRefreshLayout>(BlueR.id.activity_ai_refreshId)
            ?.setOnRefreshListener {
                requireView().findViewById<SmartRefreshLayout>(BlueR.id.activity_ai_refreshId)
                    .finishRefresh()
            }
        requireView().findViewById<SmartRefreshLayout>(BlueR.id.activity_ai_refreshId)
            ?.setEnableLoadMore(false)
        // Each try button sends its matching entry with search=true, so a repeat of that answer
        // also uses true.
        var questionList: List<String> = listOf(
            "有哪些途经可以获取客户端积分？",
            "会员可以享受哪些权益？",
            "为什么要实名认证？实名认证有哪些要求？"
        )

        requireView().findViewById<ImageView>(BlueR.id.ai_question_try1).setOnClickListener {
            requestData(
                questionList!![0],
                true
            )
        }
        requireView().findViewById<ImageView>(BlueR.id.ai_question_try2).setOnClickListener {
            requestData(
                questionList!![1],
                true
            )
        }
        requireView().findViewById<ImageView>(BlueR.id.ai_question_try3).setOnClickListener {
            requestData(
                questionList!![2],
                true
            )
        }
        if (!TextUtils.isEmpty(userTipContent)) {
            requireView().findViewById<LinearLayout>(BlueR.id.normal_question).visibility = View.GONE
            requireView().findViewById<ShapeTextView>(BlueR.id.user_question).visibility = View.VISIBLE

            var text: String = "关于“" + userTipContent + "”这篇文章，您有什么想跟我聊的吗？"
            var spannableString: SpannableStringBuilder = SpannableStringBuilder(text)
            // The prefix "关于“" puts the opening quote at index 2, and the closing quote lands at 3
            // plus the content length. For a 5-character title it spans 8 to 9, and both quote
            // marks get the fzBiao typeface.
            var length: Int? = userTipContent?.length
            var openQuoteSpan = CustomTypefaceSpan(OverallConfig.getInstance().fzBiao)
            var closeQuoteSpan = CustomTypefaceSpan(OverallConfig.getInstance().fzBiao)
            spannableString.setSpan(
                openQuoteSpan,
                2,
                3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                closeQuoteSpan,
                3 + length!!,
                4 + length!!,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            requireView().findViewById<ShapeTextView>(BlueR.id.user_question)
                .setText(spannableString)
        }
    }

    /**
     * Observes both streams with the activity as lifecycle owner, so the observers follow the
     * activity's lifecycle rather than this fragment's view.
     */
    fun init(pActivityCompat: FragmentActivity) {
        mAnswersViewModel =
            ViewModelProvider(pActivityCompat).get(AiViewModel::class.java)
        // Each emission is one chunk that belongs to the newest item, because every view used here
        // points at mLastItemView or the mAi*Text fields.
        mAnswersViewModel.getAnswersData().observe(
            (pActivityCompat as LifecycleOwner)
        ) data@{

            if (mNewQuery) {//新的提问，清空上次内容
                mAiAnswerText?.text =
                    ""
                mAiThoughtText?.text =
                    ""
                mNewQuery = false
                mQueryOk = true
            }
            try {
                // Code 1001 goes to the failure branch below. Every other code with a non-empty
                // message is routed by type, and the scroll view is moved to the bottom after each
                // chunk.
                if (it.code?.toInt() != 1001) {
                    if (it.message.isNotEmpty()) {
                        //添加深度思考逻辑
                        if (it.type != null && it.type?.toInt() == 2) {//思考环节
                            // Only the first thought chunk shows the thought header and starts the
                            // timer, because the header is no longer GONE after that; later chunks
                            // only append.
                            if (mLastItemView != null && mLastItemView?.findViewById<View>(R.id.show_thought_root) != null && mLastItemView?.findViewById<View>(
                                    R.id.show_thought_root
                                )?.visibility == View.GONE
                            ) {
                                mLastItemView?.findViewById<View>(R.id.show_thought_root)?.visibility =
                                    View.VISIBLE
                                mStartThoughtTime = System.currentTimeMillis()
                            }
                            mAiThoughtText?.append(it.message)
                        } else if (it.type != null && it.type?.toInt() == 0) {//回答环节
                            // Example: the header appears at 10000 ms and the first answer chunk
                            // arrives at 22500 ms, so endTime is 12500 and integer division shows
                            // 12 seconds.
                            if (mStartThoughtTime > 0) {

                                var endTime: Long = System.currentTimeMillis() - mStartThoughtTime

                                var showThought: TextView? =
                                    mLastItemView?.findViewById(R.id.show_thought)
                                showThought?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null, null, androidx.core.content.res.ResourcesCompat.getDrawable(
                                        getResources(),
                                        R.mipmap.ic_show_ai_thouht, null
                                    ), null
                                )
                                showThought?.setText("已深度思考(用时" + endTime / 1000 + "秒) ")
                                mStartThoughtTime = 0;
                            }

                            // The answer view accumulates chunks. The first chunk reveals the
                            // action row, the repeat button and the progress view if they are
                            // still hidden.
                            mAiAnswerText?.append(it.message)

                            if (mLastItemView != null) {
                                if (mLastItemView?.findViewById<View?>(R.id.ai_answer_action_root) != null && mLastItemView?.findViewById<View?>(
                                        R.id.ai_answer_action_root
                                    )?.visibility == View.GONE
                                ) {
                                    //显示操作按钮
                                    mLastItemView?.findViewById<View?>(R.id.ai_answer_action_root)?.visibility =
                                        View.VISIBLE
                                    mLastItemView?.findViewById<View?>(R.id.repeat_ai_answer)?.visibility =
                                        View.VISIBLE
                                    mLastItemView?.findViewById<View?>(DataR.id.progress_circular)?.visibility =
                                        View.VISIBLE
                                }
                            }
                            if (mAiPlayOrNot.isChecked) {
                                //更新播报逻辑
                                if (mTipUserVolume == 1 && VolumeUtils.getCurrentVolume(pActivityCompat) == 0) {
                                    // 手机音量为0时只记录一次
                                    mTipUserVolume = 2
                                }
                                // startTts is called only while the helper is not yet started, so
                                // playback starts once per stream.
                                if (ttsUtils != null && ttsUtils!!.isStarted.not()) {
                                    ttsUtils?.startTts(null)
                                    mCurPlayingAiView?.tag = "playing"
                                    mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_playing)
                                }
                                // The whole answer text so far is passed each time with false; the
                                // end observer passes the final text with true.
                                ttsUtils?.loadContent(mAiAnswerText?.text.toString(), false)
                            }
                        } else if (it.type != null && it.type?.toInt() == 3) {
                            // 类型3不处理
                        } else if (it.type != null && it.type?.toInt() == 4) {
                            // 类型4不处理
                        } else {
                            //展示服务推荐列表
                            mAiAnswerText?.text =
                                ""
                            // Any type other than 0, 2, 3 and 4 clears the answer text and turns
                            // the message and serviceData into the newest item's service list.
                            setUpList(it.message, it.serviceData, mLastItemView)
                        }
                    }


                    var view =
                        requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId)
                    // Posted so the scroll runs after the appended text has been laid out.
                    view?.post { requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId)?.fullScroll(NestedScrollView.FOCUS_DOWN) }

                } else {
                    //showFailTip
                    if (!mEndAnswerDataByUser && TIP_STRING == mAiAnswerText?.text) {
                        mAiAnswerText?.text =
                            "未找到相关内容，换个问题再试试吧。"
                    }
                    mQueryOk = false
                    mNewQuerying = false
                    mIEditText.doQueryEnd()
                }
            } catch (e: Exception) {
            }
        }

        mAnswersViewModel.answersEnd()
            .observe((pActivityCompat as LifecycleOwner)) data@{
                // Reporting happens only on an end event and only while mQueryOk is true; a 1001
                // failure skips it.
                if (it.isEnd) {
                    if (mQueryOk) {
                        if (mLastItemView != null) {
                            if (mLastItemView?.findViewById<View?>(R.id.ai_answer_action_root) != null && mLastItemView?.findViewById<View?>(
                                    R.id.ai_answer_action_root
                                )?.visibility == View.GONE
                            ) {
                                //隐藏操作按钮
                                mLastItemView?.findViewById<View?>(R.id.ai_answer_action_root)?.visibility =
                                    View.GONE
                                mLastItemView?.findViewById<View?>(R.id.repeat_ai_answer)?.visibility =
                                    View.GONE
                                mLastItemView?.findViewById<View?>(DataR.id.progress_circular)?.visibility =
                                    View.GONE
                            }
                        }
                        // Pairs the question with the full accumulated answer text.
                        val itemQuestion = ContentItem(mQueryStr, mAiAnswerText?.text.toString())
                        // endType 0 is a text answer: thought text and time are stored, session
                        // ids are saved, the action row is shown and TTS gets the final text.
                        // endType 1 is a service-list answer and is marked as not AI.
                        if (it.endType == 0) {
                            itemQuestion.setThought(mAiThoughtText?.text.toString())

                            var thoughtTime: TextView? =
                                mLastItemView?.findViewById(R.id.show_thought);


                            /**
                             * 是否需要用户展示已深度思考字样逻辑
                             */
                            itemQuestion.setThoughtTime(thoughtTime?.text.toString())
                            if (!TextUtils.isEmpty(itemQuestion.getThoughtTime())) {
                                // The header text is "已深度思考(用时" (8 characters), then the seconds,
                                // then "秒) " (3 characters). For "已深度思考(用时12秒) " of length 13,
                                // subSequence(8, 10) keeps "12".
                                if (itemQuestion.getThoughtTime().contains("已深度思考(用时")) {
                                    itemQuestion.setThoughtTime(
                                        itemQuestion.getThoughtTime()
                                            .subSequence(8, itemQuestion.getThoughtTime().length - 3)
                                            .toString()
                                    )
                                }
                            }

                            // The ids from the end event are stored on the current talk, so the
                            // next requestData continues the same session.
                            TimeGroupingManager.getInstance().curTalkData.sessionId = it.sessionId
                            TimeGroupingManager.getInstance().curTalkData.appId = it.appId;
                            //显示操作按钮
                            mLastItemView?.findViewById<View?>(R.id.ai_answer_action_root)?.visibility =
                                View.VISIBLE
                            mLastItemView?.findViewById<View?>(R.id.repeat_ai_answer)?.visibility =
                                View.VISIBLE
                            mLastItemView?.findViewById<View?>(DataR.id.progress_circular)?.visibility =
                                View.VISIBLE

                            ttsUtils?.loadContent(mAiAnswerText?.text?.toString(), true)
                        } else if (it.endType == 1) {
                            val list =
                                (mLastItemView?.findViewById<View>(R.id.list_server_answer) as RecyclerView).adapter as BaseQuickAdapter<AiListData, BaseViewHolder>
                            val data = list.data
                            itemQuestion.setAi(false)
                        }
                        // Time is stored as epoch milliseconds in a string. The item is serialized
                        // to JSON into desc, and the report callback only closes the response;
                        // failures are ignored.
                        itemQuestion.time = System.currentTimeMillis().toString()
                        var baseReportData = BaseReportData(NewsApplication.getUUID(),NewsApplication.getUMID());
                        baseReportData.userId = NewsApplication.getmUserID()
                        baseReportData.type = "1"
                        baseReportData.id = "ai"
                        baseReportData.desc = JSON.toJSONString(itemQuestion)
                        DataReport.reportAIAnswer(
                            baseReportData,
                            RefreshTokenInterceptor.getHeader(),
                            object : Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                }

                                override fun onResponse(call: Call, response: Response) {
                                    response.close()
                                }
                            }
                        )

                    }

                    // Querying ends on every end event, whether or not anything was reported.
                    mNewQuerying = false
                    if (mLastItemView != null) {
                        it.endType
                    }

                }

                // After a user stop, a placeholder that never received text becomes the not-found
                // message. The flag is then cleared for the next query.
                if (mEndAnswerDataByUser && TIP_STRING == mAiAnswerText?.text) {
                    mAiAnswerText?.text =
                        "未找到相关内容，换个问题再试试吧。"
                }
                mEndAnswerDataByUser = false
                // After 1.5 s the host is told the query ended, unless speech is still playing.
                // The call is posted through the play button, so it does not run when that button
                // is null.
                mCurPlayingAiView?.postDelayed({
                    if (ttsUtils != null && !ttsUtils!!.isPlaying) {
                        mIEditText.doQueryEnd()
                    }
                }, 1500)
                //问答结束的时候，让滚动条滑到最底部
                requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId).post {
                    // isAdded is checked because the posted scroll may run after the fragment has
                    // been detached.
                    if (isAdded && requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId) != null) {
                        requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId)
                            .fullScroll(NestedScrollView.FOCUS_DOWN)
                    }
                }
            }
    }

    /**
     * 刷新问题列表工具方法
     */
    private fun setUpList(message: String?, serviceIds: MutableList<AiListData>, item: View?) {
        // With an empty message, the given entries are shown unchanged. Otherwise the message is
        // parsed as JSON, and an entry is kept only if "data" holds an object under its pubId,
        // which becomes its contents bean. Example: pubIds a and b with only a present in data
        // leaves one entry.
        var items = mutableListOf<AiListData>()
        try {
            if (TextUtils.isEmpty(message)) {
                items = serviceIds
            } else {
                var jsonObject = JSON.parseObject(message).getJSONObject("data")
                serviceIds.forEach {
                    var aiListData = jsonObject.getObject(
                        it.pubId,
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean::class.java
                    )
                    if (aiListData != null) {
                        it.setContentsBean(aiListData)
                        items.add(it)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // The item must contain show_server_answer and list_server_answer. The first is made
        // visible, and the second gets a new ServerAnswerAdapter on each call.
        var layout = item?.findViewById<View>(R.id.show_server_answer) as LinearLayout
        layout.visibility = View.VISIBLE
        (item?.findViewById<View>(R.id.list_server_answer) as RecyclerView).adapter = ServerAnswerAdapter(
            items
        )
        requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId).post {
            if (isAdded && requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId) != null) {
                requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId)
                    .fullScroll(NestedScrollView.FOCUS_DOWN)
            }
        }
    }

    /**
     * A blank query shows a toast and sends nothing. Otherwise any running answer and playback are
     * stopped, a new item is appended, and the answer stream is requested for it.
     */
    fun requestData(query: String, search: Boolean) {
        if (query.isBlank()) {
            ToastUtils.show("请输入您的问题")
            return
        }
        // Stopping first ends and flags the previous stream before the flags for the new query are
        // set.
        stopRequestData()
        mQueryStr = query
        mNewQuery = true
        mNewQuerying = true
        mIEditText.doQueryStart()

        var itemView = LayoutInflater.from(activity).inflate(R.layout.item_ai_answer, null)
        val rightText = itemView.findViewById<TextView>(R.id.rightText)
        rightText.visibility = View.VISIBLE
        rightText.text = query

        // Uses the current talk's app and session ids; the session id is empty right after
        // addNewTalk.
        mAnswersViewModel.getAnswerData(
            TimeGroupingManager.getInstance().curTalkData.appId,
            TimeGroupingManager.getInstance().curTalkData.sessionId,
            query,
            mQueryType,
            false, false, false, mPubId
        )

        // The answer, thought and progress fields are switched to the new item here, so later
        // chunks write into it.
        mAiAnswerText = itemView.findViewById<TextView>(R.id.leftText)
        // Tag 1 or 0 records the search flag, so the repeat button can re-send the question with
        // the same flag.
        mAiAnswerText?.tag = if (search) 1 else 0
        mAiThoughtText = itemView.findViewById<TextView>(R.id.thought_content)
        mAiAnswerProgressTip = itemView.findViewById(DataR.id.progress_circular)
        mAiAnswerText?.visibility = View.VISIBLE
        mAiAnswerText?.text = TIP_STRING;
        mAiAnswerProgressTip?.visibility = View.GONE
        itemView.findViewById<View?>(R.id.ai_answer_action_root)?.visibility = View.GONE
        mCurPlayingAiView = itemView.findViewById(R.id.play_ai_text)!!
        mCurPlayingAiView!!.tag = "idle"
        mCurPlayingAiView!!.setImageResource(R.mipmap.ic_ai_playing)
        setSomeClickListener(itemView)
        mCurPlayingAiView = itemView.findViewById(R.id.play_ai_text);
        // The final icon depends on the voice toggle; the earlier setImageResource calls are
        // overwritten.
        if (mAiPlayOrNot.isChecked) {
            mCurPlayingAiView!!.setImageResource(R.mipmap.ic_ai_playing)
        } else {
            mCurPlayingAiView!!.setImageResource(R.mipmap.ic_ai_doplay)
        }

        // New items are appended at the end of the container, so older items stay visible.
        requireView().findViewById<LinearLayout>(BlueR.id.activity_ai_recyclerId).addView(itemView)

        requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId)
            .post { requireView().findViewById<NestedScrollView>(BlueR.id.nestedScrollViewId).fullScroll(NestedScrollView.FOCUS_DOWN) }
        // Set last, so after this method returns the observers target the new item.
        mLastItemView = itemView
    }

    /**
     * Wires the per-item buttons. Each listener captures its own itemView, so older items keep
     * acting on their own question and answer text.
     */
    private fun setSomeClickListener(itemView: View) {
        // The copy buttons put the question text or the answer text on the clipboard and show an
        // image toast.
        itemView.findViewById<ImageView>(R.id.press_user_text).setOnClickListener {
            val myClipboard: ClipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            myClipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "label",
                    itemView.findViewById<TextView>(R.id.rightText)?.text
                )
            )
            CustomViewToastUtils.showToastWithImage(
                R.mipmap.bg_ai_toast_copy,
                ""
            )
        }
        itemView.findViewById<ImageView>(R.id.press_ai_text).setOnClickListener {
            val myClipboard: ClipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            myClipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "label",
                    itemView.findViewById<TextView>(R.id.leftText)?.text
                )
            )
            CustomViewToastUtils.showToastWithImage(
                R.mipmap.bg_ai_toast_copy,
                ""
            )
        }
        // Edit hands this item's question text to the host.
        itemView.findViewById<ImageView>(R.id.edit_user_text).setOnClickListener {
            itemView.findViewById<TextView>(R.id.rightText)?.text?.let { text ->
                mIEditText.doEdit(
                    text
                )
            }
        }
        // Repeat works only when no query is running. It re-sends this item's question with its
        // stored search flag, and requestData appends a new item instead of reusing this one.
        itemView.findViewById<ImageView>(R.id.repeat_ai_answer).setOnClickListener {
            if (!mNewQuerying) {
                mIEditText.doRepeatAiAnswer()
                val right = itemView.findViewById<TextView>(R.id.rightText)
                val search = itemView.findViewById<TextView>(R.id.leftText)
                // A missing tag counts as no search.
                val ifSearch: Boolean = search.tag != null && 1 == search.tag as Int
                right?.text?.let { text ->
                    requestData(
                        text.toString(),
                        ifSearch
                    )
                }
            }
        }
        val aiPlayOrStop = itemView.findViewById<ImageView>(R.id.play_ai_text)
        aiPlayOrStop.tag = "idle"

        aiPlayOrStop.setOnClickListener {
            // Pressing a different item's button first resets the previously playing button's icon
            // and tag.
            if (mCurPlayingAiView != it) {
                if ("playing" == mCurPlayingAiView?.tag) {
                    mCurPlayingAiView?.tag = "idle"
                    mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)
                }
            }
            val leftText = itemView.findViewById<TextView>(R.id.leftText)
            // From idle or pause: current speech stops, this item's whole answer is loaded with
            // true, and TTS starts with a TtsStartCallback for this item. This button becomes
            // current, and the voice toggle is turned on.
            if (it.tag == "idle" || it.tag == "pause") {
                aiPlayOrStop.setImageResource(R.mipmap.ic_ai_playing)
                it.tag = "playing"
                ttsUtils?.stopTts(false)
                ttsUtils?.loadContent(leftText!!.text.toString(), true)
                ttsUtils?.startTts(TtsStartCallback(itemView, this))
                mCurPlayingAiView = it as ImageView

                mAiPlayOrNot.isChecked = true
                mIEditText.doQueryStart()
            } else {
                // Pausing tells the host the query ended only when no answer stream is running.
                it.tag = "pause"
                aiPlayOrStop.setImageResource(R.mipmap.ic_ai_doplay)
                ttsUtils?.stopTts(false)
                if (!mNewQuerying) {
                    mIEditText.doQueryEnd()
                }
            }
        }
        //隐藏 展示深度思考内容。
        var showThought: TextView = itemView.findViewById(R.id.show_thought)
        // A "show" tag means the thought text is hidden and the next click shows it; "hide" means
        // the reverse. The click acts on this item's own thought text.
        showThought.tag = "show"
        showThought.setOnClickListener {
            if (TextUtils.equals(
                    "hide",
                    "" + it.tag
                )
            ) {
                showThought.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, androidx.core.content.res.ResourcesCompat.getDrawable(
                        getResources(),
                        R.mipmap.ic_hide_ai_thouht, null
                    ), null
                )
                it.tag = "show"
                itemView.findViewById<TextView>(R.id.thought_content)?.visibility = View.GONE;
            } else {
                showThought.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, androidx.core.content.res.ResourcesCompat.getDrawable(
                        getResources(),
                        R.mipmap.ic_show_ai_thouht, null
                    ), null
                )
                it.tag = "hide"
                itemView.findViewById<TextView>(R.id.thought_content)?.visibility = View.VISIBLE;

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The TTS helper is released together with the view.
        ttsUtils?.onDestroy()
    }

    fun setCallbackListener(pIEditText: IEditText) {
        mIEditText = pIEditText
    }

    /**
     * Only stores the question; bindData sends it.
     */
    fun requestDataFirst(pQueryByUserStr: String) {
        this.mQueryByUserStr = pQueryByUserStr
    }

    fun setDeepSeek(aiDeepseek: ToggleImageView, aiDeepseekWithnet: ToggleImageView) {
        mAiDeepseek = aiDeepseek
        mAiDeepseekWithnet = aiDeepseekWithnet
    }

    /**
     * The view model is signalled only while a query runs, and the query is flagged as user-ended
     * so the end observer may show the not-found text. Stopping speech and resetting the current
     * icon always happen.
     */
    fun stopRequestData() {
        if (mNewQuerying) {
            mEndAnswerDataByUser = true
            mNewQuerying = false
            mIEditText.doQueryEnd()
            mAnswersViewModel.endAnswerData()
        }
        ttsUtils?.stopTts(false)
        mCurPlayingAiView?.tag = "idle"
        mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)
        mStopPlayOrQueryIv?.visibility = View.GONE
    }

    interface IEditText {
        fun doQueryStart()
        fun doQueryEnd()
        fun doEdit(text: CharSequence)
        fun doRepeatAiAnswer()
        fun doPlayVoiceEnd()
    }

    /**
     * Turning voice off while the current button is playing clicks that button, which pauses it
     * through its pause branch.
     */
    fun setPlayController(aiPlayornot: ToggleImageView, stop_query: ImageView) {
        mAiPlayOrNot = aiPlayornot
        mStopPlayOrQueryIv = stop_query
        mAiPlayOrNot
            .setOnCheckedChangeListener(object : ToggleImageView.OnCheckedChangeListener {
                override fun onCheckedChanged(view: ToggleImageView, isChecked: Boolean) {
                    ToastUtils.show(if (isChecked) "语音播报已开启" else "语音播报已关闭")
                    if (!isChecked && "playing" == mCurPlayingAiView?.tag) {
                        mCurPlayingAiView?.performClick()
                    }
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Pauses through the current play button only when mNeedPlaying was cleared after the last
        // bindData or onResume.
        if ("playing" == mCurPlayingAiView?.tag && !mNeedPlaying) {
            mCurPlayingAiView?.performClick()
        }
    }

    override fun onResume() {
        super.onResume()
        mNeedPlaying = true
    }

    fun isPlaying(): Boolean {
        return mCurPlayingAiView?.tag == "playing"
    }

    fun isQuerying(): Boolean {
        return mNewQuerying
    }

    /**
     * Starts a new conversation. The app id comes from the app config, falling back to a fixed id
     * when the config has none, and the session id is emptied. Current work stops, every item is
     * removed and top_question is shown again.
     */
    fun addNewTalk() {
        TimeGroupingManager.getInstance().curTalkData.appId = ConfigBeanManager.getInstance().appConfig?.data?.aliBaiLianAIChatForPinnedArticlesAppId
            ?: "YOUR_BAILIAN_APP_ID";
        TimeGroupingManager.getInstance().curTalkData.sessionId = "";
        stopRequestData();
        requireView().findViewById<LinearLayout>(BlueR.id.activity_ai_recyclerId)?.removeAllViews();
        requireView().findViewById<View>(BlueR.id.top_question)?.visibility = View.VISIBLE;

    }

    fun stopPlay() {
        // A click on a playing button runs its pause branch.
        if ("playing" == mCurPlayingAiView?.tag) {
            mCurPlayingAiView?.performClick()
        }
    }

    private fun requestLogsData() {}
}
