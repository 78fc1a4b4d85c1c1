/*
 * Shows a paged list of a user's snapshot publications inside a pull-to-refresh layout. It uses
 * one adapter and endpoint when the viewed user id matches the logged-in id, and another
 * otherwise. Route arguments are injected in initView, then bindData wires the refresh, load-more
 * and retry listeners, picks the adapter and calls refresh. The shared page field is the only
 * paging cursor: load-more raises it before requestData, and onError lowers it again when a later
 * page fails. onActivityResult refreshes when the upload screen returns under request code 666,
 * and it forwards photos picked through Matisse to that screen.
 */
package com.fenmevik.chinabluenews.user_center

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotBean
import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoDialogFragment
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity
import com.fenmevik.chinabluenews.oldstruct.model.UserCenterPrivacyBean
import com.fenmevik.chinabluenews.user_center.bean.UserCenterConfig
import com.fenmevik.chinabluenews.user_center.bean.UserCenterSnapBean
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.FragmentUserCenterSnapBinding
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.soldemex.trafficsound.R
import com.zhihu.matisse.Matisse

import top.onecity.lxh.baselibrary.utils.ToastUtil

class UserCenterSnapFragment : BaseFragment() {

    /**
     * Compared with NewsApplication.getmUserID() by isYourSelf, so it decides which endpoint,
     * adapter and click handling are used.
     */
    @JvmField
    @Autowired(name = "user_id")
    var mUserId: String? = null

    /**
     * In refresh, the value "4" hides another user's list behind the noPrivacy view.
     */
    @JvmField
    @Autowired
    var userConcernStatus: String? = null

    /**
     * Sent with both requests. SETTING_PRIVACY blocks viewing another user's list, and the
     * half-year and three-month values produce the footer text when a later page comes back empty.
     */
    @JvmField
    @Autowired
    var privacy: String? = null

    @JvmField
    @Autowired
    var name: String? = null

    /**
     * Injected under the key "data". Only a positive value is applied, as a top offset for the
     * loading view.
     */
    @JvmField
    @Autowired(name = "data")
    var mMarginTop = 0

    /**
     * Passed through unchanged to the photo dialog and to the upload screen.
     */
    @JvmField
    @Autowired
    var type: String? = null

    var binding: FragmentUserCenterSnapBinding? = null
    /**
     * On the own-page path both adapters are created, but only this one is attached to the
     * RecyclerView.
     */
    var yourSelfAdapter: UserCenterSnapYourSelfAdapter? = null
    var othersAdapter: UserCenterSnapOthersAdapter? = null
    /**
     * One-based page index shared by refresh, load-more, the callbacks and onError.
     */
    var page = 1

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The non-null assertion throws if the base class passes no inflater.
        binding = DataBindingUtil.inflate(inflater!!, layoutId, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        // Fills the @Autowired fields from the route arguments. isYourSelf and refresh read those
        // fields, so they depend on this injection.
        ARouter.getInstance().inject(this)
        return binding?.root!!
    }

