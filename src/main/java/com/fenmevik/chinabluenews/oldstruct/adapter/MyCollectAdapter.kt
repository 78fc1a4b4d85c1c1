/*
 * Binds each saved-favorite entry to a swipeable list row and routes taps to the matching detail
 * screen. convert wires a content click that does nothing while editing and shows a toast for
 * offline entries. Otherwise it picks a channel video list, a broadcast replay page or the generic
 * news page from objectType. In editing mode each row's slide pane is opened, and a delete toggle
 * adds or removes the entry's favoriteId in chooseList, reporting it to the registered
 * IOnDeletingListener after every toggle. setIsEditing only stores the flag, so rows reflect it
 * when they are next bound.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity
import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteBean
import com.fenmevik.chinabluenews.ui.ForbidSlidePaneLayout
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils
import com.fenmevik.loadimage.image.GlideUtil
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R
import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * 我的收藏适配器
 *
 */
class MyCollectAdapter(data: List<UserFavoriteBean.DataBean.FavoritesListBean>) :
    BaseQuickAdapter<UserFavoriteBean.DataBean.FavoritesListBean, BaseViewHolder>(
        R.layout.item_user_fav_list, data
    ) {


    //选择收藏的id集合
    val chooseList: MutableList<String> = ArrayList()
    /**
     * Read by convert on each bind; false means rows are closed and taps open content.
     */
    private var mIsEditingStatus = false

    //编辑状态
    private fun getIsEditing(): Boolean {
        return mIsEditingStatus
    }

    fun setIsEditing(isEditingStatus: Boolean) {
        mIsEditingStatus = isEditingStatus
    }

    /**
     * Receives chooseList after each delete-toggle tap; when null, toggles are not reported.
     */
    private var isDeletingListener: IOnDeletingListener? = null

    fun setIOnDeletingListener(deleteListener: IOnDeletingListener?) {
        this.isDeletingListener = deleteListener
    }

    /**
     * Called with the same chooseList object the adapter keeps changing, not a copy of it.
     */
    interface IOnDeletingListener {
        fun onDeleting(chooseList: List<String>)
    }

    override fun convert(helper: BaseViewHolder, item: UserFavoriteBean.DataBean.FavoritesListBean?) {
        val forbidSlidePaneLayout = helper.getView<ForbidSlidePaneLayout>(R.id.id_spl)
        val llContent = helper.getView<View>(R.id.ll_content)
        llContent?.setOnClickListener {
            // Content taps are ignored while editing, so in that mode only the delete toggle
            // reacts.
            if (mIsEditingStatus) {
                return@setOnClickListener
            }
            // isOffline is a string flag: "1" shows a toast and stops, "0" opens content, and any
            // other value does nothing.
            if (item?.isOffline == "1") {
                ToastUtil.showShort(mContext, "文章已下线")
                return@setOnClickListener
            }
            if (item?.isOffline == "0" && !getIsEditing()) {
                val contentsBean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                contentsBean.newsType = item?.objectType
                // For on-demand video the channel id comes from the JSON in extra; if parsing or
                // the lookup throws, the exception is dropped and the generic news launch below
                // runs instead.
                if (NewsType.ONDEMAND.type.toString() == item?.objectType) {
                    try {
                        val channelObj: JSONObject = JSON.parseObject(item!!.extra)
                        val tvReplayChannelId: String = channelObj.getString("tvReplayChannelId")
                        DispatchActivity.launchToChannelNodeVideoList(
                            item.detailUrl, item.title, tvReplayChannelId, item.objectId, false, mContext
                        )
                        return@setOnClickListener
                    } catch (e: Exception) {
                    }
                }
                // Same extra-parsing pattern for broadcast replay, with the same fallback to the
                // generic launch when it fails.
                if (NewsType.BROADCAST_ON_DEMAND.type.toString() == item?.objectType) {
                    try {
                        val channelObj: JSONObject = JSON.parseObject(item!!.extra)
                        val tvReplayChannelId: String = channelObj.getString("tvReplayChannelId")
                        DispatchActivity.launchToBroadcastOnDemandDetailActivity(
                            tvReplayChannelId, item.objectId, item.title, mContext
                        )
                        return@setOnClickListener
                    } catch (e: Exception) {
                    }
                }
                contentsBean.pubId = item?.objectId
                contentsBean.newsDetailUrl = item?.detailUrl
                contentsBean.subType = item?.subType
                contentsBean.title = item?.title
                contentsBean.isVip = item?.isVip ?: null
                // Any other type, or a special case that failed, goes through the generic launcher
                // with fields copied from the favorite.
                StartNewsActivityUtils.StartNewsActivity(mContext, contentsBean, "1")
            }
        }
        // The icon is set on every bind, not only while editing, because a recycled row may still
        // show the other state.
        if (chooseList.contains(item?.favoriteId)) {
            helper.setImageResource(R.id.iv_del, R.mipmap.user_fav_select)
        } else {
            helper.setImageResource(R.id.iv_del, R.mipmap.user_fav_unselect)
        }
        if (mIsEditingStatus) {
            helper.setVisible(R.id.iv_del, true)
                .setOnClickListener(R.id.iv_del) {
                    if (chooseList.contains(item?.favoriteId)) {
                        helper.setImageResource(R.id.iv_del, R.mipmap.user_fav_unselect)
                        chooseList.remove(item?.favoriteId ?: null)
                    } else {
                        helper.setImageResource(R.id.iv_del, R.mipmap.user_fav_select)
                        item?.favoriteId?.let { it1 -> chooseList.add(it1) }
                    }
                    isDeletingListener?.onDeleting(chooseList)
                }

        }
        if (mIsEditingStatus) {
            // Opening is posted to the pane's message queue so it runs after the current bind,
            // while closing happens at once.
            forbidSlidePaneLayout?.post {
                forbidSlidePaneLayout.smoothOpenSlide()
            }
        } else {
            forbidSlidePaneLayout?.smoothCloseSlide()
        }

        if (item?.isOffline == "0") {
            val sourcePaint: TextView = helper.getView(R.id.tv_publish_source)
            val pvPaint: TextView = helper.getView(R.id.tv_publish_pv)
            val timePaint: TextView = helper.getView(R.id.tv_publish_time)

            var source: String? = item?.source
            // The suffix means pv is never empty, so its view stays visible unless the overflow
            // check below hides it.
            var pv: String? = item?.pv.toString() + "阅读"
            // Keeps the text before the first space; with no space the whole string is used.
            var time: String? = item?.publishTime?.split(" ")?.get(0)


            sourcePaint.text = source
            pvPaint.text = pv
            timePaint.text = time


            sourcePaint.visibility = if (StringUtil.isNotEmpty(source)) View.VISIBLE else View.GONE
            pvPaint.visibility = if (StringUtil.isNotEmpty(pv)) View.VISIBLE else View.GONE
            timePaint.visibility = if (StringUtil.isNotEmpty(time)) View.VISIBLE else View.GONE


            // Each visible label's width is its measured text plus 8dp of spacing; hidden labels
            // count as 0.
            val sourceWidth: Int =
                if (sourcePaint.visibility == View.VISIBLE) (sourcePaint.paint.measureText(source) + DisplayUtil.dp2px(mContext, 8f)).toInt() else 0
            val pvWidth: Int =
                if (pvPaint.visibility == View.VISIBLE) (pvPaint.paint.measureText(pv) + DisplayUtil.dp2px(mContext, 8f)).toInt() else 0
            val timeWidth: Int =
                if (timePaint.visibility == View.VISIBLE) (timePaint.paint.measureText(time) + DisplayUtil.dp2px(mContext, 8f)).toInt() else 0
            // The space left for the labels is the screen width minus 152dp, that is 44dp plus
            // 108dp.
            val maxWidth: Int = ScreenNewUtils.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 44 + 108f)

            // When the three labels do not fit, source is dropped first; if pv plus time still
            // overflow, pv is dropped and time is kept. Example: widths 200, 150 and 180 against a
            // maxWidth of 450 total 530, so source hides; the remaining 330 fits, so pv stays.
            if (sourceWidth + pvWidth + timeWidth > maxWidth) {
                if (sourceWidth > 0) {
                    sourcePaint.visibility = View.GONE
                }
                if (pvWidth > 0) {
                    pvPaint.visibility = View.VISIBLE
                }
                if (timeWidth > 0) {
                    timePaint.visibility = View.VISIBLE
                }
                if (sourceWidth + pvWidth + timeWidth - sourceWidth > maxWidth) {
                    if (pvWidth > 0) {
                        pvPaint.visibility = View.GONE
                    }
                    if (timeWidth > 0) {
                        timePaint.visibility = View.VISIBLE
                    }
                }
            }
            helper.getView<TextView>(R.id.tv_item_title).text = item?.title.toString() + ""
            val titleView = helper.getView<TextView>(R.id.tv_item_title)
            (titleView.getTag(R.id.tv_item_title) as? ColorStateList)?.let { titleView.setTextColor(it) }

            helper.setVisible(R.id.iv_left_image, true)
            helper.setVisible(R.id.iv_right_image_root, true)

            val view = helper.getView<View>(R.id.iv_left_image)
            val imageView = view as ImageView
            // Thumbnails whose URL contains "aliyun" are loaded center-cropped; all others,
            // including an empty URL, go through plain loadImage.
            if (StringUtil.isNotEmpty(item?.thumbnail)) {
                if (item?.thumbnail!!.contains("aliyun")) {
                    GlideUtil.loadImageCenterCrop(mContext, item?.thumbnail, imageView)
                } else {
                    GlideUtil.loadImage(mContext, item?.thumbnail, imageView)
                }
            } else {
                GlideUtil.loadImage(mContext, item?.thumbnail, imageView)
            }
            helper.setVisible(R.id.iv_video_icon, false)
        } else {
            helper.setText(R.id.tv_item_title, "对不起，该内容已下架")
            val titleView = helper.getView<TextView>(R.id.tv_item_title)
            // The original colors are saved only once, before the first gray tint, so the online
            // branch can restore them later.
            if (titleView.getTag(R.id.tv_item_title) == null) titleView.setTag(R.id.tv_item_title, titleView.textColors)
            helper.setTextColor(R.id.tv_item_title, Color.parseColor("#b2b2b2"))
            helper.getView<TextView>(R.id.tv_publish_source).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_publish_pv).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_publish_time).visibility = View.GONE
            helper.setVisible(R.id.iv_left_image, false)
        }
    }
}
