package com.fenmevik.chinabluenews.ai

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.binioter.guideview.DimenUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.RefreshTokenInterceptor
import com.fenmevik.chinabluenews.ai.longnews.LongNews
import com.fenmevik.chinabluenews.ai.talk.TimeGroupingManager
import com.fenmevik.chinabluenews.ai.talk.beans.ContentItem
import com.fenmevik.chinabluenews.ai.talk.beans.TalkDataItem
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity
import com.fenmevik.chinabluenews.oldstruct.view.AliStreamTtsUtils
import com.fenmevik.chinabluenews.ui.CommonDialogUtil
import com.fenmevik.chinabluenews.ui.IosLoadingLayout
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils
import com.fenmevik.chinabluenews.utils.UrlUtil
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.soldemex.trafficsound.R
import com.galrimex.data.BaseReportData
import com.galrimex.data.DataReport

import java.util.UUID

import okhttp3.Headers

import top.onecity.lxh.baselibrary.utils.VolumeUtils
import top.onecity.lxh.baselibrary.widget.shapeview.view.ShapeTextView

/**
 * 视听报界面，相当于要与用户多轮对话，并且播放,这个fragment即是说话人也是写字人,主要是要管控与用户对话，和管控播放
 */
class AIAnswerListFragment : BaseFragment() {

    /**
     * Left-side answer TextView of the newest row. Both requestData overloads repoint it to each
     * new row, so streamed chunks and the end handler always write into the latest turn.
     */
    var mAiAnswerText: TextView? = null
    /**
     * Thought-stream TextView of the newest row. Type-2 chunks append to it, and the end handler
     * copies its text into the saved ContentItem.
     */
    var mAiThoughtText: TextView? = null
    /**
     * Progress view of the newest row, hidden as soon as that row is created.
     */
    var mAiAnswerProgressTip: TextView? = null
    /**
     * History page counter. requestLogsData pre-increments it, so the first call from bindData
     * asks for page 2. loadTalkLogs and delTalkLogs pass page 1 directly and leave this field
     * unchanged.
     */
    var pageNum = 1;
    private lateinit var mIEditText: IEditText
    /**
     * Set by stopRequestData when a running query is cut short. The end handler reads it to skip
     * saving and to replace the placeholder text, and then clears it.
     */
    private var mEndAnswerDataByUser = false
    /**
     * Question of the current turn, stored as the question part of the ContentItem built when the
     * answer ends.
     */
    private var mQueryStr = ""
    /**
     * Canned replies for type-5 chunks. showLocalAnswers compares the message with the first entry
     * to pick the link target, and the bracketed part of each reply becomes the clickable span.
     */
    val mAnswersList = listOf(
        "通过氧气商城参加活动，点击前往[冰糖心认种]",
        "可点击链接提交您的问题[我要报料]"
    )
    /**
     * True from requestData until the first chunk arrives. That first chunk clears the answer and
     * thought views, removing the placeholder, and resets mQueryOk to true.
     */
    private var mNewQuery = false
    /**
     * True while a query is in flight. It gates stopRequestData, the repeat button and isQuerying,
     * and is cleared on end, on failure code 1001, on an empty channel id, and by stopRequestData.
     */
    private var mNewQuerying = false
    /**
     * Obtained with the activity as owner, so this fragment shares one instance with the host
     * activity.
     */
    private lateinit var mAnswersViewModel: AiViewModel
    /**
     * Play button of the row currently speaking or last set up. Its tag holds "idle", "playing" or
     * "pause", and isPlaying, onStop and the voice toggle all read the play state from it.
     */
    var mCurPlayingAiView: ImageView? = null
    /**
     * Checked by the refresh listener before it requests history.
     */
    private var mHadRequestLogsData = false
    /**
     * Set to false when a turn fails with code 1001 or an empty channel id. The end handler then
     * skips saving and reporting for that turn.
     */
    private var mQueryOk = true
    /**
     * History entries. When set before bindData, history is requested on bind, and showLabels with
     * needSave true appends to it.
     */
    private var mRecentLogs: AutoRemovingBlockingQueue<QueryQuestion.DataDTO>? = null
    /**
     * Question queued by requestDataFirst. bindData sends it once as a non-search query and then
     * clears it.
     */
    var mQueryByUserStr: String? = null

    /**
     * Filled by ARouter.inject in onCreate from the route extras.
     */
    @Autowired
    @JvmField
    var privacy: String? = null

    @Autowired
    @JvmField
    var userConcernStatus: String? = null

    /**
     * Injected from the "user_id" route extra.
     */
    @Autowired(name = "user_id")
    @JvmField
    var userId: String? = null

    /**
     * Injected from the "key_str1" route extra. When it is not empty, initView shows it as the top
     * question in place of the sample questions.
     */
    @Autowired(name = "key_str1")
    @JvmField
    var userTipContent: String? = null

    /**
     * Companion fields are shared across all instances. mQueryType is passed to every text
     * getAnswerData call and defaults to AliQuery.
     */
    companion object {
        var BaiDuQuery = "baidu"
        var AliQuery = "ali"
        var mQueryType = AliQuery

        /**
         * TextClick clears this when UrlUtil handles a link, which makes onStop stop playback.
         * onResume and bindData set it back to true.
         */
        var mNeedPlaying: Boolean = true

        /**
         * Placeholder shown in each new row. The end handler compares the answer text against it
         * to detect that no answer arrived before the user stopped.
         */
        val TIP_STRING = "小氧正在思考中..."
    }

    /**
     * lateinit, set through setDeepSeek, which must run before any requestData reads isChecked.
     */
    lateinit var mAiDeepseek: ToggleImageView
    lateinit var mAiDeepseekWithnet: ToggleImageView
    /**
     * Optional stop button, hidden by stopRequestData and stopPlay.
     */
    var mStopPlayOrQueryIv: ImageView? = null
    /**
     * lateinit, set by setPlayController. requestData and the type-0 chunk handler read it.
     */
    lateinit var mAiPlayOrNot: ToggleImageView

    /**
     * Created in bindData. It speaks answer text while it streams and again on replay.
     */
    private var ttsUtils: AliStreamTtsUtils? = null

    fun getRecentLogs(): AutoRemovingBlockingQueue<QueryQuestion.DataDTO>? {
        return mRecentLogs
    }

    fun setRecentLogs(log: AutoRemovingBlockingQueue<QueryQuestion.DataDTO>) {
        mRecentLogs = log
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

    }


