/*
 * Shows a paged list of content items from the server, grouped by the year and month of each
 * item's publish time, with a sticky header showing the group of the row at the top. onViewCreated
 * wires up the list, the sticky header, item clicks, load-more, retry and pull-to-refresh, and
 * bindData starts the first request. Each trigger sets pageNum and calls requestData. The response
 * callback turns each page into header rows and item rows, then replaces the adapter data on page
 * 1 or appends it on later pages. pageNum is shared state: load-more raises it before the request
 * and onError lowers it again when that request fails.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.cityservice.CustomLoadMoreView
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.adapter.ActivityWeekHistoryAdapter
import com.fenmevik.chinabluenews.oldstruct.model.ActivityWeekHistoryBean
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils
import com.fenmevik.chinabluenews.utils.TimeUtil
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.FragmentActivityWeekHistoryBinding
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class ActivityWeekHistoryFragment : BaseFragment() {
    /**
     * Null until initView runs, so later code reaches views through safe calls.
     */
    var binding: FragmentActivityWeekHistoryBinding? = null
    var adapter: ActivityWeekHistoryAdapter? = null
    /**
     * 1-based page of the latest request; while it is 1, a successful result replaces the whole
     * list instead of appending.
     */
    var pageNum = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_week_history
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater!!, layoutId, container, false)
        // Uses the view's lifecycle so bound observers stop when the view is destroyed, even if
        // the fragment instance lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        ARouter.getInstance().inject(this)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Starts with no rows; all rows come later through setNewData or addData in requestData.
        adapter = ActivityWeekHistoryAdapter(emptyList())
        binding?.recyclerView?.adapter = adapter

        // For any position, the header text comes from that row's customYearMonthStr, which
        // requestData fills in on both header and item rows.
        binding?.stickyHeaderLayout?.bindRecycleView(binding?.recyclerView) { holder, pos ->
            val head: ActivityWeekHistoryBean.DataDTO.NodeListDTO.ContentsDTO? = adapter?.getItem(pos)
            if (head != null) {
                holder.setText(R.id.stick_header_title, head.customYearMonthStr)
            }
        }
        adapter?.setLoadMoreView(CustomLoadMoreView())
        // Copies only the routing fields of the clicked row into a ContentsBean and passes that to
        // StartNewsActivityUtils.
        adapter?.setOnItemClickListener { adapter1, view, position ->
            val contentsDTO = this.adapter?.getItem(position)
            val item = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
            item.newsType = contentsDTO?.newsType
            item.pubId = contentsDTO?.pubId
            item.channelId = contentsDTO?.channelId
            item.newsChannelId = contentsDTO?.newsChannelId
            item.siteId = contentsDTO?.siteId
            item.newsDetailUrl = contentsDTO?.newsDetailUrl
            StartNewsActivityUtils.StartNewsActivity(activity, item)
        }
        //设置上拉加载更多
        adapter?.setOnLoadMoreListener({
            // Raised before the request; if the request fails, onError lowers it so the next
            // load-more asks for the same page again.
            pageNum++
            requestData()
        }, binding?.recyclerView)
        binding?.loadingLayout?.setOnRetryClickListener {
            // Retry and refresh both restart at page 1, so their result replaces the list.
            pageNum = 1
            binding?.loadingLayout?.showLoading()
            requestData()
        }
        binding?.refresh?.setOnRefreshListener {
            pageNum = 1
            requestData()
        }
    }

    override fun bindData() {
        requestData()
    }

    private fun requestData() {
        if (pageNum == 1) {
            // Load-more stays off while page 1 loads, so reaching the end of the list cannot start
            // a page-2 request at the same time; it is switched on again after page 1 succeeds.
            adapter?.setEnableLoadMore(false)
        }
        val url = "9867"
        CztvHttpRequest.getWeekCalendar(url, pageNum, object : JsonCallback<ActivityWeekHistoryBean>() {

            override fun onSuccess(response: Response<ActivityWeekHistoryBean>?) {
                // The response can arrive after the fragment has left its host; returning early
                // stops any view from being touched then.
                if (isDetached || context == null) {
                    return
                }
                binding?.refresh?.finishRefresh()
                try {
                    if (TextUtils.equals("0", response?.body()?.status)) {
                        // Only the contents of the first node are used. No node, or a first node
                        // with no contents, shows the empty view on page 1 and ends load-more on
                        // later pages.
                        if (response?.body()?.data?.nodeList?.size == 0 || response?.body()?.data?.nodeList?.get(0)?.contents == null || response.body()?.data?.nodeList?.get(0)?.contents?.size == 0) {
                            if (pageNum == 1) {
                                binding?.loadingLayout?.showEmpty()
                            } else {
                                adapter?.loadMoreEnd()
                            }
                        } else {
                            val list=response?.body()?.data?.nodeList?.get(0)?.contents
                            val contents =ArrayList<ActivityWeekHistoryBean.DataDTO.NodeListDTO.ContentsDTO>()

                            for (i in 0 until list!!.size) {
                                val contentsDTO = list[i]

                                var lastContentsDTO: ActivityWeekHistoryBean.DataDTO.NodeListDTO.ContentsDTO? = null
                                // The first item of a later page is compared with the adapter's
                                // last row, so a month that runs across a page boundary gets no
                                // second header.
                                if (i == 0) {
                                    if (pageNum > 1 && adapter!!.data.size > 0) {
                                        lastContentsDTO = adapter!!.data[adapter!!.data.size - 1]
                                    }
                                    if (lastContentsDTO == null) {
                                        lastContentsDTO = null
                                    }
                                } else {
                                    lastContentsDTO = list[i - 1]
                                }

                                // A result of -1 means the time could not be parsed; the month
                                // then stays null and counts as different from any real month.
                                val lastPublishTimeStamp = TimeUtil.dateToStamp(lastContentsDTO?.publishTime, "yyyy-MM-dd HH:mm:ss")


                                var lastYearMonthStr: String? = null
                                if (lastPublishTimeStamp != -1L) {
                                    lastYearMonthStr = TimeUtil.TimeFormat13(lastPublishTimeStamp, "yyyy年MM月")
                                }


                                val publishTimeStamp = TimeUtil.dateToStamp(contentsDTO.publishTime, "yyyy-MM-dd HH:mm:ss")


                                var yearMonthStr: String? = null
                                if (publishTimeStamp != -1L) {
                                    yearMonthStr = TimeUtil.TimeFormat13(publishTimeStamp, "yyyy年MM月")
                                }


                                // Items whose publish time cannot be parsed are dropped and never
                                // shown.
                                if (StringUtil.isEmpty(yearMonthStr)) {
                                    continue
                                }


                                // A header is added whenever the month changes. For example, items
                                // with months A, A, B give the rows header A, item, item, header
                                // B, item.
                                if (StringUtil.isEmpty(yearMonthStr) || !TextUtils.equals(yearMonthStr, lastYearMonthStr)) {
                                    val dto=ActivityWeekHistoryBean.DataDTO.NodeListDTO.ContentsDTO()
                                    dto.isHeader = true
                                    dto.multiItemType=111
                                    dto.groupId = yearMonthStr
                                    dto.customYearMonthStr = yearMonthStr
                                    contents.add(dto)
                                }

                                // The item carries the same group and label as its header, so the
                                // sticky header shows the right month when this item is at the
                                // top.
                                contentsDTO.groupId = yearMonthStr
                                contentsDTO.customYearMonthStr = yearMonthStr
                                contents.add(contentsDTO)
                            }

                            // Ends the load-more spinner before the new rows are shown.
                            adapter?.loadMoreComplete()
                            if (pageNum == 1) {
                                // A loaded page 1 replaces any loading, empty or error view.
                                binding?.loadingLayout?.showContent()
                                adapter?.setNewData(contents)
                                adapter?.setEnableLoadMore(true)
                            } else {
                                // Taken before addData, so it still points at the row that was
                                // last before the append; that row is then rebound.
                                val oldLastIndex = adapter!!.data.size - 1
                                adapter?.addData(contents)
                                adapter?.notifyItemChanged(oldLastIndex)
                            }
                        }
                    } else {
                        // A status other than "0" takes the same path as a network failure.
                        onError(null)
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception while building the rows also goes to onError, so page 1 shows
                    // the error view and a later page rolls back pageNum.
                    onError(null)
                }
            }

            override fun onError(response: Response<ActivityWeekHistoryBean>?) {
                if (isDetached || context == null) {
                    return
                }
                binding?.refresh?.finishRefresh()
                if (pageNum == 1) {
                    // Page 1 has nothing to fall back on, so the error view, whose retry button
                    // resets to page 1, replaces the list.
                    binding?.loadingLayout?.showError()
                } else {
                    // Undoes the increment made by the load-more listener, so the failed page is
                    // requested again on the next try.
                    pageNum--
                    adapter?.loadMoreFail()
                }
            }
        })
    }
}
