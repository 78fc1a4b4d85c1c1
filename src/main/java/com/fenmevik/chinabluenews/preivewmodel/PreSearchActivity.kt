/*
 * Implements the guest-mode news search screen. ARouter injects the hint text, and the keyboard
 * search action starts a paged request whose results fill a list; tapping a row opens a detail
 * page. pageNum is shared state: a new search or a retry resets it to 1, load-more raises it, and
 * an empty or failed later page lowers it again, so the next load-more asks for the same page.
 * requestData reads the query straight from the search box, so the box must hold the keyword
 * before it is called.
 */
package com.fenmevik.chinabluenews.preivewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.activity.search.SearchBean
import com.fenmevik.chinabluenews.preivewmodel.service.ServiceAgrUtils
import com.fenmevik.chinabluenews.ui.ClearEditText
import com.fenmevik.userlibrary.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R
import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * 描述：游客模式下搜索页
 *
 */
class PreSearchActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "position")
    var displayedChild: Int = 0

    /**
     * Injected from the "name" extra. It becomes the search box hint and, when the box is empty at
     * search time, the keyword itself.
     */
    @JvmField
    @Autowired(name = "name")
    var displayedChildStr: String? = null//搜索框提示文字

    /**
     * The 1-based page sent by requestData. On page 1, results replace the list, and empty or
     * error results use the full-page loading layout.
     */
    var pageNum: Int = 1
    var adapter: PreSearchAdapter? = null

    private val activity_pre_search_recyclerview by lazy { findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.activity_pre_search_recyclerview) }
    private val activity_pre_search_refresh by lazy { findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.activity_pre_search_refresh) }
    private val activity_pre_search_loading by lazy { findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout>(R.id.activity_pre_search_loading) }
    private val activity_pre_search_cancel by lazy { findViewById<View>(R.id.activity_pre_search_cancel) }
    private val activity_pre_search_pre_home_search by lazy { findViewById<PreHomeSearchView>(R.id.activity_pre_search_pre_home_search) }
    private val ce_search_ed by lazy { findViewById<ClearEditText>(R.id.ce_search_ed) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_search)
        // Runs before initView so that displayedChildStr is already set when the hint is applied.
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun initView() {
        activity_pre_search_recyclerview?.layoutManager = LinearLayoutManager(this)
        adapter = PreSearchAdapter(listOf())
        activity_pre_search_recyclerview?.adapter = adapter
        // A failed cast or navigation error is caught and ignored, so tapping such a row does
        // nothing.
        adapter?.setOnItemClickListener { adapter, view, position ->
            try {
                val item = adapter.getItem(position) as SearchBean.DataBean

                ARouter.getInstance().build("/news/pre_common_news_detail_activity")
                        .withString("pub_id", item.id)
                        .navigation(this)
            } catch (e: Exception) {
            }
        }
        // The page is raised before the request, and requestData's failure paths lower it again.
        activity_pre_search_refresh?.setOnLoadMoreListener { refreshlayout ->
            pageNum++
            requestData()
        }
        // Retry restarts from page 1 with whatever text is currently in the box.
        activity_pre_search_loading?.setOnRetryClickListener {
            pageNum = 1
            activity_pre_search_loading?.showLoading()
            requestData()
        }

        activity_pre_search_cancel?.setOnClickListener {
            finish()
        }

        // An empty hint string becomes null, which the editor listener checks so it never searches
        // with an empty hint.
        val currentTxt = if (StringUtil.isNotEmpty(displayedChildStr)) displayedChildStr else null
        ce_search_ed.hint = currentTxt
        ce_search_ed.isFocusableInTouchMode = true
        ce_search_ed.requestFocus()

        activity_pre_search_pre_home_search?.searchImageView?.setImageResource(R.drawable.youke_gray_seach)
        ce_search_ed.setITextChangeLister(object : ClearEditText.ITextChangeLister {
            override fun onChange(isHaveText: Boolean) {
                activity_pre_search_pre_home_search?.searchImageView?.setImageResource(if (isHaveText) R.drawable.youke_blue_seach else R.drawable.youke_gray_seach)
            }
        })
        //输入框回车键监听
        ce_search_ed.setOnEditorActionListener { v, actionId, event ->
            var key = ce_search_ed.text.toString()
            // With an empty box the hint is copied in, e.g. hint "news" and empty input give key
            // "news" and box text "news", which requestData then sends. This copy happens on any
            // editor action, not only search.
            if (StringUtil.isEmpty(key) && ce_search_ed.hint != null) {
                key = ce_search_ed.hint.toString()
                ce_search_ed.setText(key)
            }
            // Only the search action is consumed; other actions return false so default handling
            // still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The key is still empty when there is no hint, so the list is hidden and no
                // request is made.
                if (key.isEmpty()) {
                    activity_pre_search_recyclerview?.visibility = View.GONE
                } else {
                    activity_pre_search_recyclerview?.visibility = View.VISIBLE
                    // Re-setting the text and selecting its length puts the cursor after the
                    // keyword.
                    ce_search_ed.setText(key)
                    ce_search_ed.setSelection(key.length)
                    pageNum = 1
                    activity_pre_search_loading?.showLoading()
                    requestData()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // Clearing the box only hides the list; the adapter keeps its old rows.
        ce_search_ed?.setCleanListener {
            activity_pre_search_recyclerview?.visibility = View.GONE
        }
    }

    private fun requestData() {
        // The keyboard is hidden before every request, including load-more and retry.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        CztvHttpRequest.preSearch("news", ce_search_ed?.text?.toString(), pageNum.toString(), object : JsonCallback<SearchBean>() {
            override fun onSuccess(response: Response<SearchBean>?) {
                // Stops the callback from touching views after the activity is destroyed.
                if (isDestroyed) return
                activity_pre_search_refresh?.finishRefresh()
                activity_pre_search_refresh?.finishLoadMore()
                activity_pre_search_loading?.showContent()
                val status = response?.body()?.status
                // Only status "0" counts as success; any other status goes through onError, so
                // page rollback and the error view work the same as for a network failure.
                if (TextUtils.equals("0", status)) {
                    val dataList = response!!.body()?.data
                    // An empty page 1 shows the empty state. An empty later page rolls pageNum
                    // back and shows an "all loaded" toast, e.g. page 3 empty gives pageNum 2, and
                    // the next load-more asks for page 3 again.
                    if (dataList == null || dataList.size == 0) {
                        if (pageNum == 1) {
                            activity_pre_search_loading?.showEmpty()
                        } else {
                            pageNum--
                            ToastUtil.showShort(this@PreSearchActivity, "已加载全部数据")
                        }
                        return
                    }
                    // Page 1 replaces the adapter data; later pages append to it.
                    if (pageNum == 1) {
                        adapter?.setNewData(dataList)
                    } else {
                        adapter?.addData(dataList)
                    }
                } else {
                    onError(null)
                }
            }

            override fun onError(response: Response<SearchBean>?) {
                if (isDestroyed) return
                activity_pre_search_refresh?.finishRefresh()
                activity_pre_search_refresh?.finishLoadMore()
                // A failure on page 1 shows the error view with retry; a later page only rolls
                // pageNum back.
                if (pageNum == 1) {
                    activity_pre_search_loading?.showError()
                } else {
                    pageNum--
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Registers with ServiceAgrUtils on every resume, paired with the detach in onStop.
        ServiceAgrUtils.addModelView(this)
    }

    override fun onStop() {
        super.onStop()
        ServiceAgrUtils.detach(this)
    }
}
