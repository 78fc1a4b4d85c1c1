/*
 * Shows a paged list of weather alerts for the app's current area code. It moves a shared loading
 * layout between the loading, content, empty and error states. onCreate sets up the views, shows
 * loading and requests page one. Pull-to-refresh resets pageNum to 1, and the adapter's load-more
 * listener increments it before each further request. pageNum is the shared state: each request
 * captures it, and a callback whose captured page no longer matches pageNum is dropped. On
 * failure, showError either shows the error page (page one) or rolls pageNum back so the next
 * load-more retries the same page.
 */
package com.fenmevik.chinabluenews.cityservice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.userlibrary.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.soldemex.trafficsound.R

class WeatherListActivity : BaseActivity() {
    var adapter: WeatherListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_list)

        ARouter.getInstance().inject(this)
        ButterKnife.bind(this)

        initViews()

        // 显示loading页面
        val loadingLayout = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_loadingId)
        loadingLayout?.showLoading()

        requestData()
    }

    /**
     * The 1-based page currently being requested. Refresh resets it to 1, load-more adds one, and
     * a failed later page subtracts one.
     */
    var pageNum = 1
    private fun requestData() {
        // Turning load-more off while page one loads stops the list from asking for page two
        // before page one has replaced the data. It is turned back on only after a non-empty first
        // page arrives.
        if (pageNum == 1) {
            adapter?.setEnableLoadMore(false)
        }
        // Snapshot of the page this request is for. For example, if a refresh resets pageNum to 1
        // while page 3 is still in flight, the page-3 response compares 3 with 1 and is ignored.
        val requestPage = pageNum

        CztvHttpRequest.getWeatheralertPageInfo(
            NewsApplication.getAdcode(),
            pageNum,
            object : JsonCallback<WeatherListBean>() {
                override fun onSuccess(response: Response<WeatherListBean>?) {
                    if (requestPage != pageNum) return
                    // 显示正常布局
                    val loadingLayout = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_loadingId)
                    loadingLayout?.showContent()
                    val smartRefreshLayout =
                        findViewById<SmartRefreshLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_refreshId)
                    smartRefreshLayout?.finishRefresh()

                    // A missing body or data, or any status other than "0", counts as a failure
                    // and takes the same path as a network error.
                    if (response?.body()?.data == null || !TextUtils.equals(
                            "0",
                            response?.body()?.status
                        )
                    ) {
                        showError()
                        return
                    }

                    val list = response?.body()?.data

                    // Page one replaces the list, and later pages append to it. An empty later
                    // page ends load-more instead of showing the empty page.
                    if (pageNum == 1) {
                        if (list.isNullOrEmpty()) {
                            // 空数据页面
                            val loadingLayout =
                                findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_loadingId)
                            loadingLayout?.showEmpty()
                            return
                        }

                        adapter?.setNewData(list)
                        adapter?.setEnableLoadMore(true)
                    } else {
                        if (list.isNullOrEmpty()) {
                            adapter?.loadMoreEnd()
                        } else {
                            adapter?.addData(list!!)
                            adapter?.loadMoreComplete()
                        }
                    }
                }

                // The same stale-page check as onSuccess keeps an old failure from showing an
                // error over newer content.
                override fun onError(response: Response<WeatherListBean>?) {
                    super.onError(response)
                    if (requestPage != pageNum) return
                    findViewById<SmartRefreshLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_refreshId)?.finishRefresh()
                    showError()
                }
            })
    }

    private fun showError() {
        if (pageNum == 1) {
            // 显示error页面
            val loadingLayout = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_loadingId)
            loadingLayout?.showError()
        } else {
            // Undoes the increment made by the load-more listener, so the adapter's retry asks for
            // the same page again.
            pageNum--
            adapter?.loadMoreFail()
        }
    }

    private fun initViews() {
        findViewById<RecyclerView?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_recycleviewId)?.layoutManager =
            LinearLayoutManager(this)
        adapter = WeatherListAdapter(arrayListOf()).apply {
            closeLoadAnimation()
        }
        adapter?.setLoadMoreView(CustomLoadMoreView())
        findViewById<RecyclerView?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_recycleviewId)!!.adapter = adapter
        adapter?.setOnLoadMoreListener({
            pageNum++
            requestData()
        }, findViewById<RecyclerView?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_recycleviewId))

        // 暂无数据图片
        findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_loadingId)?.setEmptyImage(
            R.drawable.weather_empty_icon
        )

        // Retry reuses pageNum as it stands. That is 1 whenever showError has shown the
        // full-screen error.
        findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_loadingId)?.setOnRetryClickListener {
            val loadingLayout = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_loadingId)
            loadingLayout?.showLoading()
            requestData()
        }


        // The refresh indicator is stopped in both callbacks, whether the request succeeds or
        // fails.
        findViewById<SmartRefreshLayout?>(com.zenbefen.android.chinablue.R.id.activity_weather_list_refreshId)?.setOnRefreshListener {
            pageNum = 1
            requestData()
        }

        CztvHttpRequest.reportData("weatherList")
    }

    @OnClick(R.id.activity_weather_list_gobackId)
    fun onClick(view: View) {
        when (view.id) {
            R.id.activity_weather_list_gobackId -> finish()
        }
    }
}
