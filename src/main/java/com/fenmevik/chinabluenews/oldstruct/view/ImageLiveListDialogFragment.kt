/*
 * Dialog that hosts an ImageLiveListFragment in its container and asks it to refresh its messages
 * on a timer. The caller sets the JvmField properties (URL, stream id, key-comment flag, live
 * status and key-comment list) before showing. onViewCreated reads them to choose which
 * newInstance variant to create. Between onResume and onStop, a Handler runs updateList every ten
 * seconds. Each run calls autoRefreshForMessage on the child and then schedules the next run.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem
import com.zenbefen.android.chinablue.databinding.DialogFragmentImageLiveListBinding
import com.soldemex.trafficsound.R

class ImageLiveListDialogFragment : AppCompatDialogFragment() {

    var binding : DialogFragmentImageLiveListBinding? = null
    @JvmField
    var mUrl: String? = null
    @JvmField
    var mCurStreamId: String? = null
    private var mImageLiveListFragment: ImageLiveListFragment? = null

    @JvmField
    var liveKeyCommentsEnabled: String? = null //"1" 为开启
    @JvmField
    var mLiveStatus: String? = null
    @JvmField
    var liveKeyCommentsList: ArrayList<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean>? = null

    /**
     * Interval between automatic refreshes: 10 * 1000 = 10000 ms.
     */
    private val REFRESH_TIME = 10 * 1000L
    private val autoFreshHandler = Handler()
    /**
     * Each run reposts itself, so the loop continues until stopAutoRefreshMessage removes it. If
     * the child fragment does not exist yet, that refresh is skipped but the loop keeps going.
     */
    private var updateList = Runnable {
        mImageLiveListFragment?.autoRefreshForMessage()
        startAutoRefreshMessage()
    }

    private fun startAutoRefreshMessage(time:Long? = null) {
        // Pending callbacks are removed first so only one run is ever queued, and repeated
        // onResume calls do not stack timers. A null time falls back to REFRESH_TIME.
        autoFreshHandler.removeCallbacks(updateList)
        autoFreshHandler.postDelayed(updateList, (time ?: REFRESH_TIME))
    }

    private fun stopAutoRefreshMessage() {
        autoFreshHandler.removeCallbacks(updateList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.inflate<DialogFragmentImageLiveListBinding>(inflater, R.layout.dialog_fragment_image_live_list, container, false)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.close?.setOnClickListener{
            dismiss()
        }

        // The key-comment variant is used only when the flag is exactly "1" and the status is not
        // "2". For example, flag "1" with status "2" takes the plain variant instead.
        mImageLiveListFragment = if(!TextUtils.isEmpty(liveKeyCommentsEnabled)
            && "1".equals(liveKeyCommentsEnabled) && !"2".equals(mLiveStatus) ) {
            ImageLiveListFragment.newInstance(mUrl,mCurStreamId,true,liveKeyCommentsList,mLiveStatus)
        }else {
            ImageLiveListFragment.newInstance(mUrl,mCurStreamId,true, "ImageLiveListDialogFragment")
        }

        // The !! holds because both branches above assign a fragment. The commit allows state
        // loss, so it does not throw if state has already been saved.
        childFragmentManager.beginTransaction().replace(R.id.imageLiveContainer,mImageLiveListFragment!!,"ImageLiveListDialogFragment").commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
    }

    var listener: OnConfirmAndCancelListener? = null

    fun setOnCallBack(onConfirmAndCancelListener: OnConfirmAndCancelListener) {
        listener = onConfirmAndCancelListener
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when this instance is not added and no fragment already holds the tag.
        // Exceptions are swallowed, and the dialog then stays hidden.
        if (!isAdded && manager.findFragmentByTag(tag) == null) {
            try {
                val ft = manager.beginTransaction()
                ft.remove(this).commit()
                super.show(manager, tag)
            } catch (ignored: Exception) {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        startAutoRefreshMessage()
    }

    /**
     * Stopping here pairs with starting in onResume, so no refreshes run while the dialog is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        stopAutoRefreshMessage()
    }
}
