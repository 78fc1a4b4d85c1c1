/*
 * Shows one user's doGood entries as a paged list in a pull-to-refresh RecyclerView, with a
 * loading layout that switches between content, loading and empty states. bindData sets up the
 * views and then fetches the first page. Refresh and retry reset the shared page field to 1, and
 * load-more increments it. Each response then replaces or appends adapter data depending on that
 * field. mUserId is filled by injection in onCreate and is sent with every request and handed to
 * the adapter.
 */
package com.fenmevik.chinabluenews.user_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers
import com.zenbefen.android.chinablue.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**点赞的动态
 */
class DoGoodMsgFragment : BaseFragment(){
    /**
     * Each getter calls findViewById on requireView(), so it works only while the fragment's view
     * exists; the network callbacks check the view before touching these.
     */
    private val activity_common_loadingId get() = requireView().findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout>(R.id.activity_common_loadingId)
    private val activity_common_refreshId get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.activity_common_refreshId)
    private val activity_common_recyclerId get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.activity_common_recyclerId)


    /**
     * Exposed as a plain Java field so injection can assign it. It stays an empty string if
     * nothing is injected.
     */
    @JvmField
    var mUserId = ""

    /**
     * One-based page number. Page 1 replaces the adapter's data and any other page appends to it.
     */
    var page = 1

    var adapter: MsgDoGoodAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets ARouter fill this fragment's injectable fields, such as mUserId, from its
        // arguments.
        ARouter.getInstance().inject(this)
    }

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater!!.inflate(layoutId, container, false)

    override fun bindData() {
        initView()
        requestData()

    }

    private fun initView() {
        activity_common_loadingId?.showContent()

        // Retry shows the loading state and starts over from the first page.
        activity_common_loadingId?.setOnRetryClickListener {
            activity_common_loadingId?.showLoading()
            page = 1
            requestData()
        }
        activity_common_refreshId?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, and onError decrements it again if
                // the load fails.
                page++
                requestData()
            }
        })

        activity_common_recyclerId.layoutManager = LinearLayoutManager(getActivity())
        // The adapter is created only while the fragment is attached to an activity; otherwise it
        // stays null and the later adapter?. calls do nothing.
        adapter = activity?.let { mUserId?.let { it1 -> MsgDoGoodAdapter(ArrayList(), it1) } }
        activity_common_recyclerId.adapter = adapter

        activity_common_loadingId.setEmptyImage(com.soldemex.trafficsound.R.mipmap.theme_empty_message)

    }

    private fun requestData() {
        UserCenterHttpHandlerUtils.queryFansAndFollowersListAndSkin(
            "doGood",
            page.toString(),
            mUserId,
            NewsApplication.getmUserID(),
            object : UserCenterHttpHandlerUtils.Callback {
                override fun onSuccess(listBean: FansFollowers?) {
                    // The fragment's view may already be gone when the response arrives; returning
                    // here avoids requireView throwing.
                    if (this@DoGoodMsgFragment.view == null) return
                    activity_common_refreshId?.finishRefresh()
                    activity_common_refreshId?.finishLoadMore()
                    activity_common_loadingId?.showContent()

                    // A null result on a later page leaves the list and page number unchanged.
                    if (listBean == null) {
                        if (page == 1) {
                            activity_common_loadingId.showEmpty()
                        }
                        return
                    }
                    activity_common_loadingId?.showContent()
                    // For example, page 1 with data replaces the list, and page 3 appends after
                    // the existing rows.
                    listBean.data?.let {
                        when (page) {
                            1 -> adapter?.replaceData(it)
                            else -> adapter?.addData(it)
                        }
                    } ?: run {
                        if (page == 1) {
                            activity_common_loadingId.showEmpty()
                        }
                    }
                }

                override fun onError(str: String?) {
                    if (this@DoGoodMsgFragment.view == null) return
                    // A failure on page 1 shows the empty state. On a later page the page number
                    // is rolled back, so a failed load of page 3 returns to 2 and the next
                    // load-more asks for 3 again.
                    if(page == 1){
                        activity_common_loadingId.showEmpty()
                    } else {
                        page--
                    }

                    activity_common_refreshId?.finishRefresh()
                    activity_common_refreshId?.finishLoadMore()
                }
            })

    }

    /**
     * The layout comes from another module's resources and must contain the three view ids looked
     * up above.
     */
    override fun getLayoutId(): Int {
       return  com.soldemex.trafficsound.R.layout.common_fragment_list
    }
}