    /**
     * Inflates the layout without attaching it, leaving attachment to the fragment framework.
     */
    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(getLayoutId(), container, false);
    }

    /**
     * The order matters. Views and observers are set up first, then optional history, then the TTS
     * player, and last the queued question, so that question's chunks find the observers and the
     * player already in place.
     */
    override fun bindData() {
        initView()
        if (mRecentLogs != null) {
            requestLogsData()
        }
        mNeedPlaying = true;
        // When spoken text finishes, this callback resets the current play button to idle on the
        // UI thread and tells the host through doPlayVoiceEnd.
        ttsUtils = AliStreamTtsUtils(activity).apply {
            setOnPlayerCallBack {
                this@AIAnswerListFragment.activity?.runOnUiThread {
                    mCurPlayingAiView?.setTag("idle")
                    mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)
                    mIEditText.doPlayVoiceEnd()
                }
            }
        }


        // The queued question is sent here rather than in requestDataFirst because the views and
        // the ViewModel exist only after initView.
        if (!mQueryByUserStr.isNullOrEmpty()) {
            requestData(mQueryByUserStr!!, false)
            mQueryByUserStr = null
        }

    }



    /**
     * Wires the loading layout, a refresh layout with refresh and load-more both disabled, two
     * sample-question buttons, and an optional top question.
     */
    private fun initView() {

        // init needs the activity as owner for the ViewModel and its observers. With no activity
        // attached, the observers are not registered.
        activity?.let {
            init(it)
        }

        val mTopUserQuestion = requireView().findViewById<ShapeTextView>(com.zenbefen.android.chinablue.R.id.user_question)

        requireView().findViewById<IosLoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_loadingId)?.apply {
            setTopView(200)
            showContent()
            // Retry shows the loading state and resets pageNum to 1; it issues no request itself.
            setOnRetryClickListener {
                requireView().findViewById<IosLoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_loadingId)
                    ?.showLoading()
                pageNum = 1
            }
            setEmptyImage(R.drawable.theme_empty_content)
        }
        val mSmartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_refreshId)
        // Refresh is disabled here, so the listener below runs only if a caller enables refresh
        // again.
        mSmartRefreshLayout.setEnableRefresh(false)
        mSmartRefreshLayout?.setOnRefreshListener {
            if (!mHadRequestLogsData) {
                requestLogsData()
            }
            requireView().findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_refreshId).finishRefresh()
        }
        mSmartRefreshLayout?.setEnableLoadMore(false)

        // The position in this list is the index sent to the ViewModel. Button 1 sends index 0 and
        // button 2 sends index 1, through the queryIndex overload of requestData.
        val dataList = listOf("今年的冰糖心苹果怎么认种？","怎么联系李老师和王老师？")

        requireView().findViewById<ImageView>(com.zenbefen.android.chinablue.R.id.ai_question_try1).setOnClickListener {
           requestData(0, dataList[0])
        }

        requireView().findViewById<ImageView>(com.zenbefen.android.chinablue.R.id.ai_question_try2).setOnClickListener {
            requestData(1, dataList[1])
        }

        // A route-supplied question replaces the sample-question block at the top of the page.
        if (!TextUtils.isEmpty(userTipContent)) {
            requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.normal_question).setVisibility(View.GONE)
            mTopUserQuestion.setVisibility(View.VISIBLE)
            mTopUserQuestion.setText(userTipContent)
        }
    }

    /**
     * Pre-increments the counter: with pageNum at 1, the first call requests page 2 and the next
     * call requests page 3.
     */
    private fun requestLogsData() {
        newRequestLogsData(++pageNum)
    }

    /**
     * Confirmation dialog built by delLogs, kept in this field so its button listeners can dismiss
     * it.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Registers two observers bound to the activity's lifecycle: one handles each streamed chunk,
     * the other handles the end of a turn. It must run before any request, because requestData
     * uses mAnswersViewModel.
     */
    fun init(pActivityCompat: FragmentActivity) {
        mAnswersViewModel = ViewModelProvider(pActivityCompat).get(AiViewModel::class.java)
        // Each emission carries code, type and message. Chunks are routed by type into the newest
        // row.
        mAnswersViewModel.getAnswersData().observe(pActivityCompat, Observer {

            // On the first chunk of a new query, the placeholder is wiped so appended text starts
            // from empty.
            if (mNewQuery) {
                mAiAnswerText?.text = ""
                mAiThoughtText?.text = ""
                mNewQuery = false;
                mQueryOk = true;
            }

            try {

                val code = it.code
                // Code 1001 means failure. Fallback text is shown unless the user stopped the
                // query, the turn is marked not ok so it is not saved, and querying ends.
                if (1001 == code) {
                    //请求数据失败
                    if (!mEndAnswerDataByUser) {
                        mAiAnswerText?.text = "未找到相关内容，换个问题再试试吧。"
                    }
                    mQueryOk = false;
                    mNewQuerying = false;
                    mIEditText.doQueryEnd()
                    return@Observer
                }

                val message = it.message;
                // Chunks with an empty message are not rendered, but the scroll below still runs.
                if (message.length > 0) {
                    when (it.type) {

                        // Type 0 is answer text. It is appended to the row, and when voice is on,
                        // the full text so far is handed to TTS.
                        0 -> {
                            // A non-zero mStartThoughtTime means a thought stream began (type 2
                            // below). It is reset to 0 right after, so the label is written only
                            // once, on the first answer chunk that follows the thoughts.
                            if (mStartThoughtTime > 0L) {
                                val showTime = System.currentTimeMillis() - mStartThoughtTime;
                                // Elapsed milliseconds become whole seconds by integer division.
                                // For example, 12 500 ms gives the label "已深度思考(用时12秒) ".
                                mLastItemView?.findViewById<TextView>(R.id.show_thought)?.run {
                                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        null, null,
                                        ResourcesCompat.getDrawable(
                                            this@AIAnswerListFragment.resources,
                                            R.mipmap.ic_show_ai_thouht,
                                            null
                                        ), null
                                    )
                                    text = "已深度思考(用时" + (showTime / 1000) + "秒) "
                                }
                                mStartThoughtTime = 0L
                            }

                            mAiAnswerText?.append(it.message)
                            // The first answer chunk reveals the row's action bar, repeat button
                            // and progress view if they are still hidden.
                            if (null != mLastItemView) {
                                if (mLastItemView?.findViewById<View>(R.id.ai_answer_action_root)
                                        ?.getVisibility() == View.GONE
                                ) {
                                    mLastItemView?.findViewById<View>(R.id.ai_answer_action_root)?.visibility =
                                        View.VISIBLE
                                    mLastItemView?.findViewById<View>(R.id.repeat_ai_answer)
                                        ?.setVisibility(View.VISIBLE)
                                    mLastItemView?.findViewById<View>(com.galrimex.data.R.id.progress_circular)
                                        ?.setVisibility(View.VISIBLE)
                                }
                            }
                            if (mAiPlayOrNot.isChecked) {
                                // mTipUserVolume moves from 1 to 2, so the mute warning appears at
                                // most once per fragment instance.
                                if (mTipUserVolume == 1 && VolumeUtils.getCurrentVolume(pActivityCompat) == 0) {
                                    mTipUserVolume = 2
                                    ToastUtils.show("手机当前音量已经关闭，请调高音量后再试")
                                }
                                // TTS is started only when it is not already running. Every chunk
                                // then reloads the whole accumulated answer with false, and the
                                // end handler loads the final text again with true.
                                if (ttsUtils?.isStarted() == false) {
                                    ttsUtils?.startTts(null)
                                    mCurPlayingAiView?.setTag("playing")
                                    mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_playing)
                                }
                                ttsUtils?.loadContent(mAiAnswerText?.text.toString(), false)
                            }
                        }

                        3 -> {
                            // Type 3 carries channel info and is rendered as a link by the private
                            // showLabels overload.
                            showLabels(it.channelInfo)
                        }

                        4 -> {
                            // Type 4 carries long-news JSON.
                            showLongNews(message)
                        }

                        5 -> {
                                 // Type 5 carries one of the canned replies in mAnswersList.
                                 showLocalAnswers(message)
                        }

                        2 -> {
                            // Type 2 is thought text. The first thought chunk reveals the thought
                            // section and records the start time that the type-0 branch later
                            // turns into the duration label.
                            if (null != mLastItemView && mLastItemView?.findViewById<View>(R.id.show_thought_root)?.getVisibility() == View.GONE) {
                                mLastItemView?.findViewById<View>(R.id.show_thought_root)
                                    ?.setVisibility(View.VISIBLE)
                                mStartThoughtTime = System.currentTimeMillis()
                            }
                            mAiThoughtText?.append(it.message)
                        }

                        else -> {
                            // Any other type is a server list. The answer text is cleared, and the
                            // row's RecyclerView is filled from the message and serviceData.
                            mAiAnswerText?.setText("")
                            setUpList(it.message, it.serviceData,mLastItemView);
                        }
                    }
                }

                // The scroll is posted so it runs after layout includes the new text. An exception
                // thrown anywhere in this chunk handling is caught by the empty catch below, which
                // leaves the row as it was.
                requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId)?.post(Runnable {
                    requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId)?.fullScroll(View.FOCUS_DOWN)
                })
            } catch (e: Exception) {

            }
        })

        // End of a turn. If the turn was ok, a ContentItem of question and answer is built, filled
        // according to endType, and reported. A user stop is then handled, the input is released
        // unless speech continues, and the view scrolls.
        mAnswersViewModel.answersEnd().observe(pActivityCompat, Observer {
            if (it.isEnd) {
                if (mQueryOk) {
                    if (null != mLastItemView) {
                        if (mLastItemView?.findViewById<View>(R.id.ai_answer_action_root)?.getVisibility() == View.GONE) {
                            mLastItemView?.findViewById<View>(R.id.ai_answer_action_root)?.visibility =
                                View.GONE
                            //编辑功能和播放功能关闭
                            mLastItemView?.findViewById<View>(R.id.repeat_ai_answer)
                                ?.setVisibility(View.GONE)
                            mLastItemView?.findViewById<View>(com.galrimex.data.R.id.progress_circular)
                                ?.setVisibility(View.GONE)
                        }
                    }
                    val ai = ContentItem(mQueryStr, mAiAnswerText?.text.toString())
                    // endType 0 is a streamed text answer. It copies the thought text and
                    // duration, updates the session ids on the current talk, saves the turn unless
                    // the user stopped it, shows the action bar, and hands the final text to TTS.
                    if (it.endType == 0) {
                        ai.thought = mAiThoughtText?.text.toString()
                        ai.thoughtTime = mLastItemView?.findViewById<TextView>(R.id.show_thought)?.text.toString()
                        if (!TextUtils.isEmpty(ai.thoughtTime) && ai.thoughtTime.contains("已深度思考(用时")) {
                            // Strips the fixed prefix and the trailing "秒) " that the type-0 branch writes,
                            // leaving only the seconds. For example, "已深度思考(用时12秒) " becomes "12".
                            // Both format strings must change together.
                            ai.thoughtTime = ai.thoughtTime.subSequence("已深度思考(用时".length, ai.thoughtTime.length - "秒) ".length).toString()
                        }
                        // The sessionId and appId from the end event are stored on the current
                        // talk, so the next text requestData continues the same session.
                        TimeGroupingManager.getInstance().curTalkData.sessionId = it.sessionId
                        TimeGroupingManager.getInstance().curTalkData.appId = it.appId
                        if (it.isSave &&!mEndAnswerDataByUser) {
                            TimeGroupingManager.getInstance().addContentToItem(ai)
                        }
                        mLastItemView?.findViewById<View>(R.id.ai_answer_action_root)?.visibility =
                            View.VISIBLE
                        //编辑功能和播放功能需要开启
                        mLastItemView?.findViewById<View>(R.id.repeat_ai_answer)
                            ?.setVisibility(View.VISIBLE)
                        mLastItemView?.findViewById<View>(com.galrimex.data.R.id.progress_circular)
                            ?.setVisibility(View.VISIBLE)
                        ttsUtils?.loadContent(mAiAnswerText?.text?.toString(), true)
                    } else if (it.endType == 1) {
                        // endType 1 is a server-list answer, and the saved item is marked as not
                        // AI. This cast requires the row to contain list_server_answer.
                        val rv = mLastItemView?.findViewById<View>(R.id.list_server_answer) as RecyclerView
                       val datas = ((rv.getAdapter() as BaseQuickAdapter<AiListData, BaseViewHolder>).getData())
                        ai.setAi(false)
                    }
                    // Timestamp in milliseconds, stored as a string.
                    ai.setTime(System.currentTimeMillis().toString());
                    //上报用户行为数据
                    val userActionData = BaseReportData(
                        NewsApplication.getUUID(),
                        NewsApplication.getUMID()
                    )
                    // Report payload: type "1", id "ai", and desc set to the ContentItem as JSON.
                    // It is sent with the headers from RefreshTokenInterceptor.
                    userActionData.setUserId(NewsApplication.getmUserID());
                    userActionData.setType("1")
                    userActionData.setId("ai")
                    userActionData.setDesc(JSON.toJSONString(ai))
                    val okHttpHeaders: Headers = RefreshTokenInterceptor.getHeader()
                    DataReport.reportAIAnswer(
                        userActionData,
                        okHttpHeaders,
                        AIAnswerReportCallback()
                    )
                }
                // Querying is marked as ended only when the event has isEnd set.
                mNewQuerying = false;
            }
            // If the user stopped before any chunk replaced the placeholder, the no-content
            // message is shown instead.
            if (mEndAnswerDataByUser) {
                //用户点击结束时，如果数据还在思考中，那么就提示无内容
                if (TIP_STRING == mAiAnswerText?.text) {
                    mAiAnswerText?.text = "未找到相关内容，换个问题再试试吧。"
                }
            }
            mEndAnswerDataByUser = false;
            // The input is released only when TTS is not playing. The player callback reports the
            // end of speech separately, through doPlayVoiceEnd.
            if (ttsUtils?.isPlaying == false) {
                mIEditText.doQueryEnd()
            }
            // The posted runnable checks isAdded before scrolling.
            requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).post(Runnable {

                if (isAdded && requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId)!=null) {
                    requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId)?.fullScroll(View.FOCUS_DOWN)
                }

            })

        })
    }

    /**
     * Shows a canned answer in the current row with one link. It stops the running query, hides
     * the progress view and action bar, and makes the bracketed text clickable.
     */
    private fun showLocalAnswers(message: String) {
        stopRequestData()
        mLastItemView?.findViewById<View>(com.galrimex.data.R.id.progress_circular)?.setVisibility(View.GONE)
        mLastItemView?.findViewById<View>(com.galrimex.data.R.id.progress_circular)?.setVisibility(View.GONE)
        mAiAnswerText?.setVisibility(View.VISIBLE)
        mLastItemView?.findViewById<View>(R.id.ai_answer_action_root)?.visibility = View.GONE
        // The first canned reply opens an h5 page link and any other reply opens the report
        // category. Both are resolved by UrlUtil through TextClick2.
        val clickUrl =
            if (message == mAnswersList[0]) "http://_blank/?type=h5&chinaBlueNewUrl=http://mall.example/h5/index.html#/" else "http://_blank/?type=reportingCategory";
        val spanText = message
        val sp: Spannable = SpannableStringBuilder(spanText)
        // The span runs from "[" through "]" inclusive, hence linkEnd + 1. For example, in
        // "ab[cd]" the span covers 2 to 6. The message must contain both brackets for these
        // indexes to be valid.
        val linkStart: Int = spanText.indexOf("[")
        val linkEnd: Int = spanText.indexOf("]")
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff527DD2")),
            linkStart,
            linkEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The click span and movement method are added only while an activity is attached.
        // Otherwise the text is colored but not clickable.
        if (null != activity) {
            mAiAnswerText?.setMovementMethod(LinkMovementMethod.getInstance())
            sp.setSpan(
                TextClick2(clickUrl),
                linkStart,
                linkEnd + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mAiAnswerText?.setText(sp)
    }

    /**
     * Root of the newest row, assigned as the last step of each requestData overload. All chunk
     * and end handlers change this row.
     */
    var mLastItemView: View? = null

    /**
     * Builds the server answer list. With no message, the given items are used as they are.
     * Otherwise the message is JSON whose "data" object maps each item's pubId to a content bean,
     * and items with no match are dropped.
     */
    private fun setUpList(message: String?, serviceIds: MutableList<AiListData>,lastItemView:View?) {
        var bakData: MutableList<AiListData> = ArrayList()
        try {
            if (TextUtils.isEmpty(message)) {
                bakData =  serviceIds
            } else {
                val data = JSON.parseObject(message).getJSONObject("data")
                // For example, items with pubIds A and B and data holding only A produce a
                // one-item list.
                for (bean in serviceIds) {
                    val obj = data.getObject(
                        bean.getPubId(),
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean::class.java
                    ) ?: continue
                    bean.setContentsBean(obj);
                    bakData.add(bean)
                }
            }
        } catch (e: Exception) {

        }
        // If parsing fails, bakData keeps whatever was added before the exception. The row must
        // not be null here, because the !! calls throw otherwise.
        var lRecyclerView = lastItemView?.findViewById<LinearLayout>(R.id.show_server_answer);
        lRecyclerView!!.setVisibility(View.VISIBLE)

        var list_server = lastItemView!!.findViewById<View>(R.id.list_server_answer);
        val mLServerAdapter = ServerAnswerAdapter(bakData)
        (list_server as RecyclerView).setAdapter(mLServerAdapter);


        requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).post(Runnable {

            if (isAdded && requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId) != null) {
                requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId)
                    ?.fullScroll(View.FOCUS_DOWN)
            }

        })

    }

    /**
     * Start time in milliseconds of the current thought stream. 0 means no duration label is
     * pending.
     */
    var mStartThoughtTime = 0L
    var mTipUserVolume = 1//1:音量为0时需要提示用户，2:已经提示过用户了

    /**
     * Starts a new turn. It stops any running query and speech, records the query, tells the host,
     * inflates a row that shows the question and the placeholder, and asks the ViewModel for an
     * answer. The row is appended and becomes mLastItemView only after the request is sent.
     */
    fun requestData(query: String, search: Boolean) {
        if (query.isBlank()) {
            ToastUtils.show("请输入您的问题")
            return
        }
        stopRequestData()
        mQueryStr = query
        mNewQuery = true;
        mNewQuerying = true;
        mIEditText.doQueryStart()
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.item_ai_answer, null)
        (inflate.findViewById<TextView>(R.id.rightText)).run {
            visibility = View.VISIBLE
            text = query
        }

        // If the current talk has an appId, its session is continued. Otherwise empty ids are
        // sent.
        if (null != TimeGroupingManager.getInstance().curTalkData && !TextUtils.isEmpty(
                TimeGroupingManager.getInstance().curTalkData.appId
            )
        ) {
            val appId = TimeGroupingManager.getInstance().curTalkData.appId;
            val sessionId = TimeGroupingManager.getInstance().curTalkData.sessionId;
            mAnswersViewModel.getAnswerData(
                appId, sessionId, query, mQueryType,
                mAiDeepseek.isChecked, mAiDeepseekWithnet.isChecked, search
            )
        } else {
            mAnswersViewModel.getAnswerData(
                "", "", query, mQueryType,
                mAiDeepseek.isChecked, mAiDeepseekWithnet.isChecked, search
            )
        }

        // The answer, thought and progress views of the new row become the shared targets for
        // incoming chunks.
        mAiAnswerText = inflate.findViewById(R.id.leftText)
        // The tag records whether this was a search query (1) or not (0). The repeat button reads
        // it in the repeat listener to resend in the same mode.
        mAiAnswerText?.setTag(if (search) 1 else 0)
        mAiThoughtText = inflate.findViewById(R.id.thought_content)
        mAiAnswerProgressTip = inflate.findViewById(com.galrimex.data.R.id.progress_circular)
        mAiAnswerText?.visibility = View.VISIBLE
        mAiAnswerText?.setText(TIP_STRING)
        mAiAnswerProgressTip?.visibility = View.GONE
        inflate.findViewById<View>(R.id.ai_answer_action_root)?.visibility = View.GONE
        // This row's play button becomes the current one and starts as idle.
        mCurPlayingAiView = inflate.findViewById<View>(R.id.play_ai_text) as ImageView
        mCurPlayingAiView?.setTag("idle")
        mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_playing)
        setSomeClickListener(inflate);
        mCurPlayingAiView = inflate.findViewById<View>(R.id.play_ai_text) as ImageView
        // The icon shows whether auto-play is on.
        if (mAiPlayOrNot.isChecked) {
            mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_playing)
        } else {
            mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)
        }

        // Rows are added to a LinearLayout rather than a RecyclerView, so every turn stays
        // inflated until the rows are cleared.
        requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId).addView(inflate)

        requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).post(Runnable {
            requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).fullScroll(View.FOCUS_DOWN)
        })
        mLastItemView = inflate;
    }

    /**
     * Works like the text overload but serves the sample buttons. The ViewModel is asked by index,
     * the search tag is always 0, and no session ids or switches are sent.
     */
    fun requestData(queryIndex: Int, query: String) {
        if (query.isBlank()) {
            ToastUtils.show("请输入您的问题")
            return
        }
        stopRequestData()
        mQueryStr = query
        mNewQuery = true;
        mNewQuerying = true;
        mIEditText.doQueryStart()
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.item_ai_answer, null)
        (inflate.findViewById<TextView>(R.id.rightText)).run {
            visibility = View.VISIBLE
            text = query
        }

        mAnswersViewModel.getAnswerData(queryIndex)

        mAiAnswerText = inflate.findViewById(R.id.leftText)
        mAiAnswerText?.setTag(0)
        mAiThoughtText = inflate.findViewById(R.id.thought_content)
        mAiAnswerProgressTip = inflate.findViewById(com.galrimex.data.R.id.progress_circular)
        mAiAnswerText?.visibility = View.VISIBLE
        mAiAnswerText?.setText(TIP_STRING)
        mAiAnswerProgressTip?.visibility = View.GONE
        inflate.findViewById<View>(R.id.ai_answer_action_root)?.visibility = View.GONE
        mCurPlayingAiView = inflate.findViewById<View>(R.id.play_ai_text) as ImageView
        mCurPlayingAiView?.setTag("idle")
        mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_playing)
        setSomeClickListener(inflate);
        mCurPlayingAiView = inflate.findViewById<View>(R.id.play_ai_text) as ImageView
        if (mAiPlayOrNot.isChecked) {
            mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_playing)
        } else {
            mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)
        }

        requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId).addView(inflate)

        requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).post(Runnable {
            requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).fullScroll(View.FOCUS_DOWN)
        })
        mLastItemView = inflate;
    }

    /**
     * Attaches the per-row handlers. Each listener looks up views through this row's own inflate,
     * so buttons on older rows act on that row's text.
     */
    fun setSomeClickListener(inflate: View) {

        val copyUserText = inflate.findViewById<View>(R.id.press_user_text) as ImageView
        val copyAiText = inflate.findViewById<View>(R.id.press_ai_text) as ImageView

        // Copies this row's question to the clipboard and shows an image toast.
        copyUserText.setOnClickListener {
            (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                setPrimaryClip(
                    ClipData.newPlainText(
                        "label",
                        inflate.findViewById<TextView>(R.id.rightText)?.getText()
                    )
                )

            }
            CustomViewToastUtils.showToastWithImage(
                R.mipmap.bg_ai_toast_copy,
                ""
            )
        }

        // Copies this row's answer text to the clipboard.
        copyAiText.setOnClickListener {
            (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                setPrimaryClip(
                    ClipData.newPlainText(
                        "label",
                        inflate.findViewById<TextView>(R.id.leftText)?.getText()
                    )
                )

            }
            CustomViewToastUtils.showToastWithImage(
                R.mipmap.bg_ai_toast_copy,
                ""
            )
        }

        val editText = inflate.findViewById<View>(R.id.edit_user_text) as ImageView
        // Hands this row's question back to the host for editing.
        editText.setOnClickListener {
            inflate.findViewById<TextView>(R.id.rightText)?.run {
                text?.let {
                    mIEditText.doEdit(it)
                }
            }
        }


        val repeatQuery = inflate.findViewById<View>(R.id.repeat_ai_answer) as ImageView
        // Ignored while a query runs. Otherwise it resends this row's question as a new row, in
        // search mode when the answer's tag is 1.
        repeatQuery.setOnClickListener {
            if (mNewQuerying) {
                return@setOnClickListener
            }
            mIEditText.doRepeatAiAnswer()
            val findViewById = inflate.findViewById<TextView>(R.id.rightText)
            val isSearch = inflate.findViewById<TextView>(R.id.leftText).getTag()
            val isSearchB = null != isSearch && isSearch as Int == 1
            findViewById?.run {
                text?.let { requestData(it.toString(), isSearchB) }
            }
        }

        val playOrStop = inflate.findViewById<View>(R.id.play_ai_text) as ImageView
        playOrStop.setTag("idle")
        // Play toggle for this row. Pressing a different row first resets the old row's icon if it
        // was playing.
        playOrStop.setOnClickListener { itemView ->
            if (mCurPlayingAiView != itemView) {
                if ("playing" == mCurPlayingAiView?.getTag()) {
                    mCurPlayingAiView?.setTag("idle")
                    mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)
                }
            }
            val finViewById = inflate.findViewById<TextView>(R.id.leftText)
            // From idle or pause, speech restarts from the beginning, because the full text is
            // loaded again. From playing, speech is stopped and the tag becomes "pause".
            if ("idle" == itemView.getTag() || "pause" == itemView.getTag()) {
                //播放文本
                playOrStop.setImageResource(R.mipmap.ic_ai_playing)
                itemView.setTag("playing")
                ttsUtils?.stopTts(false)
                ttsUtils?.loadContent(finViewById.text.toString(), true)
                ttsUtils?.startTts(TtsStartCallback(this@AIAnswerListFragment))
                mCurPlayingAiView = itemView as ImageView
                // Pressing play also turns the global voice switch on.
                mAiPlayOrNot.isChecked = true
                // The host is told a query started, so its input stays busy while speech plays.
                mIEditText.doQueryStart()
            } else {
                itemView.setTag("pause")
                playOrStop.setImageResource(R.mipmap.ic_ai_doplay)
                ttsUtils?.stopTts(false)
                // Pausing releases the input only if no query is running.
                if (!mNewQuerying) {
                    mIEditText.doQueryEnd()
                }
            }

        }

        // The tag holds the next action. "show" means the next tap reveals the thought text and
        // sets "hide"; "hide" hides it again.
        val showThought = inflate.findViewById<View>(R.id.show_thought) as TextView
        showThought.setTag("show")
        showThought.setOnClickListener { v ->
            if (TextUtils.equals("hide", "" + v.getTag())) {
                (v as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ResourcesCompat.getDrawable(resources, R.mipmap.ic_hide_ai_thouht, null), null
                )
                v.setTag("show")
                inflate.findViewById<TextView>(R.id.thought_content)?.setVisibility(View.GONE)
            } else {
                (v as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ResourcesCompat.getDrawable(resources, R.mipmap.ic_show_ai_thouht, null), null
                )
                v.setTag("hide")
                inflate.findViewById<TextView>(R.id.thought_content)?.setVisibility(View.VISIBLE)
            }
        }


    }

    /**
     * Releases the TTS player together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ttsUtils?.onDestroy()
    }

    /**
     * Span for channel replies. channelType selects the screen to open from channelId and siteId,
     * and any other type falls back to webUrl through UrlUtil.
     */
    private class TextClick(
        private val webUrl: String,
        private val channelType: String,
        private val channelId: String,
        private val siteId: String
    ) :
        ClickableSpan() {
        override fun onClick(v: View) {
            when (channelType) {
                "video_clip" -> {
                    // Opens the video column detail route with the channel id and needUser set to
                    // true.
                    ARouter.getInstance().build("/news/video_columndetail_activity")
                        .withString("id", channelId).withBoolean("needUser", true)
                        .navigation()
                }

                "tv_channel" -> {
                    // Opens MainActivity on its tv tab with the channel id and type as extras.
                    val intent = Intent(v.context, MainActivity::class.java)
                    intent.putExtra("key", "tv")
                    intent.putExtra("tvChannelId", channelId)
                    intent.putExtra("type", channelType)
                    v.context.startActivity(intent)
                }

                "tv_replay" -> {
                    // Builds an on-demand content bean for the channel and opens it.
                    val bean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                    bean.setNewsType("" + NewsType.ONDEMAND.type)
                    bean.title = ""
                    bean.setTvChannelId(channelId)
                    StartNewsActivityUtils.StartNewsActivity(v.context, bean)
                }

                "radio_channel" -> {
                    // Builds a radio content bean for the channel and opens it.
                    val contentsBean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                    contentsBean.setNewsType("" + NewsType.RADIO.type)
                    contentsBean.setTvChannelId(channelId)

                    StartNewsActivityUtils.StartNewsActivity(v.context, contentsBean)
                }

                "gov_account" -> {
                    DispatchActivity.launchBlueMediaPlusDetailListActivity(
                        channelId,
                        "",
                         "" , "",
                        "1",
                        v.context
                    )
                }

                "common_subscribe_channel" -> {
                    // Builds a column node that points at the channel's news API and opens it
                    // through MoreClickHandler with a null view.
                    val moreClickHandler = MoreClickHandler()
                    val item = NewBlueNewsColumnListEntity.DataBean.NodeListBean()
                    item.setMoreType("2")
                    item.setName("")
                    item.setNextUrl("/api/column_news?id=$channelId&siteId=1")
                    item.setIsShowMore("1")
                    item.setIsNeedUserInfo("1")
                    moreClickHandler.onClick(null, item)
                }

                //蓝媒联盟新闻站
                "blue_media_league_site", "group_channel" -> {
                    // Both types open the same channel list, keyed by channel id and site id.
                    DispatchActivity.launchBlueChannelNewsListActivity(
                        "/api/getBlueMediaDetail?blueChannelId=" + channelId + "&blueSiteId=" + siteId,
                        "",
                        "100",
                        v.context,
                        channelId
                    )
                }

                else -> {
                    // When UrlUtil handles the URL, mNeedPlaying is cleared, so onStop stops
                    // speech once the new screen covers this one.
                    if (UrlUtil.decodeUrl(v.context, webUrl)) {
                        mNeedPlaying = false
                    }
                }
            }
        }

        /**
         * The empty override applies no default link styling, so the color comes only from the
         * ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * Must be called before bindData. mIEditText is lateinit and is used on every request, stop
     * and play path.
     */
    fun setCallbackListener(pIEditText: IEditText) {
        mIEditText = pIEditText
    }

    /**
     * Host callbacks. doQueryStart and doQueryEnd bracket the busy state, doEdit and
     * doRepeatAiAnswer come from row buttons, and doPlayVoiceEnd comes from the player callback.
     */
    interface IEditText {
        fun doEdit(text:CharSequence);
        fun doRepeatAiAnswer();
        fun doQueryEnd();
        fun doQueryStart();
        fun doPlayVoiceEnd();
    }

    /**
     * Only stores the question; bindData sends it.
     */
    fun requestDataFirst(pQueryByUserStr: String) {
        mQueryByUserStr = pQueryByUserStr
    }

    /**
     * Must be called before the first requestData, which reads both switches.
     */
    fun setDeepSeek(aiDeepseek: ToggleImageView, aiDeepseekWithnet: ToggleImageView) {
        this.mAiDeepseek = aiDeepseek
        this.mAiDeepseekWithnet = aiDeepseekWithnet
    }

    /**
     * Ends a running query, marking it user-stopped so the end handler does not save it. It always
     * stops speech and resets the current play button, and every new turn calls it first.
     */
    fun stopRequestData() {
        if (mNewQuerying) {
            mEndAnswerDataByUser = true
            mNewQuerying = false
            mIEditText.doQueryEnd()
            mAnswersViewModel.endAnswerData()
        }
        ttsUtils?.stopTts(false)
        mCurPlayingAiView?.setTag("idle")
        mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)
        mStopPlayOrQueryIv?.setVisibility(View.GONE)
    }

    /**
     * Registers the voice toggle. Turning voice off while a row is playing taps that row's play
     * button, which takes the pause path.
     */
    fun setPlayController(aiPlayornot: ToggleImageView, stop_query: ImageView) {
        this.mAiPlayOrNot = aiPlayornot
        this.mStopPlayOrQueryIv = stop_query;
        this.mAiPlayOrNot.setOnCheckedChangeListener(object :
            ToggleImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ToggleImageView, isChecked: Boolean) {
                ToastUtils.show(if (isChecked) "语音播报已开启" else "语音播报已关闭")
                if (!isChecked) {
                    //需要把正在播放的停下来
                    if ("playing" == mCurPlayingAiView?.getTag()) {
                        mCurPlayingAiView?.performClick()
                    }
                }
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_answer_list
    }

    /**
     * Asks for confirmation before clearing. Nothing happens when there is no current talk or no
     * rows. On confirm, the current talk is removed, a new temporary talk with a random UUID is
     * added, everything is stopped, and the rows are cleared.
     */
    fun delLogs() {
        if (null != TimeGroupingManager.getInstance().curTalkData) {
            //如果是空的，那么就不管

            if (requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId)?.childCount == 0) {
                return
            }

            val clickDelListener = View.OnClickListener {
                if (null != alertDialog) {
                    alertDialog?.dismiss()
                }
            }
            val clickContinueListener = View.OnClickListener {

                //清除当前对话
                TimeGroupingManager.getInstance().removeCurTalkData();
                TimeGroupingManager.getInstance().addTempItem(
                    TalkDataItem(
                        UUID.randomUUID().toString()
                    )
                )
                //停止当前对话，重新打开一个
                stopRequestData()
                addNewTalk()
                if (null != alertDialog) {
                    alertDialog?.dismiss()
                }
            }
            alertDialog = CommonDialogUtil.init(
                false,
                activity,
                clickDelListener,
                clickContinueListener,
                activity?.layoutInflater?.inflate(
                    R.layout.dialog_open_other_app, null
                )
            )

            // The dialog's views are looked up after CommonDialogUtil.init. The !! calls require
            // the layout to contain these ids.
            alertDialog?.findViewById<TextView>(R.id.setting_message)!!.setPadding(
                0, DimenUtil.dp2px(activity, 12f), 0,
                DimenUtil.dp2px(activity, 12f)
            )

            alertDialog?.findViewById<TextView>(R.id.setting_right)!!.run {
                text = "删除"
            }

            alertDialog?.findViewById<View>(com.fenmevik.loadimage.R.id.line)?.visibility = View.GONE
            alertDialog?.findViewById<TextView>(R.id.setting_message)!!.run {
                text = "是否清除当前对话内容"
            }


        }
    }



    override fun onStop() {
        super.onStop()
        // Speech is stopped on leaving only if a link opened another screen. Otherwise playback is
        // left running.
        if ("playing" == mCurPlayingAiView?.getTag() && !mNeedPlaying) {
            //关闭正在播放中
            mCurPlayingAiView?.performClick()
        }
    }

    override fun onResume() {
        super.onResume()
        mNeedPlaying = true;
    }

    /**
     * Renders a label answer as a new row. The question is the label, and the answer is desc
     * followed by the linked article title taken from the extra JSON. With needSave true, an entry
     * is added to mRecentLogs.
     */
    fun showLabels(data: AiLabelsBean.DataDTO, needSave:Boolean) {
        stopRequestData()
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.item_ai_answer, null)
        (inflate.findViewById<TextView>(R.id.rightText)).run {
            visibility = View.VISIBLE
            text = data.getLabel()
        }



        val showTextView = inflate.findViewById<TextView>(R.id.leftText)
        inflate.findViewById<View>(com.galrimex.data.R.id.progress_circular)?.setVisibility(View.GONE)
        inflate.findViewById<View>(com.galrimex.data.R.id.progress_circular)?.setVisibility(View.GONE)
        showTextView.setVisibility(View.VISIBLE)
        inflate.findViewById<View>(R.id.ai_answer_action_root)?.visibility = View.GONE
        var clickUrl = ""

        var articleTitle = ""

        data.getExtra()?.let {
            val articleData = JSON.parseObject(it)
            articleTitle = articleData.getString("articleTitle")
            clickUrl = articleData.getString("linkUrl");
        }

        // The span starts at desc's length, so it covers the separating space and the title. For
        // example, desc "ab" and title "cd" give "ab cd" with the span at 2 to 5.
        val spanText = data.getDesc() + " " + articleTitle
        val sp: Spannable = SpannableStringBuilder(spanText)
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff527DD2")),
            data.getDesc().length,
            sp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (null != activity) {
            showTextView.setMovementMethod(LinkMovementMethod.getInstance())
            sp.setSpan(
                TextClick(clickUrl, "", "", ""), data.getDesc().length, sp.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        showTextView.setText(sp)

        setSomeClickListener(inflate);

        requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId).addView(inflate)

        requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).post(Runnable {
            requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).fullScroll(View.FOCUS_DOWN)
        })
        if (needSave) {
            val oldData = QueryQuestion.DataDTO()
            oldData.setAi(false)
            oldData.setLabels(data)
            oldData.setTime(System.currentTimeMillis().toString());
            mRecentLogs?.add(oldData)
        }
    }


    /**
     * Handles type-3 chunks by writing a channel link into the current row. An empty channel id
     * fails the turn instead of drawing a link.
     */
    private fun showLabels(data: AiChannelInfo) {
        if (TextUtils.isEmpty(data.getChannelId())) {
            mAiAnswerText?.setText("可以换个问题，或者提供更具体的信息试试。")
            mQueryOk = false;
            mNewQuerying = false;
            mIEditText.doQueryEnd()
            return
        }
        stopRequestData()
        mLastItemView?.findViewById<View>(com.galrimex.data.R.id.progress_circular)?.setVisibility(View.GONE)
        mLastItemView?.findViewById<View>(com.galrimex.data.R.id.progress_circular)?.setVisibility(View.GONE)
        mAiAnswerText?.setVisibility(View.VISIBLE)
        mLastItemView?.findViewById<View>(R.id.ai_answer_action_root)?.visibility = View.GONE
        // Maps channel types to a display word; any unlisted type gets " 栏目", which has a leading
        // space.
        var clickTypeStr = when (data.channelType) {
            "radio_replay" -> "点播"
            "activity" -> "活动"
            "broadcast" -> "直播"
            "appSection" -> "功能"
            "tv_channel" -> "直播"
            "topic" -> "专题"
            "default" -> "栏目"
            "tv_replay" -> "点播"
            "radio_channel" -> "直播"
            else -> " 栏目"
        }
        data.setDesc("为你找到以下$clickTypeStr，可点击前往")
        // For appSection, function_url replaces the composed URL.
        var clickUrl ="http://_blank?type=" + data.channelType + "&c=" + data.channelId + "&siteId=" + data.site_id

        if ("appSection" == data.channelType) {
            clickUrl = data.function_url
        }

        // The span covers the space and the keyword. For example, a 10-character desc and keyword
        // "xy" give a span from 10 to 13.
        val spanText = data.desc + " " + data.keyword
        val sp: Spannable = SpannableStringBuilder(spanText)
        val linkStart: Int = data.desc.length
        val linkEnd: Int = spanText.length
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff527DD2")),
            linkStart,
            linkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (null != activity) {
            mAiAnswerText?.setMovementMethod(LinkMovementMethod.getInstance())
            sp.setSpan(
                TextClick(
                    clickUrl,
                    data.channelType,
                    data.channelId,
                    data.site_id
                ), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mAiAnswerText?.setText(sp)
    }

    /**
     * Handles type-4 chunks. It hides the answer text and renders long news when the JSON has a
     * non-empty content list, and otherwise shows fallback text. Parse errors are caught and leave
     * the answer text hidden.
     */
    private fun showLongNews(label:String) {
        stopRequestData()
        val answerText = mLastItemView?.findViewById<View>(R.id.leftText) as TextView
        mLastItemView?.findViewById<View>(com.galrimex.data.R.id.progress_circular)?.setVisibility(View.GONE)
        answerText.setVisibility(View.GONE)
        mLastItemView?.findViewById<View>(R.id.ai_answer_action_root)?.visibility = View.GONE
        try {
            val longNewsClass = JSON.parseObject(label,AiChannelLongNews::class.java)
            if (longNewsClass.getContentDTOList().isEmpty()) {
                answerText.setVisibility(View.VISIBLE)
                mAiAnswerText?.setText("可以换个问题，或者提供更具体的信息试试。")
                return
            }
            makeLongNewsView(mLastItemView,label)
            requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).post(Runnable {
                requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).fullScroll(View.FOCUS_DOWN)
            })
        } catch (e:Exception){

        }
    }

    /**
     * The play state is read from the current button's tag.
     */
    fun isPlaying():Boolean {
       return mCurPlayingAiView?.getTag() == "playing"
    }

    fun isQuerying():Boolean {
        return mNewQuerying
    }



    /**
     * Adds a file or image entry to a row's upload area. Type 1 selects the file layout and any
     * other value selects the image layout.
     */
    private fun appendFilesView(type: Int, itemViewRoot: View):Unit {
        val item =
            if (type == 1) LayoutInflater.from(getContext())
                .inflate(R.layout.item_ai_upload_file, null) else
                LayoutInflater.from(getContext()).inflate(R.layout.item_ai_upload_img, null)
        if (type == 1) {
            val file_title = item.findViewById<TextView>(R.id.file_title)
            val file_info = item.findViewById<TextView>(R.id.file_info)
        }
        val file_icon = item.findViewById<ImageView>(R.id.file_icon)
        val uploadRoot = itemViewRoot.findViewById<LinearLayout>(R.id.upload_file_root)
        uploadRoot.setVisibility(View.VISIBLE)
        uploadRoot.addView(item)
    }

    /**
     * Span for canned answers that only passes its URL to UrlUtil. Since updateDrawState is not
     * overridden, it keeps ClickableSpan's default link styling.
     */
    private class TextClick2(private val webUrl: String) :
        ClickableSpan() {
        override fun onClick(v: View) {
            UrlUtil.decodeUrl(v.context, webUrl)
        }
    }

    /**
     * Stops speech and resets the current button like stopRequestData, but leaves any query
     * running and clears the user-stop flag.
     */
    fun stopPlay() {
        ttsUtils?.stopTts(false)
        mCurPlayingAiView?.setTag("idle")
        mCurPlayingAiView?.setImageResource(R.mipmap.ic_ai_doplay)
        mStopPlayOrQueryIv?.setVisibility(View.GONE)
        mEndAnswerDataByUser = false;
    }

    /**
     * Clears every row and shows the sample questions again for a new talk.
     */
    fun addNewTalk() {
        stopRequestData()
        view?.findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId)?.removeAllViews()
        view?.findViewById<View>(com.zenbefen.android.chinablue.R.id.top_question)?.visibility = View.VISIBLE
    }

    /**
     * Reports whether any row exists in the conversation list.
     */
    fun haveListContent(): Boolean {
        if (null != requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId)) {
            return requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId)!!.childCount > 0
        }
        return false
    }

    /**
     * Clears the rows, hides the sample questions, and loads history page 1.
     */
    fun loadTalkLogs() {
        requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId)?.removeAllViews()
        requireView().findViewById<View>(com.zenbefen.android.chinablue.R.id.top_question)?.visibility = View.GONE
        newRequestLogsData(1)
    }

    fun delTalkLogs() {
        requireView().findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_ai_recyclerId)?.removeAllViews()
        newRequestLogsData(1)
    }

    /**
     * Requests one history page for the current talk's UUID. The callback receives the page number
     * and this fragment to render the results.
     */
    private fun  newRequestLogsData(pageNum:Int) {
        CztvHttpRequest.getUserAiConversationMsg(
            TimeGroupingManager.getInstance().curTalkData.getUuid(),
            pageNum,
            NewRequestLogsCallback(pageNum, this)
        )
    }

    /**
     * Shows the long-news area in place of the answer text and lets LongNews build it from the
     * JSON label.
     */
    private fun makeLongNewsView(view: View?, label: String) {
        view?.findViewById<View>(R.id.long_news_root)?.setVisibility(View.VISIBLE)
        view?.findViewById<View>(R.id.leftText)?.setVisibility(View.GONE)
        LongNews().init(view,label)
        requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).post(Runnable {
            requireView().findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId).fullScroll(View.FOCUS_DOWN)
        })
    }


}
