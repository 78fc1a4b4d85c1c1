/*
 * Shows the signed-in user's system messages as a paged list and opens a different screen for each
 * message type when one is tapped. initView inflates the data-binding layout, onViewCreated wires
 * retry, pull-to-refresh, load-more and item clicks, and bindData starts the first load. All loads
 * go through requestData, which sends mType and mPage and fills the adapter from the callback.
 * mPage is the one shared cursor: refresh and retry set it to 1, load-more raises it, and a failed
 * later page lowers it again.
 */
package com.fenmevik.chinabluenews.user_center.privateletter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.config.RecordType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.user_center.privateletter.bean.MessageSystemListBean
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.zenbefen.android.chinablue.databinding.FragmentMessageSystemListBinding
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class MessageSystemListFragment : BaseFragment() {
    var binding: FragmentMessageSystemListBinding? = null

    @JvmField
    var position = 0

    /**
     * Sent unchanged as the first argument of every getUserMessageList call.
     */
    @JvmField
    var mType = "default"
    /**
     * One-based page cursor; on success page 1 replaces the adapter's data and any higher page
     * appends to it.
     */
    var mPage = 1
    var adapter: MessageSystemAdapter? = null
    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.inflate<FragmentMessageSystemListBinding>(
            inflater!!,
            getLayoutId(),
            container,
            false
        )
        // Binding expressions that observe LiveData only update when a lifecycle owner is set; the
        // view lifecycle ends with the view, not with the fragment.
        binding?.setLifecycleOwner(viewLifecycleOwner)
        Utils.setGrayModel(binding?.root)
        // binding was assigned just above, so the assertion only fails if inflation produced no
        // binding.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.loadingLayout?.setEmptyImage(R.mipmap.theme_empty_message)
        // Retry starts over from page 1 and shows the loading state first, so the error view is
        // replaced while the request runs.
        binding?.loadingLayout?.setOnRetryClickListener(View.OnClickListener {
            mPage = 1
            binding?.loadingLayout?.showLoading()
            requestData()
        })
        binding?.refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; requestData lowers it again if this page
                // fails, so the next load-more asks for the same page.
                mPage++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                requestData()
            }
        })
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = MessageSystemAdapter(
            R.layout.item_message_system,
            emptyList()
        )
        binding?.recyclerView?.adapter = adapter
        adapter?.closeLoadAnimation()
        // The adapter's own load-more is turned off because paging is driven by the refresh
        // layout's listener above.
        adapter?.setEnableLoadMore(false)
        adapter!!.setOnItemClickListener { _, _, i ->
            try {
                val dataDTO = adapter!!.data[i] as MessageSystemListBean.DataDTO
                // Type 2 reads extra.blockChainObj.blockTransferId and opens the transfer status
                // screen only when that id is not empty.
                if (dataDTO.type == 2) {
                    val extra = JSON.parseObject(dataDTO.extra)
                    val blockChainObj = extra.getJSONObject("blockChainObj")
                    val id = blockChainObj.getString("blockTransferId")
                    if (StringUtil.isNotEmpty(id)) {
                        ARouter.getInstance().build("/interaction/chain_transfer_status_activity")
                            .withString("id", id)
                            .navigation()
                    }
                } else if (dataDTO.type == 3) {
                    // Type 3 passes extra.linked_to.pubId to the coupon exchange screen.
                    val extra = JSON.parseObject(dataDTO.extra)
                    val pubId = extra.getJSONObject("linked_to").getString("pubId")
                    ARouter.getInstance().build("/news/exchange_card_coupon_activity")
                        .withString("id", pubId)
                        .navigation(activity)
                } else if (dataDTO.type == 4) {
                    // Type 4 opens a news screen from an otherwise empty bean that carries only
                    // the MARKET_DELIVERY_END news type.
                    val contentsBean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                    contentsBean.newsType = NewsType.MARKET_DELIVERY_END.type.toString() + ""
                    StartNewsActivityUtils.StartNewsActivity(view.context, contentsBean)
                } else if (dataDTO.type == 5) {
                    // Type 5 builds the target from extra.linked_to; pubId fills both pubId and
                    // newsDetailUrl.
                    val extra = JSON.parseObject(dataDTO.extra)
                    val pubId = extra.getJSONObject("linked_to").getString("pubId")
                    val newType = extra.getJSONObject("linked_to").getString("newType")
                    val channelId = extra.getJSONObject("linked_to").getString("channelId")
                    val contentsBean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                    contentsBean.newsType = newType
                    contentsBean.pubId = pubId
                    contentsBean.channelId = channelId
                    contentsBean.newsDetailUrl = pubId
                    // The third argument is "1" only when newType equals the SHORT_VIDEO type as a
                    // string, otherwise "0".
                    StartNewsActivityUtils.StartNewsActivity(
                        activity,
                        contentsBean,
                        if (newType == NewsType.SHORT_VIDEO.type.toString() + "") "1" else "0"
                    )
                } else if (dataDTO.type == 6) {
                    // Type 6 opens the current user's centre on the achievement list tab.
                    ARouter.getInstance().build("/mine/cztv/user_center_activity")
                        .withString(
                            "user_id",
                            NewsApplication.getmUserID()
                        )
                        .withString("type", "MyAchievementListFragment")
                        .navigation(activity)
                } else {
                    // Type 1 does nothing, and any type not handled above shows a toast asking the
                    // user to update the client.
                    if (dataDTO.type == 1) {//默认，无操作
                    } else {
                        ToastUtils.show("请更新至最新版客户端")
                    }
                }
                // Marks the message as seen under "system_message_" plus its id, e.g. id "42"
                // gives "system_message_42", then rebinds that row.
                NewsHistoryUtils.addHistory("system_message_" + dataDTO.id)
                adapter?.notifyItemChanged(i)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * First load always starts from page 1.
     */
    override fun bindData() {
        mPage = 1
        requestData()
    }

    private fun requestData() {
        CztvHttpRequest.getUserMessageList(
            mType,
            mPage,
            object : JsonCallback<MessageSystemListBean>() {
                override fun onSuccess(response: Response<MessageSystemListBean>?) {
                    // The reply can arrive after the fragment has left its activity; returning
                    // here keeps it from touching views.
                    if (isDetached || context == null) return
                    // Both finish calls run whichever gesture started the load, so neither
                    // indicator is left spinning.
                    binding?.refresh?.finishRefresh()
                    binding?.refresh?.finishLoadMore()
                    binding?.loadingLayout?.showContent()
                    // A reply counts as success only when the body exists and its status is the
                    // string "0".
                    if (response?.body() != null && TextUtils.equals(
                            "0",
                            response.body().status
                        )
                    ) {
                        val data = response.body().data
                        // An empty page shows the empty view on page 1, and on later pages only a
                        // toast saying everything is loaded.
                        if (null == data || data.size == 0) {
                            if (mPage == 1) {
                                binding?.loadingLayout?.showEmpty()
                            } else {
                                com.xinlan.utilstools.ToastUtils.show("已加载全部数据", activity)
                            }
                            return
                        }
                        if (mPage == 1) {
                            // On a refresh, if rows were already shown and the new first id
                            // differs (shown "a", fetched "b"), the read behaviour is reported; a
                            // first load into an empty adapter never reports.
                            if (adapter!!.data != null && adapter!!.data.size > 0 && !TextUtils.equals(
                                    (adapter!!.data[0] as MessageSystemListBean.DataDTO).id,
                                    data[0].id
                                )
                            ) {
                                updateUserMessage()
                            }
                            adapter!!.setNewData(data)
                        } else {
                            adapter!!.addData(data)
                        }
                    } else {
                        // A non-zero status empties page 1 or, on a later page, rolls mPage back
                        // and shows a load error toast.
                        if (mPage == 1) {
                            binding?.loadingLayout?.showEmpty()
                        } else {
                            mPage--
                            com.xinlan.utilstools.ToastUtils.show("加载出错，请稍后再试", activity)
                        }
                    }
                }

                override fun onError(response: Response<MessageSystemListBean>?) {
                    if (isDetached || context == null) return
                    binding?.refresh?.finishRefresh()
                    binding?.refresh?.finishLoadMore()
                    // A network error on page 1 shows the error view whose retry listener reloads
                    // page 1.
                    if (mPage == 1) {
                        binding?.loadingLayout?.showError()
                    } else {
                        mPage--
                        com.xinlan.utilstools.ToastUtils.show("加载出错，请稍后再试", activity)
                    }
                }
            })
    }

    private fun updateUserMessage() {
        // Sends a read-behaviour record of the SYSTEM type with no callback, so its outcome is not
        // checked.
        CztvHttpRequest.readBehavior(RecordType.SYSTEM.type, null)
    }

    /**
     * Layout inflated by initView.
     */
    override fun getLayoutId() = R.layout.fragment_message_system_list
}
