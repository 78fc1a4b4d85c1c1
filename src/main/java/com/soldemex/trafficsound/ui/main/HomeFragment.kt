/*
 * Runs the home screen: a top image banner, a center carousel of live broadcasts, a promo image
 * and a paged video list with pull-to-refresh and load-more. The inner FragmentListener receives
 * every view callback and every presenter result. It starts requests and writes the results back
 * into the fragment's fields and views. Loading starts in the first onResume, and again on refresh
 * or on a matching EventBus event. mPageNum and mRefreshStatus are set before each list request,
 * and getHomeVideoSuccess reads them to decide whether the page replaces or extends homeListData.
 */
package com.soldemex.trafficsound.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.zenvifen.AppUserInfoManager
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest
import cn.com.zenvifen.network.model.request.FocusOfficialRequest
import cn.com.zenvifen.network.model.request.VideoPlayRequest
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse
import cn.com.zenvifen.network.model.response.AddPlayCountResponse
import cn.com.zenvifen.network.model.response.BannerResponse
import cn.com.zenvifen.network.model.response.EventResponse
import cn.com.zenvifen.network.model.response.HomeVideoResponse
import cn.com.zenvifen.network.model.response.LiveDetailResponse
import cn.com.zenvifen.util.BitmapUtil
import cn.com.zenvifen.util.ImageLoader
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.baidu.mobstat.StatService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.to.aboomy.banner.HolderCreator
import com.to.aboomy.banner.OnPageItemClickListener
import com.soldemex.common.base.BaseFragment
import com.soldemex.common.util.DimensionUtil
import com.soldemex.common.util.isNotNullOrEmpty
import com.soldemex.common.util.unsafeLazy
import com.soldemex.common.util.MultipleClicksUtil
import com.soldemex.trafficsound.R
import com.soldemex.trafficsound.databinding.FragmentHomeBinding
import com.soldemex.trafficsound.databinding.NormalBannerBinding
import com.soldemex.trafficsound.tool.RouterManager
import com.soldemex.trafficsound.tool.ToastSameIosUtil
import com.soldemex.trafficsound.ui.audio.AudioActivity
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter
import com.soldemex.trafficsound.ui.live.IdolTopActivity
import com.soldemex.trafficsound.ui.live.listener.GetLiveDetailListener
import com.soldemex.trafficsound.ui.login.LoginActivity
import com.soldemex.trafficsound.ui.main.adapter.HomeListAdapter
import com.soldemex.trafficsound.ui.main.listener.HomeListener
import com.soldemex.trafficsound.ui.main.presenter.HomePresenter
import com.soldemex.trafficsound.ui.message.GeneralMessageActivity
import com.soldemex.trafficsound.ui.message.ReviewerMessageActivity
import com.soldemex.trafficsound.ui.mine.listener.GetAccountUserInfoListener
import com.soldemex.trafficsound.ui.mine.presenter.GetAccountUserInfoPresenter
import com.soldemex.trafficsound.ui.offcial.OfficialActivity
import com.soldemex.trafficsound.ui.search.SearchActivity
import com.soldemex.trafficsound.ui.share.ShareOtherDialog
import com.soldemex.trafficsound.ui.share.ShareUtil
import com.soldemex.trafficsound.ui.travel.TravelActivity
import com.soldemex.trafficsound.ui.video.VideoPlayActivity
import com.soldemex.trafficsound.ui.web.WebSiteActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with EventBus in initView, which runs from onCreateView, and unregistered in
 * onDestroyView, so events arrive only while a view exists.
 */