    override fun bindData() {
        binding?.loading?.setEmptyImage(R.drawable.theme_empty_content)
        if (mMarginTop > 0) binding?.loading?.setTopView(mMarginTop)
        binding?.refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. If the request fails, onError steps it
                // back, so the next load-more asks for the same page again.
                page++
                requestData()
            }
        })
        //go to publish
        binding?.loading?.setOnRetryClickListener { v: View? ->
            if (isYourSelf) {
                // On the user's own page, the retry button of the loading view opens the photo
                // picker dialog with jump=true instead of reloading the list.
                val photoDialogFragment = ARouter.getInstance()
                    .build("/interaction/photo_select_fragment")
                    .withString("type", type)
                    .withBoolean("jump", true)
                    .navigation() as PhotoDialogFragment
                photoDialogFragment.show(childFragmentManager, "2")
            } else {
                // For another user's page, retry shows the loading state and restarts from page 1.
                binding?.loading?.showLoading()
                refresh()
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        if (isYourSelf) {
            yourSelfAdapter = UserCenterSnapYourSelfAdapter(ArrayList())
            othersAdapter = UserCenterSnapOthersAdapter(ArrayList())
            // Adapter load-more is turned off because paging is driven by the refresh layout's
            // onLoadMore.
            yourSelfAdapter?.closeLoadAnimation()
            yourSelfAdapter?.setEnableLoadMore(false)
            binding?.recyclerView?.adapter = yourSelfAdapter
            yourSelfAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as UserCenterSnapBean.DataDTO
                adapter.notifyItemChanged(position)
                // releaseStatus 1 opens the published detail by pubId. Statuses 0 and 2 reopen the
                // item in the upload screen as a "2_draft" by its id. Any other status does
                // nothing.
                when (item.releaseStatus) {
                    1 -> DispatchActivity.launchSnapShotDetailActivity(
                        item.pubId,
                        "2", item.title, activity
                    )

                    // Uses request code 666, so a RESULT_OK return from the draft editor triggers
                    // refresh in onActivityResult.
                    0,
                    2 ->
                        //其他跳转
                        ARouter.getInstance()
                            .build("/interaction/snap_shot_upload_activity")
                            .withString("type", "2_draft")
                            .withString("id", item.id)
                            .withBoolean("is_boolead", true)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation(activity, 666)
                }
            }
        } else {
            othersAdapter = UserCenterSnapOthersAdapter(ArrayList())
            othersAdapter?.closeLoadAnimation()
            othersAdapter?.setEnableLoadMore(false)
            binding?.recyclerView?.adapter = othersAdapter
            // For other users, every item opens the detail screen using pubId and ugcTitle.
            othersAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as MySnapShotBean.DataBean.UgcListBean
                adapter.notifyItemChanged(position)
                DispatchActivity.launchSnapShotDetailActivity(
                    item.pubId,
                    "2", item.ugcTitle, activity
                )
            }
        }
        // Initial load, which goes through the same privacy check as pull-to-refresh.
        refresh()
    }

    private fun requestData() {
        if (isYourSelf) {
            // The own-page endpoint takes the page as an Int, while the other-user endpoint below
            // takes it as a String.
            CztvHttpRequest.myUgcPublish(
                privacy,
                mUserId,
                page,
                object : JsonCallback<UserCenterSnapBean>() {
                    override fun onSuccess(response: Response<UserCenterSnapBean>?) {
                        // Drops responses that arrive after the fragment has lost its context, so
                        // the views are not touched.
                        if (this@UserCenterSnapFragment.isDetached || context == null) return
                        // Both indicators are finished because the callback cannot tell whether a
                        // refresh or a load-more started the request.
                        binding?.refresh?.finishRefresh()
                        binding?.refresh?.finishLoadMore()
                        binding?.loading?.showContent()
                        var snap = response?.body()
                        // Success needs a body, non-null data and status "0". Anything else goes
                        // through onError(null) to the fragment's onError.
                        if (snap != null && snap.data != null && ("0" == snap.status)) {
                            val list = snap.data
                            if (list.isEmpty()) {
                                // An empty first page shows the empty view. An empty later page
                                // shows either the privacy footer or a no-more-data toast.
                                if (page == 1) binding?.loading?.showEmpty()
                                else if (!isYourSelf && (TextUtils.equals(
                                        privacy,
                                        UserCenterConfig.HALF_YEAR_PRIVACY
                                    ) || TextUtils.equals(
                                        privacy,
                                        UserCenterConfig.THREE_MONTH_PRIVACY
                                    ))
                                ) showFooterView(true) else ToastUtil.showShort(
                                    activity,
                                    "没有更多数据了"
                                )
                            } else {
                                // Page 1 replaces the list and later pages append. For example,
                                // after two load-mores page is 3, and its items are added after
                                // pages 1 and 2.
                                if (page == 1) yourSelfAdapter?.setNewData(list) else yourSelfAdapter?.addData(
                                    list
                                )
                            }
                        } else {
                            onError(null)
                        }
                    }

                    override fun onError(response: Response<UserCenterSnapBean>?) {
                        this@UserCenterSnapFragment.onError()
                    }
                })
        } else {
            CztvHttpRequest.getUserPublishingList(
                privacy,
                mUserId,
                page.toString(),
                object : JsonCallback<MySnapShotBean>() {
                    override fun onSuccess(response: Response<MySnapShotBean>?) {
                        if (this@UserCenterSnapFragment.isDetached || context == null) return
                        binding?.refresh?.finishRefresh()
                        binding?.refresh?.finishLoadMore()
                        binding?.loading?.showContent()
                        val snap = response?.body()
                        if (snap != null && snap.data != null && ("0" == snap.status)) {
                            // Items for other users are nested in data.ugcList, which may be null;
                            // null is treated like an empty list.
                            val list = snap.data?.ugcList
                            if (list.isNullOrEmpty()) {
                                // For another user with half-year or three-month privacy, an empty
                                // later page means the visible window has ended, so a footer
                                // explains this and load-more is disabled.
                                if (page == 1) binding?.loading?.showEmpty()
                                else if (!isYourSelf && (TextUtils.equals(
                                        privacy,
                                        UserCenterConfig.HALF_YEAR_PRIVACY
                                    ) || TextUtils.equals(
                                        privacy,
                                        UserCenterConfig.THREE_MONTH_PRIVACY
                                    ))
                                ) showFooterView(true) else ToastUtil.showShort(
                                    activity,
                                    "没有更多数据了"
                                )
                            } else {
                                // Page 1 replaces the list and later pages append, as on the
                                // own-page path.
                                if (page == 1) othersAdapter?.setNewData(list) else othersAdapter?.addData(
                                    list
                                )
                            }
                        } else {
                            onError(null)
                        }
                    }

                    override fun onError(response: Response<MySnapShotBean>?) {
                        this@UserCenterSnapFragment.onError()
                    }
                })
        }
    }

    /**
     * A failure on page 1 shows the error view with its retry button. A failure on a later page
     * only rolls the cursor back, for example from 3 to 2, and keeps the list already shown.
     */
    private fun onError() {
        if (this@UserCenterSnapFragment.isDetached || context == null) return
        binding?.refresh?.finishRefresh()
        binding?.refresh?.finishLoadMore()
        if (page == 1) {
            binding?.loading?.showError()
        } else {
            page--
        }
    }

    /**
     * Re-evaluated on every access against the current logged-in id.
     */
    private val isYourSelf: Boolean
        private get() = TextUtils.equals(mUserId, NewsApplication.getmUserID())

    /**
     * For another user whose concern status is "4" or whose privacy is SETTING_PRIVACY, the
     * no-permission view is shown and no request is made. Otherwise paging restarts from page 1.
     */
    fun refresh() {
        if (!isYourSelf && (TextUtils.equals(
                "4",
                userConcernStatus
            ) || TextUtils.equals(privacy, UserCenterConfig.SETTING_PRIVACY))
        ) {
            //另外一个人的界面，权限是仅自己查看，或者关注状态为4，显示无权看
            binding?.noPrivacy?.visibility = View.VISIBLE
            // Ends a pull-to-refresh gesture that would otherwise keep spinning, because no
            // request will complete it.
            binding?.refresh?.finishRefresh()
            binding?.loading?.showContent()
        } else {
            page = 1
            // Clears any privacy footer from an earlier load and re-enables load-more, which
            // showFooterView(true) turns off.
            showFooterView(false)
            // The non-null assertion throws if refresh runs before the binding is inflated.
            binding!!.refresh.setEnableLoadMore(true)
            requestData()
        }
    }

    private fun showFooterView(isShowFootView: Boolean) {
        if (isShowFootView) {
            val footerAdapter = if (isYourSelf) yourSelfAdapter else othersAdapter
            // The footerLayoutCount check keeps repeated empty pages from stacking more than one
            // footer.
            if (footerAdapter != null && footerAdapter.footerLayoutCount == 0) {
                val inflate = LayoutInflater.from(activity).inflate(R.layout.item_trends_footview, null)
                val textView: TextView = inflate.findViewById(R.id.footText)
                textView.text =
                    "用户设置仅显示最近" + UserCenterPrivacyBean().getStrByPrivacy(privacy) + "的发布"
                footerAdapter.addFooterView(inflate)
            }
            binding?.refresh?.setEnableLoadMore(false)
        } else {
            // Hiding clears footers from both adapters, whichever is attached.
            if (yourSelfAdapter != null) yourSelfAdapter!!.removeAllFooterView()
            othersAdapter?.removeAllFooterView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_center_snap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 666 is the request code used for both upload-screen launches, so any successful
                // return reloads from page 1.
                666 -> refresh()
                PhotoPickUtils.REQUEST_CODE_CHOOSE -> {
                    // 返回从Matisse中获取的路径
                    val images: ArrayList<String> = ArrayList()
                    // The paths Matisse returns from the picker are copied into an ArrayList,
                    // since withStringArrayList needs one.
                    for (uri in Matisse.obtainPathResult(data)) {
                        images.add(uri)
                    }
                    ARouter.getInstance().build("/interaction/snap_shot_upload_activity")
                        .withStringArrayList("data", images)
                        .withString("type", type)
                        .withBoolean("is_boolead", true)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation(activity, 666)
                }
            }
        }
    }
}
