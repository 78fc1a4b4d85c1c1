/*
 * Lets the user pick a followed account as the recipient of a chain transfer and then opens the
 * confirmation screen. Followers load page by page into one list, while a typed search fills a
 * second list with at most one user. Both lists share the `pageNum` counter, the injected `mParam`
 * and `startTransfer`. `showSearchMode` toggles which of the two loading containers is visible.
 * `mParam` must be injected in `onCreate` before any item click can reach `startTransfer`.
 */
package com.fenmevik.chinabluenews.msgchain.transfer

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.msgchain.adapter.ChainTransferUserAdapter
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferParam
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferUserListBean
import com.fenmevik.chinabluenews.user_center.UserCenterHttpHandlerUtils
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers
import com.zenbefen.android.chinablue.databinding.ActivityChainTransferUserListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R
import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * 选择好友页面
 */
class ChainTransferUserListActivity : BaseActivity() {

    /**
     * Set once in onCreate; every view access goes through safe calls, so code running without it
     * does nothing.
     */
    var binding: ActivityChainTransferUserListBinding? = null
    var adapter: ChainTransferUserAdapter? = null
    /**
     * Each search response replaces this adapter's list with a single entry.
     */
    var searchAdapter: ChainTransferUserAdapter? = null

    /**
     * One-based page of the followers list. It is bumped before a load-more request and stepped
     * back when that page is empty or fails, so the next load-more retries the same page: for
     * example, 3 becomes 4 on load-more, and an empty reply returns it to 3.
     */
    var pageNum = 1

