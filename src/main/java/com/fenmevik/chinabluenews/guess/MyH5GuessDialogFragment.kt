/*
 * Shows a bottom sheet that lists the current user's guesses for one activity, fetched page by
 * page through CztvHttpRequest.getUserGuessList. show does nothing when the login check fails.
 * onViewCreated wires the views, shows the loading state and requests page 1. pageNum is shared
 * state: refresh and retry reset it to 1, load-more raises it before requesting, and a failed
 * later page lowers it again so the next load-more asks for the same page. Each good response
 * fills the header, passes points mode to the adapter, and then either replaces the list (page 1)
 * or appends to it.
 */
package com.fenmevik.chinabluenews.guess

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.oldstruct.datamodel.MyH5GuessBean
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView
import com.fenmevik.chinabluenews.ui.LoadingLayout
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.R
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import top.onecity.lxh.baselibrary.utils.ToastUtil

class MyH5GuessDialogFragment : BaseBottomSheetDialogFragment(){

    /**
     * Annotated for ARouter injection under the name "activity_id". It is sent as the activity id
     * of every list request.
     */
    @Autowired(name = "activity_id")
    @JvmField
    var activityId: String? = null
    /**
     * Handed to the adapter in initView as its initial backing list.
     */
    var mData: MutableList<MyH5GuessBean.DataDTO.UserGuessListDTO>? = null

    //用于获取数据的页码参数
    var pageNum = 1
    var adapter: MyH5GuessAdapter? = null

    /**
     * When the login check fails the sheet is never shown, so no request is sent.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!LoginInterceptor.loginCheck()) return
        super.show(manager, tag)
    }

    override fun getLayout(): Int = com.soldemex.trafficsound.R.layout.dialogfragment_my_h5_guess

    override fun isDraggable(): Boolean = false

    /**
     * Peek height is 70% of the screen height, truncated; for example, a 2000 px screen gives 1400
     * px.
     */
    override fun getPeekHeight(): Int =
        (ScreenNewUtils.getScreenHeight(context) * 0.7).toInt()

