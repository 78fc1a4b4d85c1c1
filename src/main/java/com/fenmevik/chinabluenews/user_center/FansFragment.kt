/*
 * Shows a paged list of fans or messages, with pull-to-refresh and load-more, for one user.
 * bindData wires the loading view, refresh layout and adapter first and then fetches page 1. Every
 * request goes through UserCenterHttpHandlerUtils with mType, the current page, the viewed user's
 * ID and the logged-in user's ID. The shared page counter decides whether a result replaces the
 * list or is appended, and it is rolled back when a later page fails.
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

class FansFragment : BaseFragment() {

    /**
     * Stays null when no activity is attached during initView; every later use goes through ?. so
     * list updates are then skipped.
     */
    var adapter: FansFollowersAdapter? = null
    /**
     * One-based page number. A value of 1 makes a result replace the list and any higher value
     * makes it append.
     */
    var page = 1
    @JvmField
    var mUserId = ""
    /**
     * Sent as the list type, passed to the adapter, and compared with "message" to pick the empty
     * image; FollowersFansActivity opens this fragment with "fans".
     */
    @JvmField
    var mType = "fans"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before bindData reads mUserId and mType for the first request.
        ARouter.getInstance().inject(this)
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(layoutId, container, false)
    }

    override fun getLayoutId(): Int {
        return com.soldemex.trafficsound.R.layout.common_fragment_list
    }

    override fun bindData() {
        // Listeners and the adapter must exist before requestData, or the first page's result
        // would be dropped by adapter?.
        initView()
        requestData()
    }


    private fun initView() {
        requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()
        // Retry restarts from page 1 so the reply replaces whatever the list held.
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
                // The page is raised before the request, so onError must undo it if this page
                // fails.
                page++
                requestData()
            }

        })

        requireView().findViewById<RecyclerView>(R.id.activity_common_recyclerId).layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { FansFollowersAdapter(mType,ArrayList()) }
        requireView().findViewById<RecyclerView>(R.id.activity_common_recyclerId).adapter = adapter

        // Only the exact string "message" gets the message empty image; any other type, including
        // "fans", gets the fans image.
        if ("message".equals(mType)) {
            requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId).setEmptyImage(com.soldemex.trafficsound.R.mipmap.theme_empty_message)
        } else {
            requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId).setEmptyImage(com.soldemex.trafficsound.R.mipmap.theme_empty_fans)
        }
    }

    fun doFresh() {
        page = 1;
        requestData()
    }

    private fun requestData() {
        UserCenterHttpHandlerUtils.queryFansAndFollowersListAndSkin(mType, page.toString(), mUserId, NewsApplication.getmUserID(), object : UserCenterHttpHandlerUtils.Callback {

            override fun onSuccess(listBean: FansFollowers?) {
                // The reply can arrive after the view is destroyed, and requireView would then
                // throw IllegalStateException.
                if (view == null) return

                requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishLoadMore()
                requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()

                if (listBean != null) {
                    requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()
                    listBean.data?.let {
                        // For example, page 1 replaces the list, and page 3 appends to the two
                        // pages already shown.
                        if (page == 1) adapter?.replaceData(it) else adapter?.addData(it)
                    } ?: kotlin.run {
                        // Null data shows the empty state only on page 1; on later pages the list
                        // is left as it was.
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
                // For example, if page 3 fails, page falls back to 2, so the next load-more asks
                // for 3 again. This runs before the view check so the counter stays right even
                // without a view.
                val firstPage = page == 1
                if (!firstPage) page--
                if (view == null) return
                if (firstPage) {
                    requireView().findViewById<LoadingLayout>(R.id.activity_common_loadingId).showEmpty()
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishLoadMore()
            }
        })
    }
}