class HomeFragment : BaseFragment() {
    private val binding: FragmentHomeBinding by unsafeLazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }
    /**
     * Data list behind the adapter; positions from adapter callbacks index straight into it, so it
     * must stay in step with the adapter's items.
     */
    private val homeListData = ArrayList<HomeVideoResponse.DataBeanX.DataBean>()
    private lateinit var homePresenter: HomePresenter
    private lateinit var homeListAdapter: HomeListAdapter
    private var bannerResponse: BannerResponse? = null
    /**
     * Page to request next, starting at 1; onLoadMore raises it before the request and
     * basicFailure lowers it again when a load-more fails, so a retry asks for the same page.
     */
    private var mPageNum = 1
    /**
     * 1 means the next list result replaces the list (first load, refresh, event); 2 means it is
     * appended (load-more).
     */
    private var mRefreshStatus = 1
    /**
     * Lets onResume load the banner and list only the first time; later resumes keep what is
     * shown.
     */
    private var firstEnter = true
    /**
     * Link for the promo image, taken from the first bannerVos entry in getBannerSuccess.
     */
    private lateinit var bannerJumpUrl: String

    private val listener = FragmentListener()

    private lateinit var shareOtherDialog: ShareOtherDialog

    private lateinit var focusOfficialPresenter: FocusOfficialPresenter
    /**
     * Row of the last child click; focusOfficialSuccess flips the follow flag at this index, so it
     * assumes no other child click happened before the response.
     */
    private var mCheckPosition: Int = 0

    /**
     * Share fields are filled together when a row's share icon is tapped and read later by the
     * share helpers once the dialog reports a choice.
     */
    private var shareTitle: String? = null
    private var shareId = 0
    private var shareSource = 0
    private var shareUrl: String? = null
    private var shareBitmap: Bitmap? = null

    private lateinit var accountUserInfoPresenter: GetAccountUserInfoPresenter

    /**
     * Reviewer flag from the account info: 1 sends the message icon to ReviewerMessageActivity,
     * any other value to GeneralMessageActivity; stays 0 unless getAccountUserInfoSuccess runs.
     */
    private var isChecker = 0

    /**
     * Builds each top-banner page from its data item, cast to String because getBannerSuccess
     * gives the banner a list of image URLs, loaded with corner value 10 and a placeholder
     * drawable.
     */
    private val holderCreator: HolderCreator = HolderCreator { _, _, imageUrl ->
        val binding = NormalBannerBinding.inflate(layoutInflater)
        binding.root.apply {
            ImageLoader.loadCenterCropRoundedCorner(this, imageUrl as String, 10, R.drawable.loading_image_home_banner)
        }
    }

    companion object {
        fun newInstance() = HomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView wires the views and registers for events each time a view is created;
        // onDestroyView undoes the registration.
        initView()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Presenters are created after the view exists and before the first onResume, which is
        // where homePresenter is first used.
        homePresenter = HomePresenter(listener)
        focusOfficialPresenter = FocusOfficialPresenter(listener)
        accountUserInfoPresenter = GetAccountUserInfoPresenter(listener)
        // Account info is requested only when logged in, so guests keep the default isChecker and
        // message icon.
        if (AppUserInfoManager.getInstance().haveLogin()) {
            val accountUserInfoRequest = AccountUserInfoRequest().apply {
                userToken = AppUserInfoManager.getInstance().userToken
                userId = AppUserInfoManager.getInstance().userId
            }
            accountUserInfoPresenter.getAccountUserInfo(accountUserInfoRequest)
        }
    }

    override fun onResume() {
        super.onResume()
        // Page start here pairs with page end in onPause, so StatService counts time on this page
        // under the name HomeFragment.
        context?.let { StatService.onPageStart(it, "HomeFragment") }
        if (firstEnter) {
            firstEnter = false
            homePresenter.getHomeBanner()
            getHomeList()
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let { StatService.onPageEnd(it, "HomeFragment") }
    }

    /**
     * Asks for page mPageNum with 10 items; the user id is attached only when one is stored. The
     * result returns to getHomeVideoSuccess or basicFailure on the listener.
     */
    private fun getHomeList() {
        val videoPlayRequest = VideoPlayRequest()
        videoPlayRequest.pageNum = mPageNum
        videoPlayRequest.pageSize = 10
        if (AppUserInfoManager.getInstance().userId.isNotEmpty())
            videoPlayRequest.userId = AppUserInfoManager.getInstance().userId
        homePresenter.getHomeVideo(videoPlayRequest)
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        binding.listener = listener
        homeListAdapter = HomeListAdapter()
        // getHomeVideoSuccess later updates both homeListData and the adapter.
        homeListAdapter.setList(homeListData)
        binding.rvHome.adapter = homeListAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(listener)
        homeListAdapter.setOnItemClickListener(listener)
        homeListAdapter.setOnItemChildClickListener(listener)
        // Top banner turns every 3000 ms and routes page clicks to onPageItemClick; the center
        // banner turns every 4000 ms and has no click listener.
        binding.topBanner.setAutoTurningTime(3000)
            .setAutoPlay(true)
            .setHolderCreator(holderCreator)
            .setPageMargin(DimensionUtil.dp2px(6f), DimensionUtil.dp2px(8f))
            .setOnPageClickListener(listener)
        binding.centerBanner.setAutoTurningTime(4000)
            .setAutoPlay(true)
            .setHolderCreator(ImageHolderCreator(context))
            .setPageMargin(DimensionUtil.dp2px(80f), DimensionUtil.dp2px(8f))
    }

    /**
     * Sends the opposite of the row's current follow flag: "0" becomes "1", any other value
     * becomes "0". The local flag is left unchanged until focusOfficialSuccess runs.
     */
    private fun focusOfficial(position: Int) {
        val focusOfficialRequest = FocusOfficialRequest()
        focusOfficialRequest.isFocus =
            if ("0" == homeListData[position].isFocus) "1" else "0"
        focusOfficialRequest.officialNumberId = homeListData[position].officialNumberId
        focusOfficialPresenter.focusOfficial(focusOfficialRequest)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventResponse) {
        // Only an event whose message equals this class's simple name reloads; it resets to page 1
        // in replace mode and refetches list and banner, like pull-to-refresh.
        if (event.message == this.javaClass.simpleName) {
            mRefreshStatus = 1
            mPageNum = 1
            getHomeList()
            homePresenter.getHomeBanner()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * One object serves as click, refresh, banner, share and presenter callback target; its
     * callbacks read and write the fragment's fields directly.
     */
    inner class FragmentListener : View.OnClickListener, PlatformActionListener, OnItemClickListener,
        OnItemChildClickListener, OnRefreshLoadMoreListener, HomeListener,
        FocusOfficialListener, GetLiveDetailListener,
        GetAccountUserInfoListener, OnPageItemClickListener {

        /**
         * Maps the banner page onto imageRoundVos with position % count, e.g. position 5 with 3
         * images uses entry 2; count falls back to 1 when the list is null. Only entries with a
         * non-empty linkurl navigate.
         */
        override fun onPageItemClick(view: View?, position: Int) {
            val count = bannerResponse?.data?.imageRoundVos?.size ?: 1
            if (isNotNullOrEmpty(bannerResponse?.data?.imageRoundVos?.get(position % count)?.linkurl)) {
                context?.let {
                    RouterManager.go(
                        it,
                        bannerResponse!!.data!!.imageRoundVos[position % count].linkurl
                    )
                }
            }
        }

        /**
         * Passes the live item's orientation flag, status and id to RouterManager.goLive.
         */
        override fun getLiveDetailSuccess(liveDetailResponse: LiveDetailResponse) {
            RouterManager.goLive(
                activity,
                liveDetailResponse.data.verticalScreen,
                liveDetailResponse.data.status,
                liveDetailResponse.data.id
            )
        }

        /**
         * If a load-more failed, the page counter steps back (e.g. 3 to 2), so the next load-more
         * asks for the same page. Both indicators stop whatever request failed.
         */
        override fun basicFailure(errorInfo: String) {
            if (binding.refreshLayout.isLoading) mPageNum--
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        override fun onClick(v: View?) {
            // Quick repeat taps are dropped before any navigation.
            if (MultipleClicksUtil.isShortClick()) {
                return
            }
            when (v?.id) {
                R.id.iv_search -> {
                    startActivity(
                        Intent(activity, SearchActivity::class.java).putExtra("position", 1)
                    )
                }
                R.id.ll_accompany -> {
                    startActivity(
                        Intent(activity, AudioActivity::class.java)
                    )
                }
                R.id.ll_go_out -> {
                    startActivity(Intent(activity, TravelActivity::class.java))
                }
                R.id.ll_idol -> {
                    startActivity(
                        Intent(activity, IdolTopActivity::class.java)
                    )
                }
                R.id.ll_activity -> {
                    val bundle = Bundle()
                    bundle.putString("jump_type", "activity")
                    bundle.putString("LINK_URL", "/#/activity/list")
                    WebSiteActivity.start(activity, bundle)
                }
                R.id.iv_message -> {
                    // Guests are sent to login; logged-in users go to the reviewer or general
                    // message screen by isChecker.
                    if (AppUserInfoManager.getInstance().haveLogin()) {
                        startActivity(if (isChecker == 1) Intent(activity, ReviewerMessageActivity::class.java) else Intent(activity, GeneralMessageActivity::class.java))
                    } else {
                        LoginActivity.openActivity(activity, javaClass.simpleName)
                    }
                }
                R.id.iv_receive -> {
                    // The promo image navigates only when its stored link is non-empty.
                    if (isNotNullOrEmpty(bannerJumpUrl)) {
                        context?.let {
                            RouterManager.go(
                                it,
                                bannerJumpUrl
                            )
                        }
                    }
                }
            }
        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Stored for every child click, so a share or name tap also moves the row that
            // focusOfficialSuccess will update.
            mCheckPosition = position
            when (view.id) {
                R.id.tv_home_list_name,
                R.id.iv_home_list_pic -> {
                    // Rows with officialNumberId 0 open nothing.
                    if (!MultipleClicksUtil.isShortClick() && 0 != homeListData[position].officialNumberId) {
                        val bundle = Bundle()
                        bundle.putInt("id",homeListData[position].officialNumberId)
                        OfficialActivity.openActivity(activity, bundle)
                    }
                }
                R.id.iv_home_list_share -> {
                    // Captured now because the dialog reports its choice later through sendBack.
                    shareTitle = homeListData[position].title
                    shareId = homeListData[position].id
                    shareSource = homeListData[position].source
                    shareBitmap = BitmapUtil.drawable2Bitmap(requireContext(), R.drawable.icon_share_logo)
                    // The share link carries the row's id and source as query values.
                    shareUrl = "https://m.radio-app.example/#/other/video?id=" + shareId + "&source=" + shareSource
                    shareOtherDialog =
                        ShareOtherDialog(activity, object : ShareOtherDialog.ShareSelectOtherBackListener {
                            // Index of the share target picked in the dialog
                            override fun sendBack(code: Int) {
                                // Codes 0 to 4 each pick one share helper; any other code does
                                // nothing.
                                when (code) {
                                    0 -> shareWeChat()
                                    1 -> shareWeChatMoment()
                                    2 -> shareWeibo()
                                    3 -> shareQQ()
                                    4 -> shareQQZone()
                                }
                            }
                        })
                }
                R.id.tv_isLike -> {
                    if (MultipleClicksUtil.isShortClick()) {
                        return
                    }
                    // Following needs a stored user id; without one the login screen opens
                    // instead.
                    val userId = AppUserInfoManager.getInstance().userId
                    if (userId.isEmpty()) {
                        LoginActivity.openActivity(activity, javaClass.simpleName)
                    } else focusOfficial(position)
                }
            }
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (MultipleClicksUtil.isShortClick()) {
                return
            }
            // Opens the player with the row's source, id and list position.
            val bundle = Bundle()
            bundle.putInt("source", homeListData[position].source)
            bundle.putInt("position", position)
            bundle.putInt("id", homeListData[position].id)
            VideoPlayActivity.start(
                activity, bundle
            )
        }

        /**
         * Pull-to-refresh resets to page 1 in replace mode and reloads the banners too.
         */
        override fun onRefresh(refreshLayout: RefreshLayout) {
            mRefreshStatus = 1
            mPageNum = 1
            getHomeList()
            homePresenter.getHomeBanner()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Marks append mode and moves to the next page before requesting; basicFailure undoes
            // the step on failure.
            mRefreshStatus = 2
            mPageNum++
            getHomeList()
        }

        override fun getHomeVideoSuccess(homeVideoResponse: HomeVideoResponse) {
            // Both indicators stop first, since one of them started this request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (mRefreshStatus) {
                1 -> {
                    homeListData.clear()
                    homeListData.addAll(homeVideoResponse.data!!.data)
                    homeListAdapter.setList(homeListData)
                }
                2 -> {
                    // The new page goes into both homeListData and the adapter so click positions
                    // keep matching the data list.
                    homeListData.addAll(homeVideoResponse.data!!.data)
                    homeListAdapter.addData(homeVideoResponse.data!!.data)
                }
            }
            // Load-more stays on while fewer rows are held than total, e.g. 20 of 25 keeps it on,
            // 30 of 30 turns it off.
            binding.refreshLayout.setEnableLoadMore(homeListData.size < homeVideoResponse.data!!.total)
        }

        override fun getBannerSuccess(bannerResponse: BannerResponse) {
            // Kept so onPageItemClick can look up the link of a clicked page.
            this@HomeFragment.bannerResponse = bannerResponse
            val banners = mutableListOf<String>()
            bannerResponse.data?.imageRoundVos?.forEach {
                // Null entries add an empty string so each page index still matches its
                // imageRoundVos entry.
                banners.add(it?.imgurl ?: "")
            }
            binding.topBanner.setPages(banners)
            // The carousel is hidden when there are no live broadcasts.
            binding.centerBanner.visibility = if (bannerResponse.data.liveBroadcastVos.isNullOrEmpty()) View.GONE else View.VISIBLE
            val centerBanners = mutableListOf<BannerResponse.DataBean.LiveBroadcastVosBean>()
            bannerResponse.data?.liveBroadcastVos?.let {
                centerBanners.addAll(it)
            }
            binding.centerBanner.setPages(centerBanners)
            // The promo image shows only when bannerVos has entries; its link falls back to an
            // empty string, which onClick ignores.
            if (isNotNullOrEmpty(bannerResponse.data?.bannerVos)) {
                ImageLoader.loadCenterCropRoundedCorner(binding.ivReceive, bannerResponse.data.bannerVos[0].imgurl, DimensionUtil.dp2px(5f), R.drawable.loading_img4)
                bannerJumpUrl = bannerResponse.data?.bannerVos?.get(0)?.linkurl ?: ""
                binding.ivReceive.visibility = View.VISIBLE
            } else {
                binding.ivReceive.visibility = View.GONE
            }
        }

        /**
         * A completed share shows a toast and closes the dialog; errors and cancels do nothing.
         */
        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
            showToast("分享成功")
            shareOtherDialog.dismiss()
        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
        }

        override fun onCancel(platform: Platform, i: Int) {
        }

        override fun getAccountUserInfoSuccess(accountUserInfoResponse: AccountUserInfoResponse) {
            // The flag is stored locally for the message icon and also in AppUserInfoManager.
            isChecker = accountUserInfoResponse.data.ischecker
            AppUserInfoManager.getInstance().setIsCheck(isChecker)
            val unReadCount = accountUserInfoResponse.data.unReadCount
            // Any unread count above zero switches to the unread icon; zero or less restores the
            // plain one.
            if (unReadCount.toInt() > 0) {
                binding.ivMessage.setBackgroundResource(R.drawable.ic_home_message_unread)
            } else {
                binding.ivMessage.setBackgroundResource(R.drawable.ic_home_message)
            }
        }

        /**
         * Flips the row at mCheckPosition the same way focusOfficial chose the request value, then
         * redraws only that row; a non-zero score also shows a points toast.
         */
        override fun focusOfficialSuccess(addPlayCountResponse: AddPlayCountResponse) {
            if ("0" == homeListData[mCheckPosition].isFocus)
                homeListData[mCheckPosition].isFocus = "1"
            else
                homeListData[mCheckPosition].isFocus = "0"
            homeListAdapter.notifyItemChanged(mCheckPosition)
            if(addPlayCountResponse.data.score.score != 0){
                ToastSameIosUtil.show(requireContext(), "积分+" + addPlayCountResponse.data?.score?.score,true)
            }
        }
    }

    /**
     * Share helpers use the fields captured on the share tap and report to listener's onComplete,
     * onError or onCancel.
     */
    private fun shareWeChat() {
        ShareUtil.shareToWechat(
            activity,
            shareTitle,
            "",
            shareUrl,
            shareBitmap,
            listener
        )
    }

    private fun shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(
            activity,
            shareTitle,
            "",
            shareUrl,
            shareBitmap,
            listener
        )
    }

    private fun shareWeibo() {
        ShareUtil.shareToWeibo(
            shareUrl,
            listener
        )
    }

    /**
     * These two pass a fixed logo image URL instead of shareBitmap.
     */
    private fun shareQQ() {
        ShareUtil.shareQQ(
            activity,
            shareTitle,
            "分享",
            shareUrl,
            "http://static.radio-app.example/share_logo.png",
            listener
        )
    }

    private fun shareQQZone() {
        ShareUtil.shareQQZone(
            activity,
            shareTitle,
            "分享",
            shareUrl,
            shareUrl,
            "http://static.radio-app.example/share_logo.png",
            listener
        )
    }
}
