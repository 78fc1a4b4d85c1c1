/*
 * Shows a full-screen, transparent guessing dialog that pages through guess items in a ViewPager2,
 * loads them page by page from CztvHttpRequest.getGuessList, and resizes the pager to fit the
 * current page's content. onViewCreated calls initView and then requestData. initView wires the
 * pager, the arrows, the rule panel and the "my guesses" and ranking sub-dialogs, fetches the
 * config, and subscribes to the activity-scoped GuessViewModel so other code can move to the next
 * or previous item. pageNum, isMoreLoading and isEndLoad hold the paging state: selecting an item
 * near the end requests the next page, and a failed later page rolls pageNum back. show only
 * proceeds after a login check, and onDestroy notifies the dismiss listener.
 */
package com.fenmevik.chinabluenews.guess

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessConfigBean
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessListBean
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView
import com.fenmevik.chinabluenews.ui.IosIndicatorView
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils
import com.fenmevik.chinabluenews.utils.ShareUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.R
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil

import top.onecity.lxh.baselibrary.utils.ToastUtil

class H5GuessDialogFragment : AppCompatDialogFragment() {
    /**
     * Created in initView. It supplies the pages and getFragment, which the height calculation
     * uses to find the current page's view.
     */
    var adapter: H5GuessDialogVpAdapter? = null

    /**
     * Filled by ARouter.inject in onCreateView from the "activity_id" extra. It is passed to the
     * config and list requests and to both sub-dialogs.
     */
    @JvmField
    @Autowired(name = "activity_id")
    var activityId: String? = null

    /**
     * Rank types from the config response. It stays null until that response arrives, and the
     * ranking button prepends one "总榜" entry to it.
     */
    private var mRankType: ArrayList<GuessConfigBean.DataDTO.RankTypeDto>? = null
    /**
     * Pub id of the news item used for sharing. While it is empty, the share button does nothing.
     */
    private var mSharePubId: String = ""
    private var mIsIntegralGuess = false

    /**
     * Cached after the first ranking tap, so later taps reuse the same instance and the "总榜" entry
     * is inserted only once.
     */
    var mSortGuessDialogFragment: SortGuessDialogFragment? = null
    /**
     * True while a list request is in flight. It blocks further page requests from onPageSelected.
     */
    private var isMoreLoading = false
    /**
     * Set once a page comes back with an empty guess list, which stops further paging. It is reset
     * only when page 1 is requested.
     */
    private var isEndLoad = false
    /**
     * Called from onDestroy, so it fires however the dialog goes away.
     */
    var listener: OnDismissListener? = null
    var mData: List<GuessListBean.DataDTO.GuessListDTO> = arrayListOf()
    /**
     * One-based page index sent to getGuessList. Page 1 replaces the adapter data, resets
     * isEndLoad and shows the spinner; later pages append.
     */
    var pageNum = 1

    /**
     * Obtained in initView with the activity as scope, so it is shared with anything else in the
     * same activity.
     */
    var mGuessViewModel: GuessViewModel? = null

