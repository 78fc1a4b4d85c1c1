/*
 * Renders one promotion post as plain text and reports button presses back with its page position.
 * Before the view is created, the caller sets item, position and the listener. The confirm button
 * opens link_url when there is one and calls clickDetail; otherwise, like ignore, it calls close.
 * Each resume marks the item's id in the promotion record held by OverallConfig and reports a
 * "recommendation" event for it.
 */
package com.fenmevik.chinabluenews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionRecordBean
import com.fenmevik.chinabluenews.oldstruct.listener.OnPromotionPostsListener
import com.fenmevik.chinabluenews.utils.UrlUtil
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.FragmentPromotionPostsRawTextBinding
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class PromotionPostsRawTextFragment() : BaseFragment() {
    var binding: FragmentPromotionPostsRawTextBinding? = null
    @JvmField
    var item: PromotionPostsBean.DataDTO? = null
    @JvmField
    var position: Int = 0
    var mListener: OnPromotionPostsListener? = null

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater!!, getLayoutId(), container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.getRoot())
        ARouter.getInstance().inject(this)
        // The !! throws if inflation left binding null.
        return binding?.getRoot()!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_promotion_posts_raw_text
    }

    override fun bindData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing item or extra sets the text to null.
        binding?.content?.setText(item?.extra?.rawText)
        binding?.confirm?.setOnClickListener {
            val linkUrl = item?.extra?.link_url
            // An empty or null link_url makes confirm behave like ignore.
            if (StringUtil.isNotEmpty(linkUrl)) {
                UrlUtil.decodeUrl(activity, item?.extra?.link_url)
                mListener?.clickDetail(position)
            } else {
                mListener?.close(position)
            }
        }
        binding?.ignore?.setOnClickListener { mListener?.close(position) }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the same id is rewritten and reported again each time the
        // page comes back.
        try {
            val mPromotionRecord: PromotionRecordBean =
                OverallConfig.getInstance().getmPromotionRecordBean()
            // If item is unset, the !! throws, and the catch skips both the record update and the
            // report.
            mPromotionRecord.getMap().set(item!!.id, "1") //1表示已经显示过
            // The changed record is passed back through the setter so that OverallConfig holds the
            // new entry.
            OverallConfig.getInstance().setmPromotionRecordBean(mPromotionRecord)
            CztvHttpRequest.reportCommentAndPraise("recommendation", item!!.id, null, "1")
        } catch (e: Exception) {
        }
    }

    fun setOnPromotionPostsListener(promotionPostsListener: OnPromotionPostsListener) {
        mListener = promotionPostsListener
    }
}
