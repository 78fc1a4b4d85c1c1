/*
 * Shows a paged list of the accounts a user follows, with pull-to-refresh and load-more. It always
 * asks UserCenterHttpHandlerUtils for type "followers", together with the viewed user's ID and the
 * logged-in user's ID. bindData wires the loading view, refresh layout and adapter before fetching
 * page 1. The page counter picks between replacing and appending results. A failed later page is
 * rolled back so load-more retries it.
 */
package com.fenmevik.chinabluenews.user_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.ui.LoadingLayout
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers
import com.zenbefen.android.chinablue.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FollowersFragment : BaseFragment() {
    /**
     * Stays null if no activity is attached in initView, and then results are silently not shown.
     */
    var adapter: FansFollowersAdapter? = null
    /**
     * Starts at 1 and is reset to 1 by refresh, retry and doFresh. Only load-more raises it.
     */
    var page = 1
    /**
     * This user's followed accounts are fetched. The ID is passed as "user_id" by
     * FollowersFansActivity.
     */
    @JvmField
    var mUserId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before bindData, so mUserId is set before the first request.
        ARouter.getInstance().inject(this)
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(layoutId, container, false)
    }

    override fun getLayoutId(): Int {
        return com.soldemex.trafficsound.R.layout.common_fragment_list
    }

    override fun bindData() {
        // initView must come first so the callback finds the adapter and refresh layout ready.
        initView()
        requestData()
    }

    private fun initView() {
        requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()
        // Retry shows the spinner and starts over at page 1.
        requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.setOnRetryClickListener {
            requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showLoading()
            page = 1
            requestData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // This is incremented before the call, so the request asks for the next page;
                // onError decrements it on failure.
                page++
                requestData()
            }

        })

        requireView().findViewById<RecyclerView>(R.id.activity_common_recyclerId).layoutManager = LinearLayoutManager(activity)
        // The adapter's type is fixed to "followers", unlike FansFragment, which passes its mType.
        adapter = activity?.let { FansFollowersAdapter("followers",ArrayList()) }
        requireView().findViewById<RecyclerView>(R.id.activity_common_recyclerId).adapter = adapter
        requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId).setEmptyImage(com.soldemex.trafficsound.R.mipmap.theme_empty_followers)
    }

    /**
     * FollowersFansActivity calls this from onResume. Resetting to page 1 makes the reply replace
     * the list rather than append.
     */
    fun doFresh() {
        page = 1
        requestData()
    }

    private fun requestData() {
        UserCenterHttpHandlerUtils.queryFansAndFollowersListAndSkin("followers", page.toString(), mUserId, NewsApplication.getmUserID(), object : UserCenterHttpHandlerUtils.Callback {
            override fun onSuccess(listBean: FansFollowers?) {
                // This skips the UI work when the reply comes after the view was destroyed, since
                // requireView would throw.
                if (view == null) return
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishLoadMore()
                requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()

                if (listBean != null) {
                    requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()
                    listBean.data?.let {
                        // For example, page 1 replaces the list, and page 2 appends to it.
                        if (page == 1) adapter?.replaceData(it) else adapter?.addData(it)
                    } ?: kotlin.run {
                        if (page == 1) {
                            requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId).showEmpty()
                        }
                    }
                } else {
                    if (page == 1) {
                        requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId).showEmpty()
                    }
                }
            }

            override fun onError(str: String?) {
                // For example, if page 2 fails, page returns to 1, and the next load-more asks for
                // page 2 again. A failure on page 1 leaves it at 1 and shows the empty state.
                val firstPage = page == 1
                if (!firstPage) page--
                if (view == null) return
                if (firstPage) {
                    requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId).showEmpty()
                }
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishLoadMore()
            }
        })
    }
}
