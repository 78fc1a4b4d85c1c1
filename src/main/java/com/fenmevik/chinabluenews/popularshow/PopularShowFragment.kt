/*
 * Shows a page with three auto-scrolling horizontal rows of people and a view pager of news
 * columns below them, while the base class handles a live player. getLayoutView binds the views.
 * onViewCreated marks the fragment prepared, and lazyLoad runs bindData only once, when the
 * fragment is both prepared and visible. bindData starts a request, and its callback passes the
 * result to setNewView. setNewView reorders the lists, gives them to FamousMouthHolder for the
 * rows, and fills the pager. Visibility changes go through setUserVisibleHint, which starts or
 * hides the player, clears a pending notify column id and forwards the hint to the current pager
 * page.
 */
package com.fenmevik.chinabluenews.popularshow

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation
import com.fenmevik.chinabluenews.base.BasePlayerFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager2
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FamousMouthHolder
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.adapter.NewsNavigationAdapter
import com.fenmevik.chinabluenews.oldstruct.listener.AppBarLayoutStateChangeListener
import com.fenmevik.chinabluenews.ui.AutoPollRecyclerView
import com.fenmevik.chinabluenews.ui.AutoPollRecyclerView2
import com.fenmevik.chinabluenews.ui.DraggableFrameLayout
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack
import com.fenmevik.chinabluenews.utils.UrlUtil
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.google.android.material.appbar.AppBarLayout
import com.lzy.okgo.model.Response
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.VideoSourceType
import com.xinlan.utilstools.LogUtils
import com.xinlan.utilstools.StringUtil
import com.xinlan.utilstools.SystemNetUtils
import com.soldemex.trafficsound.R

/**
 * 主播秀 页面.
 */
class PopularShowFragment : BasePlayerFragment() {

    @JvmField
    @BindView(R.id.abl)
    var appBarLayout: AppBarLayout? = null
    @JvmField
    @BindView(R.id.allItem)
    var mAllIem: View? = null
    @JvmField
    @BindView(R.id.draggableItem)
    var mDraggableItem: DraggableFrameLayout? = null

    @JvmField
    @BindView(R.id.recycler_left)
    var mRecyclerLeft: AutoPollRecyclerView? = null

    @JvmField
    @BindView(R.id.recycler_right)
    var mRecyclerRight: AutoPollRecyclerView2? = null

    @JvmField
    @BindView(R.id.recycler_all)
    var mRecyclerAll: AutoPollRecyclerView2? = null

    @JvmField
    @BindView(R.id.loading_layout)
    var mLoadingLayout: LoadingLayoutWithBack? = null
    @JvmField
    @BindView(R.id.show_blank_icon)
    var blankView: ImageView? = null

    /**
     * Created by setNewView or setView; getPlayerRootView and setUserVisibleHint use it to find
     * the current page's fragment.
     */
    private var mVpAdapter: NewsNavigationAdapter? = null
    private var currTabPos: Int = 0
    /**
     * Filled only by setView, with its reordered items; handlerNotifyColumnId searches these
     * items, and setUserVisibleHint checks whether it is null.
     */
    private var mDataBean: List<FamousMouth.DataBean?>? = null
    /**
     * Set in onViewCreated, so lazyLoad cannot run bindData before the bound views exist.
     */
    private var isPrepared: Boolean = false
    /**
     * Cleared after the first bindData, so later calls to lazyLoad do nothing.
     */
    private var isFirst = true
    @JvmField
    var mId: String? = null
    @JvmField
    var mMarginToTop: Int = 0
    @JvmField
    var mColorful = false
    @JvmField
    @BindView(R.id.vp_news)
    var vp: NoScrollViewPager2? = null

    // 当前viewpager显示的子fragment位置
    var lastPosition = -1


