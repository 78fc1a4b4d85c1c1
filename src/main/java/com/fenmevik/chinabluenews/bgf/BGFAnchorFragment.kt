/*
 * Shows one paged list of fans, followers or messages, chosen by mType, for the user mUserId,
 * inside a loading layout and a pull-to-refresh layout. bindData wires the views and the adapter,
 * then fetches the first page. Refresh, retry and doFresh reset page to 1 and load more advances
 * it, and every one of these paths ends in requestData. requestData asks
 * UserCenterHttpHandlerUtils for that page, then either replaces the adapter's data on page 1 or
 * appends to it, showing the empty state only when the first page has nothing or fails.
 */
package com.fenmevik.chinabluenews.bgf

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
import com.fenmevik.chinabluenews.user_center.UserCenterHttpHandlerUtils
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers
import com.zenbefen.android.chinablue.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class BGFAnchorFragment : BaseFragment() {

    /**
     * The kind of list; it is passed to both the adapter and the request, and "message" also
     * selects the empty image.
     */
    @JvmField
    var mUserId = ""
    @JvmField
    var mType = "fans"
    /**
     * 1-based page of the latest request, shared by all request paths and read again in the
     * callbacks to choose between replacing and appending.
     */
    var page = 1
    var adapter: BGFAnchorAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets ARouter inject values from the opening route into this fragment.
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int = com.soldemex.trafficsound.R.layout.common_fragment_list

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the layout from getLayoutId without attaching it to the container.
        val view = inflater!!.inflate(layoutId, container, false)
        return view
    }

    override fun bindData() {
        // Views and the adapter must be set up before the first request, so the callback finds
        // them.
        initView()
        requestData()
    }

    private fun initView() {
        view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()

        // Retry shows the loading state and restarts from page 1.
        view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.setOnRetryClickListener {
            view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showLoading()
            page = 1
            requestData()
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request; onError steps it back if that page fails.
                page++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestData()
            }
        })

        view!!.findViewById<RecyclerView>(R.id.activity_common_recyclerId).layoutManager = LinearLayoutManager(activity)
        // The adapter is only built when the fragment has an activity; otherwise it stays null and
        // the callbacks' adapter calls do nothing.
        adapter = activity?.let { BGFAnchorAdapter(mType, arrayListOf()) }
        view!!.findViewById<RecyclerView>(R.id.activity_common_recyclerId).adapter = adapter

        if ("message" == mType) {
            view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId).setEmptyImage(com.soldemex.trafficsound.R.mipmap.theme_empty_message)
        } else {
            view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId).setEmptyImage(com.soldemex.trafficsound.R.mipmap.theme_empty_fans)
        }
    }

    /**
     * Public way to reload from the first page, the same as a pull refresh.
     */
    fun doFresh(){
        page = 1
        requestData()
    }

    private fun requestData() {
        // Sends the viewed user's id together with the signed-in user's id; the response may
        // arrive after the fragment's view is gone.
        UserCenterHttpHandlerUtils.queryFansAndFollowersListAndSkin(mType, page.toString(), mUserId, NewsApplication.getmUserID(),
            object : UserCenterHttpHandlerUtils.Callback {
                override fun onSuccess(listBean: FansFollowers?) {
                    // Shadows the fragment's view and drops the response when the view has already
                    // been destroyed.
                    val view = view ?: return
                    // Both indicators are closed, whichever one started the request.
                    view!!.findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishRefresh()
                    view!!.findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishLoadMore()
                    view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()

                    if (listBean != null) {
                        view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId)?.showContent()
                        listBean.data?.let {
                            // Page 1 replaces the list so a refresh drops old rows; later pages
                            // append, e.g. page 2 adds its rows after page 1's.
                            if (page == 1) {
                                adapter?.replaceData(it)
                            } else {
                                adapter?.addData(it)
                            }
                        } ?: let {
                            // A later page with no data leaves the list unchanged.
                            if (page == 1){
                                view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId).showEmpty()
                            }
                        }
                    } else {
                        if (page == 1) {
                            view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId).showEmpty()
                        }
                    }
                }

                override fun onError(message: String?) {
                    // Even with no view, a failed later page is still rolled back.
                    val view = view ?: run { if (page > 1) page--; return }
                    if (page == 1) {
                        view!!.findViewById<LoadingLayout>(R.id.activity_common_loadingId).showEmpty()
                    }
                    view!!.findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishRefresh()
                    view!!.findViewById<SmartRefreshLayout>(R.id.activity_common_refreshId)?.finishLoadMore()
                    // Rolling back keeps page at the last loaded page, e.g. a failed load of page
                    // 3 leaves page at 2, so the next load more asks for page 3 again.
                    if (page > 1) page--
                }
            })
    }
}
