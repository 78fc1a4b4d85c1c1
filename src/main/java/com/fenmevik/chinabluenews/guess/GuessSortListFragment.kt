/*
 * Shows a paged ranking list for one guess activity and pulls to refresh or load more. A refresh
 * resets page to 1 and a load-more advances it; both end in getData. getData runs
 * loadDataAndAvatar on the IO dispatcher, which fetches the rank JSON and then a second avatar
 * lookup, then goes back to the main thread. There the result is replaced into or appended to
 * mDataList and pushed into the adapter. The page field is shared by every step: it is rolled back
 * when a later page fails, and it is used to drop responses that no longer match.
 */
package com.fenmevik.chinabluenews.guess

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.CommSwipeListFragment
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.ui.LoadingLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.soldemex.trafficsound.R

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuessSortListFragment() : CommSwipeListFragment() {

    // The values travel in the arguments, so the fragment the system recreates through the
    // no-argument constructor (rotation, process restore) still has them.
    constructor(activityId: String?, ruleType: String?, mIsIntegralGuess: Boolean) : this() {
        arguments = Bundle().apply {
            putString("activity_id", activityId)
            putString("rule_type", ruleType)
            putBoolean("is_boolead", mIsIntegralGuess)
        }
    }

    /**
     * These getters read the arguments on every access; with no arguments they give null, and
     * mIsIntegralGuess gives false.
     */
    val activityId: String? get() = arguments?.getString("activity_id")
    private val ruleType: String? get() = arguments?.getString("rule_type")
    val mIsIntegralGuess: Boolean get() = arguments?.getBoolean("is_boolead") ?: false

    var mLoadingLayout: LoadingLayout? = null
    var adapter: SortGuessAdapter? = null

    override fun bindData() {
        // The first bind fetches page 1; later binds reuse rows already loaded.
        if (mDataList.isNullOrEmpty()) {
            doRefresh()
        } else {
            showView()
        }
    }

    var mData: MutableList<SortGuessBean.DataDTO>? = null
    private var mDataList: MutableList<SortGuessBean.DataDTO>? = null
    private var page = 1


    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        mLoadingLayout = view.findViewById(R.id.loading_layout)
        // Retry goes through bindData, so it only fetches again when nothing has been loaded yet.
        mLoadingLayout?.setOnRetryClickListener { bindData() }
        mLoadingLayout?.setEmptyImage(R.drawable.guess_empty)//设置内容为空的提示图片
        return view
    }

    private var mContext: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    fun showNoData() {
        //通知加载无数据
        mLoadingLayout!!.showEmpty()
        onRefreshComplete()
    }

    fun showNoNetwork() {
        mLoadingLayout!!.setErrorImage(R.mipmap.no_network)
        mLoadingLayout!!.showError()
        onRefreshComplete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val smartRefreshLayout = mPullToRefreshRecyclerView
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(true)

        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                doRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                doLoadMore()
            }
        })
    }

    override fun doRefresh() {
        // The page is reset before the request, so getData replaces the list instead of appending
        // to it.
        page = 1
        onRefresh()
    }

    override fun doLoadMore() {
        // The page is advanced before the request, and getData moves it back on a failed response:
        // if page 3 fails, page returns to 2, so the next pull asks for 3 again.
        page++
        requestData()
    }

    private fun requestData() {
        getData()
    }

    fun getData(){
        // The page is captured at launch so a result that arrives after page has changed is
        // discarded; for example, a page-1 result is dropped once a load-more has moved page to 2.
        val requestPage = page
        CoroutineScope(Dispatchers.Main).launch {
            val bean = loadDataAndAvatar()
            if (requestPage != page) return@launch
            // Views are only touched while the fragment is still attached to an activity.
            if (activity != null && context != null && !isDetached) {


                mPullToRefreshRecyclerView?.finishLoadMore()
                mPullToRefreshRecyclerView?.finishRefresh()
                mLoadingLayout?.showContent()

                // A status other than "0" counts as failure. On the first page it shows the empty
                // view; on a later page it undoes the increment.
                if (bean.data == null || !TextUtils.equals("0", bean.status)) {
                    if (page == 1) {
                        showNoData()
                    } else {
                        page--
                    }
                    return@launch
                }

                // This matches the single isNoMoreData entry added by loadDataAndAvatar, or a
                // literal empty list. Rows already shown stay as they are.
                if (bean.data.size == 1 && bean.data[0].isNoMoreData || bean.data.size == 0) {
                    if (mDataList.isNullOrEmpty()) {
                        showNoData()
                    }
                    return@launch
                }


                // Page 1 replaces the list and turns load-more back on; later pages append to it.
                if (page == 1) {
                    mDataList = bean.data
                    mAdapter?.notifyDataSetChanged()
                    mPullToRefreshRecyclerView.setEnableLoadMore(true)
                } else {
                    mDataList?.addAll(bean.data)
                }


                // The adapter is created once; after that the whole accumulated list is handed to
                // replaceAll.
                if (adapter == null) {
                    adapter = SortGuessAdapter(mContext, mDataList,mIsIntegralGuess)
                    setAdapter(adapter)
                } else {
                    adapter!!.replaceAll(mDataList)
                    notifyDataSetChanged(true, 0)
                }
            }
        }
    }

    /**
     * If the rank JSON does not parse, an empty bean is returned; if it has no data, the parsed
     * bean is returned without an avatar lookup.
     */
    private suspend fun loadDataAndAvatar() = withContext(Dispatchers.IO) {
        var guessRank = CztvHttpRequest.getGuessRank(activityId, ruleType, page);
        val bean = SortGuessBean()
        val out = JSONObject.parseObject(guessRank, bean::class.java) ?: return@withContext bean
        val ids = HashMap<String, String>()

        val data = out.data ?: return@withContext out
        // An empty page becomes one DataDTO flagged isNoMoreData. Load-more is also switched off
        // on the main thread.
        if (data.size == 0) {
            val dataDTO = SortGuessBean.DataDTO()
            dataDTO.isNoMoreData = true
            out.data.add(dataDTO)
            withContext(Dispatchers.Main) {
                mPullToRefreshRecyclerView.setEnableLoadMore(false)
            }
        } else {
            // User ids become map keys, so repeated users are requested once.
            data.forEach {
                ids[it.userId] = "1"
            }
            val avatars = CztvHttpRequest.getNewAvatarForMain(ids)
            val avatarBean = JSONObject.parseObject(avatars, AvatarAndSkinBean::class.java)
            // Avatars are applied only when the lookup status is "0" and the map is non-empty.
            // Users missing from the map keep their current customAvatarSkinUrl.
            if (avatarBean != null && TextUtils.equals("0", avatarBean.status)) {
                if (avatarBean.data != null) {
                    if (avatarBean.data.size > 0) {
                        //map,key为userId,value中含新头像地址
                        data.forEach {
                            if (avatarBean.data.containsKey(it.userId)
                                && avatarBean.data[it.userId] != null
                            ) {
                                it.customAvatarSkinUrl =
                                    "${avatarBean.data[it.userId]!!.newAvatar}"
                            }
                        }
                    }
                }
            }
        }


        return@withContext out
    }

    /**
     * 刷新数据
     */
    override fun onRefresh() {
        // Refresh and load-more share requestData; they differ only in the page value.
        requestData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_news_detail

    fun showView() {
        // Only a first-page view scrolls back to the top.
        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0)
        }
        mLoadingLayout!!.showContent()
        onRefreshComplete()
    }


}
