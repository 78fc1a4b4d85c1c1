/*
 * Hosts a two-page ViewPager whose page 0 is an image-live list and page 1 is an interaction
 * comment list, both built as child fragments from arguments that ARouter injects into the
 * annotated fields. initView inflates the binding and injects those fields, then onViewCreated
 * builds the children, which report their item counts through listeners so the pager can switch to
 * the page that has content. A Handler runnable refreshes both children every ten seconds while
 * the fragment is resumed or visible, and stops on onStop, when hidden, and in onDestroyView. A
 * login event restarts the refresh cycle with a one-second delay.
 */
package com.fenmevik.chinabluenews.oldstruct

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem
import com.fenmevik.chinabluenews.oldstruct.view.ImageLiveListFragment
import com.fenmevik.chinabluenews.oldstruct.view.InteractCommentFragment
import com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.FragmentImageLiveAndCommentBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.soldemex.trafficsound.R

/**
 * 图文直播tab下
 */
class ImageLiveAndCommentFragment : BaseFragment() {
    /**
     * Null until initView inflates the layout, so every use goes through safe calls.
     */
    var binding: FragmentImageLiveAndCommentBinding? = null

    @Autowired(name = "url")
    @JvmField
    var mUrl: String? = null
    @Autowired
    @JvmField
    var mCurStreamId: String? = null
    @Autowired(name = "commentSteamId")
    @JvmField
    var mCommentSteamId: String? = null
    @Autowired
    @JvmField
    var liveKeyCommentsEnabled: String? = null
    @Autowired
    @JvmField
    var hasBg: Boolean = false
    @Autowired(name = "live_status")
    @JvmField
    var mLiveStatus: String? = null
    @Autowired(name = "data2")
    @JvmField
    var hostsBeans: java.util.ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean>? = null
    @Autowired(name = "data")
    @JvmField
    var liveKeyCommentsList: java.util.ArrayList<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean>? = null
    @Autowired
    @JvmField
    var isAllowComment: Boolean = false//评论权限

    @Autowired(name = "pub_id")
    @JvmField
    var mPubId: String? = null
    var mImageLiveListFragment: ImageLiveListFragment? = null
    var mInteractCommentFragment: InteractCommentFragment? = null
    /**
     * The order in which children are added fixes the pager indices 0 and 1 that the size
     * listeners pass to setCurrentItem.
     */
    var fragmentList: java.util.ArrayList<Fragment> = ArrayList(2)
    private var adapter: CommonPageViewAdapter? = null
    private var mOnItemSelectedListener: LivingTimeRecyclerView.OnItemSelectedListener? = null
    private var mGetCommentListListener: InteractCommentFragment.GetCommentListListener? = null
    /**
     * 10 * 1000 = 10,000 ms between automatic refreshes.
     */
    private val REFRESH_TIME = 10 * 1000L
    private val autoFreshHandler = Handler()

    /**
     * Removing first keeps at most one pending updateList, so repeated starts from onResume, the
     * visibility hint and the login event do not stack. A null delay falls back to REFRESH_TIME.
     */
    private fun startAutoRefreshMessage(delay: Long? = null) {
        autoFreshHandler.removeCallbacks(updateList)
        autoFreshHandler.postDelayed(updateList, delay ?: REFRESH_TIME)

    }

    private fun stopAutoRefreshMessage() {
        autoFreshHandler.removeCallbacks(updateList)
    }

    /**
     * Reposts itself after refreshing both children, forming a loop that runs until
     * stopAutoRefreshMessage removes the pending callback.
     */
    private val updateList = Runnable {
        mImageLiveListFragment?.autoRefreshForMessage()
        mInteractCommentFragment?.autoRefreshForMessage()
        startAutoRefreshMessage()
    }

