/*
 * Runs a TV live page: a list whose header holds a video player, the current program line and two
 * horizontal channel strips (a province list and a city list), with column and rank items below.
 * getLayoutView creates the presenters, initViews builds the header and requests list data, and
 * getDataSuccess fills the list and hands the channel data to handlerHeaderView, which picks a
 * default channel. handlerChannelAdapterClick requests program and stream data for a channel, and
 * setProgramAndUrlSuccess picks the program, marks the strip selection, loads the CDN streams into
 * LookTvLiveController and starts playback while negotiating with AppPlayerManager's floating
 * player. Visibility changes from setUserVisibleHint, onResume and onStop all go through
 * setLivePageStatus. isFirst, mIsProvince and mDefaultPos are shared across these paths.
 */
package com.fenmevik.chinabluenews.looktv

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.RefreshTokenInterceptor
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.BasePlayerFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluehotranklist.CenterLayoutManager
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem
import com.fenmevik.chinabluenews.looktv.adapter.LiveChannelAdapter
import com.fenmevik.chinabluenews.looktv.adapter.LiveChannelAdapter2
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
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.xinlan.utilstools.DateUtils
import com.soldemex.trafficsound.R
import com.galrimex.data.BaseReportData
import com.galrimex.data.DataReport

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call
import okhttp3.Callback

import top.onecity.lxh.baselibrary.utils.AppUtil
import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * Acts as the view for three presenter contracts and as the program list dialog's listener;
 * mLivePlayer and mIsVisibleToUser are not declared here and come from BasePlayerFragment.
 */
class LiveFragment : BasePlayerFragment() ,LookTvLiveContract.View,LookTvLiveListDataContract.View,ProgramAndUrlContract.View,ProgramListDialogFragment.OnProgramListListenner {

    /**
     * This wrapper, not LookTvAdapter, is what the RecyclerView gets, so the player header and the
     * rank footer can sit around the adapter's items.
     */
    var mWrapAdapter: WrapAdapter<RecyclerView.Adapter<*>>? = null

    var adapter: LookTvAdapter? = null

    //头部相关
    private var channelRecycleView: RecyclerView? = null
        /**
         * Program time and name block in the header; setLivePageStatus makes it INVISIBLE when
         * another player takes over the page, and program callbacks show it again.
         */
        private var tvpalyifo: View? = null

    //头部的省网
    var channelAdapter: LiveChannelAdapter? = null

    /**
     * City strip adapter built from tvCityChannelList; handlerHeaderView starts it at -1 so only
     * the province strip is selected at first.
     */
    var channelAdapter2: LiveChannelAdapter2? = null

    //直播间卡片列表
    private var mRecyclerView: RecyclerView? = null

    //播放器相关
    private var videoContainer: FrameLayout? = null

    /**
     * Program whose stream is requested or shown; set by a dialog click or by
     * setProgramAndUrlSuccess, and read for the forbid-live flag and for the play report.
     */
    var currentProgramItem: TVLiveChannelListItem.LivePragramListBean? = null
    /**
     * Date paired with currentProgramItem (today or yesterday in setProgramAndUrlSuccess, or the
     * dialog's date) and handed back to the dialog when it opens.
     */
    private var currentSelectedDate: String? = null

    private var moreView: TextView? = null
    private var moreLiveDemandView: TextView? =  null
    private var headStartTime: TextView? = null
    private var headCurLiveProgramName: TextView? = null

    /**
     * Channel most recently passed to handlerChannelAdapterClick; its name and ids feed the demand
     * tag, the detail navigation and the play report.
     */
    private var mCurTvRadioChannelBean: TvRadioChannelBean.DataBean.TvRadioChannelListBean? = null

    /**
     * Must be assigned through goDemandListener before the demand view is clicked, or Kotlin
     * throws UninitializedPropertyAccessException on access.
     */
    lateinit var mGoDemand: View.OnClickListener

    /**
     * True until the first program and stream response has been handled; while true,
     * setLivePageStatus stops after the dialog and picture-in-picture steps, and the first channel
     * request may give way to a player that is already visible.
     */
    private var isFirst = true

    //直播播放
    private var lookTvLiveController: LookTvLiveController? = null

    //优先播放的tvChannelId
    var mPrioritySelectTvChannelId : String? = null

    /**
     * Built at the end of initViews with the wrap adapter and the controller, and started on the
     * first successful list load.
     */
    private var mLookTvLivePresenter: LookTvLiveViewPresenter? = null

    //直播间列表数据相关
    private var mListDataPresenter: LookTvLiveListDataPresenter? = null

    //播放信息相关数据
    private var mProgramAndUrlDataPresenter : ProgramAndUrlPresenter? = null

    /**
     * Column items from the "tv_column" entry of the list result; added to the adapter before the
     * rank items.
     */
    private var TvColumnList: List<ViewTypeItem>? = null

    /**
     * Rank items from the "tv_news" entry; on a refresh the first element is kept as the head and
     * the rest are rebuilt.
     */
    private var rankPlayNodeList: MutableList<ViewTypeItem>? = null

    /**
     * Obtained through ARouter and attached into live_two_container by a child fragment
     * transaction rather than shown as a window dialog.
     */
    var programListDialog: ProgramListDialogFragment? = null

    //头部地市台和省市台切换
    private var channelRecycleView2: RecyclerView? = null

    /**
     * True while the province strip (tvRadioChannelList) is active and false for the city strip;
     * it is set from whether a channel's blueCoreChannelId contains "SX".
     */
    var mIsProvince: Boolean = true

    /**
     * First element of the "tv_channel" list; holds the province, city and combined channel lists
     * used by every lookup here.
     */
    private var channelData: TvRadioChannelBean.DataBean? = null

    /**
     * Index into whichever strip is active; used to replay a default channel and to restore the
     * selection after another player has taken the page.
     */
    private var mDefaultPos: Int = 0

    /**
     * Captured from the player when the page hides in window mode; a true value keeps the 500 ms
     * pass from pausing or restarting and is passed to enterTvLive.
     */
    private var mOnPauseByUser = false

    /**
     * Set by the login event and consumed by the next visible pass of setLivePageStatus, which
     * clears it before requesting.
     */
    private var isNeedRefreshRankList: Boolean = false

    /**
     * Ref from the last program and stream response; "oss" hides the more entry and removes the
     * go-detail listener, and the value is passed to the play info calls.
     */
    var mRef: String? = null

