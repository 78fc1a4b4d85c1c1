/*
 * Shows a user's achievements in a three-column grid inside a pull-to-refresh wrapper, with a
 * loading view that switches between content, empty and error states. initView wires retry,
 * refresh and item taps, and bindData makes the first request; each request's callback stops the
 * refresh animation and picks the state. Tapping a badge opens a routed dialog with that item and
 * the user id. An optional foot view is held here and asked to reload on resume once it has data.
 */
package com.fenmevik.chinabluenews.achievement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.user_center.bean.AchievementCountBean
import com.fenmevik.chinabluenews.user_center.bean.MyAchievementListBean
import com.fenmevik.chinabluenews.utils.MultipleHttpHandlerUtils
import com.zenbefen.android.chinablue.databinding.FragmentMyAchievementListBinding
import com.soldemex.trafficsound.R
import java.io.Serializable

class MyAchievementListFragment : BaseFragment() {

    /**
     * Null until initView inflates the layout; every use goes through safe calls, so calls made
     * earlier do nothing.
     */
    var binding: FragmentMyAchievementListBinding? = null
    var adapter: MyAchievementAdapter? = null
    private var footView: MyAchievementFootView? = null
    var listener: OnMyAchievementCallBack? = null

    /**
     * Sent as-is with the list request and passed to the dialog as user_id, so a null id is
     * forwarded unchanged.
     */
    @JvmField
    var mUserId: String? = null

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The non-null assertion throws if the base class passes a null inflater.
        binding = DataBindingUtil.inflate(inflater!!, layoutId, container, false)
        // Tying bindings to the view's lifecycle stops their observers when the view is destroyed,
        // not just the fragment.
        binding?.lifecycleOwner = viewLifecycleOwner
        ARouter.getInstance().inject(this)
        return binding?.root!!
    }

    override fun bindData() {
        requestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        binding?.fragmentMyAchievementLoading?.setTopView(200)
        binding?.fragmentMyAchievementLoading?.showContent()
        binding?.fragmentMyAchievementLoading?.setOnRetryClickListener {
            binding?.fragmentMyAchievementLoading?.showLoading()
            requestData()
        }

        binding?.fragmentMyAchievementRefresh?.setOnRefreshListener {
            requestData()
        }

        binding?.fragmentMyAchievementRecyclerView?.layoutManager = GridLayoutManager(activity, 3)
        // Starts empty; setNewData replaces the list after a successful, non-empty response.
        adapter = MyAchievementAdapter(emptyList())
        binding?.fragmentMyAchievementRecyclerView?.adapter = adapter
        // The tapped item must be Serializable, and the route must yield a MyAchievementDialog, or
        // the casts throw.
        adapter?.setOnItemClickListener { _, _, position ->
            val fragment = ARouter.getInstance().build("/mine/my_achievement_dialogfragment")
                .withSerializable("data", adapter!!.data[position] as Serializable)
                .withString("user_id", mUserId)
                .navigation() as MyAchievementDialog

            fragment.setOnCallBack(AchievementDialogCallBack(this))
            fragment.show(childFragmentManager, "ACHIEVEMENT_DIALOG")

        }

    }

    fun setFootView(value: MyAchievementFootView?) {
        footView = value
    }

    fun getFootView(): MyAchievementFootView? {
        return footView
    }

    fun requestData() {
        // Retry and pull-to-refresh both end here: the badges with the user's progress on each.
        MultipleHttpHandlerUtils.getMyAchievementListData(mUserId, object : MultipleHttpHandlerUtils.Callback<MyAchievementListBean> {
            override fun onSuccess(bean: MyAchievementListBean) {
                binding?.fragmentMyAchievementRefresh?.finishRefresh()
                // A null or empty list shows the empty state and leaves the adapter's previous
                // items in place.
                if (bean.data.isNullOrEmpty()) {
                    binding?.fragmentMyAchievementLoading?.showEmpty()
                    return
                }
                adapter?.setNewData(bean.data)
                binding?.fragmentMyAchievementLoading?.showContent()
            }

            override fun onError(msg: String?) {
                // Refresh is finished on failure too, otherwise the pull-to-refresh spinner would
                // keep spinning.
                binding?.fragmentMyAchievementRefresh?.finishRefresh()
                binding?.fragmentMyAchievementLoading?.showError()
            }
        })
    }

    fun requestCount(userId: String?) {}

    override fun onResume() {
        super.onResume()
        // Only a foot view that has already loaded once is refreshed, so returning to the screen
        // reloads it.
        if (footView?.mData != null) {
            footView?.requestData()
        }
    }

    fun setOnMyAchievementCallBack(onMyAchievementCallBack: OnMyAchievementCallBack?) {
        listener = onMyAchievementCallBack
    }

    interface OnMyAchievementCallBack {
        fun onCountRefresh(data: AchievementCountBean)
    }

    override fun getLayoutId() = R.layout.fragment_my_achievement_list
}
