/*
 * Shows a user's dynamic posts as a paged RecyclerView with pull-to-refresh and load-more, plus a
 * notice when the viewer is kept from seeing them by the owner's privacy setting. ARouter fills
 * privacy, userConcernStatus and userId in onCreate. bindData then wires up the views, shows the
 * loading state and sends the first request. The shared pageNum drives paging: refresh and retry
 * reset it to 1, load-more raises it, and the callbacks lower it again when a later page fails or
 * comes back empty. Page 1 replaces the adapter data, while later pages are appended.
 */
package com.fenmevik.chinabluenews.user_center

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.model.UserCenterPrivacyBean
import com.fenmevik.chinabluenews.ui.LoadingLayout
import com.fenmevik.chinabluenews.user_center.bean.DynamicListBean
import com.fenmevik.chinabluenews.user_center.bean.UserCenterConfig
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.R
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import top.onecity.lxh.baselibrary.utils.ToastUtil

class TrendsFragment : BaseFragment() {
    var adapter: TrendsAdapter? = null
    @JvmField
    @Autowired
    var privacy: String? = null
    @JvmField
    @Autowired
    var userConcernStatus: String? = null
    @JvmField
    @Autowired(name = "user_id")
    var userId: String? = null
    /**
     * Page number sent with the next request, starting at 1. Only page 1 switches the
     * LoadingLayout to its full-screen empty or error states.
     */
    var pageNum = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields from the route arguments, which initView and requestData
        // compare against the logged-in user id and the privacy constants.
        ARouter.getInstance().inject(this)
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(layoutId, container, false)
    }

    override fun getLayoutId() = com.soldemex.trafficsound.R.layout.fragment_trends

    override fun bindData() {
        // initView ends by calling showContent, so showLoading has to come after it for the first
        // request to show its loading state.
        initView()
        requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                ?.showLoading()
        requestData()
    }

    private fun initView() {
        // The privacy notice is only shown to other users when the trends are restricted
        requireView().findViewById<FrameLayout>(R.id.no_privacy)
                ?.visibility = if (TextUtils.equals("4", userConcernStatus) || TextUtils.equals(
                        UserCenterConfig.SETTING_PRIVACY, privacy)) {
            // The profile owner never gets the notice; for example, with userConcernStatus "4", it
            // is hidden only when userId equals the logged-in id.
            if (TextUtils.equals(userId, NewsApplication.getmUserID()))
                View.GONE
            else
                View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                ?.setTopView(200)
        requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                ?.showContent()
        requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                ?.setOnRetryClickListener {
                    requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                            ?.showLoading()
                    // Retry acts like a refresh: it goes back to page 1, turns load-more on again
                    // (a privacy footer may have turned it off) and removes that footer.
                    pageNum = 1
                    requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                            ?.setEnableLoadMore(true)
                    showFooterView(false)
                    requestData()
                }
        requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                ?.setEmptyImage(com.soldemex.trafficsound.R.drawable.theme_empty_content)
        requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                ?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        // The page is raised before the request; onError or an empty result lowers
                        // it again, so the next load-more asks for the same page.
                        pageNum++
                        requestData()
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        pageNum = 1
                        requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                                ?.setEnableLoadMore(true)
                        showFooterView(false)
                        requestData()
                    }
                })
        requireView().findViewById<RecyclerView>(R.id.activity_trend_recyclerId)
                .layoutManager = LinearLayoutManager(activity)
        // The list starts empty and is filled only through setNewData or addData in onSuccess.
        adapter = TrendsAdapter(emptyList())
        requireView().findViewById<RecyclerView>(R.id.activity_trend_recyclerId)
                .adapter = adapter
    }


    /**
     * With true, adds the privacy footer only if none is present, so repeated ends of the list
     * never stack footers, and always turns load-more off. With false, it only removes footers;
     * callers turn load-more back on themselves.
     */
    private fun showFooterView(isShow: Boolean) {
        if (adapter != null) {
            if (isShow) {
                if (adapter?.footerLayoutCount == 0) {
                    // Inflated with no parent; the adapter attaches it through addFooterView.
                    val footView = LayoutInflater.from(activity).inflate(com.soldemex.trafficsound.R.layout.item_trends_footview, null)
                    val footTextView: View? = footView.findViewById(com.soldemex.trafficsound.R.id.footText)
                    (footTextView as TextView).text = "用户设置仅显示最近${UserCenterPrivacyBean().getStrByPrivacy(privacy)}的动态"
                    adapter?.addFooterView(footView)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                        .setEnableLoadMore(false)
            } else {
                adapter?.removeAllFooterView()
            }
        }
    }

    private fun requestData() {
        // When the logged-in user views their own list, NO_PRIVACY is sent instead of the stored
        // privacy value.
        CztvHttpRequest.getDynamicList(
                if (TextUtils.equals(NewsApplication.getmUserID(), userId)) UserCenterConfig.NO_PRIVACY
                else privacy, userId, pageNum, object : JsonCallback<DynamicListBean>() {
            override fun onError(response: Response<DynamicListBean>?) {
                // The response can arrive after the fragment has lost its host; returning here
                // keeps requireView from being called then.
                if (context == null || activity == null || isDetached) {
                    return
                }
                // Both are finished because the request may have come from either a refresh or a
                // load-more gesture.
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                        ?.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                        ?.finishLoadMore()
                // On page 1 the error view with its retry button replaces the list. On a later
                // page the list is kept and the count rolls back; for example, a failed page 3
                // leaves pageNum at 2.
                if (pageNum == 1) {
                    requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                            ?.showError()
                } else {
                    pageNum--
                }
            }

            override fun onSuccess(response: Response<DynamicListBean>?) {
                if (context == null || activity == null || isDetached) {
                    return
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                        ?.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                        ?.finishLoadMore()
                // Only status "0" is handled as data; any other status goes through onError(null)
                // below, with the same rollback.
                if (TextUtils.equals("0", response?.body()?.status)) {
                    val list: List<DynamicListBean.DataDTO.UserDynamicDoListDTO>? =
                            response?.body()?.data?.userDynamicDoList
                    if (list == null || list.size == 0) {
                        if (pageNum == 1) {
                            requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                                    ?.showEmpty()
                        } else {
                            // An empty later page means the end of the list. For another user's
                            // profile whose privacy is HALF_YEAR or THREE_MONTH, the end is
                            // explained by a footer and load-more stays off; otherwise a toast
                            // says all data has been loaded.
                            pageNum--
                            if (!TextUtils.equals(userId, NewsApplication.getmUserID())
                                    && (TextUtils.equals(privacy, UserCenterConfig.HALF_YEAR_PRIVACY)
                                            || TextUtils.equals(privacy, UserCenterConfig.THREE_MONTH_PRIVACY))) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.activity_trend_refreshId)
                                        ?.setEnableLoadMore(false)
                                showFooterView(true)
                            } else {
                                ToastUtil.showShort(activity, "已加载全部数据")
                            }

                        }
                        return
                    }
                    // Clears an earlier empty or error state before showing the rows.
                    requireView().findViewById<LoadingLayout>(R.id.activity_trend_loadingId)
                            ?.showContent()
                    if (pageNum == 1) {
                        adapter?.setNewData(list)
                    } else {
                        adapter?.addData(list)
                    }
                } else {
                    onError(null)
                }
            }
        })
    }


}
