/*
 * Shows the user's saved favorites as a paged list loaded through CztvHttpRequest, with
 * pull-to-refresh, load-more and retry. The page number pageNum is shared by refresh, load-more,
 * retry and the network callbacks, which roll it back when a later page is empty or fails. ARouter
 * injects the value type and position during initView, and bindData wires the listeners and starts
 * the first request. An edit mode, driven from outside through isEditingStatus and the select-all
 * and delete handlers, fills the adapter's chooseList and hands it to the presenter for batch
 * deletion after a confirm dialog. Each load and delete is reported to mDeleteListener together
 * with mPosition.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.ConfirmDeleteFragment
import com.fenmevik.chinabluenews.oldstruct.adapter.MyCollectAdapter
import com.fenmevik.chinabluenews.oldstruct.contract.IOnMyCollectFragmentListener
import com.fenmevik.chinabluenews.oldstruct.contract.ListExtraContract
import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteBean
import com.fenmevik.chinabluenews.oldstruct.presenter.ListExtraPresenter
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.FragmentMyCollectBinding
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.xinlan.utilstools.ToastUtils
import com.soldemex.trafficsound.R

class MyCollectFragment : BaseFragment(), ListExtraContract.View {

    var binding: FragmentMyCollectBinding? = null
    var adapter: MyCollectAdapter? = null
    /**
     * One-based page index; it is reset to 1 for refresh, retry and after a delete, and
     * incremented for load-more.
     */
    var pageNum = 1

    /**
     * Comma-separated list of type values, parsed in requestData.
     */
    @JvmField
    @Autowired(name = "valueType")
    var mValueType:String? = null

    /**
     * Passed back unchanged to mDeleteListener so the owner can tell which instance reported.
     */
    @JvmField
    @Autowired(name = "Position")
    var mPosition = 0

    /**
     * The JvmName annotations expose the accessors to Java as getIsEditingStatus and
     * setIsEditingStatus.
     */
    @get:JvmName("getIsEditingStatus")
    @set:JvmName("setIsEditingStatus")
    var isEditingStatus = false
        set(delete) {
            // While editing, refresh and load-more are both switched off, so paging cannot replace
            // or extend the list during a selection.
            if (delete) {
                binding?.fragmentMyCollectRefresh?.setEnableRefresh(false)
                binding?.fragmentMyCollectRefresh?.setEnableLoadMore(false)
            } else {
                binding?.fragmentMyCollectRefresh?.setEnableRefresh(true)
                binding?.fragmentMyCollectRefresh?.setEnableLoadMore(true)
            }
            field = delete
            // Only reaches an existing adapter; one created later picks the flag up when it is
            // built in onSuccess.
            adapter?.setIsEditing(delete)
            adapter?.notifyDataSetChanged()
        }

    var mDeleteListener : IOnMyCollectFragmentListener?= null
    private var mFavListPresenter:ListExtraPresenter?= null

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_collect
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        ARouter.getInstance().inject(this)
        return binding!!.root
    }

    override fun bindData() {
        mFavListPresenter = ListExtraPresenter(this)
        binding?.fragmentMyCollectRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                requestData()
            }
        })
        binding?.fragmentMyCollectRecyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.fragmentMyCollectLoadLayout?.setOnRetryClickListener(View.OnClickListener {
            pageNum = 1
            binding?.fragmentMyCollectLoadLayout?.showLoading()
            requestData()
        })
        binding?.fragmentMyCollectLoadLayout?.showLoading()
        binding?.fragmentMyCollectLoadLayout?.setEmptyImage(R.mipmap.empty_fav)
        requestData()
    }

    private fun requestData() {
        // The value is split on commas; "default" is appended as it stands, and every other entry
        // is mapped through NewsType and followed by a comma. For example, "a,b" becomes the type
        // of "a", a comma, the type of "b", and a trailing comma. A null value gives an empty
        // string.
        val types = mValueType?.split(",")
        val builder = StringBuilder()
        types?.forEach {
            if (TextUtils.equals(it, "default")) {
                builder.append(it)
            } else {
                builder.append(NewsType.getTypeByValue(it))
                builder.append(",")
            }
        }
        CztvHttpRequest.getFavListByFavType(pageNum.toString(), builder.toString(), object : JsonCallback<UserFavoriteBean?>() {
            override fun onSuccess(response: Response<UserFavoriteBean?>?) {
                // The response can arrive after the fragment has left its activity, so no view is
                // touched in that case.
                if (isDetached || context == null || activity == null) return
                binding?.fragmentMyCollectLoadLayout?.showContent()
                binding?.fragmentMyCollectRefresh?.finishRefresh()
                binding?.fragmentMyCollectRefresh?.finishLoadMore()
                if (TextUtils.equals("0", response?.body()?.status)) {
                    val dataList = response?.body()?.data
                    // Reported before the empty check, so the listener hears about every
                    // successful page, including an empty one.
                    mDeleteListener?.onLoadData(mPosition,pageNum,response?.body()?.data)
                    if (response?.body() == null || dataList?.favoritesList.isNullOrEmpty()) {
                        // An empty first page shows the empty view. An empty later page undoes the
                        // load-more increment: at page 3, load-more asks for 4, gets nothing, goes
                        // back to 3 and shows a toast.
                        if (pageNum == 1) {
                            binding?.fragmentMyCollectLoadLayout?.showEmpty()
                        } else {
                            pageNum--
                            ToastUtils.show("已加载全部内容", activity as Context?)
                        }
                        return
                    }
                    // The adapter is built on the first non-empty page and given the current
                    // editing flag and deleting listener. After that, page 1 replaces the data and
                    // later pages append to it.
                    if (adapter == null) {
                        adapter = MyCollectAdapter(dataList?.favoritesList!!)
                        adapter!!.setIsEditing(isEditingStatus)
                        adapter!!.setIOnDeletingListener(MyCollectOnDeletingListener(this@MyCollectFragment))
                        binding?.fragmentMyCollectRecyclerView?.adapter = adapter
                    } else if (pageNum == 1) {
                        adapter?.setNewData(dataList?.favoritesList)
                    } else {
                        adapter?.addData(dataList?.favoritesList!!)
                    }
                } else {
                    // Only a failed first page shows the error view; a later page keeps the list
                    // already shown and has its page rolled back.
                    onError(null)
                }
            }

            override fun onError(response: Response<UserFavoriteBean?>?) {
                // A failed first page shows the error view with its retry button; a failed later
                // page only rolls pageNum back. The listener then gets a null result.
                if (isDetached || context == null || activity == null) return
                binding?.fragmentMyCollectRefresh?.finishRefresh()
                binding?.fragmentMyCollectRefresh?.finishLoadMore()
                if (pageNum == 1) {
                    binding?.fragmentMyCollectLoadLayout?.showError()
                } else {
                    pageNum--
                }
                mDeleteListener?.onLoadData(mPosition, pageNum,null)
            }
        })
    }

    fun handlerAllDeleteViewClick() {
        // Opens the confirm dialog only when something is selected; otherwise a toast asks the
        // user to select first.
        if (!adapter?.chooseList.isNullOrEmpty()) {
            val navigationResult = ARouter.getInstance().build("/interaction/confirm_delete_fragment").navigation()
            // The navigation result is cast, so the dialog is shown only when the route yields a
            // ConfirmDeleteFragment.
            val confirmDeleteFragment = if (navigationResult is ConfirmDeleteFragment) navigationResult else null
            confirmDeleteFragment?.let {
                it.setmYesClickListener { i, s ->
                    val chooseList = mutableListOf<String?>()
                    chooseList.addAll(adapter?.chooseList!!)
                    mFavListPresenter?.batchDeleteFav(chooseList)
                }
            }
            confirmDeleteFragment?.show(childFragmentManager, "Collection")
        } else {
            ToastUtils.show("请先选择",activity as Context?)
        }

    }

    fun getDataList(): List<UserFavoriteBean.DataBean.FavoritesListBean>? {
        return adapter?.data
    }

    /**
     * Uses chooseAll's label to decide which way to toggle. Selecting all adds each non-null
     * favoriteId that is not already chosen, so there are no duplicates, and shows the count on
     * the delete label. Otherwise it clears the selection and resets both labels. Nothing happens
     * on an empty list.
     */
    fun handlerAllChooseViewClick(delete: CustomSkinTextView?, chooseAll: CustomSkinTextView) {
        if (!adapter?.data.isNullOrEmpty()) {
            if ("全选" == chooseAll.text.toString()) {
                for (bean in (adapter?.data)!!) {
                    if (bean == null || bean.favoriteId == null) continue
                    if (adapter?.chooseList?.contains(bean.favoriteId)!!) continue
                    adapter!!.chooseList.add(bean.favoriteId)
                }
                delete?.setSkinTextColorResource(R.color.theme_cab29b_with_c9cacc)
                delete?.text = "删除(" + adapter!!.chooseList.size + ")"
                chooseAll.text = "取消全选"
            } else {
                delete?.text = "删除"
                delete?.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f)
                adapter!!.chooseList.clear()
                chooseAll.text = "全选"
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun batchDeleteFavView() {
    }

    override fun deleteFavView(pos: Int) {
    }

    /**
     * Clears the selection, notifies the owner and reloads from page 1.
     */
    override fun delectFav(s: MutableList<String?>?) {
        val chooseList = adapter?.chooseList
        if(chooseList != null) chooseList.clear()
        mDeleteListener?.onDeleteAfter(mPosition)
        pageNum = 1
        requestData()
    }


    fun setIOnDeletingListener(deleteListener : IOnMyCollectFragmentListener?) {
        this.mDeleteListener = deleteListener
    }
}
