/*
 * Shows a paged, pull-to-refresh list of comment and reply notifications and opens the related
 * news item when a row is tapped. requestData fetches one page on an IO thread, fills in avatar
 * URLs from a second batch request, then delivers the list on the main thread, where it replaces
 * or extends MessageCommentAdapter's data. pageNum is the shared state: refresh resets it to 1,
 * load-more raises it before the request, and an empty or failed later page lowers it again.
 * initView must run before the first requestData because the result handler writes into the
 * adapter it creates.
 */
package com.fenmevik.chinabluenews.user_center.privateletter

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.BaseObserver
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean
import com.fenmevik.chinabluenews.config.RecordType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.user_center.privateletter.bean.BehaviorListBean
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.soldemex.trafficsound.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers


import top.onecity.lxh.baselibrary.utils.ToastUtil

class MessageCommentActivity : BaseActivity() {
    /**
     * Each of these getters calls findViewById on every access; the views are not cached.
     */
    private val activity_message_comment_backId get() = findViewById<android.view.View>(R.id.activity_message_comment_backId)
    private val activity_message_comment_loadingId get() = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout>(R.id.activity_message_comment_loadingId)
    private val activity_message_comment_refreshId get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.activity_message_comment_refreshId)
    private val activity_message_comment_recyclerviewId get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.activity_message_comment_recyclerviewId)


    /**
     * This is the 1-based index of the page most recently requested. For example, after two
     * load-mores it is 3; if page 3 comes back empty it drops back to 2, so the next load-more
     * asks for 3 again.
     */
    var pageNum = 1
    var adapter: MessageCommentAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_comment)
        initView()

        // The loading view stays until onNext or onError replaces it with content, empty or error.
        activity_message_comment_loadingId?.showLoading()
        requestData()
    }

    private fun initView() {
        activity_message_comment_backId?.setOnClickListener { finish() }
        activity_message_comment_loadingId?.setEmptyImage(R.mipmap.theme_empty_message)
        activity_message_comment_loadingId?.setOnRetryClickListener {
            activity_message_comment_loadingId?.showLoading()
            requestData()
        }

        activity_message_comment_refreshId?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes onNext replace the list through setNewData instead of
                // appending to it.
                pageNum = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request and undone in onNext or onError
                // when that page is empty or fails.
                pageNum++
                requestData()
            }
        })

        // The adapter starts with no rows, and every row arrives through setNewData or addData.
        adapter = MessageCommentAdapter(emptyList())
        adapter?.setOnItemClickListener { adapter, view, position ->
            try {
                // Only the news type and pubId are copied into an otherwise empty bean before it
                // goes to StartNewsActivityUtils. Any exception while building the bean or
                // launching is caught and ignored, so the tap does nothing.
                val item = adapter.getItem(position) as BehaviorListBean.DataDTO
                val bean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                bean.newsType = item.reallyType
                bean.pubId = item.pubId.toString()
                StartNewsActivityUtils.StartNewsActivity(this@MessageCommentActivity, bean)
            } catch (ex: Exception) {
            }
        }
        // The adapter's own load-more is disabled because paging is driven by the
        // SmartRefreshLayout listener.
        adapter?.setEnableLoadMore(false)
        activity_message_comment_recyclerviewId?.layoutManager = LinearLayoutManager(this)
        activity_message_comment_recyclerviewId?.adapter = adapter
    }

    /**
     * 获取数据
     */
    private fun requestData() {
        // The blocking HTTP calls run inside Observable.create on Schedulers.io(). A status of "0"
        // counts as success; a null response or any other status is emitted as an error.
        Observable.create<BehaviorListBean> { emitter ->
            try {
                val behaviorListForMain =
                    CztvHttpRequest.getBehaviorListForMain(RecordType.COMMENT.type.toString(), pageNum.toString())
                val bean =
                    Gson().fromJson<BehaviorListBean>(behaviorListForMain, BehaviorListBean::class.java)
                if (behaviorListForMain != null && TextUtils.equals("0", bean?.status)) {
                    // An empty page is emitted unchanged so the subscriber can choose between the
                    // empty view and the "all loaded" toast.
                    if ((bean?.data ?: null) == null || bean.data.size == 0) {
                        emitter.onNext(bean)
                    } else {
                        // The map removes duplicate user ids, so several comments from one user
                        // yield one key, each mapped to "1", for a single avatar request.
                        val ids = LinkedHashMap<String, String>()
                        for (dataDTO in bean.data) {
                            if (dataDTO.userId != null) {
                                ids[dataDTO.userId] = "1"
                            }
                        }
                        if (!ids.isEmpty()) {
                            val newAvatarForMain = CztvHttpRequest.getNewAvatarForMain(ids)
                            if (newAvatarForMain != null) {
                                val avatarAndSkinBean = JSONObject.parseObject(
                                    newAvatarForMain,
                                    AvatarAndSkinBean::class.java
                                )

                                // The avatar lookup is best-effort. If the response is null, its
                                // status is not "0" or its data is empty, the page is still
                                // emitted with no customSkinAvatarUrl filled in.
                                if (avatarAndSkinBean != null && TextUtils.equals(
                                        "0",
                                        avatarAndSkinBean.status
                                    )
                                    && avatarAndSkinBean.data != null && avatarAndSkinBean.data.size > 0
                                ) {
                                    // Entries are matched by userId, and entries without a match
                                    // keep whatever customSkinAvatarUrl they had.
                                    for (dataDTO in bean.data) {
                                        val childBean =
                                            avatarAndSkinBean.data[dataDTO.userId]
                                        if (childBean != null) {
                                            dataDTO.customSkinAvatarUrl = childBean.newAvatar
                                        }
                                    }
                                }
                            }
                        }

                        emitter.onNext(bean)
                    }
                } else {
                    emitter.onError(Throwable())
                }
            } catch (ex: Exception) {
                emitter.onError(ex)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BehaviorListBean>() {
                override fun onNext(behaviorListBean: BehaviorListBean) {
                    // The result can arrive after the activity is destroyed, and touching its
                    // views then is skipped.
                    if (isDestroyed) {
                        return
                    }
                    // Both finish calls are made whichever gesture started the request, so neither
                    // indicator is left spinning.
                    activity_message_comment_refreshId?.finishRefresh()
                    activity_message_comment_refreshId?.finishLoadMore()
                    activity_message_comment_loadingId?.showContent()
                    // On page 1 an empty result shows the empty view. On a later page the earlier
                    // increment is undone and a toast reports that everything is loaded.
                    if (behaviorListBean.data == null || behaviorListBean.data.isEmpty()) {
                        if (pageNum == 1) {
                            activity_message_comment_loadingId?.showEmpty()
                        } else {
                            pageNum--
                            ToastUtil.showShort(this@MessageCommentActivity, "已加载全部数据")
                        }
                    } else {
                        if (pageNum == 1) {
                            // The read marker is sent only when a non-empty first page arrives,
                            // which means the initial load, a retry or a pull-to-refresh.
                            updateUserMessage()
                            adapter?.setNewData(behaviorListBean.data)
                        } else {
                            adapter?.addData(behaviorListBean.data)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isDestroyed) {
                        return
                    }
                    activity_message_comment_refreshId?.finishRefresh()
                    activity_message_comment_refreshId?.finishLoadMore()

                    // A failed first page shows the error view, whose retry listener requests
                    // again. A failed later page only rolls pageNum back, so the next load-more
                    // retries the same page.
                    if (pageNum == 1) {
                        activity_message_comment_loadingId?.showError()
                    } else {
                        pageNum--
                    }
                }
            })
    }

    /**
     * 更新用户消息
     */
    private fun updateUserMessage() {
        CztvHttpRequest.readBehavior(RecordType.COMMENT.type, null)
    }

}
