/*
 * Shows a paged list of the user's records, fetched through CztvHttpRequest.myUgcReporting, with
 * pull-to-refresh, load-more paging and a loading layout that switches among loading, content,
 * empty and error states. pageNum is shared state. Refresh and retry reset it to 1, and load-more
 * increments it before requesting. requestData decrements it when a later page fails or comes back
 * empty. Page 1 results replace the list and later pages are appended. Tapping an item either
 * shows a toast when its status is "2" or routes to a detail screen by its pubId.
 */
package com.fenmevik.chinabluenews.cardcoupon.paylist

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmevik.chinabluenews.baoliao.MineBaoLiaoBean
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectCustomLoadMoreView
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

/**
 * 支付列表
 */
class MyPayListActivity : BaseActivity() {
    /**
     * Each getter calls findViewById on every access instead of caching, so these only resolve
     * after setContentView has run.
     */
    private val mine_playlist_backId get() = findViewById<android.view.View>(R.id.mine_playlist_backId)
    private val mine_playlist_loadingId get() = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout>(R.id.mine_playlist_loadingId)
    private val mine_paylist_recycleviewId get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mine_paylist_recycleviewId)
    private val mine_playlist_refreshId get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.mine_playlist_refreshId)
    /**
     * Page to request next; 1 means the first page, whose result replaces the adapter data instead
     * of appending.
     */
    private var pageNum = 1
    lateinit var adapter: PayListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_paylist)
        mine_playlist_backId.setOnClickListener { finish() }
        // Retry goes back to the first page and disables load-more so a footer request cannot run
        // alongside the fresh first-page request.
        mine_playlist_loadingId.setOnRetryClickListener {
            pageNum = 1
            mine_playlist_loadingId.showLoading()
            adapter.setEnableLoadMore(false)
            requestData()
        }
        val lineaManager = LinearLayoutManager(this)
        mine_paylist_recycleviewId.layoutManager = lineaManager
        val mineBaoliaoList: ArrayList<MineBaoLiaoBean.DataDTO.ReportingListDTO> = ArrayList<MineBaoLiaoBean.DataDTO.ReportingListDTO>()
        adapter = PayListAdapter(mineBaoliaoList)
        mine_paylist_recycleviewId.adapter = adapter
        adapter.setLoadMoreView(VoteSubjectCustomLoadMoreView())
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Incremented before the request; requestData rolls it back on failure or an empty
            // page, so the next scroll asks for the same page number again.
            pageNum++
            requestData()
        }, mine_paylist_recycleviewId)




        adapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.getItem(position) != null && (adapter.getItem(position) is MineBaoLiaoBean.DataDTO.ReportingListDTO)) {
                val dataDTO: MineBaoLiaoBean.DataDTO.ReportingListDTO = adapter.getItem(position) as MineBaoLiaoBean.DataDTO.ReportingListDTO
                // TextUtils.equals tolerates null, so only status "2" shows the toast; any other
                // status, including null, opens the detail route with pubId.
                if (TextUtils.equals("2", dataDTO.status)) {
                    ToastUtils.show("正在审核中")
                } else {
                    ARouter.getInstance().build("/news/report_detail_media__activity")
                            .withString("id", dataDTO.pubId)
                            .navigation()
                }
            }
        }
        //设置空视图图片
        mine_playlist_loadingId.setEmptyImage(R.mipmap.bg_no_paylist)
        //全局重试
        mine_playlist_loadingId.setOnRetryClickListener {
            pageNum = 1
            mine_playlist_loadingId.showLoading()
            adapter.setEnableLoadMore(false)
            requestData()
        }
        //下拉刷新
        mine_playlist_refreshId.setOnRefreshListener { refreshLayout ->
            if (adapter.isLoading) {
                com.xinlan.utilstools.ToastUtils.show("正在加载更多内容中", this)
                refreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            // Load-more stays off until page 1 succeeds, where it is turned back on.
            adapter.setEnableLoadMore(false)
            pageNum = 1
            requestData()
        }
        requestData()
    }


    private fun requestData() {
        CztvHttpRequest.myUgcReporting(pageNum, object : JsonCallback<MineBaoLiaoBean?>() {
            override fun onError(response: Response<MineBaoLiaoBean?>) {
                super.onError(response)
                // The callback can arrive after the activity is gone, so views are only touched
                // while it is not destroyed.
                if (isDestroyed == false && mine_playlist_loadingId != null) {
                    mine_playlist_refreshId.finishRefresh()
                    // A page 1 failure shows the full-screen error with retry; a later failure
                    // rolls pageNum back, e.g. 3 to 2, and only marks the footer failed so
                    // scrolling requests page 3 again.
                    if (pageNum == 1) {
                        mine_playlist_loadingId.showError()
                    } else {
                        pageNum--
                        adapter.loadMoreFail()
                    }
                }
            }

            override fun onSuccess(response: Response<MineBaoLiaoBean?>) {
                if (isDestroyed == false && mine_playlist_loadingId != null) {
                    //刷新控件
                    mine_playlist_refreshId.finishRefresh()
                    //设置视图
                    mine_playlist_loadingId.showContent()
                    // Only status "0" with a body counts as success; anything else falls to the
                    // same error handling as onError.
                    if (response.body() != null && TextUtils.equals("0", response.body()!!.status)) {
                        val data: MineBaoLiaoBean.DataDTO = response.body()!!.data
                        // An empty first page shows the empty image; an empty later page means the
                        // end of data, so pageNum is rolled back and the footer shows the end
                        // state.
                        if (data.reportingList == null || data.reportingList.size == 0) {
                            if (pageNum == 1) {
                                mine_playlist_loadingId.showEmpty()
                            } else {
                                pageNum--
                                adapter.loadMoreEnd()
                            }
                            return
                        }
                        // Page 1 replaces the list and re-enables load-more after refresh or retry
                        // disabled it; later pages append and finish the footer's loading state.
                        if (pageNum == 1) {
                            adapter.setNewData(data.reportingList)
                            adapter.setEnableLoadMore(true)
                        } else {
                            adapter!!.addData(data.reportingList)
                            adapter.loadMoreComplete()
                        }
                    } else {
                        if (pageNum == 1) {
                            mine_playlist_loadingId.showError()
                        } else {
                            pageNum--
                            adapter.loadMoreFail()
                        }
                    }
                }
            }
        })
    }
}
