/*
 * Pages through a list of short-video items, creating one VerticalVideoFragment per item through
 * an ARouter route and passing the item as a Gson JSON string. The item list lives in the base
 * adapter's differ and is compared by diffCallBack. Each created fragment reports back to this
 * adapter, which forwards playNextShortVideo to the listener given at construction. getFragment
 * finds an already created page fragment by its tag in the host's fragment manager. The two
 * constructors choose that manager from the host fragment or activity.
 */
package com.fenmevik.chinabluenews.shortvideo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.viewpageradapter.BaseDiffPagerAdapter
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.google.gson.Gson

class ShortVideoTxPlayerAdapterTwo : BaseDiffPagerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> , OnShortVideoPlayerListener{

    /**
     * Read only when a page fragment is created, so changing it later does not reach fragments
     * that already exist.
     */
    var outFragmentUserVisibleHint: Boolean = true
    var mNeedUser: Boolean = false
    var mSource: String? = null
    var mListener: OnShortVideoPlayerListener? = null
    /**
     * Child manager when hosted in a fragment, support manager when hosted in an activity;
     * getFragment searches only this manager.
     */
    private var mFragmentManager: FragmentManager? = null

    constructor(fragment: Fragment, needUser: Boolean, source: String, shortVideoPlayerListener: OnShortVideoPlayerListener) : super(fragment) {
        mNeedUser = needUser
        mSource = source
        this.mListener = shortVideoPlayerListener
        mFragmentManager = fragment.childFragmentManager
    }

    constructor(activity: FragmentActivity,needUser: Boolean, source: String, shortVideoPlayerListener: OnShortVideoPlayerListener) : super(activity) {
        mNeedUser = needUser
        mSource = source
        mListener = shortVideoPlayerListener
        mFragmentManager = activity.supportFragmentManager
    }

    companion object {
        /**
         * Items count as the same when their hashCode values match, and as having the same
         * contents when their ids match; for example, two beans with equal hashes but ids 5 and 6
         * are the same item with changed contents.
         */
        val diffCallBack = object : DiffUtil.ItemCallback<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>() {
            override fun areItemsTheSame(oldItem: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, newItem: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, newItem: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun genDiffItemCall(): DiffUtil.ItemCallback<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {
        return diffCallBack
    }


    override fun createFragment(position: Int): Fragment {

        // position must lie within the current list, otherwise this lookup throws.
        val bean = mDiffer.currentList[position]
        // The route must yield a VerticalVideoFragment or the cast throws; data is null when the
        // item could not be converted.
        var fragment = ARouter.getInstance()
            .build("/short_video/tx_player_vertical_item_fragment")
            .withInt("position", position)
            .withString("data", getVerticalVideoParam(bean))
            .withBoolean("is_boolead", mNeedUser)
            .withString("source", mSource)
            .navigation() as VerticalVideoFragment

        fragment.setOnShortVideoPlayerListener(this)
        fragment.setOutFragmentUserVisibleHint(outFragmentUserVisibleHint)
        return fragment
    }


    fun getFragment(position: Int): VerticalVideoFragment? {
        // Returns null when no manager is set or no fragment carries the tag for this position's
        // item id; a fragment of another type under that tag makes the cast throw.
        return if (mFragmentManager != null && mFragmentManager!!.findFragmentByTag(makeFragmentName(getItemId(position))) != null) {
            mFragmentManager!!.findFragmentByTag(makeFragmentName(getItemId(position))) as VerticalVideoFragment?
        } else {
            null
        }
    }

    fun getData():List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>?{
        return mDiffer?.run {
            currentList
        }
    }


    // Tag under which the pager adapter stores the page fragment for an item id
    fun makeFragmentName(viewId: Long): String {
        return "f$viewId"
    }

    /**
     * Called by page fragments, since createFragment registers this adapter on each one; does
     * nothing when no listener is set.
     */
    override fun playNextShortVideo() {
        if (mListener != null) {
            mListener!!.playNextShortVideo()
        }
    }

    /**
     * Flattens the item into a VerticalVideoParam and serializes it; a null item, or any exception
     * while copying, gives null.
     */
    private fun getVerticalVideoParam(contentsBean: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean?): String? {
        try {
            if (contentsBean == null) {
                return null
            } else {
                val verticalVideoParam = VerticalVideoParam()
                verticalVideoParam.setCommentCount(contentsBean.commentCount)
                verticalVideoParam.setId(contentsBean.id)
                verticalVideoParam.setPubId(contentsBean.pubId)
                verticalVideoParam.setThumbnail(contentsBean.thumbnail)
                verticalVideoParam.setNewsChannelId(contentsBean.newsChannelId)
                verticalVideoParam.setSiteId(contentsBean.newsChannelVo?.siteId)
                verticalVideoParam.setChannelId(contentsBean.newsChannelVo?.id)

                // The share fields stay unset when the item has no share info.
                if (contentsBean.shareInfo != null) {
                    verticalVideoParam.setShareUrl(contentsBean.shareInfo.shareUrl)
                    verticalVideoParam.setSharePretext(contentsBean.shareInfo.sharePretext)
                    verticalVideoParam.setShareTitle(contentsBean.shareInfo.shareTitle)
                    verticalVideoParam.setShareIconUrl(contentsBean.shareInfo.shareIconUrl)
                }
                verticalVideoParam.setAllowComment(contentsBean.allowComment)
                verticalVideoParam.setCommentUuid(contentsBean.commentUuid)
                verticalVideoParam.setEn(contentsBean.isEn)
                verticalVideoParam.setNextTitle(contentsBean.nextTitle)
                verticalVideoParam.setChannelLogo(contentsBean.newsChannelVo?.cover)
                verticalVideoParam.setTitle(contentsBean.title)
                verticalVideoParam.setForbidPraising(contentsBean.isForbidPraising)
                verticalVideoParam.setShowSubscribe(contentsBean.isShortVideoShowSubscribe)
                verticalVideoParam.setNewsType(contentsBean.newsType)
                verticalVideoParam.setPraiseIcon(contentsBean.praiseIcon)
                verticalVideoParam.setChannelName(contentsBean.newsChannelVo?.name)
                verticalVideoParam.setCanShare(contentsBean.canShare())
                verticalVideoParam.setDesc(contentsBean.desc)
                verticalVideoParam.setWapUrl(contentsBean.wapUrl)
                // Only the first video path's play URL is used; with no videos or an empty path
                // list, the play URL stays unset.
                if (contentsBean.videos != null && contentsBean.videos.videoPath != null && contentsBean.videos.videoPath.size > 0) {
                    verticalVideoParam.setPlayUrl(contentsBean.videos.videoPath[0].playUrl)
                }
                return Gson().toJson(verticalVideoParam)
            }
        } catch (e: Exception) {
        }
        return null
    }
}