    override fun bindData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image_live_and_comment
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater!!, getLayoutId(), container, false)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        // Injection must happen here, before onViewCreated calls initFragment, which reads the
        // injected fields.
        ARouter.getInstance().inject(this)
        Utils.setGrayModel(binding?.root)
        return binding?.root!!
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment()
        // On the login refresh event, any pending refresh is replaced by one due in 1000 ms.
        LiveEventBus.get(
            "login_refresh_two_level",
            Any::class.java
        ).observe(this, object : Observer<Any> {
            override fun onChanged(t: Any) {
                startAutoRefreshMessage(1000)
            }

        })
    }

    private fun initFragment() {
        fragmentList.clear()
        // Key comments are used only when the flag equals "1" and the live status is not "2". In
        // that case the timeline view gets the same list, and its item selection is forwarded to
        // the listener set from outside.
        if (!TextUtils.isEmpty(liveKeyCommentsEnabled) && "1" == liveKeyCommentsEnabled && "2" != mLiveStatus) {
            mImageLiveListFragment = ImageLiveListFragment.newInstance(
                mUrl,
                mCurStreamId,
                hasBg,
                liveKeyCommentsList,
                mLiveStatus
            )
            binding?.livingTimeLine?.setLivingInfoView2(liveKeyCommentsList)
            binding?.livingTimeLine?.setOnItemSelectedListener(object :
                LivingTimeRecyclerView.OnItemSelectedListener {
                override fun onItemSelected() {
                    mOnItemSelectedListener?.onItemSelected()
                }
            })
        } else {
            mImageLiveListFragment =
                ImageLiveListFragment.newInstance(mUrl, mCurStreamId, hasBg)
        }

        // The cast requires this route to produce an InteractCommentFragment.
        mInteractCommentFragment =
            ARouter.getInstance().build("/news/interact_comment_fragment")
                .withString("id", mCommentSteamId)
                .withBoolean("is_boolead", true)
                .withBoolean("is_show_bg", hasBg)
                .withBoolean("set_live_backgroud", hasBg)
                .withBoolean("isAllowComment", isAllowComment)
                .withSerializable("data", hostsBeans).navigation() as InteractCommentFragment
        mImageLiveListFragment!!.setmGetImageListListener(ImageLiveListFragment.GetImageListListener {

        }
        )
        mImageLiveListFragment?.let {
            // Records the image count and picks a page. For example, a count of 5 with commentSize
            // 0 shows page 0, and a count of 0 shows page 1. With a count of 5 and commentSize
            // still -1, the page is left unchanged.
            it.setmGetImageListListener(ImageLiveListFragment.GetImageListListener {
                imageLiveSize = it
                if (it != 0) {
                    if (it > 0 && commentSize == 0) {
                        binding?.viewpager?.setCurrentItem(0, false)
                    }
                } else {
                    binding?.viewpager?.setCurrentItem(1, false)
                }
            }
            )
            fragmentList.add(it)
        }
        mInteractCommentFragment?.let {
            fragmentList.add(it)
            // Passes the count outward, then chooses a page. Any comments show page 1. With 0
            // comments, page 1 is shown if imageLiveSize is 0 and page 0 if it is positive. While
            // imageLiveSize is still -1, nothing changes.
            it.setmGetCommentListListener(InteractCommentFragment.GetCommentListListener {
                commentSize = it
                mGetCommentListListener?.onGetCommentList(commentSize)
                if (commentSize > 0) {
                    binding?.viewpager?.setCurrentItem(1, false)
                } else {
                    if (imageLiveSize == 0) {
                        binding?.viewpager?.setCurrentItem(1, false)
                    } else if (imageLiveSize > 0) {
                        binding?.viewpager?.setCurrentItem(0, false)
                    }
                }
            }
            )
        }
        adapter = CommonPageViewAdapter(childFragmentManager, fragmentList, null)
        binding?.viewpager?.adapter = adapter
    }


    /**
     * Ties the refresh loop to pager visibility, so a hidden tab does not keep polling.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            startAutoRefreshMessage()
        } else {
            stopAutoRefreshMessage()
        }
    }

    override fun onResume() {
        super.onResume()
        startAutoRefreshMessage()
    }

    /**
     * Stops both the timeline animation and the refresh loop while the fragment is not on screen.
     * onResume restarts the refresh loop.
     */
    override fun onStop() {
        super.onStop()
        binding?.livingTimeLine?.stopTimeline()
        stopAutoRefreshMessage()
    }

    /**
     * Lets a parent force an immediate comment reload, independent of the timer.
     */
    fun refreshCommentList() {
        mInteractCommentFragment?.doRefresh()
    }

    fun setOnItemSelectedListener(onItemSelectedListener: LivingTimeRecyclerView.OnItemSelectedListener?) {
        this.mOnItemSelectedListener = onItemSelectedListener
    }

    fun setGetCommentListListener(getCommentListListener: InteractCommentFragment.GetCommentListListener?) {
        this.mGetCommentListListener = getCommentListListener
    }

    /**
     * -1 means no count has been reported yet, which keeps the page-choice logic from treating it
     * as an empty list.
     */
    var imageLiveSize = -1
    var commentSize = -1

    /**
     * Skips the call when the child is not attached, since it has no view to restyle then.
     */
    fun applySkin() {
        mImageLiveListFragment?.takeIf {
            it.isAdded
        }?.apply {
            applySkin()
        }
    }

    /**
     * Removes any pending refresh so the runnable does not reach the children after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopAutoRefreshMessage()
    }

}