    /**
     * Besides inflating, the loading layout's retry button repeats the request itself, not the
     * whole bindData, so the player setup is not run again. The root view is also given the top
     * margin set in mMarginToTop.
     */
    override fun getLayoutView(inflater: LayoutInflater?, container: ViewGroup?): View {
        val view = inflater!!.inflate(R.layout.fragment_popular_show, container, false)
        ARouter.getInstance().inject(this)
        ButterKnife.bind(this, view)
        mLoadingLayout!!.setEmptyImage(R.mipmap.no_network)
        mLoadingLayout!!.setErrorImage(R.mipmap.empty_blue_default)
        mLoadingLayout!!.setOnRetryClickListener { loadRadioChannelData() }
        NewsFragmentHeightManager.marginToTopRoot(view, mMarginToTop)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPrepared = true
        lazyLoad()

        // Shows mAllIem only while the scroll distance left is no more than its height, i.e. the
        // bar is almost collapsed. For example, with a range of 600, an offset of -500 and a
        // height of 120, 100 ≤ 120, so it is visible. Any exception, such as a null view, is
        // ignored.
        appBarLayout?.addOnOffsetChangedListener(object : AppBarLayoutStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarLayoutStateChangeListener.State?) {}
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
                try {
                    if (Math.abs(appBarLayout!!.totalScrollRange) - Math.abs(verticalOffset) <= mAllIem!!.height)
                        mAllIem!!.visibility = View.VISIBLE
                    else
                        mAllIem!!.visibility = View.INVISIBLE
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Starts the player as if visible, shows the loading state and requests data; the result comes
     * in through setNewView.
     */
    private fun bindData() {

        handlerVideoPlayer(true)

        mLoadingLayout?.showLoading()
        loadRadioChannelData()
    }

    private fun loadRadioChannelData() {
        // Only onSuccess is handled here. A null response or body reaches setNewView as null,
        // which shows the error state.
        CztvHttpRequest.getNewFamousMouth(mId, object : JsonCallback<FamousMouth2>() {
            override fun onSuccess(response: Response<FamousMouth2>?) {
                setNewView(response?.body()?.getData())
            }
        })
    }

    /**
     * Reorders famousMouthList and expertList. It then merges the two, sorts the merged list and
     * reorders it into customAllList, and hands all three to the rows. Each reorder puts the
     * odd-index items first in reverse order, then the even-index items in order. For example,
     * a0..a4 becomes a3,a1,a0,a2,a4, and a0..a5 becomes a5,a3,a1,a0,a2,a4. Lists of two or fewer
     * items are copied unchanged.
     */
    private fun setNewView(data: FamousMouth2.DataBean?) {
        if (data == null) {
            mLoadingLayout?.showError()
            return
        }
        mLoadingLayout?.showContent()
        // 处理主播秀的排序
        val mouSize = data.famousMouthList?.size

        data.famousMouthList?.run {
            // The !! cannot fail here because run only executes on a non-null list, so mouSize is
            // non-null. target is the number of odd indices.
            val target = mouSize!!.div(2)   //切分点
            val mouTempList = ArrayList<FamousMouth2.DataBean.ChildDataBean>(mouSize)
            if (size > 2) {
                repeat(target) {
                    mouTempList.add(data.famousMouthList!![it * 2 + 1])
                }

                mouTempList.reverse()

                // An odd size has one more even index than odd ones. For example, size 5 has evens
                // 0, 2 and 4.
                val evenCount = if (mouSize % 2 == 0) {
                    target
                } else {
                    target + 1
                }
                repeat(evenCount) {
                    mouTempList.add(data.famousMouthList!![it * 2])
                }
            } else {
                mouTempList.addAll(this)
            }

            data.run {
                famousMouthList = mouTempList
            }
        }

        // 处理嘉宾和专家的排序
        val expertSize = data.expertList?.size
        data.expertList?.run {
            val target = expertSize!!.div(2)   //切分点
            val expertTempLis = ArrayList<FamousMouth2.DataBean.ChildDataBean>(expertSize)
            if (size > 2) {
                repeat(target) {
                    expertTempLis.add(data.expertList!![it * 2 + 1])
                }

                expertTempLis.reverse()
                val evenCount = if (expertSize % 2 == 0) {
                    target
                } else {
                    target + 1
                }
                repeat(evenCount) {
                    expertTempLis.add(data.expertList!![it * 2])
                }
            } else {
                expertTempLis.addAll(this)
            }

            data.run {
                expertList = expertTempLis
            }
        }
        // The merged list is built from the already reordered lists, but the sort below sets its
        // order from the sort field alone.
        val allList = ArrayList<FamousMouth2.DataBean.ChildDataBean>()
        if (data.famousMouthList != null) {
            allList.addAll(data.famousMouthList)
        }
        if (data.expertList != null) {
            allList.addAll(data.expertList)
        }
        // 按照sort进行排序
        allList.sortWith { o1, o2 -> o1.sort.toInt() - o2.sort.toInt() }



        data.run {
            customAllList = allList
        }

        data.run {
            // Same odd-reversed-then-even reorder, applied to the sorted merged list.
            customAllList?.run {
                val target = customAllList?.size!!.div(2)   //切分点
                val allTempList = ArrayList<FamousMouth2.DataBean.ChildDataBean>(data.customAllList!!.size)
                if (size > 2) {
                    repeat(target) {
                        allTempList.add(data.customAllList!![it * 2 + 1])
                    }

                    allTempList.reverse()
                    val evenCount = if (customAllList?.size!! % 2 == 0) {
                        target
                    } else {
                        target + 1
                    }

                    repeat(evenCount) {
                        allTempList.add(data.customAllList!![it * 2])
                    }
                } else {
                    allTempList.addAll(customAllList!!)
                }
                customAllList = allTempList
            }
        }

        mRecyclerLeft!!.layoutManager = LinearLayoutManager(mRecyclerLeft!!.context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerRight!!.layoutManager = LinearLayoutManager(mRecyclerLeft!!.context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerAll!!.layoutManager = LinearLayoutManager(mRecyclerLeft!!.context, LinearLayoutManager.HORIZONTAL, false)
        // The three rows share one horizontal layout manager setup. FamousMouthHolder is built
        // here only to bind data into them.
        FamousMouthHolder(mRecyclerLeft, mRecyclerRight, mRecyclerAll, null, false).onBindViewHolder(data)

        // lastPosition 0 points the later fragment lookups at the single page created below.
        currTabPos = 0
        lastPosition = 0

        val childrenBeanList = ArrayList<NewsNavigation.DataBean.NewsNodesBean>()
        // The pager gets exactly one fixed column page, built from constant values, not from the
        // response.
        val childrenBean = NewsNavigation.DataBean.NewsNodesBean()
        childrenBean.categoryType = "9"
        childrenBean.id = "13605"
        childrenBean.url = "/api/columnNewsFm?id=13605"
        childrenBean.isNeedUserInfo = "0"
        childrenBean.isEn = "0"
        childrenBean.isColorful = "0"
        childrenBeanList.add(childrenBean)
        mVpAdapter = NewsNavigationAdapter("PopularShowFragment", childFragmentManager, childrenBeanList)
        vp!!.adapter = mVpAdapter
        vp!!.offscreenPageLimit = 1
        // Posted so that the check runs after the new adapter has been attached.
        vp!!.post { handlerNotifyColumnId() }

        // If position 0 holds anything other than a NewsColumnListFragmentBlue, including null,
        // the cast throws and the exception is ignored. In that case no banner listener is
        // attached.
        try {
            (mVpAdapter?.getRegisteredFragment(0) as NewsColumnListFragmentBlue).setOnNewsListShowContent(object : NewsColumnListFragmentBlue.OnNewsListShowContent {
                override fun showContent(newBlueNewsColumnListEntity: NewBlueNewsColumnListEntity?) {
                    if (newBlueNewsColumnListEntity != null) {
                        handlerBlankViewIcon(newBlueNewsColumnListEntity)
                    }
                }
            })
        } catch (e: Exception) {
        }

    }

    /**
     * A public way in that takes a ready list instead of a request. It reorders the items the same
     * way as setNewView, stores them in mDataBean and builds one pager page per item. A null or
     * empty list shows the error state.
     */
    fun setView(items: List<FamousMouth.DataBean?>?) {
        if (items == null || items.isEmpty()) {
            mLoadingLayout?.showError()
            return
        }
        mLoadingLayout?.showContent()


        // 处理主播秀的排序
        run {

            val mouSize = items.size

            val target = mouSize.div(2)   //切分点

            val mouTempList = ArrayList<FamousMouth.DataBean?>(mouSize)

            // With three or more items, the odd indices are reversed first. For example, items
            // i0..i3 become i3,i1,i0,i2.
            if (items.size > 2) {
                repeat(target) {
                    mouTempList.add(items[it * 2 + 1])
                }

                mouTempList.reverse()

                val evenCount = if (mouSize % 2 == 0) {
                    target
                } else {
                    target + 1
                }

                repeat(evenCount) {
                    mouTempList.add(items[it * 2])
                }
            } else {
                mouTempList.addAll(items)
            }
            mDataBean = mouTempList
        }

        currTabPos = 0
        lastPosition = 0

        val childrenBeanList = ArrayList<NewsNavigation.DataBean.NewsNodesBean>()
        for (item in mDataBean!!) {
            val childrenBean = NewsNavigation.DataBean.NewsNodesBean()
            childrenBean.categoryType = "9"
            childrenBean.id = item!!.id
            childrenBean.url = item.nextUrl
            childrenBean.isNeedUserInfo = item.isNeedUserInfo
            childrenBean.isEn = item.isEn
            // Unlike the item's other flags, the colorful flag comes from this fragment's
            // mColorful, not from the item.
            childrenBean.isColorful = if (mColorful) "1" else "0"
            childrenBeanList.add(childrenBean)
        }
        mVpAdapter = NewsNavigationAdapter("PopularShowFragment", childFragmentManager, childrenBeanList)
        vp!!.adapter = mVpAdapter
        vp!!.offscreenPageLimit = 1
        vp!!.post { handlerNotifyColumnId() }

    }

    /**
     * 处理banner
     */
    private fun handlerBlankViewIcon(newBlueNewsColumnListEntity: NewBlueNewsColumnListEntity) {
        // Only the first node of the column list is used. A missing list or node yields null,
        // which hides the image.
        val url = newBlueNewsColumnListEntity.data?.nodeList?.getOrNull(0)?.subjectInnerBlankUrl
        val icon = newBlueNewsColumnListEntity.data?.nodeList?.getOrNull(0)?.subjectInnerBlankIcon
        if (StringUtil.isNotEmpty(url)) {
            blankView?.visibility = View.VISIBLE
            // The URL is kept in the tag so that onClick can open it later.
            blankView?.tag = url
            GlideUtil.loadImageNoHolder(activity, icon, blankView)
        } else {
            blankView?.visibility = View.GONE
        }
    }

    /**
     * Clears the global notify column id by setting it to "-1", but only when it matches the id of
     * an item from setView. The return ends the whole function at the first match.
     */
    private fun handlerNotifyColumnId() {
        // 找到通知的栏目后将通知栏目id重置为"-1"
        if (!TextUtils.equals("-1", OverallConfig.getInstance().selectManagerNotifyColumnId)) {
            mDataBean?.forEach {
                if (TextUtils.equals(it!!.id, OverallConfig.getInstance().selectManagerNotifyColumnId)) {
                    OverallConfig.getInstance().selectManagerNotifyColumnId = "-1"
                    return
                }
            }
        }
    }

    /**
     * lazyLoad is called before the player handling so that the first visible call can load data.
     * The network check runs on every visibility change and replaces the content with the empty
     * image when offline.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        mIsVisibleToUser = isVisibleToUser

        if (isVisibleToUser) {
            lazyLoad()
        }

        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            showNoNetwork()
        }

        if (isVisibleToUser) {
            handlerNotifyColumnId()
        }
        handlerVideoPlayer(isVisibleToUser)
        // 非初始化或者在加载中的状态
        if (!(mDataBean != null || !isVisibleToUser || mLoadingLayout == null)) {
            return
        }
        if (mVpAdapter?.getRegisteredFragment(lastPosition) != null && mVpAdapter?.getRegisteredFragment(lastPosition) is NewsColumnListFragmentBlue) {
            (mVpAdapter?.getRegisteredFragment(lastPosition) as NewsColumnListFragmentBlue?)?.setUserVisibleHint(isVisibleToUser)
        }
    }

    /**
     * 根据可见性处理播放器和浮窗
     */
    fun handlerVideoPlayer(isVisibleToUser: Boolean) {
        // When visible, a player is created only if there is an activity and no player yet. It
        // plays mPlayUrl only if the URL is non-empty and nothing is playing.
        if (isVisibleToUser) {
            AppPlayerManager.getInstance().curPageName = PopularShowFragment::class.simpleName

            if (activity != null && mLivePlayer == null) {
                mLivePlayer = SuperPlayerView(activity)
                initPlayer(true)
                if (!mLivePlayer!!.isPlaying && !TextUtils.isEmpty(mPlayUrl)) {
                    val model = SuperPlayerModel()
                    model.url = mPlayUrl
                    model.playSource = VideoSourceType.POPULAR_SHOW_LIVE.type
                    mLivePlayer!!.playWithModel(model)
                }
            }
        } else {
            //不显示浮窗的逻辑
            if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().visibilityStatus &&
                AppPlayerManager.getInstance().playingType == AppPlayerManager.PLAY_TYPE_MOUTH &&
                !AppPlayerManager.getInstance().havePlaying()) {
                AppPlayerManager.getInstance().removePlayerFromFloating(false)
                AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
            }
        }
    }

    /**
     * The empty state of the loading layout is the one given the no-network image in
     * getLayoutView.
     */
    fun showNoNetwork() {
        mLoadingLayout?.showEmpty()
    }

    @OnClick(R.id.show_blank_icon_item)
    fun onClick(view: View) {
        when (view.id) {
            // Acts only while the banner is visible, since the tag then holds the URL set by
            // handlerBlankViewIcon.
            R.id.show_blank_icon_item -> if (blankView != null && blankView!!.visibility == View.VISIBLE) {
                UrlUtil.decodeUrl(activity, blankView?.getTag() as String)
            }
        }
    }

    /**
     * Returns the blue_adapter_play_video container inside the current page's view. It returns
     * null if there is no such page, its view is not created, or that view is not a FrameLayout.
     */
    override fun getPlayerRootView(): FrameLayout? {
        var relativeLayout: FrameLayout? = null
        if (mVpAdapter?.getRegisteredFragment(lastPosition) != null && mVpAdapter?.getRegisteredFragment(lastPosition) is NewsColumnListFragmentBlue) {
            val f = mVpAdapter?.getRegisteredFragment(lastPosition) as NewsColumnListFragmentBlue
            if (f.view != null && f.view!!.findViewById<View>(R.id.blue_adapter_play_video) is FrameLayout) {
                relativeLayout = f.view!!.findViewById(R.id.blue_adapter_play_video)
            }
        }
        return relativeLayout
    }

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    /**
     * Runs bindData once, and only after onViewCreated has run and the fragment is visible. It is
     * also called from onResume and setUserVisibleHint, so whichever of these comes last performs
     * the load.
     */
    private fun lazyLoad() {
        if (isPrepared && mIsVisibleToUser && isFirst) {
            LogUtils.d("lazyLoad start")
            bindData()
            isFirst = false
        }
    }

    /**
     * A back press while the player is fullscreen only returns it to window mode and is reported
     * as handled. Otherwise the press is left to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (mLivePlayer?.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            mLivePlayer?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return true
        }
        return false
    }

}
