/*
 * Shows one page-by-page list of private letters, received when type is 0 and sent for any other
 * value, inside a SmartRefreshLayout wrapped by a LoadingLayout. onCreate binds views, calls
 * initView to wire the listeners and the adapter, shows the loading state and fires requestData.
 * Both endpoints report back through handlerOnSuccess or handlerOnError, and these share pageNum
 * with the refresh listeners. Load-more raises pageNum before the request, and the handlers lower
 * it again when that page is empty or fails.
 */
package com.fenmevik.chinabluenews.user_center.privateletter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.config.RecordType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.user_center.SignMessageDialogFragment
import com.fenmevik.chinabluenews.user_center.privateletter.bean.MessagePrivateLetterBean
import com.fenmevik.userlibrary.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.soldemex.trafficsound.R
import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * 描述 : 收到的私信 / 发出的私信
 */
class PrivateLetterActivity : BaseActivity() {
    /**
     * Each getter calls findViewById on every access instead of caching the view, so every use
     * goes through a null-safe call.
     */
    private val activity_private_letter_loadingId get() = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout>(R.id.activity_private_letter_loadingId)
    private val activity_private_letter_titleId get() = findViewById<android.widget.TextView>(R.id.activity_private_letter_titleId)
    private val activity_private_letter_refreshId get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.activity_private_letter_refreshId)
    private val activity_private_letter_recyclerviewId get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.activity_private_letter_recyclerviewId)

    private var adapter: PrivateLetterAdapter? = null

    /**
     * Chooses the list: 0 requests received letters, and any other value requests sent ones. It
     * also sets the title and the adapter's row style.
     */
    @JvmField
    var type: Int = 0

    /**
     * Page numbers start at 1. A page-1 result replaces the adapter data, and any later page is
     * appended.
     */
    var pageNum = 1

    /**
     * initView runs after ARouter injection because it reads type for the title and the adapter;
     * only then does the first request start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_letter)
        ButterKnife.bind(this)
        ARouter.getInstance().inject(this)
        initView()
        activity_private_letter_loadingId?.showLoading()
        requestData()
    }

    private fun initView() {
        activity_private_letter_titleId?.text = if (type == 1) "发出的私信" else "私信"

        activity_private_letter_loadingId?.setEmptyImage(R.mipmap.theme_empty_message)
        // Retry shows the spinner again and requests the current pageNum, which is 1 whenever the
        // error view is showing.
        activity_private_letter_loadingId?.setOnRetryClickListener {
            activity_private_letter_loadingId?.showLoading()
            requestData()
        }
        activity_private_letter_refreshId?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes handlerOnSuccess replace the list rather than append to it.
                pageNum = 1
                requestData()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. If page 3 comes back empty or fails,
                // the handlers drop pageNum back to 2, so the next load-more asks for page 3
                // again.
                pageNum++
                requestData()
            }
        })
        // Paging is driven by the SmartRefreshLayout, so the adapter's own load-more is turned
        // off.
        adapter = PrivateLetterAdapter(emptyList()).apply { setEnableLoadMore(false) }
        adapter?.setType(type)
        activity_private_letter_recyclerviewId?.layoutManager = LinearLayoutManager(this)
        activity_private_letter_recyclerviewId?.adapter = adapter
        // Tapping a row opens the user-center route with that letter's userId.
        adapter?.setOnItemClickListener { adapter, _, position ->
            try {
                val item = adapter.getItem(position) as MessagePrivateLetterBean.DataDTO?
                ARouter.getInstance().build("/mine/cztv/user_center_activity").withString("user_id", item?.userId).navigation(this)
            } catch (e: Exception) {
            }
        }
        // Only the reply button reacts. It opens the message dialog with type "2", the target
        // userId and a "发送给:" name prefix.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_private_letter_replyId) {
                try {
                    val item = adapter.getItem(position) as MessagePrivateLetterBean.DataDTO?
                    val messageDialogFragment = ARouter.getInstance().build("/news/sign_message_dialogfragment").withString("type", "2").withString("user_id", item?.userId).withString("name", "发送给:" + item?.name).navigation(this)
                            as SignMessageDialogFragment
                    messageDialogFragment.show(supportFragmentManager, "SignMessageDialogFragment2")
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Both branches pass the same pageNum and route results to the same two handlers; only the
     * endpoint differs.
     */
    private fun requestData() {
        //获取私信接口
        if (type == 0) {//收到的
            CztvHttpRequest.getReceiveList(pageNum, object : JsonCallback<MessagePrivateLetterBean>() {
                override fun onSuccess(response: Response<MessagePrivateLetterBean>) {
                    handlerOnSuccess(response)
                }

                override fun onError(response: Response<MessagePrivateLetterBean>) {
                    handlerOnError()
                }
            })
        } else {//发出的
            CztvHttpRequest.getSendList(pageNum, object : JsonCallback<MessagePrivateLetterBean>() {
                override fun onSuccess(response: Response<MessagePrivateLetterBean>) {
                    handlerOnSuccess(response)
                }

                override fun onError(response: Response<MessagePrivateLetterBean>) {
                    handlerOnError()
                }
            })
        }
    }

    fun handlerOnSuccess(response: Response<MessagePrivateLetterBean>?) {
        // Callbacks can arrive after the activity is gone, so nothing is touched once it is
        // destroyed.
        if (isDestroyed) return
        activity_private_letter_refreshId?.finishRefresh()
        activity_private_letter_refreshId?.finishLoadMore()
        activity_private_letter_loadingId?.showContent()
        // Only status "0" counts as success. Any other status, or a missing body, goes through the
        // error path.
        if (TextUtils.equals("0", response?.body()?.status)) {
            val list = response?.body()?.data
            if (list == null || list.isEmpty()) {
                // An empty first page shows the empty view. An empty later page undoes the pageNum
                // increment and toasts that everything is loaded.
                if (pageNum == 1) {
                    activity_private_letter_loadingId?.showEmpty()
                } else {
                    --pageNum
                    ToastUtil.showShort(this, "已加载全部数据")
                }
                return
            }
            // The behaviour log is sent only when a non-empty first page arrives.
            if (pageNum == 1) {
                adapter?.setNewData(list)
                updateUserMessage()
            } else {
                adapter?.addData(list)
            }
        } else {
            handlerOnError()
        }
    }

    fun handlerOnError() {
        if (isDestroyed) return
        activity_private_letter_refreshId?.finishRefresh()
        activity_private_letter_refreshId?.finishLoadMore()
        // A failed first page shows the error view with retry. A failed later page keeps the list
        // on screen and rolls pageNum back.
        if (pageNum == 1) {
            activity_private_letter_loadingId?.showError()
        } else {
            --pageNum
        }
    }

    /**
     * The back button closes the activity.
     */
    @OnClick(R.id.activity_private_letter_backId)
    fun onClick(view: View) {
        if (view.id == R.id.activity_private_letter_backId) {
            finish()
        }
    }

    /**
     * 用户行为记录 日志
     */
    private fun updateUserMessage() {
        // Records a PRIVACY behaviour event and passes no callback.
        CztvHttpRequest.readBehavior(RecordType.PRIVACY.type, null)
    }

}
