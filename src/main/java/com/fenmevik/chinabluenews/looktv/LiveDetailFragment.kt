/*
 * Hosts a TV channel player at the top of a list and drives it from channel data to playback. The
 * list presenter delivers channel data to getDataSuccess, which picks a channel and asks the
 * program presenter for its programs and CDN streams. setProgramAndUrlSuccess then hands those
 * streams to LookTvLiveController, which plays them in the header's player. The selected position,
 * current program, chosen date and loaded channel are shared by the dialog callbacks, the report
 * call and the visibility handling. When the page is hidden, setLivePageStatus either pauses the
 * player, releases it, or moves it to AppPlayerManager's floating window.
 */
package com.fenmevik.chinabluenews.looktv

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.RefreshTokenInterceptor
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.BasePlayerFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem
import com.fenmevik.chinabluenews.looktv.adapter.LiveChannelAdapter
import com.fenmevik.chinabluenews.looktv.adapter.LookTvAdapter
import com.fenmevik.chinabluenews.looktv.contract.LookTvLiveContract
import com.fenmevik.chinabluenews.looktv.contract.LookTvLiveListDataContract
import com.fenmevik.chinabluenews.looktv.contract.ProgramAndUrlContract
import com.fenmevik.chinabluenews.looktv.presenter.LookTvLiveListDataPresenter
import com.fenmevik.chinabluenews.looktv.presenter.ProgramAndUrlPresenter
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2
import com.fenmevik.chinabluenews.ui.IosIndicatorView
import com.fenmevik.chinabluenews.utils.HeartUtils
import com.fenmevik.chinabluenews.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.xinlan.utilstools.DateUtils
import com.soldemex.trafficsound.R
import com.galrimex.data.BaseReportData
import com.galrimex.data.DataReport
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import top.onecity.lxh.baselibrary.utils.AppUtil
import top.onecity.lxh.baselibrary.utils.ToastUtil
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Receives the results of both presenters and the program dialog's choices through the interfaces
 * it implements, so every callback below can arrive after the view exists and changes shared
 * selection state.
 */
class LiveDetailFragment:BasePlayerFragment(), LookTvLiveContract.View, LookTvLiveListDataContract.View, ProgramAndUrlContract.View, ProgramListDialogFragment.OnProgramListListenner {
    /**
     * Set on every channel request before the network call, so reports and getCurrentChannelId
     * reflect the channel being loaded even before its programs arrive.
     */
    private var mCurTvRadioChannelBean: TvRadioChannelBean.DataBean.TvRadioChannelListBean? = null
    private var headName:TextView?=null
    private var moreView: TextView? = null
    var mRef:String?=null
    /**
     * Index of the channel matched in handlerHeaderView; the controller's playDefault callback
     * replays the channel at this index.
     */
    private var mDefaultPos=0
    private var mRecyclerView: RecyclerView? = null
    private var lookTvLiveController: LookTvLiveController? = null
    var mWrapAdapter: WrapAdapter<RecyclerView.Adapter<*>>? = null
    var adapter: LookTvAdapter? = null
    var channelAdapter: LiveChannelAdapter? = null
    private var mListDataPresenter: LookTvLiveListDataPresenter? = null
    var programListDialog: ProgramListDialogFragment? = null
    private var mChannelData: TvRadioChannelBean.DataBean? = null
    /**
     * Date string passed back to the program dialog so it reopens on the day the current program
     * came from.
     */
    private var currentSelectedDate: String? = null
    /**
     * Must be set through setDoInPic before the user taps the player's picture view, since reading
     * an unset lateinit property throws.
     */
    private lateinit var mDoInpicClick: View.OnClickListener
    var currentProgramItem: TVLiveChannelListItem.LivePragramListBean? = null
    private var videoContainer:FrameLayout?=null
    private var mOnPauseByUser:Boolean=false
    private var mProgramAndUrlDataPresenter: ProgramAndUrlPresenter? = null
    /**
     * Evaluated at construction, when mDefaultPos is still 0, so the selected position starts at
     * 0.
     */
    private var mSelectedChannelPos = mDefaultPos
    /**
     * Pending channel id from setSelectChannelId; cleared by every channel request so it only
     * steers the next match.
     */
    private var mPrioritySelectTvChannelId: String? = null