    /**
     * The presenters exist before initEvent runs. initEvent runs once the view exists, because the
     * observer is bound to the view's lifecycle.
     */
    override fun getLayoutView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // The non-null assertion throws if the host calls with a null inflater.
        val view = inflater!!.inflate(R.layout.fragment_live_two, container, false)
        ButterKnife.bind(this, view)
        ARouter.getInstance().inject(this)
        mListDataPresenter = LookTvLiveListDataPresenter(this)
        mProgramAndUrlDataPresenter = ProgramAndUrlPresenter(this)
        return view
    }

    /**
     * initViews must run before initPlayer because it is where mLivePlayer is taken from the
     * header layout; the dialog fragment is attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        initViews()
        initPlayer()
        initProgramListDialogFragment()

        // Goes through the overridden setUserVisibleHint, so mIsVisibleToUser becomes true and
        // setLivePageStatus(true) runs; with isFirst still true it only handles the dialog and
        // picture-in-picture.
        userVisibleHint = true
    }

    private fun initViews() {
        // The list view lives in the fragment layout, while the player and channel strips come
        // from a separately inflated header.
        mRecyclerView = view?.findViewById(R.id.recyclerView)
        // Pull-to-refresh and load-more are switched off; list content only changes through
        // refreshData or the rank refresh.
        requireView().findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.main_act_recyclerview)?.setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.main_act_recyclerview)?.setEnableLoadMore(false)

        //头部
        val headerView = LayoutInflater.from(activity).inflate(R.layout.item_live_two_header, null)
        // The player container sits inside the list header, so scrolling the list moves the player
        // with it; the controller's live-range check depends on this.
        videoContainer = headerView.findViewById(R.id.item_live_two_header_video_containerId)
        channelRecycleView = headerView.findViewById(R.id.channel_recyclerviewId)
        channelRecycleView2 = headerView.findViewById(R.id.c_channel_recyclerviewId)

        headStartTime = headerView.findViewById(R.id.item_live_two_header_video_program_nameId)
        headCurLiveProgramName = headerView.findViewById(R.id.cur_live_program_name)
        headCurLiveProgramName?.visibility = View.VISIBLE
        // mLivePlayer is the header's player, not a view of the fragment layout, so it exists only
        // after this line.
        mLivePlayer = headerView.findViewById(R.id.superplayId)
        moreView = headerView.findViewById(R.id.item_live_two_header_video_program_moreId)
        moreLiveDemandView = headerView.findViewById(R.id.item_live_demand)

        //灰色模式
        Utils.setGrayModel(channelRecycleView)

        tvpalyifo = headerView.findViewById(R.id.tvpalyifo)
        tvpalyifo?.visibility = View.VISIBLE

        //灰色模式
        Utils.setGrayModel(tvpalyifo)

        // The channel name travels to the demand listener in the clicked view's tag.
        moreLiveDemandView?.setOnClickListener {
            it.tag = mCurTvRadioChannelBean?.channelName
            mGoDemand.onClick(it)
        }

        moreView?.setOnClickListener {
            // A real selected position of -1 means no province channel is active, so the detail
            // page is refused with a toast.
            if(channelAdapter != null && channelAdapter!!.realSelectPos == -1){
                ToastUtils.show("请先选择电视频道")
                return@setOnClickListener
            }
            // Scrolls back to the header before leaving, so the player is in range when the page
            // returns.
            mRecyclerView?.smoothScrollToPosition(0)
            if (channelAdapter != null) {
                val selectedPos: Int = channelAdapter!!.realSelectedPos
                // Pauses the header player before the detail activity opens; when the floating
                // view is hidden, the player is also removed from it so it does not resurface
                // there.
                mLivePlayer?.onPause()
                if (!AppPlayerManager.getInstance().visibilityStatus) {
                    AppPlayerManager.getInstance().removePlayerFromFloating()
                    AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
                }
                // Opens the TV detail activity with the current channel id, name and province
                // strip position; NEW_TASK lets navigation start from the list's context.
                ARouter.getInstance().build("/news/tv_living_activity")
                    .withString("channel_id", mCurTvRadioChannelBean?.channelId)
                    .withString("name", mCurTvRadioChannelBean?.channelName)
                        .withInt("position", selectedPos)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(mRecyclerView?.context)
            }
        }
        // The video status listener is only available when the host is a BaseActivity; otherwise
        // the controller gets null.
        val iVideoStatusChange: IVideoStatusChange2? =
            if (activity is BaseActivity) (activity as BaseActivity).getVideoStatusListen()
        else null

        // The controller owns stream switching and the live-range check for the header container
        // and player; the list adapter gets the same instance.
        lookTvLiveController = LookTvLiveController(activity, videoContainer, mLivePlayer, iVideoStatusChange)
        adapter = LookTvAdapter(activity)
        adapter?.setLookTvLiveController(lookTvLiveController)
        // WrapAdapter takes LookTvAdapter so the header added below and the footer added in
        // getDataSuccess surround its items.
        mWrapAdapter = WrapAdapter<RecyclerView.Adapter<*>>(adapter)
        lookTvLiveController?.setRecyclerView(mRecyclerView)
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (lookTvLiveController != null) {
                    if (lookTvLiveController!!.isFirstLiveRange()) { //直播池处于直播区域
                        if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_TV_LIVE_DETAIL) {
                            AppPlayerManager.getInstance().getPlayingType()
                        }
                    }
                }
            }
        })
        // Lets the controller call back into the fragment to replay the default channel or to
        // refresh the current live stream.
        lookTvLiveController?.setIChannelStatus(object : IChannelStatus {
            override fun playDefault() { //播放默认频道
                // Always uses the province list, whatever mIsProvince holds; nothing happens if
                // mDefaultPos is past its end.
                if (channelData?.tvRadioChannelList != null && channelData!!.tvRadioChannelList.size > mDefaultPos) handlerChannelAdapterClick(channelData!!.tvRadioChannelList[mDefaultPos])
            }

            // Re-applies the current CDN index with the current program's forbid flag; nothing
            // happens before a program is known.
            override fun playLiveProgram() {
                if (lookTvLiveController != null && currentProgramItem != null) {
                    lookTvLiveController!!.updateCdnStream(
                        lookTvLiveController!!.mCurCdnIndex,
                        currentProgramItem!!.isForbidLive
                    )
                }
            }
        })

        //添加头部
        mWrapAdapter!!.addHeaderView(headerView)

        (mRecyclerView!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The main list is vertical; the two channel strips get their own horizontal managers in
        // handlerHeaderView.
        mRecyclerView!!.layoutManager = LinearLayoutManager(activity)
        // The adapter is set before the data request, so the header with the player shows before
        // any items arrive.
        mRecyclerView!!.adapter = mWrapAdapter

        // Results arrive in getDataSuccess.
        if(mListDataPresenter != null) mListDataPresenter!!.getListData()
        // Needs the wrap adapter and controller built above; it is started later, on the first
        // data success.
        mLookTvLivePresenter = LookTvLiveViewPresenter(this, mWrapAdapter, lookTvLiveController)
    }

    /**
     * Reads three keys of the result map: "tv_channel" drives the header, "tv_column" and
     * "tv_news" fill the list in that order, and the footer is added only when rank items exist.
     */
    override fun getDataSuccess(map: HashMap<String, List<ViewTypeItem>>) {
        // An empty result leaves the page untouched, including the header.
        if (map.size == 0) {
           return
        }
        // A callback arriving after the fragment has left its activity is dropped.
        if (isDetached || activity == null) {
            return
        }

        mLookTvLivePresenter?.start()

        if (map.containsKey("tv_channel")) {
            handlerHeaderView(map["tv_channel"])
        }
        if (map.containsKey("tv_news")) {
            // Kept as a mutable list because the rank refresh in setLivePageStatus clears and
            // refills it in place.
            rankPlayNodeList = map["tv_news"] as MutableList<ViewTypeItem>?
        }
        if (map.containsKey("tv_column")) {
            TvColumnList = map["tv_column"]
        }

        if(TvColumnList != null) adapter?.addAll(TvColumnList)

        if(rankPlayNodeList != null){
            adapter?.addAll(rankPlayNodeList)
            //添加底部
            val footView = LayoutInflater.from(activity).inflate(R.layout.item_rank_foot,null)
            footView.findViewById<View>(R.id.separatorId).visibility = View.VISIBLE
            // The footer shows a separator under the rank items.
            mWrapAdapter?.addFooterView(footView)
        }
        // A single full refresh of the wrapper after headers, items and footer change.
        mWrapAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds both channel strips from the first channel item, then chooses the channel to play: a
     * pending priority id if one matches, otherwise mDefaultPos in the active list.
     */
    private fun handlerHeaderView(channelList: List<ViewTypeItem>?) {
        if (channelRecycleView == null) {
            return
        }
        //设置头部频道
        if (channelList == null || channelList.isEmpty() || channelList[0] !is TvRadioChannelBean.DataBean) return
        channelData = channelList[0] as TvRadioChannelBean.DataBean

        // CenterLayoutManager lets the strip scroll a chosen channel toward the center.
        val manager = CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        channelRecycleView!!.layoutManager = manager
        (channelRecycleView!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        channelAdapter = LiveChannelAdapter(activity, channelData!!.tvRadioChannelList)
        channelRecycleView!!.adapter = channelAdapter
        // Tapping the channel that is already selected does nothing while the player is playing
        // (or absent); otherwise it reloads the channel, which also recovers a stalled stream.
        channelAdapter?.setOnItemClickListener { view, position, item ->
            val bean: TvRadioChannelBean.DataBean.TvRadioChannelListBean =
                item as TvRadioChannelBean.DataBean.TvRadioChannelListBean
            if (position == channelAdapter!!.selectedPos) {
                if (mLivePlayer == null || mLivePlayer!!.isPlaying) return@setOnItemClickListener
            }
            handlerChannelAdapterClick(bean)
        }

        val manager2 = CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        channelRecycleView2!!.layoutManager = manager2
        (channelRecycleView2!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        channelAdapter2 = LiveChannelAdapter2(activity, channelData!!.tvCityChannelList)
        // The city strip starts with no selection, so only the province strip looks active at
        // first.
        channelAdapter2!!.setRealSelectedPos(-1)
        channelRecycleView2!!.adapter = channelAdapter2
        // Same rule as the province strip: re-tapping the selected city channel only reloads it
        // when the player is not playing.
        channelAdapter2?.setOnItemClickListener { view, position, item ->
            val bean: TvRadioChannelBean.DataBean.TvRadioChannelListBean =
                item as TvRadioChannelBean.DataBean.TvRadioChannelListBean
            if (position == channelAdapter2!!.selectedPos) {
                if (mLivePlayer == null || mLivePlayer!!.isPlaying) return@setOnItemClickListener
            }
            handlerChannelAdapterClick(bean)
        }


        //默认定位到某个频道
        isFirst = true
        // Holds the priority id, or an empty value when no priority id is pending.
        val blueCoreChannelId: String
        if (!mPrioritySelectTvChannelId.isNullOrEmpty()) {
            blueCoreChannelId = mPrioritySelectTvChannelId as String
            // The priority id is only looked up once the province strip has data.
            if (channelAdapter?.getmData() != null && channelAdapter!!.getmData().isNotEmpty()) {
                // Closes an open program dialog, because it would describe the channel being
                // replaced.
                if (programListDialog != null && programListDialog!!.isShowing) {
                    programListDialog!!.dismiss()
                }
                // Looks the id up in the combined list by either id field; mIsProvince follows the
                // last match, and "SX" in blueCoreChannelId means the city strip.
                for (i in channelData!!.allChannelList!!.indices) {
                    if (TextUtils.equals(channelData!!.allChannelList[i].blueCoreChannelId, blueCoreChannelId) || TextUtils.equals(
                            channelData!!.allChannelList[i].channelId,
                            blueCoreChannelId
                        )
                    ) {
                        mIsProvince = !channelData!!.allChannelList[i].blueCoreChannelId.contains("SX")
                    }
                }
            }
        } else {
            blueCoreChannelId = ""
        }

        //判断是本地台还是地市台先默认播放下
        if (mIsProvince) { //默认播放
            // Finds the channel in the province list by channelId or blueCoreChannelId; when no
            // entry matches, mDefaultPos keeps its previous value, 0 at start.
            for (i in channelData!!.tvRadioChannelList.indices) {
                if (blueCoreChannelId == (channelData!!.tvRadioChannelList[i].channelId)
                    || blueCoreChannelId == (channelData!!.tvRadioChannelList[i].blueCoreChannelId)
                ) {
                    mDefaultPos = i
                    break
                }
            }
            // Plays the default only when the index is inside the list; for example, mDefaultPos 3
            // in a five-channel list plays index 3, while 7 plays nothing.
            if (channelData?.tvRadioChannelList != null && channelData!!.tvRadioChannelList.size > mDefaultPos) handlerChannelAdapterClick(
                channelData!!.tvRadioChannelList[mDefaultPos]
            )
        } else {
            // Same search over the city list when the priority channel belongs to it.
            for (i in channelData!!.tvCityChannelList.indices) {
                if (blueCoreChannelId == (channelData!!.tvCityChannelList[i].channelId)
                    || blueCoreChannelId == (channelData!!.tvCityChannelList[i].blueCoreChannelId)
                ) {
                    mDefaultPos = i
                    break
                }
            }
            if (channelData?.tvCityChannelList != null && channelData!!.tvCityChannelList.size > mDefaultPos) handlerChannelAdapterClick(
                channelData!!.tvCityChannelList[mDefaultPos]
            )
        }
        // && binds tighter than ||, so this reads (another kind of playback is running and the
        // floating view is visible) or picture-in-picture is on; either way both strips are
        // cleared so no channel looks selected while the other player keeps the page.
        if (AppPlayerManager.getInstance().playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE && AppPlayerManager.getInstance()
                .havePlaying() && AppPlayerManager.getInstance().visibilityStatus || AppPlayerManager.isInPictureInPictureMode
        ) {
            if (channelAdapter2 != null) {
                channelAdapter2?.setRealSelectedPos(-1)
                channelAdapter2?.notifyDataSetChanged()
            }
            if (channelAdapter != null) {
                channelAdapter?.realSelectedPos = -1
                channelAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Requests the list again; the result goes through getDataSuccess once more.
     */
    fun refreshData() {
        if(mListDataPresenter != null) mListDataPresenter!!.getListData()
    }

    /**
     * Central channel switch: sets mIsProvince from the bean, clears the other strip, may defer to
     * a player already shown on first entry, then starts the spinner and requests program and
     * stream data, which land in setProgramAndUrlSuccess.
     */
    private fun handlerChannelAdapterClick(tvRadioChannelBean: TvRadioChannelBean.DataBean.TvRadioChannelListBean?) {
        if (tvRadioChannelBean == null && !isVisible) return
        // A null bean or an id without "SX" counts as province.
        mIsProvince = !(tvRadioChannelBean?.blueCoreChannelId?.contains("SX") ?: false)
        // Only one strip shows a selection at a time; the strip not chosen is reset to -1.
        if (mIsProvince) {
            channelAdapter2?.setRealSelectedPos(-1)
            channelAdapter2?.notifyDataSetChanged()
        } else {
            channelAdapter?.realSelectedPos = -1
            channelAdapter?.notifyDataSetChanged()
        }

        if (AppPlayerManager.NEED_SHOW) {
            // On first entry, when another player is already visible, the header player is hidden
            // and no request is made; isFirst is consumed so the next switch goes through.
            if (isFirst && AppPlayerManager.getInstance().havePlaying() && AppPlayerManager.getInstance()
                    .visibilityStatus
            ) {
                mLivePlayer?.visibility = View.GONE
                videoContainer?.visibility = View.GONE
                stopLoading()
                isFirst = false
                return
            }
            //释放掉在直播栏目页面看直播时悬浮框悬浮在直播间的情况
            AppPlayerManager.getInstance().removePlayerFromFloating()
        }
        // The priority id is consumed, so later visible passes of setLivePageStatus are allowed to
        // replay the default channel.
        mPrioritySelectTvChannelId = null
        // The spinner stays until setProgramAndUrlSuccess calls stopLoading.
        startLoading()
        mCurTvRadioChannelBean = tvRadioChannelBean
        if(mProgramAndUrlDataPresenter != null) mProgramAndUrlDataPresenter!!.getProgramAndUrlData(tvRadioChannelBean)
        // The demand entry is shown only when the channel reports replay content.
        if (tvRadioChannelBean != null && tvRadioChannelBean.hasReplay()) {
            moreLiveDemandView?.visibility = View.VISIBLE
        } else {
            moreLiveDemandView?.visibility = View.GONE
        }
    }

    /**
     * Creates the dialog fragment once; needs an attached activity because the child fragment
     * manager is used.
     */
    private fun initProgramListDialogFragment() {
        if (programListDialog == null && activity != null && isAdded) {
            // ARouter's navigation returns Object, so the result is cast to the dialog type.
            programListDialog = ARouter.getInstance().build("/live/live_program_dialog_fragment")
                .navigation() as ProgramListDialogFragment
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.live_two_container, programListDialog!!, "program_list")
            // commitAllowingStateLoss does not throw when the host state has already been saved,
            // at the cost of possibly losing this transaction.
            transaction.commitAllowingStateLoss()
            // Program clicks come back through onProgramListClick and tab switches through
            // onTabSelected.
            programListDialog!!.setOnProgramListListenner(this)
        }
    }

    /**
     * Opens the dialog for the selected province channel only when channel data exists; any
     * exception is swallowed.
     */
    private fun showProgramDialogFragment() {
        try {
            if (programListDialog != null && programListDialog!!.isShowing) {
                return
            }
            if (channelAdapter != null && channelData?.tvRadioChannelList != null) { //有数据才能展开
                if (!channelData!!.tvRadioChannelList.isEmpty()) {
                    // The province strip's selected position indexes its data; an out-of-range
                    // value such as -1 throws and is absorbed by the catch.
                    val pos: Int = channelAdapter!!.selectedPos
                    programListDialog!!.setData(
                        channelData,
                        channelAdapter!!.getmData()[pos].blueCoreChannelId,
                        pos,
                        currentSelectedDate,
                        currentProgramItem
                    )
                    programListDialog!!.show()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun initPlayer() {
        // The empty string is passed as the player's complete mode.
        mLivePlayer?.setPlayerCompleteMode("")
        // On an error during live playback while the page is visible, the CDN index is advanced
        // and the next stream is tried; the forbid flag is passed as false here.
        mLivePlayer?.onError { errorCode, errorMessage ->
            if (mIsVisibleToUser) if (mLivePlayer != null && mLivePlayer!!.isLive) {
                if (lookTvLiveController != null) {
                    lookTvLiveController!!.mCurCdnIndex++
                    lookTvLiveController!!.updateCdnStream(
                        lookTvLiveController!!.mCurCdnIndex,
                        false
                    )
                }
            }
        }
        // A player that becomes ready while the page is hidden is paused, so a late stream does
        // not play behind another page.
        mLivePlayer?.onPrepared {
            if (!mIsVisibleToUser) {
                if (mLivePlayer != null) mLivePlayer!!.onPause()
            }
        }
        // The same pause rule applies on each play status change; when visible, the floating view
        // is shown only if a video is actually loaded.
        mLivePlayer?.setIPlayStatusChange { videoPrepared ->
            if (!mIsVisibleToUser) {

                if (mLivePlayer != null) mLivePlayer!!.onPause()
            } else {
                //避免只在播放视频没播放直播的时候就调用setFloatingViewVisible的情况
                if (mLivePlayer != null && mLivePlayer!!.isExitsVideoPlay) {
                    if (AppPlayerManager.NEED_SHOW) {
                        AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE)
                    }
                }
            }
        }
        // The player's detail button reuses the more view's click, so it goes through the same
        // selection check; setProgramAndUrlSuccess replaces or removes this listener depending on
        // ref.
        mLivePlayer?.setOnGoTvDetailListener {
            if (moreView != null) {
                moreView!!.performClick()
            }
        }
    }

    /**
     * Observed with the view's lifecycle. It only sets a flag, and the rank list is refreshed
     * on the next visible pass in setLivePageStatus.
     */
    fun initEvent() {
        // The event payload is ignored; the flag is raised only when rank items are already
        // loaded.
        LiveEventBus.get("login_refresh_looktv_live_ranklist", Object::class.java)
            .observe(viewLifecycleOwner, { o: Object ->
                //在看Tv可以刷新热点排行榜
                if (!rankPlayNodeList.isNullOrEmpty()) {
                    isNeedRefreshRankList = true
                }
            })
    }

    /**
     * 全屏或者小屏幕获取播放器父布局
     */
    override fun getPlayerRootView(): FrameLayout? {
       // The base player fragment places the player here when it returns from full screen to the
       // small window.
       return videoContainer
    }

    override fun getRecyclerView(): RecyclerView? {
        return mRecyclerView
    }

    override fun geRrankPlayNodeList(): List<ViewTypeItem>? {
        return rankPlayNodeList
    }

    /**
     * Called from the program dialog with a province strip index; ignored before data exists, for
     * negative or out-of-range positions, and for the channel already selected.
     */
    override fun onTabSelected(position: Int) {
        if (channelAdapter == null || channelData == null || position < 0) return
        if (position != channelAdapter!!.selectedPos) {
            if (channelData?.tvRadioChannelList != null && channelData!!.tvRadioChannelList.size > position) handlerChannelAdapterClick(
                channelData!!.tvRadioChannelList[position])
        }
    }

    /**
     * Plays a program chosen in the dialog on the selected province channel: updates the header,
     * hands the player back from the floating view when needed, then builds a look-back or live
     * URL and reports the play.
     */
    override fun onProgramListClick(
        item: TVLiveChannelListItem.LivePragramListBean?,
        date: String?
    ) { //节目单点击播放
        if (item == null) {
            return
        }
        // Needs a valid province selection; without one the click is ignored silently.
        if (channelAdapter != null && channelData?.tvRadioChannelList != null && channelAdapter!!.selectedPos >= 0
            && channelData!!.tvRadioChannelList.size > channelAdapter!!.selectedPos) {
            val tvRadioChannelBean: TvRadioChannelBean.DataBean.TvRadioChannelListBean =
                    channelData!!.tvRadioChannelList[channelAdapter!!.selectedPos]
            currentSelectedDate = date
            currentProgramItem = item

            if (currentProgramItem == null) { //直播数据错误，当前无正在直播的节目
                ToastUtil.showShort(NewsApplication.getAppContext(), "该节目暂时不支持播放")
                return
            }
            // The header shows the chosen program's start time and name.
            headStartTime?.text = item!!.startTime2
            headCurLiveProgramName?.text = item!!.name
            tvpalyifo?.visibility = View.VISIBLE
            headCurLiveProgramName?.visibility = View.VISIBLE
            if (AppPlayerManager.NEED_SHOW) {
                if (!AppPlayerManager.getInstance().visibilityStatus) AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE)
                // Reads as (header player hidden) or (the manager is playing neither TV live nor
                // TV demand); either way the header player is shown again and the manager's
                // floating playback is stopped.
                if (mLivePlayer != null && mLivePlayer!!.visibility == View.GONE ||
                        AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_TV_LIVE && AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_TV_LIVE_DEMAND) { //播放时可见的
                    mLivePlayer?.visibility = View.VISIBLE
                    videoContainer?.visibility = View.VISIBLE
                    AppPlayerManager.getInstance().removePlayerFromFloating(false)
                    AppPlayerManager.getInstance().stop()
                }
                // Registers the header player under the "live" key once, so the manager can move
                // it between the header and the floating view.
                if (AppPlayerManager.getInstance().getTvPlayer("live") == null) {
                    AppPlayerManager.getInstance()
                        .addToTvPlayerManager("live", mLivePlayer)
                }
                AppPlayerManager.getInstance().setTvLivePlayInfo(tvRadioChannelBean, currentProgramItem, mRef)
            }
            // A flag equal to the look-back string resource builds a replay URL and the live flag
            // builds a live URL; any other flag starts nothing but still reports.
            if (currentProgramItem!!.liveFlag == activity?.getString(R.string.program_list_look_back)) {
                if (lookTvLiveController != null) {
                    lookTvLiveController!!.makePlayUrl(false, currentProgramItem)
                }
            } else if ("直播" == currentProgramItem!!.liveFlag) {
                if (lookTvLiveController != null) {
                    lookTvLiveController!!.makePlayUrl(true, currentProgramItem)
                }
            }
            //播放某个节目后上报播放信息
            reportCurPlayInfo()
        }
    }

    /**
     * Handles the program and stream result: stops the spinner, may yield to a player already
     * shown on first entry, picks the program to show, selects the channel in its strip, loads the
     * streams into the controller and starts playback.
     */
    override fun setProgramAndUrlSuccess(
        todayList: List<TVLiveChannelListItem.LivePragramListBean>?,
        yesterdayLiveProgramItem: TVLiveChannelListItem.LivePragramListBean?,
        streams: ArrayList<ProgramAndUrlPresenter.M3u8Bean>?,
        blueCoreChannelId: String?,
        ref: String?
    ) {
        // Runs before every early return, so the spinner never stays up after a response.
        stopLoading()
        // A picture-in-picture activity is closed before the header player takes over.
        if (AppPlayerManager.isInPictureInPictureMode) {
            AppPlayerManager.closeInPictActivity()
        }
        if (AppPlayerManager.NEED_SHOW) {
            // First response while another player is visible: the header is hidden and the other
            // player keeps running; isFirst is consumed.
            if (isFirst && AppPlayerManager.getInstance().havePlaying() && AppPlayerManager.getInstance()
                    .visibilityStatus
            ) {
                mLivePlayer?.visibility = View.GONE
                videoContainer?.visibility = View.GONE
                isFirst = false
                return
            }
        }
        isFirst = false
        // With no program list or no streams, the controller's previous streams are left untouched
        // and the dialog is told the switch failed.
        if (todayList.isNullOrEmpty() || streams.isNullOrEmpty()) {
            ToastUtil.showShort(NewsApplication.getAppContext(), "暂时无法播放，请稍后再试")
            //当前频道节目单数据为空
            if (programListDialog != null && programListDialog!!.isShowing) programListDialog!!.setIsTabChannelSuccess(
                false,
                blueCoreChannelId,
                false
            )
            return
        }
        //当前频道节目单数据不为空
        if (programListDialog != null && programListDialog!!.isShowing) programListDialog!!.setIsTabChannelSuccess(
            true,
            blueCoreChannelId,
            false
        )

        //回放和直播间切换
        var youShe = false
        // A program carried over from yesterday takes priority, with yesterday's date; otherwise
        // the first today item flagged as live is used, and if none is flagged, currentProgramItem
        // keeps its previous value.
        if (yesterdayLiveProgramItem != null) {
            youShe = yesterdayLiveProgramItem.isForbidLive
            headStartTime?.text = yesterdayLiveProgramItem.startTime2
            headCurLiveProgramName?.text = yesterdayLiveProgramItem.name
            tvpalyifo?.visibility = View.VISIBLE
            headCurLiveProgramName?.visibility = View.VISIBLE
            currentSelectedDate = DateUtils.getYesterDateYyyyMMdd()
            currentProgramItem = yesterdayLiveProgramItem
        } else {
            for (i in todayList!!.indices) {
                val bean: TVLiveChannelListItem.LivePragramListBean = todayList[i]
                if (TextUtils.equals(bean.liveFlag, "直播")) {
                    youShe = bean.isForbidLive
                    headStartTime?.text = bean.startTime2
                    headCurLiveProgramName?.text = bean.name
                    tvpalyifo?.visibility = View.VISIBLE
                    headCurLiveProgramName?.visibility = View.VISIBLE
                    currentSelectedDate = DateUtils.getTodayDateYyyyMMdd()
                    currentProgramItem = bean
                    break
                }
            }
        }
        //频道选中
        if (mIsProvince) {
            if (channelAdapter?.getmData() != null && channelAdapter!!.getmData().isNotEmpty()) {
                channelAdapter!!.setClickSelectedPos(
                    channelRecycleView,
                    getCurrentPosition(blueCoreChannelId),
                    blueCoreChannelId
                )
            }
        } else {
            if (channelAdapter2?.getmData() != null && channelAdapter2!!.getmData().isNotEmpty()) {
                channelAdapter2!!.setClickSelectedPos(
                    channelRecycleView2,
                    getCurrentPosition(blueCoreChannelId),
                    blueCoreChannelId
                )
            }
        }
        // Replaces the controller's stream list, resets to the first source and starts it; later
        // errors step through the list from index 0.
        if (lookTvLiveController != null) {
            lookTvLiveController!!.getmChannelCdnStreams()?.clear()
            lookTvLiveController!!.getmChannelCdnStreams()?.addAll(streams!!)
            lookTvLiveController!!.mCurCdnIndex = 0 //设置当前频道默认播放源为第一条
            //根据默认频道索引更新播放源数据
            lookTvLiveController!!.updateCdnStream(0, youShe)
        }
        // A forbidden program still has its streams loaded, but the user is told and the floating
        // view is hidden.
        if (youShe) {
            ToastUtil.showShort(NewsApplication.getAppContext(), "当前暂不支持播放该节目")
            //禁播设置悬浮窗不可见
            if (AppPlayerManager.NEED_SHOW) AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
        }
        mRecyclerView?.smoothScrollToPosition(0)
        mRef = ref
        // The "oss" ref hides the detail entry and removes the player's go-detail action; any
        // other ref restores both.
        if (TextUtils.equals("oss", ref)) {
            moreView?.visibility = View.GONE
            if (mLivePlayer != null) {
                mLivePlayer!!.setOnGoTvDetailListener(null)
            }
        } else {
            moreView?.visibility = View.VISIBLE
            if (mLivePlayer != null) {
                mLivePlayer!!.setOnGoTvDetailListener {
                    if (moreView != null) {
                        moreView!!.performClick()
                    }
                }
            }
        }
        //如果已经显示悬浮窗
        try {
            // Takes over from another visible player: a live-room stream is stopped, any other
            // type is paused, and it is removed from the floating view before TV live info is
            // registered.
            if (AppPlayerManager.NEED_SHOW) {
                //如果播放器页面被激活显示
                if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_TV_LIVE && AppPlayerManager.getInstance()
                        .visibilityStatus
                ) {
                    if (AppPlayerManager.getInstance()
                            .getPlayingType() == AppPlayerManager.PLAY_TYPE_LIVEROOM
                    ) {
                        AppPlayerManager.getInstance().stop()
                    } else {
                        AppPlayerManager.getInstance().pause()
                    }
                    AppPlayerManager.getInstance().removePlayerFromFloating()
                }
                // getCurrentPosition returns -1 for an unknown id, so the index throws here and
                // the catch skips the rest of this block.
                val bean: TvRadioChannelBean.DataBean.TvRadioChannelListBean
                if (mIsProvince) {
                    bean = channelData!!.tvRadioChannelList[getCurrentPosition(
                        blueCoreChannelId
                    )]
                } else {
                    bean = channelData!!.tvCityChannelList[getCurrentPosition(
                        blueCoreChannelId
                    )]
                }
                // The bean is marked as played from this page and records the province strip
                // position before being handed to the manager with mRef.
                bean.isDetailPage = false
                bean.playPosition = channelAdapter!!.selectedPos
                if (!AppPlayerManager.getInstance().visibilityStatus) AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE)
                AppPlayerManager.getInstance().setTvLivePlayInfo(false, bean, mRef)
            }
        } catch (e: Exception) {
        }
        //播放器从悬浮窗返回时播放控件消失了
        if (mLivePlayer != null && mLivePlayer!!.visibility == View.GONE) {
            // Restores the header player, which may have been hidden while it played in the
            // floating view.
            mLivePlayer?.visibility = View.VISIBLE
            videoContainer?.visibility = View.VISIBLE
        }
        if (AppPlayerManager.getInstance().getTvPlayer("live") == null) {
            AppPlayerManager.getInstance().addToTvPlayerManager("live", mLivePlayer)
        }
        // Tells the manager TV live now plays at the top of this page rather than in the floating
        // view.
        AppPlayerManager.getInstance().setTvTopLive(true)

        if(mLivePlayer != null)
            mLivePlayer!!.onResume()

        // Without a loaded video and with the page hidden, the floating view is hidden so an empty
        // window does not linger.
        val supportVideo: Boolean = (mLivePlayer != null && mLivePlayer!!.isExitsVideoPlay)
        if(!supportVideo && !mIsVisibleToUser){ //无视频播放且页面不可见时隐藏悬浮窗
            AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
        }
        //播放某个节目后上报播放信息
        reportCurPlayInfo()
    }

    /**
     * Reports the channel and program being played; nothing is sent before a program is known, and
     * the HTTP result is ignored in both callbacks.
     */
    private fun reportCurPlayInfo(){
        if(currentProgramItem != null){
            val zrBaseReportData = BaseReportData(NewsApplication.getUUID(), NewsApplication.getUMID())
            zrBaseReportData.userId = (NewsApplication.getmUserID())
            zrBaseReportData.isp = AppUtil.getSimOperator(NewsApplication.getAppContext())
            zrBaseReportData.blueCoreChannelId = (mCurTvRadioChannelBean?.blueCoreChannelId)
            // Fixed site id and a platform string are sent with every report.
            zrBaseReportData.siteId = "1"
            zrBaseReportData.version = ("android" + NewsApplication.getAppVersion())
            zrBaseReportData.type = "android"

            // Sent with the "tv" type; a missing channel name is sent as an empty string.
            DataReport.reportZRChannelData("tv",
                mCurTvRadioChannelBean?.channelName ?: "", currentProgramItem!!.contId, currentProgramItem!!.name, zrBaseReportData, RefreshTokenInterceptor.getHeader(), object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    override fun onResponse(call: Call, response: okhttp3.Response) {
                    }
                })
        }
    }

    /**
     * Stores the hint first, because setLivePageStatus combines it with its argument.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        mIsVisibleToUser = isVisibleToUser
        setLivePageStatus(isVisibleToUser)
    }

    /**
     * 直播页面的显示状态
     *
     * @param visibility
     */
    private fun setLivePageStatus(visibility: Boolean) {
        // Both the stored hint and the argument must be true, so onStop can hide the page while
        // the hint stays true.
        val viewVisibility = mIsVisibleToUser && visibility
        if (!viewVisibility) {
            if (programListDialog != null && programListDialog!!.isShowing()) {
                programListDialog?.dismiss()
            }
        }
        // Coming back visible while picture-in-picture is active hides the floating view.
        if (viewVisibility && AppPlayerManager.isInPictureInPictureMode) {
            AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
        }
        if (isFirst) {
            //因为isFirst放在请求到接口后，短暂点击此时不会进行后面的操作；
            return
        }

        // 刷新公共区域数据
        if (viewVisibility && isNeedRefreshRankList && !rankPlayNodeList.isNullOrEmpty() && !adapter?.data.isNullOrEmpty()) {
            // Cleared before the request, so one login event causes at most one refresh.
            isNeedRefreshRankList = false
            CztvHttpRequest.getHotPlayData(object : JsonCallback<NewBlueNewsColumnListEntity>() {
                override fun onSuccess(response: Response<NewBlueNewsColumnListEntity>) {
                    // Only a status of "0" with data present counts as success; anything else
                    // leaves the list as it was.
                    if (null != response.body() && TextUtils.equals(
                            response.body().status,
                            "0"
                        ) && response.body().data != null
                    ) {
                        try {
                            val bean: NewBlueNewsColumnListEntity = response.body()
                            //热播
                            if (null != bean && null != bean.data.nodeList && bean.data.nodeList.size > 0 &&
                                null != (bean.data.nodeList[0] as NewBlueNewsColumnListEntity.DataBean.NodeListBean).contents &&
                                (bean.data.nodeList[0] as NewBlueNewsColumnListEntity.DataBean.NodeListBean).contents.size > 0
                            ) {
                                // Keeps the first rank item as the head; the old items are removed
                                // from the adapter's data before the list is cleared, because
                                // removeAll matches against this same list.
                                val item = rankPlayNodeList!![0]
                                adapter!!.data.removeAll(rankPlayNodeList!!)
                                rankPlayNodeList?.clear()
                                rankPlayNodeList?.add(item)
                                // Rebuilds from the first node's contents; with three contents the
                                // list becomes head, then items with positions 0, 1 and 2, each
                                // tagged with a fixed display type.
                                for (i in 0 until (bean.data.nodeList[0] as NewBlueNewsColumnListEntity.DataBean.NodeListBean).contents.size) {
                                    val contentsBean: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean = (bean.data.nodeList[0] as NewBlueNewsColumnListEntity.DataBean.NodeListBean).contents[i] as NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean
                                    contentsBean.displayType = ("66666_look_tv_news_bottom")
                                    contentsBean.looktvRankPlayPosition = i
                                    rankPlayNodeList?.add(contentsBean)
                                }
                                // The new rank items are appended after the column items.
                                adapter!!.addAll(rankPlayNodeList)
                                mWrapAdapter!!.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
        if (viewVisibility) {
            if (AppPlayerManager.NEED_SHOW) {
                // Takeover and restore only apply in the small window mode; full screen is left
                // alone.
                if (mLivePlayer != null && mLivePlayer!!.getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) {
                    val playingType = AppPlayerManager.getInstance().getPlayingType()
                    // 从VideoDetails进入的直播TV播放时 点击退出后回到直播TV页面，则不显示悬浮窗  的判断
                    var isjumpToDetail = false
                    // When the manager is on TV detail playback of this same channel, returning
                    // here does not count as another player taking over.
                    if (playingType == AppPlayerManager.PLAY_TYPE_TV_LIVE_DETAIL) {
                        isjumpToDetail =
                            AppPlayerManager.getInstance().tvChannelListBean.getChannelId() == mCurTvRadioChannelBean?.channelId
                    }
                    // Same precedence as in handlerHeaderView: (another player is running and
                    // floating) or picture-in-picture. The header is hidden, the selection is
                    // saved in mDefaultPos, both strips and the stream list are cleared, and the
                    // pass ends.
                    if (!isjumpToDetail && playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE && AppPlayerManager.getInstance()
                            .havePlaying() && AppPlayerManager.getInstance().visibilityStatus || AppPlayerManager.isInPictureInPictureMode
                    ) {
                        mLivePlayer?.visibility = View.GONE
                        videoContainer?.visibility = View.GONE
                        tvpalyifo?.visibility = View.INVISIBLE
                        headCurLiveProgramName?.visibility = View.INVISIBLE
                        if (channelAdapter != null && lookTvLiveController != null) {
                            // The city block runs second, so a city selection overwrites the saved
                            // position.
                            if (channelAdapter!!.selectedPos >= 0) mDefaultPos =
                                channelAdapter!!.selectedPos
                            channelAdapter!!.setRealSelectedPos(-1)
                            lookTvLiveController!!.getmChannelCdnStreams().clear()
                            channelAdapter!!.notifyDataSetChanged()
                        }
                        if (channelAdapter2 != null && lookTvLiveController != null) {
                            if (channelAdapter2!!.selectedPos >= 0) mDefaultPos =
                                channelAdapter2!!.selectedPos
                            channelAdapter2!!.setRealSelectedPos(-1)
                            lookTvLiveController!!.getmChannelCdnStreams().clear()
                            channelAdapter2!!.notifyDataSetChanged()
                        }
                        return
                    }
                    // The rest only applies while the header is inside the live range of the list.
                    if (lookTvLiveController != null) {
                        if (lookTvLiveController!!.isFirstLiveRange()) { //第一次直播池（当然也能是直播间推荐池）处于直播区域
                            if (!isFirst) { //滚动进入
                                if (mLivePlayer != null && mLivePlayer!!.getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) { //小窗口模式
                                    //重新播放默认频道要根据频道选择的索引播放，不一定是某一个默认
                                    var pos = -1
                                    if (mIsProvince) {
                                        // Uses the strip's current selection; when it is cleared
                                        // (-1), the saved mDefaultPos is used instead.
                                        pos = if (channelAdapter != null) channelAdapter!!.selectedPos else -1
                                        if (pos == -1) pos = mDefaultPos
                                    } else {
                                        pos = if (channelAdapter2 != null) channelAdapter2!!.selectedPos else -1
                                        if (pos == -1) pos = mDefaultPos
                                    }
                                    //TV直播所处于悬浮窗时候不需要重新开启
                                    if (playingType == 0 || playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE || !AppPlayerManager.getInstance()
                                            .havePlaying()
                                    ) {
                                        if (mPrioritySelectTvChannelId.isNullOrEmpty()) {
                                            if (mIsProvince) {
                                                handlerChannelAdapterClick(
                                                    channelData?.tvRadioChannelList?.get(
                                                        pos
                                                    )
                                                )
                                            } else {
                                                handlerChannelAdapterClick(
                                                    channelData?.tvCityChannelList?.get(
                                                        pos
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        //悬浮窗不可见,时还原为可视播放,其他情况都进行隐藏
                                        if (!AppPlayerManager.getInstance().visibilityStatus) {
                                            // TV live is running elsewhere: with the floating view
                                            // hidden, the manager re-enters TV live and keeps the
                                            // user's pause; otherwise the player comes back from
                                            // the floating view to the top.
                                            AppPlayerManager.getInstance().enterTvLive(mOnPauseByUser)
                                        } else {
                                            AppPlayerManager.getInstance().setTvTopLive(true)
                                            AppPlayerManager.getInstance().removePlayerFromFloating(true)
                                        }
                                    }
                                    mLivePlayer?.visibility = View.VISIBLE
                                    videoContainer?.visibility = View.VISIBLE
                                } else { //全屏模式关闭悬浮窗
                                    // In full screen only the floating view is hidden.
                                    AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
                                }
                            } else { //第一次进入
                                AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
                            }
                        } else { //如果不在直播区域
                            // Outside the live range, a visible floating view playing TV live is
                            // shown and the player is moved into it.
                            if (AppPlayerManager.getInstance().visibilityStatus && mLivePlayer != null) {
                                if (AppPlayerManager.getInstance()
                                        .getPlayingType() == AppPlayerManager.PLAY_TYPE_TV_LIVE
                                ) {
                                    AppPlayerManager.getInstance().showFloatingView()
                                    AppPlayerManager.getInstance().addPlayerToFloating()
                                    mLivePlayer?.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
            //播放心跳
            if (channelAdapter != null && channelData?.tvRadioChannelList != null && channelAdapter!!.selectedPos != -1 && channelData!!.tvRadioChannelList.size > channelAdapter!!.selectedPos) {
                // The heartbeat is only sent for a valid province selection, with the channel id
                // in both id slots and the page type as a string.
                val blueCoreChannelId: String =
                    channelData!!.tvRadioChannelList[channelAdapter!!.selectedPos].blueCoreChannelId
                HeartUtils.startHeart(
                    blueCoreChannelId,
                    blueCoreChannelId,
                    NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.type.toString() + ""
                )
            }

            if (currentProgramItem != null && lookTvLiveController != null) {
                //异常情况：即页面切到本页后，切换频道后数据已经加载完成需手动播放视频
                val firstLiveRange: Boolean = lookTvLiveController!!.isFirstLiveRange()
                val haveFloatingView: Boolean = AppPlayerManager.NEED_SHOW
                // Only when there is no floating view feature: a current live item gets its stream
                // refreshed, a paused player resumes, and anything else is rebuilt as a replay
                // URL.
                if (firstLiveRange && haveFloatingView == false && mLivePlayer != null) {
                    if (lookTvLiveController!!.isCurrentLive) { //当前播放的是滚动直播间的某个视频，更新下播放源
                        lookTvLiveController!!.updateCdnStream(
                            lookTvLiveController!!.mCurCdnIndex,
                            currentProgramItem!!.isForbidLive
                        )
                    } else { //当前播放的不是滚动直播间中的某个视频数据，则需要更新当前播放器状态和重新开始播放
                        if (mLivePlayer?.playerState == SuperPlayerDef.PlayerState.PAUSE) { //当前是已暂停状态，恢复即可，其他逻辑不变
                            if (mLivePlayer != null) mLivePlayer!!.onResume()
                        } else {
                            lookTvLiveController!!.makePlayUrl(false, currentProgramItem)
                        }
                    }
                }
            }
            if (!isFirst && mLivePlayer != null) {
                // The last step runs 500 ms later, so it sees the player type after the manager
                // has settled.
                mLivePlayer?.postDelayed({
                    var playingType = AppPlayerManager.getInstance().playingType
                    // Another kind of playback owns the floating view: the header player is paused
                    // unless the user paused it, then hidden.
                    if (playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE && AppPlayerManager.getInstance().visibilityStatus) {
                        if(!mOnPauseByUser){
                            //用户没有手动暂停，才直接去暂停
                            if (mLivePlayer != null)
                                mLivePlayer!!.onPause()
                        }
                        if (mLivePlayer != null)
                            mLivePlayer!!.visibility = View.GONE
                        videoContainer?.visibility = View.GONE
                    } else {
                        //恢复
                        if(!mOnPauseByUser && playingType != AppPlayerManager.PLAY_TYPE_TV_LIVE)
                        // This check sits under the unbraced if above, so a restart happens only
                        // when the user did not pause and the manager is not on TV live; the
                        // visibility restore below always runs.
                        if (mLivePlayer != null && !mLivePlayer!!.isPlaying)
                            mLivePlayer!!.reStart()

                        if (mLivePlayer != null && mLivePlayer!!.visibility == View.GONE) {
                            if (mLivePlayer != null) mLivePlayer!!.visibility = View.VISIBLE
                            videoContainer?.visibility = View.VISIBLE
                        }
                    }
                }, 500)
            }
        } else {
            // Hiding only acts in the small window mode; a full-screen player is left as it is.
            if (mLivePlayer != null && mLivePlayer!!.getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) { //小窗口模式
                // Saves whether the user paused, so the next visible pass does not override that
                // choice.
                if(mLivePlayer != null) mOnPauseByUser = mLivePlayer!!.onPauseByUser()
                // While TV live is the manager's visible type: a playing video moves into the
                // floating view; otherwise it is paused and the floating view is cleared and
                // hidden.
                if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().playingType == AppPlayerManager.PLAY_TYPE_TV_LIVE
                    && AppPlayerManager.getInstance().visibilityStatus) {
                    if(mLivePlayer != null && mLivePlayer!!.isPlaying) {
                        if(mLivePlayer != null && mLivePlayer!!.isExitsVideoPlay)
                            AppPlayerManager.getInstance().addPlayerToFloating()
                    }else{
                        if(mLivePlayer != null && mLivePlayer!!.isExitsVideoPlay) mLivePlayer!!.onPause()
                        //防止播放器停止了还在悬浮框悬浮
                        AppPlayerManager.getInstance().removePlayerFromFloating()
                        AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
                    }
                } else {
                    // Otherwise a playing header player is paused only when no floating view is
                    // showing.
                    if (mLivePlayer != null && mLivePlayer!!.isPlaying
                        && !AppPlayerManager.getInstance().visibilityStatus) {
                        if(mLivePlayer != null) mLivePlayer!!.onPause()
                    }
                }
                // Detaches the controller's video status listener from the list when the page
                // hides.
                if (lookTvLiveController != null && lookTvLiveController!!.videoStatusListen != null) {
                    lookTvLiveController!!.videoStatusListen.detachFromList()
                }
            }
        }
    }


    /**
     * Hides the page on stop only if it was the visible tab; the stored hint stays true, so
     * onResume can show it again.
     */
    override fun onStop() {
        super.onStop()
        if (mIsVisibleToUser) {
            setLivePageStatus(false)
        }
    }

    /**
     * Reapplies the visible state on resume for the visible tab; this is also where the 500 ms
     * restore pass runs again.
     */
    override fun onResume() {
        super.onResume()
        if (mIsVisibleToUser) {
            setLivePageStatus(true)
        }
    }


    /**
     * requireView needs the fragment's view; a call after the view is destroyed throws
     * IllegalStateException.
     */
    private fun startLoading() {
        requireView().findViewById<IosIndicatorView>(com.zenbefen.android.chinablue.R.id.fragment_live_two_ios_viewId)?.startAnimation()
        requireView().findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.fragment_live_two_loadingId)?.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        requireView().findViewById<IosIndicatorView>(com.zenbefen.android.chinablue.R.id.fragment_live_two_ios_viewId)?.stopAnimation()
        requireView().findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.fragment_live_two_loadingId)?.visibility = View.GONE
    }

    /**
     * Searches the active strip for an entry whose blueCoreChannelId or channelId equals the id,
     * returning the first match; for example, data [A(blueCoreChannelId "x1", channelId "11"), B]
     * with "11" gives 0. It returns -1 when nothing matches or the strip is empty.
     */
    private fun getCurrentPosition(blueCoreChannelId: String?): Int {
        if (mIsProvince) {
            //刷新选中先找到当前选中频道的位置
            if (channelAdapter?.getmData() != null && channelAdapter!!.getmData().isNotEmpty()) {
                for (i in channelAdapter!!.getmData().indices) {
                    if (TextUtils.equals(channelAdapter!!.getmData()[i].blueCoreChannelId, blueCoreChannelId)) {
                        return i
                    } else if (TextUtils.equals(
                            channelAdapter!!.getmData()[i].channelId,
                            blueCoreChannelId
                        )
                    ) {
                        return i
                    }
                }
            }
        } else {
            if (channelAdapter2?.getmData() != null && channelAdapter2!!.getmData().isNotEmpty()) {
                for (i in channelAdapter2!!.getmData().indices) {
                    if (TextUtils.equals(channelAdapter2!!.getmData()[i].blueCoreChannelId, blueCoreChannelId)) {
                        return i
                    } else if (TextUtils.equals(
                            channelAdapter2!!.getmData()[i].channelId,
                            blueCoreChannelId
                        )
                    ) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    /**
     * 接收推送
     */
    fun setTvChannelIdFromPush(channelId: String?) {
        mPrioritySelectTvChannelId = channelId
        if (channelData?.tvRadioChannelList != null && context != null && !this.isDetached) {
            if (channelAdapter?.getmData() != null && channelAdapter!!.getmData().isNotEmpty()) {
                if (programListDialog != null && programListDialog!!.isShowing) {
                    programListDialog!!.dismiss()
                }
                // The outer loop does not stop at a match, so an id listed more than once in the
                // combined list switches channel once per match.
                for (i in channelData!!.allChannelList.indices) {
                    if (TextUtils.equals(channelData!!.allChannelList[i].blueCoreChannelId,channelId) || TextUtils.equals(channelData!!.allChannelList[i].channelId,channelId)) {
                        if (!channelData!!.allChannelList[i].blueCoreChannelId.contains("SX")) {

                            mIsProvince = true
                            for (j in channelData!!.tvRadioChannelList.indices) {
                                if (TextUtils.equals(channelData!!.tvRadioChannelList[j].blueCoreChannelId,channelId) || TextUtils.equals(channelData!!.tvRadioChannelList[j].channelId,channelId)) {
                                    // Switches the strip and plays the channel, then records its
                                    // index as the default for later restores.
                                    setProvinceOrCity(j, channelData!!.tvRadioChannelList[j])
                                    mDefaultPos = j
                                    break
                                }
                            }
                        } else {
                            mIsProvince = false
                            for (j in channelData!!.tvCityChannelList.indices) {
                                if (TextUtils.equals(channelData!!.tvCityChannelList[j].blueCoreChannelId,channelId) || TextUtils.equals(channelData!!.tvCityChannelList[j].channelId,channelId)) {
                                    setProvinceOrCity(j, channelData!!.tvCityChannelList[j])
                                    mDefaultPos = j
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * id is the index in the active strip: it pauses radio or audio playback that would clash with
     * the video, clears the other strip, scrolls this one to the index, and plays the channel.
     */
    private fun setProvinceOrCity(id: Int, tvRadioChannelListBean: TvRadioChannelBean.DataBean.TvRadioChannelListBean) {
        val bPlaying = (AppPlayerManager.getInstance().getPlaying(AppPlayerManager.PLAY_TYPE_RADIO_LIVE)
                || AppPlayerManager.getInstance().getPlaying(AppPlayerManager.PLAY_TYPE_AUDIO))
        if (AppPlayerManager.NEED_SHOW && bPlaying) {
            // The non-null assertion throws if the header has not been built yet.
            videoContainer!!.visibility = View.VISIBLE
            AppPlayerManager.getInstance().pauseBroadcast() //如果正在播放电音 视频与其冲突
        }
        if (mIsProvince) {
            if (channelAdapter2 != null) {
                channelAdapter2!!.setRealSelectedPos(-1)
                channelAdapter2!!.notifyDataSetChanged()
            }
            channelRecycleView?.layoutManager?.smoothScrollToPosition(channelRecycleView, null, id)
        } else {
            if (channelAdapter != null) {
                channelAdapter!!.realSelectedPos = -1
                channelAdapter!!.notifyDataSetChanged()
            }
            channelRecycleView2?.layoutManager?.smoothScrollToPosition(channelRecycleView2, null, id)
        }
        handlerChannelAdapterClick(tvRadioChannelListBean)
    }


    /**
     * In full screen the back press only returns the player to the window and is consumed;
     * otherwise it is left to the host.
     */
    override fun onBackPressed(): Boolean {
        return if (mLivePlayer != null && mLivePlayer!!.getPlayerMode() === SuperPlayerDef.PlayerMode.FULLSCREEN) { //全屏模式
            if(mLivePlayer != null) mLivePlayer!!.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            true
        } else {
            false
        }
    }

    /**
     * Must be called before the demand entry can be clicked, since mGoDemand has no default.
     */
    fun goDemandListener(lis: View.OnClickListener) {
        mGoDemand = lis
    }

}