    /**
     * Filled by ARouter from the "data" extra; startTransfer writes the recipient into this object
     * and forwards it.
     */
    @Autowired(name = "data")
    @JvmField
    var mParam: ChainTransferParam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chain_transfer_user_list)
        binding?.lifecycleOwner = this
        // Injection must run before a click can reach startTransfer, which reads and writes
        // mParam.
        ARouter.getInstance().inject(this)
        initView()
        // Initial load with pageNum at 1, so the result replaces the list.
        requestFollowersData()
    }

    private fun initView() {
        // Starts in followers mode, with the search container hidden.
        showSearchMode(false)
        binding?.followersRecyclerview?.layoutManager = LinearLayoutManager(this)
        adapter = ChainTransferUserAdapter(arrayListOf()).apply {
            // The adapter's own paging is off; paging is driven by the refresh layout listener
            // below.
            setEnableLoadMore(false)
        }
        adapter?.closeLoadAnimation()
        binding?.followersRecyclerview?.adapter = adapter
        // A missing item makes `!!` throw, which is caught and ignored, so a stale position does
        // nothing.
        adapter?.setOnItemClickListener { adapter, view, position ->
            try {
                val item = this.adapter?.getItem(position)
                startTransfer(item!!)
            } catch (e: Exception) {

            }
        }

        binding?.searchRecyclerview?.layoutManager = LinearLayoutManager(this)
        searchAdapter = ChainTransferUserAdapter(arrayListOf()).apply {
            setEnableLoadMore(false)
        }
        searchAdapter?.closeLoadAnimation()
        binding?.searchRecyclerview?.adapter = searchAdapter
        searchAdapter?.setOnItemClickListener { adapter, view, position ->
            try {
                val item = searchAdapter?.getItem(position)
                startTransfer(item!!)
            } catch (e: Exception) {

            }
        }

        // Refresh resets to page 1, which replaces the list; load-more advances the page and
        // appends.
        binding?.followersRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                requestFollowersData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                requestFollowersData()
            }
        })

        binding?.searchLoading?.bgColor = Color.parseColor("#17172E")
        binding?.searchLoading?.setEmptyImage(R.drawable.empty_chain_transfer_user)
        binding?.loading?.bgColor = Color.parseColor("#17172E")
        binding?.loading?.setEmptyImage(R.drawable.empty_chain_transfer_follower)
        // Retry restarts from page 1 behind a loading indicator.
        binding?.loading?.setOnRetryClickListener {
            binding?.loading?.showLoading()
            pageNum = 1
            requestFollowersData()
        }

        binding?.goBack?.setOnClickListener {
            finish()
        }

        // Clearing the field, or the input reporting false on a text change, returns to the
        // followers list; old search hits stay in searchAdapter until the next search.
        binding?.searchInput?.setCleanListener {
            showSearchMode(false)
        }
        binding?.searchInput?.setITextChangeLister {
            if (!it) {
                showSearchMode(false)
            }
        }
        binding?.searchInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed (returns true); other actions fall
                // through to default handling.
                val content = binding?.searchInput?.text.toString()
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank query shows the followers list instead of searching.
                    if (StringUtil.isEmpty(content)) {
                        showSearchMode(false)
                    } else {
                        showSearchMode(true)
                        binding?.searchLoading?.showLoading()
                        requestSearchData()
                    }
                    hideSoftInput(currentFocus?.windowToken)
                    return true
                }
                return false
            }
        })
    }

    /**
     * Rejects users whose accountStatus is not exactly 1, null included. It then records the
     * recipient, blocks sending to oneself, and otherwise navigates with the updated mParam.
     */
    private fun startTransfer(item: FansFollowers.DataDTO) {
        var accountStatus = item.accountStatus
        if (accountStatus == null || accountStatus != 1) {
            ToastUtil.showShort(this, "此用户已注销")
            return
        }
        mParam?.toUserId = item.userId
        mParam?.toUserName = item.name
        // The self check applies only when the sender id is non-empty; the ids are compared as
        // strings.
        if (StringUtil.isNotEmpty(mParam?.userId) && TextUtils.equals(mParam?.toUserId, mParam?.userId)) {
            ToastUtil.showShort(this, "不能转赠给白己")
            return
        }
        // The "type" extra is a fixed string sent alongside the parameter object.
        ARouter.getInstance().build("/interaction/chain_transfer_status_activity")
            .withSerializable("data", mParam)
            .withString("type", "transferConfirmModeView")
            .navigation(this)
    }

    private fun requestFollowersData() {
        // Asks for the current page of "followers", passing the logged-in user id for both user
        // arguments.
        UserCenterHttpHandlerUtils.queryFansAndFollowersListAndSkin(
            "followers", "$pageNum",
            NewsApplication.getmUserID(), NewsApplication.getmUserID(),
            object : UserCenterHttpHandlerUtils.Callback {
                override fun onSuccess(listBean: FansFollowers?) {

                    // The reply can arrive after the activity is destroyed; view updates are
                    // skipped then.
                    if (isDestroyed) {
                        return
                    }
                    // Both indicators are finished because either refresh or load-more may have
                    // started this request.
                    binding?.followersRefreshLayout?.finishRefresh()
                    binding?.followersRefreshLayout?.finishLoadMore()
                    binding?.loading?.showContent()
                    // A null or empty page shows the empty view on page 1; on later pages it shows
                    // an all-loaded toast and rolls pageNum back.
                    if (listBean != null && listBean.data != null && listBean.data.size > 0) {
                        if (pageNum == 1) {
                            adapter?.setNewData(listBean.data)
                        } else {
                            adapter?.addData(listBean.data)
                        }
                    } else {
                        if (pageNum == 1) {
                            binding?.loading?.showEmpty()
                        } else {
                            ToastUtil.showShort(this@ChainTransferUserListActivity, "已加载全部数据")
                            pageNum--
                        }
                    }
                }

                override fun onError(message: String?) {

                    if (isDestroyed) {
                        return
                    }
                    binding?.followersRefreshLayout?.finishRefresh()
                    binding?.followersRefreshLayout?.finishLoadMore()
                    binding?.loading?.showContent()
                    // On failure past page 1 the page is rolled back and the list kept; on page 1
                    // the empty view is shown rather than an error view.
                    if (pageNum > 1) {
                        pageNum--
                    } else {
                        binding?.loading?.showEmpty()
                    }
                }
            })
    }

    private fun requestSearchData() {
        // Sends the raw field text; the reply carries one user object, not a list.
        val content = binding?.searchInput?.text.toString()
        ChainHttpHandlerUtils.querySearchUserInfoListAndSkin(content, object : ChainHttpHandlerUtils.Callback() {
            override fun onSuccess(chainTransferUserListBean: ChainTransferUserListBean?) {

                if (isDestroyed) {
                    return
                }
                // A null reply or null data goes through onError, so the empty state shows and old
                // hits are cleared.
                if (chainTransferUserListBean == null || chainTransferUserListBean.data == null) {
                    this.onError(null)
                    return
                }
                binding?.searchLoading?.showContent()
                val list = arrayListOf<FansFollowers.DataDTO>()
                // The single user is copied into a follower entry so the same adapter and
                // startTransfer can handle it.
                val dto = FansFollowers.DataDTO()
                val data = chainTransferUserListBean.data
                dto.name = data?.nickName
                dto.avatar = data?.avatar
                dto.customAvatarSkinUrl = data?.customAvatarSkinUrl
                dto.userId = data?.userId
                // Status is copied into accountStatus so startTransfer's status check applies to
                // search hits too.
                dto.accountStatus = data?.status
                list.add(dto)
                searchAdapter?.setNewData(list)
            }

            override fun onError(message: String?) {

                if (isDestroyed) {
                    return
                }
                binding?.searchLoading?.showEmpty()
                // Clears the backing list in place and refreshes, so an earlier hit can no longer
                // be clicked.
                searchAdapter?.data?.clear()
                searchAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * The two containers are mutually exclusive: exactly one is visible after each call.
     */
    private fun showSearchMode(isSearchMode: Boolean) {
        if (isSearchMode) {
            binding?.searchLoading?.visibility = View.VISIBLE
            binding?.loading?.visibility = View.GONE
        } else {
            binding?.searchLoading?.visibility = View.GONE
            binding?.loading?.visibility = View.VISIBLE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On each touch-down outside the focused text field, the keyboard is hidden; the event is
        // still passed on below.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v?.windowToken)
            }
        }
        // 必不可少，否则所有的组件都不会有 touch 事件了
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch point with the field's window position and size. Points exactly on an
     * edge count as outside, and a focused view that is not an EditText never triggers hiding.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的 location 位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            // Moves focus to the root view so the text field loses it before the keyboard is
            // hidden; a null token does nothing.
            binding?.rootId?.isFocusable = true
            binding?.rootId?.requestFocus()
            binding?.rootId?.isFocusableInTouchMode = true
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
