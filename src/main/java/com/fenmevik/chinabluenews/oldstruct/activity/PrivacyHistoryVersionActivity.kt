/*
 * Shows a paged list of privacy history entries loaded from a news column, and opens an entry's
 * desc URL in WebActivity when its description is tapped. pageNum is shared state across the
 * methods. Retry resets it to 1, load-more increments it before requesting, and the callbacks
 * decrement it when a later page fails or comes back empty. Page 1 replaces the adapter's data and
 * drives the LoadingLayout's empty and error states. Later pages append, end the load-more
 * animation, or show a toast.
 */
package com.fenmevik.chinabluenews.oldstruct.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.adapter.PrivacyHistoryVersionAdapter
import com.fenmevik.chinabluenews.ui.LoadingLayout
import com.fenmevik.userlibrary.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.soldemex.trafficsound.R
import skin.support.widget.SkinCompatImageView
import top.onecity.lxh.baselibrary.utils.AppUtil
import top.onecity.lxh.baselibrary.utils.ToastUtil

class PrivacyHistoryVersionActivity : BaseActivity() {
    /**
     * Page numbers start at 1; after a failed or empty later page this is rolled back, so the next
     * load-more asks for the same page again.
     */
    var pageNum = 1
    /**
     * Built in initView, so initView must run before requestData; otherwise every adapter?. call
     * in the callback is skipped.
     */
    var adapter: PrivacyHistoryVersionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_history_version)
        ARouter.getInstance().inject(this)
        initView()
        findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_loading)?.showLoading()
        requestData()
    }

    /**
     * 初始化
     */
    private fun initView() {
        findViewById<SkinCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_go_back)?.setOnClickListener {
            finish()
        }
        findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_loading)?.setEmptyImage(R.drawable.empty_data_img)
        // Retry returns to page 1, so a successful reply replaces the list instead of appending to
        // it.
        findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_loading)?.setOnRetryClickListener {
            pageNum = 1
            findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_loading)?.showLoading()
            requestData()
        }
        // Paging is driven by the SmartRefreshLayout footer; the adapter's own load-more is turned
        // off just below.
        findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_refresh)?.setOnLoadMoreListener {
            pageNum++
            requestData()
        }
        adapter = PrivacyHistoryVersionAdapter(emptyList())
        adapter?.setEnableLoadMore(false)
        findViewById<RecyclerView>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_recyclerview)?.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_recyclerview)?.adapter = adapter
        // Only taps on the description child do anything. The item is cast to ContentsBean and its
        // desc is sent as the "url" extra, and any exception from the cast or launch is caught and
        // ignored.
        adapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter1, view, position ->
            if(view.id==R.id.item_privacy_history_version_desc){
                try {
                    (adapter1.getItem(position) as NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean).apply contents@{
                        startActivity(Intent(this@PrivacyHistoryVersionActivity,WebActivity::class.java).apply {
                            putExtra("url",this@contents.desc)
                        })
                    }
                }catch (ex:Exception){}
            }
        }
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // The column ID depends on whether the app context reports a debug build; the page goes as
        // a string and the third argument is passed as null.
        CztvHttpRequest.getMoreColumnNews(if (AppUtil.isDebug(NewsApplication.getAppContext())) "15540" else "17710",
                pageNum.toString(),
                null,
                object : JsonCallback<NewBlueNewsColumnListEntity>() {
                    override fun onSuccess(response: Response<NewBlueNewsColumnListEntity>?) {
                        if (isDestroyed) return
                        // Content is shown and load-more is finished before validation, so even a
                        // rejected reply stops the spinner.
                        findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_loading)?.showContent()
                        findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_refresh)?.finishLoadMore()
                        // A missing body or data, or any status other than "0", goes to
                        // onError(null): page 1 shows the error view, and a later page rolls back
                        // pageNum.
                        if (response?.body()?.data == null || "0"!=response.body()?.status) {
                            onError(null)
                            return
                        }
                        val data = response.body()?.data?.nodeList
                        // Only the first node's contents are used. If it is missing or empty on
                        // page 1, the empty view is shown; on page 3, for example, pageNum drops
                        // back to 2 and a toast reports that all data has loaded.
                        if (data == null || data.isEmpty() || data[0].contents == null || data[0].contents.isEmpty()) {
                            if (pageNum == 1) {
                                findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_loading)?.showEmpty()
                            } else {
                                pageNum--
                                ToastUtil.showShort(this@PrivacyHistoryVersionActivity, "已加载全部数据")
                            }
                            return
                        }
                        // Page 1 replaces the list so a retry does not duplicate rows; later pages
                        // append.
                        if (pageNum == 1) {
                            adapter?.setNewData(data[0].contents)
                        } else {
                            adapter?.addData(data[0].contents)
                        }
                    }

                    override fun onError(response: Response<NewBlueNewsColumnListEntity>?) {
                        if (isDestroyed) return
                        findViewById<SmartRefreshLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_refresh)?.finishLoadMore()
                        // A failed first page shows the retryable error view; a failed page 4
                        // drops pageNum to 3 so the next pull asks for 4 again.
                        if (pageNum == 1) {
                            findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_privacy_history_version_loading)?.showError()
                        } else {
                            pageNum--
                        }
                    }
                })
    }
}