    override fun onViewCreated(rootView: View?) {
        // A dim amount of 0 leaves the content behind the sheet undimmed.
        dialog?.window?.setDimAmount(0F)
        // initView creates the adapter, so it runs before requestData; otherwise the callback's
        // adapter calls would all be skipped as null.
        initView()
        requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)?.showLoading()
        requestData()
    }

    private fun requestData(){
        CztvHttpRequest.getUserGuessList(
            activityId, pageNum,
            object : JsonCallback<MyH5GuessBean>() {
                override fun onSuccess(response: Response<MyH5GuessBean>?) {
                    // A response that arrives after the fragment has lost its activity or context
                    // is dropped before any view lookup.
                    if (activity == null || context == null || isDetached) return

                    // Both indicators are stopped because either a pull-to-refresh or a load-more
                    // may have started this request.
                    requireView().findViewById<SmartRefreshLayout>(R.id.dialogfragment_my_guess_refresh)
                        ?.finishLoadMore()
                    requireView().findViewById<SmartRefreshLayout>(R.id.dialogfragment_my_guess_refresh)
                        ?.finishRefresh()
                    requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)
                        ?.showContent()

                    // Success needs a non-null data object and status "0". Any other answer takes
                    // the same page-1 error or pageNum rollback path as onError.
                    if (response?.body()?.data?.let {
                            TextUtils.equals(
                                "0",
                                response?.body()!!.status
                            )
                        } == true) {
                        requireView().findViewById<MarqueeTextView>(R.id.dialogfragment_my_guess_title)
                            .text = response?.body()?.data?.name

                        response?.body()?.data?.let {
                            // Points-mode activities add the net points to the subtitle after the
                            // count and win rate.
                            if (it.isIntegralGuess) {
                                requireView().findViewById<AppCompatTextView>(R.id.dialogfragment_my_guess_title_sub)
                                    .text =
                                    "已参与${it.userGuessCount}题， 胜率${it.winAccuracy}%，净胜积分${it.integral}"
                            } else {
                                requireView().findViewById<AppCompatTextView>(R.id.dialogfragment_my_guess_title_sub)
                                    .text = "已参与${it.userGuessCount}题， 胜率${it.winAccuracy}%"
                            }
                            // Set before the new rows are added and notified, so they bind with
                            // the right label wording.
                            adapter?.isIntegralGuess(it.isIntegralGuess)
                        }

                        // On an empty page, page 1 shows the empty view and later pages show an
                        // "all loaded" toast. pageNum is not rolled back in either case.
                        if (response.body()!!.data.userGuessList.size == 0) {
                            if (pageNum == 1) {
                                requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)
                                    ?.showEmpty()
                            } else {
                                ToastUtil.showShort(activity, "已加载全部数据")
                            }
                            return
                        }

                        // startIndex is where the new rows begin. It is 0 after clearing on page
                        // 1, otherwise the old size; for example, with 20 rows loaded, page 2's
                        // rows start at 20.
                        val startIndex = if (pageNum == 1) {
                            adapter?.getmData()?.run {
                                clear()
                            }
                            0
                        } else adapter?.getmData()?.size ?: 0
                        adapter?.addAll(response?.body()?.data?.userGuessList)
                        notifyDataSetChanged(startIndex)
                    } else {
                        // A bad status on page 1 shows the retryable error view. On a later page
                        // it lowers pageNum so the next load-more retries that page.
                        if (pageNum == 1) {
                            requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)
                                ?.showError()
                        } else {
                            pageNum--
                        }
                    }
                }

                override fun onError(response: Response<MyH5GuessBean>?) {
                    if (activity == null || context == null || isDetached) return

                    requireView().findViewById<SmartRefreshLayout>(R.id.dialogfragment_my_guess_refresh)
                        ?.finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.dialogfragment_my_guess_refresh)
                        ?.finishLoadMore()

                    // Same rule as a bad status: page 1 shows the error view, and a later page
                    // steps pageNum back.
                    if (pageNum == 1) {
                        requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)
                            ?.showError()
                    } else {
                        pageNum--
                    }
                }
            })
    }

    private fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.dialogfragment_my_guess_close)?.apply {
            setOnClickListener {
                dismiss()
            }
        }

        requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)
            ?.setBgColorResource(com.crtg.emojikeyboard.R.color.trans)
        requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)
            ?.setEmptyImage(com.soldemex.trafficsound.R.drawable.guess_empty)
        // Retry always restarts from page 1 and shows the loading view again.
        requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)?.setOnRetryClickListener {
            pageNum = 1
            requireView().findViewById<LoadingLayout>(R.id.dialogfragment_my_guess_loading)
                ?.showLoading()
            requestData()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.dialogfragment_my_guess_refresh)
            ?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    requestData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Raised before the request; the callbacks lower it again if this page fails.
                    pageNum++
                    requestData()
                }
            })

        requireView().findViewById<RecyclerView>(R.id.dialogfragment_my_guess_recyclerview)
            ?.layoutManager = LinearLayoutManager(activity)
        adapter = MyH5GuessAdapter(activity, mData)
        requireView().findViewById<RecyclerView>(R.id.dialogfragment_my_guess_recyclerview)
            ?.adapter = adapter
    }

    /**
     * 加载更多的数据局部刷新
     */
    fun notifyDataSetChanged(start: Int) {
        // For later pages, notifies from start, passing the full list size as the count. Page 1
        // was cleared and refilled, so it redraws the whole list.
        if (pageNum > 1) {
            val size = adapter?.getmData()?.size ?: 0
            adapter?.notifyItemRangeChanged(start, size)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Its onCancel runs from onDestroy whenever a listener is registered, whatever closed the
     * sheet.
     */
    interface OnDismissListener {
        fun onCancel()
    }

    private var listener: OnDismissListener? = null

    override fun onDestroy() {
        super.onDestroy()
        if (listener != null) {
            listener!!.onCancel()
        }
    }

    fun getListener(): OnDismissListener? {
        return listener
    }

    fun setListener(listener: OnDismissListener?) {
        this.listener = listener
    }

    /**
     * Same effect as setListener, but it only accepts a non-null listener.
     */
    fun setOnDismissListener(confirmListener: OnDismissListener) {
        listener = confirmListener
    }
}