    /**
     * Builds the header holding the player and wires the controller, adapters and list, then
     * starts the channel list request.
     */
    private fun initViews() {
        mRecyclerView=view?.findViewById(R.id.recyclerView)
        // The list is not pull-refreshable: refresh and load-more are both turned off on the same
        // layout.
        val smartRefreshLayout= view!!.findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.main_act_recyclerview)
        smartRefreshLayout?.setEnableRefresh(false)
        val smartRefreshLayout1= view!!.findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.main_act_recyclerview)
        smartRefreshLayout1?.setEnableLoadMore(false)
        // Inflated without a parent because WrapAdapter places it as a list header, not in the
        // fragment's hierarchy.
        val mHeaderView = LayoutInflater.from(activity).inflate(R.layout.item_live_two_header,null)
        videoContainer=mHeaderView.findViewById(R.id.item_live_two_header_video_containerId)
        var mChannelRecyclerView: RecyclerView=mHeaderView.findViewById(R.id.channel_recyclerviewId)
        var mOtherChannelRecyclerView: RecyclerView=mHeaderView.findViewById(R.id.c_channel_recyclerviewId)

        val channelTitle=mHeaderView.findViewById<View>(R.id.tip_c_p)

        // The channel strips in the header stay hidden; channels are switched through the program
        // dialog instead.
        channelTitle.visibility= View.GONE
        mOtherChannelRecyclerView.visibility= View.GONE
        mChannelRecyclerView.visibility= View.GONE

        headName=mHeaderView.findViewById(R.id.item_live_two_header_video_program_nameId)
        mLivePlayer=mHeaderView.findViewById(R.id.superplayId)
        moreView=mHeaderView.findViewById(R.id.item_live_two_header_video_program_moreId)
        val headIcon=mHeaderView.findViewById<ImageView>(R.id.item_live_two_header_video_program_icon)
        moreView?.text=""
        moreView?.visibility=View.GONE
        headName?.visibility=View.GONE
        headIcon.visibility=View.GONE

        Utils.setGrayModel(mHeaderView.findViewById(R.id.tvpalyifo))

        moreView?.setOnClickListener { showProgramDialogFragment() }
        // The status listener is only available when the host activity is a BaseActivity;
        // otherwise the controller gets null.
        val videoStatusListener: IVideoStatusChange2? =
                if(activity is BaseActivity) (activity as BaseActivity).getVideoStatusListen() else null

        lookTvLiveController = LookTvLiveController(activity, videoContainer, mLivePlayer,
                videoStatusListener)
        lookTvLiveController?.setRecyclerView(mRecyclerView)
        adapter = LookTvAdapter(activity)
        adapter?.setLookTvLiveController(lookTvLiveController)

        mWrapAdapter = WrapAdapter<RecyclerView.Adapter<*>>(adapter)
        // Lets the controller ask this fragment to reload the default channel or restart the
        // current live program on the current CDN index.
        lookTvLiveController?.setIChannelStatus(object : IChannelStatus {
            override fun playDefault() {
                // Guards against the list being missing or shorter than the default index, for
                // example before channel data has arrived.
                if (mChannelData?.tvRadioChannelList != null && mChannelData!!.tvRadioChannelList.size > mDefaultPos) {
                    handlerChannelAdapterClick(mChannelData!!.tvRadioChannelList[mDefaultPos])
                }
            }

            override fun playLiveProgram() {
                if (lookTvLiveController != null && currentProgramItem != null) {
                    lookTvLiveController!!.updateCdnStream(lookTvLiveController!!.mCurCdnIndex, currentProgramItem!!.isForbidLive)
                }
            }
        })
        // The header must be added before the wrapper is set as the adapter so it occupies
        // position 0 from the first layout.
        mWrapAdapter?.addHeaderView(mHeaderView)
        (mRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = mWrapAdapter
        // Needs the presenter created in getLayoutView, which runs before onViewCreated; if the
        // presenter were null the list would never load.
        mListDataPresenter?.getListData()
    }

    /**
     * Presenters are created here, ahead of onViewCreated, because initViews immediately calls the
     * list presenter.
     */
    override fun getLayoutView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        val view = inflater!!.inflate(R.layout.fragment_live_two, container, false)
        ButterKnife.bind(this, view)
        ARouter.getInstance().inject(this)
        mListDataPresenter = LookTvLiveListDataPresenter(this)
        mProgramAndUrlDataPresenter = ProgramAndUrlPresenter(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews assigns mLivePlayer, which initPlayer dereferences with a
        // non-null assertion.
        initViews()
        initPlayer()
        initProgramListDialogFragment()
        // Setting the hint runs setLivePageStatus(true), so the page treats itself as visible from
        // creation.
        userVisibleHint=true
    }

    /**
     * Only the "tv_channel" entry of the result is used; any other keys are ignored.
     */
    override fun getDataSuccess(map: HashMap<String?, MutableList<ViewTypeItem?>?>) {
        if (map.containsKey("tv_channel")) {
            handlerHeaderView(map["tv_channel"])
        }
    }

    /**
     * Only the first item is checked and must be the channel data bean. Example: no pending id
     * gives "101"; for channels [A(channelId "100"), B(blueCoreChannelId "101")] the loop stops at
     * i=1, both positions become 1 and B is requested. With no match, mDefaultPos keeps its
     * earlier value.
     */
    private fun handlerHeaderView(channelList: MutableList<ViewTypeItem?>?) {
        if (channelList != null && channelList.isNotEmpty()
                && channelList[0] is TvRadioChannelBean.DataBean) {
            val channelData = channelList[0] as TvRadioChannelBean.DataBean
            mChannelData = channelData
            val tvChannelID = if (mPrioritySelectTvChannelId.isNullOrEmpty()) "101" else mPrioritySelectTvChannelId
            var size = channelData.tvRadioChannelList.size
            var i = 0
            while (i < size) {
                if (tvChannelID == (channelData.tvRadioChannelList[i].channelId)
                        || tvChannelID == (channelData.tvRadioChannelList[i].blueCoreChannelId)) {
                    mDefaultPos=i
                    mSelectedChannelPos = i
                    break
                }
                i++
            }
            // Re-checked because mDefaultPos may be left over from a longer earlier list.
            if (channelData.tvRadioChannelList.size > mDefaultPos) {
                handlerChannelAdapterClick(channelData.tvRadioChannelList[mDefaultPos])
            }
        }
    }

    fun refreshData(){
        mListDataPresenter?.getListData()
    }

    /**
     * Every channel switch ends here: null is ignored, the pending id is cleared, and the loading
     * overlay stays up until setProgramAndUrlSuccess hides it.
     */
    private fun handlerChannelAdapterClick(tv_radio_channel_bean: TvRadioChannelBean.DataBean.TvRadioChannelListBean?) {
        if (tv_radio_channel_bean == null) return
        mPrioritySelectTvChannelId = null
        startLoading()
        mCurTvRadioChannelBean = tv_radio_channel_bean
        mProgramAndUrlDataPresenter?.getProgramAndUrlData(tv_radio_channel_bean)
    }

    /**
     * Creates the program dialog once, through the router path, and places it in
     * live_two_container. commitAllowingStateLoss avoids a crash if state is already saved, at the
     * cost of the transaction being lost.
     */
    private fun initProgramListDialogFragment() {
        if (programListDialog == null && activity != null && isAdded) {
            programListDialog = ARouter.getInstance().build("/live/live_program_dialog_fragment").navigation() as ProgramListDialogFragment
            val fragmentTransaction = childFragmentManager.beginTransaction()
            programListDialog?.let { fragmentTransaction.replace(R.id.live_two_container, it, "program_list") }
            fragmentTransaction.commitAllowingStateLoss()
            // Routes the dialog's tab and program choices back to onTabSelected and
            // onProgramListClick.
            programListDialog?.setOnProgramListListenner(this@LiveDetailFragment)
        }
    }

    /**
     * Returns early while the dialog is visible, so its data is only refreshed when it is opened
     * again. An out-of-range mSelectedChannelPos throws inside the try and the dialog simply stays
     * closed.
     */
    fun showProgramDialogFragment() {
        try {
            if (programListDialog != null && programListDialog!!.isShowing) return
            if (mChannelData?.tvRadioChannelList != null && mChannelData!!.tvRadioChannelList.isNotEmpty()) {
                programListDialog?.setData(mChannelData!!, mChannelData!!.tvRadioChannelList[mSelectedChannelPos].blueCoreChannelId, mSelectedChannelPos, currentSelectedDate, currentProgramItem)
                programListDialog?.setCancelable(false)
                programListDialog?.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wires player callbacks for error failover, hidden-page pausing, the picture view tap and
     * background reporting; requires mLivePlayer set by initViews.
     */
    private fun initPlayer() {

        mLivePlayer?.setPlayerCompleteMode("")
        mLivePlayer?.onError{
            i,s->
            if (mIsVisibleToUser && mLivePlayer != null && mLivePlayer!!.isLive) {
                if (lookTvLiveController != null) {
                    lookTvLiveController!!.mCurCdnIndex++
                    lookTvLiveController!!.updateCdnStream(lookTvLiveController!!.mCurCdnIndex, false)
                }
            }
        }

        mLivePlayer?.onPrepared {
            // A stream that finishes preparing while the page is hidden is paused at once instead
            // of playing unseen.
            if (!mIsVisibleToUser) {
                mLivePlayer?.onPause()
            }
        }

        mLivePlayer!!.picView.visibility=View.VISIBLE
        // Leaves fullscreen and closes the dialog first, then waits 300 ms before handing the tap
        // to the listener from setDoInPic.
        mLivePlayer?.picView?.setOnClickListener{
            v->
            if(mLivePlayer != null && mLivePlayer?.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN){
                mLivePlayer?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }

            programListDialog?.dismiss()
            v.postDelayed({mDoInpicClick.onClick(v)},300)
        }

        mLivePlayer?.setIPlayStatusChange{
            playing->
            if (NewsApplication.isBackground() && !playing) {
                CztvHttpRequest.reportData("bg-stop")
                CztvHttpRequest.reportAppUseTime(false, "bg-start")
            }
        }
    }

    /**
     * This page has no ranked play list; the base class gets null here and for the list below.
     */
    override fun geRrankPlayNodeList(): MutableList<ViewTypeItem>? {
        return null
    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    /**
     * The header container is the player's root, so the base class attaches and detaches the
     * player there.
     */
    override fun getPlayerRootView(): FrameLayout? {
        return videoContainer
    }

    /**
     * Ignores calls before channel data exists, negative positions and the already selected
     * position. The position is stored before the size check: with 2 channels, position 2 is
     * stored but nothing is requested.
     */
    override fun onTabSelected(position: Int) {
        if (mChannelData == null) return
        if (position >= 0 && position != mSelectedChannelPos) {
            mSelectedChannelPos = position
            if (mChannelData?.tvRadioChannelList != null && mChannelData!!.tvRadioChannelList.size > position) {
                handlerChannelAdapterClick(mChannelData!!.tvRadioChannelList[position])
            }
        }
    }

    /**
     * A null item only shows a toast and leaves the current program untouched.
     */
    override fun onProgramListClick(item: TVLiveChannelListItem.LivePragramListBean?, date: String?) {
        if(item == null){
            ToastUtil.showShort(NewsApplication.getAppContext(),"该节目暂时不支持播放")
            return
        }
        // Returns without changes if the selected channel index no longer fits the list.
        if (mChannelData?.tvRadioChannelList == null || mChannelData!!.tvRadioChannelList.size <= mSelectedChannelPos) return
        currentSelectedDate = date
        currentProgramItem = item

        // A flag equal to the look-back string resource builds a replay URL (false); the fixed
        // live flag string builds a live URL (true); any other flag stores the item and reports it
        // but does not change playback.
        if (currentProgramItem?.liveFlag == activity?.getString(R.string.program_list_look_back)) {
            if (lookTvLiveController != null) {
                lookTvLiveController!!.makePlayUrl(false, currentProgramItem)
            }
        } else if ("直播" == currentProgramItem!!.liveFlag) {
            if (lookTvLiveController != null) {
                lookTvLiveController!!.makePlayUrl(true, currentProgramItem)
            }
        }
        reportCurPlayInfo()
    }

    /**
     * The parameter currentProgramItem shadows the field of the same name; the field is written
     * through this. below.
     */
    override fun setProgramAndUrlSuccess(items: List<TVLiveChannelListItem.LivePragramListBean>?,
                                         currentProgramItem: TVLiveChannelListItem.LivePragramListBean?, mCdnStreams: ArrayList<ProgramAndUrlPresenter.M3u8Bean>?, blueCoreChannelId: String?, ref: String?) {
        //直播，回看数据请求完成
        stopLoading()
        // Empty programs or empty streams end the page: a toast, a failure notice to an open
        // dialog, then the host activity finishes.
        if (items == null || items.isEmpty() || mCdnStreams == null || mCdnStreams.isEmpty()) {
            ToastUtil.showShort(NewsApplication.getAppContext(),"获取数据失败，请稍后再试")
            if (programListDialog != null && programListDialog!!.isShowing) {
                programListDialog?.setIsTabChannelSuccess(false, blueCoreChannelId, false)
            }
            activity?.finish()
            return
        }

        if (programListDialog != null && programListDialog!!.isShowing) {
            programListDialog?.setIsTabChannelSuccess(true, blueCoreChannelId, false)
        }

        var isForbidLive = false
        // Without a preselected program, the first item whose flag equals the live flag becomes
        // current with today's date. If none matches, isForbidLive stays false and the current
        // program is unchanged.
        if (currentProgramItem == null) {
            for (item in items) {
                if (TextUtils.equals(item.liveFlag, "直播")) {
                    // The current program and date are only set when the header title view exists.
                    headName?.let {
                        it.text=item.name
                        currentSelectedDate = DateUtils.getTodayDateYyyyMMdd()
                        this.currentProgramItem = item
                    }
                    isForbidLive = this.currentProgramItem!!.isForbidLive
                    break
                }
            }
        } else {
            isForbidLive = currentProgramItem.isForbidLive
            headName?.let {
                it.text=currentProgramItem.name
                currentSelectedDate = DateUtils.getYesterDateYyyyMMdd()
                this.currentProgramItem=currentProgramItem
            }
        }
        // Reopens the program dialog with the refreshed selection if it is not already showing.
        showProgramDialogFragment()
        if (lookTvLiveController != null) {
            // Replaces the controller's stream list and restarts at index 0, so failover from the
            // error callback counts from the new list.
            lookTvLiveController?.getmChannelCdnStreams()?.clear()
            lookTvLiveController?.getmChannelCdnStreams()?.addAll(mCdnStreams)
            lookTvLiveController?.mCurCdnIndex = 0
            lookTvLiveController?.updateCdnStream(0, isForbidLive)
        }
        if (isForbidLive) ToastUtil.showShort(NewsApplication.getAppContext(),"当前暂不支持播放该节目")
        // Stored so the floating player can be given the same ref when the page is hidden.
        mRef = ref
        reportCurPlayInfo()
    }

    /**
     * Sends one play report for the current program; does nothing until a program is chosen. The
     * stream id falls back to an empty string without a channel name, and the callback ignores
     * both outcomes.
     */
    private fun reportCurPlayInfo() {
        val programItem = currentProgramItem ?: return
        val baseReportData = BaseReportData(NewsApplication.getUUID(), NewsApplication.getUMID())
        baseReportData.userId = NewsApplication.getmUserID()
        baseReportData.isp=AppUtil.getSimOperator(NewsApplication.getAppContext())
        baseReportData.blueCoreChannelId= mCurTvRadioChannelBean?.blueCoreChannelId
        baseReportData.siteId = "1"
        baseReportData.version = "android" + NewsApplication.getAppVersion()
        baseReportData.type = "android"
        val streamId=mCurTvRadioChannelBean?.channelName?:""
        DataReport.reportZRChannelData("tv", streamId, programItem.contId, programItem.name, baseReportData,
                RefreshTokenInterceptor.getHeader(), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Stored first, so showDetailPage below equals the passed value; the player's error and
        // prepared callbacks read this flag.
        mIsVisibleToUser = isVisibleToUser
        setLivePageStatus(isVisibleToUser)
    }

    /**
     * Visible: starts the channel heartbeat, takes this page's player back from the floating
     * window and resumes it. Hidden: in picture-in-picture mode the floating view is removed and
     * hidden; in window mode a stopped player is paused, and a playing one moves to the floating
     * window or is released. Fullscreen mode is left alone.
     */
    private fun setLivePageStatus(visibleToUser: Boolean) {
        val showDetailPage = mIsVisibleToUser && visibleToUser
        if (!showDetailPage) {
            if (programListDialog != null) {
                programListDialog!!.isShowing
            }
        }
        if (showDetailPage) {
            if(mChannelData?.tvRadioChannelList != null
                    && mChannelData!!.tvRadioChannelList.size > mSelectedChannelPos){
                val blueCoreChannelId=mChannelData!!.tvRadioChannelList[mSelectedChannelPos].blueCoreChannelId
                HeartUtils.startHeart(blueCoreChannelId, blueCoreChannelId, NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.type.toString() + "")
            }
            // Only a player of this page's two types is pulled back from the floating window.
            if(AppPlayerManager.getInstance().playingType==AppPlayerManager.PLAY_TYPE_TV_LIVE_DETAIL
                    || AppPlayerManager.getInstance().playingType==AppPlayerManager.PLAY_TYPE_TV_LIVE_DEMAND){
                AppPlayerManager.getInstance().removePlayerFromFloating(true)
            }
            if(mLivePlayer != null){
                mLivePlayer?.visibility=View.VISIBLE
                // Re-adds the player only when it has no parent and the container is empty, so it
                // is never added twice.
                if(mLivePlayer?.parent == null && videoContainer != null && videoContainer!!.childCount == 0) {
                    videoContainer?.addView(mLivePlayer)
                }
                videoContainer?.visibility=View.VISIBLE
                // A live-detail player restarts, while a demand player resumes from its position.
                if(AppPlayerManager.getInstance().playingType == AppPlayerManager.PLAY_TYPE_TV_LIVE_DETAIL){
                    mLivePlayer?.reStart()
                }else if(AppPlayerManager.getInstance().playingType == AppPlayerManager.PLAY_TYPE_TV_LIVE_DEMAND){
                    mLivePlayer?.justResume()
                }
            }
        }else{
            if(AppPlayerManager.isInPictureInPictureMode){
                if(AppPlayerManager.getInstance().playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE_DEMAND
                        || AppPlayerManager.getInstance().playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE_DETAIL){
                    AppPlayerManager.getInstance().removePlayerFromFloating(false)
                    AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
                }
                return
            }
            // Only window mode is handled; a fullscreen player keeps playing when the page is
            // hidden.
            if(mLivePlayer?.playerMode == SuperPlayerDef.PlayerMode.WINDOW){
                if(mLivePlayer != null)
                    mOnPauseByUser = mLivePlayer!!.onPauseByUser()
                // A player that is not playing is paused if it has a video and never moves to the
                // floating window.
                if(mLivePlayer != null && !mLivePlayer!!.isPlaying()){
                    if(mLivePlayer != null && mLivePlayer!!.isExitsVideoPlay()){
                        mLivePlayer?.onPause()
                    }
                    return
                }
                if(mLivePlayer != null && mLivePlayer!!.isExitsVideoPlay()){
                    // NEED_SHOW decides between moving the playing video to the floating window
                    // and releasing it outright.
                    if(AppPlayerManager.NEED_SHOW){
                        if(AppPlayerManager.getInstance().playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE_DEMAND
                                || AppPlayerManager.getInstance().playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE_DETAIL){
                            AppPlayerManager.getInstance().removePlayerFromFloating(false)
                        }
                        // Live playback passes the channel, marked as a detail page with its list
                        // position; playback of a past program passes the channel plus the current
                        // program.
                        if(mLivePlayer?.isLive == true){
                            var bean:TvRadioChannelBean.DataBean.TvRadioChannelListBean? = null
                            if(mChannelData != null){
                                val channelList=mChannelData?.tvRadioChannelList
                                if(channelList != null){
                                    bean = channelList[getCurrentPosition()]
                                }
                            }
                            if(bean!=null){
                                bean.isDetailPage = true
                            }
                            bean?.playPosition = mSelectedChannelPos
                            AppPlayerManager.getInstance().setTvLivePlayInfo(true, bean,mRef)
                        }else{
                            val bean=mChannelData!!.tvRadioChannelList[mSelectedChannelPos]
                            AppPlayerManager.getInstance().setTvLivePlayInfo(bean,currentProgramItem,mRef)
                         }

                        // The player is registered under "live_detail" only once, so repeated
                        // hides reuse the same entry.
                        if(AppPlayerManager.getInstance().getPlayer("live_detail") == null){
                            AppPlayerManager.getInstance().addToTvPlayerManager("live_detail",mLivePlayer)
                        }
                        AppPlayerManager.getInstance().getTvPlayer("live_detail")
                        AppPlayerManager.getInstance().addPlayerToFloating()
                        AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE)
                        AppPlayerManager.getInstance().start()
                    }else{
                        mLivePlayer?.releasePlayer()
                    }
                }
            }
        }
    }

    /**
     * Uses view!!, so both loading helpers may only run while the fragment's view exists.
     */
    private fun startLoading(){
        val iOSIndicatorView= view!!.findViewById<IosIndicatorView>(com.zenbefen.android.chinablue.R.id.fragment_live_two_ios_viewId)
        iOSIndicatorView?.startAnimation()
        val mLoadingLayout= view!!.findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.fragment_live_two_loadingId)
        mLoadingLayout?.visibility=View.VISIBLE
    }

    private fun stopLoading(){
        val iOSIndicatorView= view!!.findViewById<IosIndicatorView>(com.zenbefen.android.chinablue.R.id.fragment_live_two_ios_viewId)
        iOSIndicatorView?.stopAnimation()
        val mLoadingLayout= view!!.findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.fragment_live_two_loadingId)
        mLoadingLayout?.visibility=View.GONE
    }

    /**
     * Same value as mSelectedChannelPos, used as the list index when building floating play info.
     */
    fun getCurrentPosition():Int {
        return mSelectedChannelPos
    }

    /**
     * The id of the channel last loaded, or null before any is.
     */
    fun getCurrentChannelId():String? {
        return mCurTvRadioChannelBean?.channelId
    }

    /**
     * Consumes back only to leave fullscreen; otherwise the host handles it.
     */
    override fun onBackPressed(): Boolean {
        if(mLivePlayer?.playerMode==SuperPlayerDef.PlayerMode.FULLSCREEN){
            mLivePlayer?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return true
        }
        return false
    }

    /**
     * Supplies the action run 300 ms after the picture view is tapped; must be called before that
     * tap.
     */
    fun setDoInPic(clickListener: View.OnClickListener) {
        mDoInpicClick=clickListener
    }

    /**
     * Exposes the same player instance the page controls, not a copy.
     */
    val player: SuperPlayerView? get() {
            return mLivePlayer
    }

    /**
     * A null id is ignored, so an earlier pending id is kept until the next channel request clears
     * it.
     */
    fun setSelectChannelId(mAutoSelectTvChannelId: String?) {
        if(mAutoSelectTvChannelId != null)
            mPrioritySelectTvChannelId = mAutoSelectTvChannelId
    }

    /**
     * Picks the channel to load from the pending id or the given position and requests it only if
     * the choice changed, or always while the manager's play type is TV_LIVE.
     */
    fun setSelectChannelPos(mAutoSelectTvChannelIdPos: Int?) {
        // Prefer the position of the pending channel id, otherwise fall back to the given position
        val posTmp: Int? = mChannelData?.run{
            // Throws if the data bean exists but its channel list is null.
            val size=tvRadioChannelList!!.size
            for (index in 0 until size){
                if (TextUtils.equals(mChannelData!!.tvRadioChannelList[index].blueCoreChannelId,mPrioritySelectTvChannelId)
                    || TextUtils.equals(mChannelData!!.tvRadioChannelList[index].channelId,mPrioritySelectTvChannelId)){
                    return@run index
                }
            }
            // When no channel matches the pending id, the given position is used, which may be
            // null.
            mAutoSelectTvChannelIdPos
        } ?: mAutoSelectTvChannelIdPos
        // && binds tighter than ||. Example: pending id matches index 2, given position 0,
        // selected 0: posTmp is 2, it differs, so 2 is selected and requested.
        if(mAutoSelectTvChannelIdPos != null
                && (posTmp == null || mSelectedChannelPos != posTmp)
                || AppPlayerManager.getInstance().playingType == AppPlayerManager.PLAY_TYPE_TV_LIVE){
            // A null posTmp reaches here only through the TV_LIVE case and falls back to 0.
            mSelectedChannelPos = posTmp?:0
            // The position is stored even when data is missing, in which case the request is
            // skipped; an index past the list's end throws.
            handlerChannelAdapterClick(mChannelData?.tvRadioChannelList?.get(mSelectedChannelPos))
        }
    }

}