    // 布局中的控件，视图不存在时为null
    private val vp2: ViewPager2?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_vp2)
    private val ivLeft: AppCompatImageView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_left)
    private val ivRight: AppCompatImageView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_right)
    private val ivShare: AppCompatImageView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_share)
    private val ivClose: AppCompatImageView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_close)
    private val dialogfragmentH5GuessRuler: AppCompatTextView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_ruler)
    private val h5GuessRulerBackId: ImageView?
        get() = view?.findViewById(R.id.dialog_vote_subject_ruler_backId)
    private val dialogfragmentH5GuessMine: AppCompatTextView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_mine)
    private val dialogfragmentH5GuessSort: AppCompatTextView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_sort)
    private val h5GuessListItem: ConstraintLayout?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_list_item)
    private val h5GuessRulerItem: LinearLayout?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_ruler_item)
    private val dialogVoteSubjectRulerContentId: AppCompatTextView?
        get() = view?.findViewById(R.id.dialog_vote_subject_ruler_contentId)
    private val tvTitle: MarqueeTextView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_title)
    private val iosIndicatorView: IosIndicatorView?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_loading)
    private val loadingItemLl: FrameLayout?
        get() = view?.findViewById(R.id.dialogfragment_h5_guess_loading_item)

    /**
     * The no-title style with a full light theme lets the dialog take the whole screen instead of
     * the default dialog size.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    /**
     * Makes the window background and status bar transparent and lays the content out behind the
     * status bar, so only the inflated layout is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            val decorView = window.decorView
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must run before activityId is read. It happens here because onViewCreated,
        // which starts the requests, always comes after onCreateView.
        ARouter.getInstance().inject(this)
        // Inflating with a null parent means the root view's layout params from the XML are not
        // applied.
        return inflater.inflate(com.soldemex.trafficsound.R.layout.dialogfragment_h5_guess, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the adapter exists when the list response arrives.
        initView()
        requestData()
    }

    private fun initView() {
        adapter = H5GuessDialogVpAdapter(this)
        // Keeps up to three pages on each side of the current one created, so their fragments stay
        // available to getFragment.
        vp2?.offscreenPageLimit = 3
        vp2?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        vp2?.adapter = adapter
        //对ViewPager页面的监听，自己计算高度
        vp2?.viewTreeObserver?.addOnGlobalLayoutListener(mListener)
        // Each selection checks whether more data is needed, then updates the arrows and the pager
        // height. Any exception here is swallowed.
        vp2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    adapter?.apply {
                        // Loads the next page once fewer than five items remain ahead. For
                        // example, with 10 items, selecting position 6 gives 10 - 6 = 4 < 5, so
                        // page 2 is requested unless loading has ended or a request is running.
                        if (itemCount - position < 5 && !isEndLoad && !isMoreLoading) {
                            pageNum++
                            requestData()
                        }
                    }
                    refreshLeftRightView()
                    updatePagerHeightForChild(position)
                } catch (e: Exception) {
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Measures again when a swipe settles, covering cases where onPageSelected ran
                // before the new page was laid out.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    updatePagerHeightForChild(
                        vp2!!.currentItem
                    )
                }
            }
        })


        ivLeft?.setOnClickListener {
            val currentItem = vp2?.currentItem ?: 0
            // Does nothing on the first item.
            if (currentItem > 0) {
                vp2?.setCurrentItem(currentItem - 1, true)
            }
        }

        ivRight?.setOnClickListener {
            adapter?.let {
                val size = it.itemCount
                val currentItem = vp2?.currentItem ?: 0
                // Does nothing on the last item.
                if (currentItem != size - 1) {
                    vp2?.setCurrentItem(currentItem + 1, true)
                }
            }
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        ivShare?.setOnClickListener {
            // Fetches the news detail for the configured pub id and shares it using its title. A
            // response without a body ends silently.
            if (StringUtil.isNotEmpty(mSharePubId)) {
                CztvHttpRequest.getNewsDetail(mSharePubId, object : JsonCallback<CommonNewsDetail>() {
                    override fun onSuccess(response: Response<CommonNewsDetail>?) {
                        val data = response?.body()?.data ?: return
                        showShare(data.title, data)
                    }
                })
            }
        }
        // The list and rule panels swap visibility. INVISIBLE keeps the hidden list's space in the
        // layout.
        dialogfragmentH5GuessRuler?.setOnClickListener {
            h5GuessListItem?.visibility = View.INVISIBLE
            h5GuessRulerItem?.visibility = View.VISIBLE
        }
        h5GuessRulerBackId?.setOnClickListener {
            h5GuessListItem?.visibility = View.VISIBLE
            h5GuessRulerItem?.visibility = View.INVISIBLE
        }
        //我的竞猜
        dialogfragmentH5GuessMine?.setOnClickListener {
            h5GuessListItem?.visibility = View.INVISIBLE
            // The route is resolved to a fragment instance and cast, then shown as a child dialog.
            // The list stays hidden until that dialog reports onCancel.
            val myH5GuessDialogFragment = ARouter.getInstance()
                .build("/common/my_h5_guess_dialogfragment")
                .withString("activity_id", activityId)
                .navigation(activity) as MyH5GuessDialogFragment
            myH5GuessDialogFragment.show(childFragmentManager, "MyH5GuessDialogFragment")
            myH5GuessDialogFragment.setOnDismissListener(object : MyH5GuessDialogFragment.OnDismissListener {
                override fun onCancel() {
                    h5GuessListItem?.visibility = View.VISIBLE
                }
            })
        }
        //总榜
        dialogfragmentH5GuessSort?.setOnClickListener {
            h5GuessListItem?.visibility = View.INVISIBLE
            // The first tap builds the ranking dialog. It prepends a "总榜" rank type with an empty
            // ruleType, then passes the list, the activity id and the integral flag. If the config
            // has not arrived yet, mRankType is null and nothing is inserted.
            if (mSortGuessDialogFragment == null) {
                val dto = GuessConfigBean.DataDTO.RankTypeDto().apply {
                    ruleType = ""
                    name = "总榜"
                }
                mRankType?.add(0, dto)
                mSortGuessDialogFragment = ARouter.getInstance()
                    .build("/common/my_sort_guess_dialogfragment")
                    .withString("activity_id", activityId)
                    .withSerializable("data", mRankType)
                    .withBoolean("is_boolead", mIsIntegralGuess)
                    .navigation(activity) as SortGuessDialogFragment
            }
            mSortGuessDialogFragment?.run {
                show(
                    this@H5GuessDialogFragment.childFragmentManager,
                    "SortGuessDialogFragment"
                )
            }
            // The listener is set again on every tap. It restores the list when the ranking dialog
            // reports cancel.
            mSortGuessDialogFragment?.setOnDismissListener(object : SortGuessDialogFragment.OnDismissListener {
                override fun onCancel() {
                    h5GuessListItem?.visibility = View.VISIBLE
                }
            })
        }
        // Runs alongside the first list request. It fills the rule text and the three fields read
        // later by the share and ranking buttons.
        CztvHttpRequest.getGuessConfig(
            activityId,
            object : JsonCallback<GuessConfigBean>() {
                override fun onSuccess(response: Response<GuessConfigBean>?) {
                    // Ignores responses that arrive after the fragment has lost its activity or
                    // context.
                    if (isDetached || activity == null || context == null || response == null) {
                        return
                    }
                    response.body()?.data?.apply {
                        // The rule comes as HTML and is rendered in compact mode, so block
                        // elements get single line breaks.
                        dialogVoteSubjectRulerContentId?.setText(
                            Html.fromHtml(
                                this.guessRule,
                                Html.FROM_HTML_MODE_COMPACT
                            )
                        )
                        mRankType = rankType
                        mSharePubId = this.sharePubId
                        mIsIntegralGuess = this.isIntegralGuess
                    }


                }
            })

        // The observer is bound to the activity's lifecycle, not the view's, which is why
        // onDestroyView removes it by hand.
        val mActivity = requireActivity()
        mGuessViewModel = ViewModelProvider(mActivity).get(GuessViewModel::class.java)
        mGuessViewModel?.isNextCallBack?.observe(mActivity, mObserver)
    }

    /**
     * 当ViewPager切换页面时，重新计算ViewPage的高度
     */
    private fun updatePagerHeightForChild(position: Int) {
        try {
            // Posting defers the measurement until after the current layout pass, so the page view
            // has a real width.
            vp2?.post {
                val fragment = adapter?.getFragment(position)
                val child = fragment?.view ?: return@post
                // Measures at the exact current width with unlimited height, which gives the
                // page's natural content height.
                val w = View.MeasureSpec.makeMeasureSpec(child.width, View.MeasureSpec.EXACTLY)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                child.measure(w, h)
                // Caps the pager at 70% of the screen height. With a 2000 px screen the cap is
                // 1400, so a page measuring 1600 is held to 1400 while one measuring 900 stays at
                // 900.
                val maxHeight = (ScreenNewUtils.getScreenHeight(activity) * 0.7f).toInt()
                vp2!!.apply {
                    // Assigning layoutParams requests a new layout, which fires the global layout
                    // listener again. Skipping the assignment when the height already matches the
                    // capped height avoids that extra pass.
                    if (layoutParams.height != minOf(child.measuredHeight, maxHeight)) {
                        layoutParams = (layoutParams).also {
                            it.height =
                                if (child.measuredHeight <= maxHeight) child.measuredHeight else maxHeight
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Requests the page given by pageNum. Success and failure both clear the loading flag and the
     * spinner, and a failed later page decrements pageNum so the next near-end selection asks for
     * the same page again.
     */
    private fun requestData() {
        //记录加载状态
        isMoreLoading = true
        // Only the first page resets the end flag and shows the full loading overlay. Later pages
        // load quietly.
        if (pageNum == 1) {
            isEndLoad = false
            showLoading()
        }
        CztvHttpRequest.getGuessList(
            activityId,
            pageNum,
            object : JsonCallback<GuessListBean?>() {
                override fun onSuccess(response: Response<GuessListBean?>?) {
                    // The flag and spinner are cleared before the detach check, so a response
                    // arriving late still releases the loading state.
                    isMoreLoading = false
                    hideLoading()
                    if (isDetached || activity == null || context == null) {
                        return
                    }
                    // A response counts as valid only when data is present and status is "0". On
                    // page 1 it shows "暂无数据"; otherwise the page number is rolled back.
                    if (null == response?.body()?.data || "0" != response.body()?.status) {
                        if (pageNum == 1) {
                            ToastUtil.showShort(activity, "暂无数据")
                        } else {
                            pageNum--
                        }
                        return
                    }
                    // An empty page marks the end of the data, and the adapter keeps what it
                    // already has.
                    if (response!!.body()!!.data.guessList.size == 0) {
                        isEndLoad = true
                    } else {
                        val guessList = response.body()?.data?.guessList
                        if (null == guessList || guessList.isEmpty()) {
                            ToastUtil.showShort(activity, "暂无数据")
                        } else {
                            //赋值进行中的数量
                            response.body()?.data?.ingGuessTotal?.let {
                                adapter?.setIngGuessCount(it)
                            }
                            val isIntegralGuess = response.body()?.data?.isIntegralGuess
                            if (isIntegralGuess != null) {
                                adapter?.isIntegralGuess(isIntegralGuess)
                            }
                            //给进行中的竞猜加上序号
                            var indexs = 1
                            for (item in guessList) {
                                if (1 == item.guessStatus) {
                                    item.ingGuessIndex = (indexs++).toString()
                                }
                            }
                            // The first page replaces the data and records the server's total
                            // count; later pages are appended.
                            if (pageNum == 1) {
                                adapter?.setNewData(guessList)
                                response.body()?.data?.totalGuessCount?.let {
                                    adapter?.setAllDataSize(it)
                                }
                            } else {
                                adapter?.addData(guessList)
                            }
                        }
                        // Arrow visibility depends on the item count that just changed, so it is
                        // refreshed here, and the title is updated with it.
                        refreshLeftRightView()
                        //标题
                        tvTitle!!.text = response.body()?.data?.name
                    }
                }

                // Mirrors the success path's rollback: a failure on page 1 shows a toast, and a
                // failure on a later page decrements pageNum.
                override fun onError(response: Response<GuessListBean?>?) {
                    if (isDetached || activity == null || context == null) {
                        return
                    }
                    isMoreLoading = false
                    hideLoading()
                    if (pageNum == 1) {
                        ToastUtil.showShort(activity, "请求失败,请稍后再试")
                    } else {
                        pageNum--
                    }
                }
            })
    }


    /**
     * With one item, both arrows are hidden. On the first item only the right arrow shows, on the
     * last only the left, and otherwise both. For example, with size 5 and current item 4, only
     * the left arrow shows.
     */
    private fun refreshLeftRightView() {
        adapter?.run {
            val size = itemCount
            val currentItem = vp2?.currentItem
            if (size == 1) {
                ivLeft?.visibility = View.GONE
                ivRight?.visibility = View.GONE
            } else if (currentItem != null && currentItem == 0) {
                ivLeft?.visibility = View.GONE
                ivRight?.visibility = View.VISIBLE
            } else if (currentItem != null && currentItem == size - 1) {
                ivLeft?.visibility = View.VISIBLE
                ivRight?.visibility = View.GONE
            } else {
                ivLeft?.visibility = View.VISIBLE
                ivRight?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * The spinner animation and its container are switched together, and hideLoading undoes both.
     */
    private fun showLoading() {
        iosIndicatorView?.startAnimation()
        loadingItemLl?.visibility = View.VISIBLE

    }

    private fun hideLoading() {
        iosIndicatorView?.stopAnimation()
        loadingItemLl?.visibility = View.GONE
    }

    fun setOnDismissListener(confirmListener: OnDismissListener) {
        this.listener = confirmListener
    }

    /**
     * Dismisses allowing state loss, so closing after the activity has saved its state does not
     * throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Shows nothing unless the login check passes, the fragment is not already added, and no
     * fragment with the same tag exists. It removes this instance from the manager before showing,
     * and any exception is swallowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!LoginInterceptor.loginCheck()) return
        val addFlag: Boolean = isAdded
        if (!addFlag) {
            if (manager.findFragmentByTag(tag) == null) {
                try {
                    manager.beginTransaction().remove(this@H5GuessDialogFragment).commit()
                    super.show(manager, tag)
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Notifies the listener on every destroy, whether the dialog was closed by the button, by an
     * outside touch or by dismiss. It also stops the spinner.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (listener != null) {
            listener?.onCancel()
        }
        hideLoading()
    }

    /**
     * Single callback used by callers to learn that the dialog has gone away.
     */
    interface OnDismissListener {
        fun onCancel()
    }

    /**
     * 分享
     */
    internal fun showShare(
        name: String,
        data: CommonNewsDetail.DataBean
    ) {
        // The child fragment manager hosts the share UI. Third-party targets are offered only when
        // data.canShare() allows them.
        val builder = ShareUtils(context, childFragmentManager, false)
        builder.setObjectId(data.commentUuid)
        builder.setNeedThird(data.canShare())

        // Report and statistics parameters are set before showShare, which opens the sheet using
        // these values.
        builder.setReportUseParams(
            data.pubId,
            data.newsChannelId,
            data.channelName,
            name,
            data.shareInfo.shareUrl
        )
        builder.addShareStatisParam(data.pubId, "" + data.newsType, data.channelId, data.siteId)
        // Installs an empty handler for the system share option.
        builder.setSystemShareOnClickListener {
        }
        // The name is passed both as the share title and as the last argument.
        builder.showShare(
            data.shareInfo.shareUrl,
            data.shareInfo.sharePretext,
            name,
            data.shareInfo.shareIconUrl,
            name
        )
    }

    /**
     * Runs on every global layout of the pager, so the height follows content changes as well as
     * page switches. It reads vp2 with !! and so needs the view to exist whenever layout fires.
     */
    private val mListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            updatePagerHeightForChild(vp2!!.currentItem)
        }
    /**
     * true triggers the right arrow and false or null triggers the left. Because it goes through
     * the arrow click handlers, their first and last item checks still apply.
     */
    var mObserver: Observer<Boolean> = Observer {
        if (it != null && it) {
            ivRight?.performClick()
        } else {
            ivLeft?.performClick()
        }
    }

    /**
     * Removes the activity-bound observer, which would otherwise keep firing after this fragment's
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mGuessViewModel?.isNextCallBack?.removeObserver(mObserver)
    }
}
