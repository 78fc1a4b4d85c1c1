/*
 * Binds each entry of a user's activity timeline into a list row showing a date column, an
 * optional year label, an action label ("发布作品", "点赞" or "发布评论"), the title, the time and, for work
 * posts, one media thumbnail. convert decides what each row shows by comparing the item's date
 * with its neighbours in data. For comment entries it may also fetch the comment text in the
 * background and cache it on the item. Tapping the row opens the news item. Tapping the thumbnail
 * goes through dealVideoAndImage and handlerSinglePicSize into either a video preview route or an
 * in-place image viewer that is created lazily and kept for the adapter's lifetime.
 */
package com.fenmevik.chinabluenews.user_center

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager
import com.fenmevik.chinabluenews.config.DynamicType
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView
import com.fenmevik.chinabluenews.scrollnews.LiveLineVideoAndImageEntity
import com.fenmevik.chinabluenews.user_center.bean.DynamicListBean
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils
import com.fenmevik.chinabluenews.utils.TimeUtil
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader
import com.fenmevik.loadimage.image.imagewatcher.ImagePreParam
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper
import com.fenmevik.userlibrary.comment.CommentInfo
import com.fenmevik.userlibrary.comment.CommentRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R
import com.zrtg.emojikeyboard.PandaEmoTranslator
import java.util.ArrayList
import java.util.Calendar
import top.onecity.lxh.baselibrary.utils.ToastUtil
import top.onecity.lxh.baselibrary.utils.ViewUtil

/**
 * Adapter over the timeline entries. Each row inflates R.layout.item_trends, and convert is called
 * every time a row is bound or rebound.
 */
class TrendsAdapter(data: List<DynamicListBean.DataDTO.UserDynamicDoListDTO>) :
    BaseQuickAdapter<DynamicListBean.DataDTO.UserDynamicDoListDTO, BaseViewHolder>(R.layout.item_trends, data) {
    override fun convert(
        helper: BaseViewHolder,
        item: DynamicListBean.DataDTO.UserDynamicDoListDTO
    ) {

        // Index of this item inside data. Header rows are subtracted so that data[tag - 1] and
        // data[tag + 1] below are the real neighbouring entries.
        val tag = helper.layoutPosition - headerLayoutCount

        // True for a work post (by type or by newsType) that has neither videos nor images. Such
        // rows show "[稿件已下架]" in grey and show a toast instead of opening the post when tapped.
        var isSnapOffShelved =
            ((item.type == DynamicType.SNAP.type || item.newsType == NewsType.SNAP_SHOT.type.toString()))
                    && (item.videos == null || item.videos.isEmpty()) && (item.images == null || item.images.isEmpty())
        // Rows are recycled, so the comment view is hidden again on every bind and only comment
        // entries with text make it visible.
        helper.getView<TextView>(R.id.item_trends_comment).visibility = View.GONE
        // The tag records which item this row now shows. The asynchronous comment callback
        // compares against it before writing into the view.
        helper.getView<TextView>(R.id.item_trends_comment).tag = item


        var string = ""
        if (item.type == DynamicType.SNAP.type) {
            string = "发布作品"
        } else if (item.type == DynamicType.PRAISE.type) {
            string = "点赞"
        } else if (item.type == DynamicType.COMMENT.type) {
            // commentContent1 holds text cached by an earlier successful request, and it takes
            // priority over the item's own comment field.
            val commentText = if (!TextUtils.isEmpty(item.commentContent1)) item.commentContent1 else item.comment
            if (!TextUtils.isEmpty(commentText)) {
                helper.getView<TextView>(R.id.item_trends_comment).visibility = View.VISIBLE
                if (item.isCommentNice) {
                    helper.getView<TextView>(R.id.item_trends_comment).text =
                        getComment(commentText)
                } else {
                    helper.getView<TextView>(R.id.item_trends_comment).text =
                        PandaEmoTranslator.getInstance().makeEmojiSpannable(commentText)
                }
            }
            // The comment is requested again on each bind until a response with non-empty content
            // arrives. Only then is isQueryCommentNice set, which stops further requests.
            if (!item.isQueryCommentNice) {
                CommentRequest.commentInfo(item.commentSn, "", "", object : StringCallback() {
                    override fun onSuccess(response: Response<String?>?) {
                        response?.let {
                            val data = JSONObject.parseObject(it.body(), CommentInfo::class.java)
                            if (data.code == "200") {
                                if (data.data != null && !TextUtils.isEmpty(data.data.content)) {
                                    // Identity check. If the row was recycled for a different item
                                    // before the response arrived, the view is left alone, but the
                                    // text is still cached on this item below.
                                    if (helper.getView<TextView>(R.id.item_trends_comment).tag === item) {
                                        if (item.isCommentNice) {
                                            helper.getView<TextView>(R.id.item_trends_comment).text =
                                                getComment(data.data.content)
                                        } else {
                                            helper.getView<TextView>(R.id.item_trends_comment).text =
                                                PandaEmoTranslator.getInstance()
                                                    .makeEmojiSpannable(data.data.content)
                                        }
                                        helper.getView<TextView>(R.id.item_trends_comment).visibility =
                                            View.VISIBLE
                                    }

                                    // Caching the text makes later binds of this item show it
                                    // directly through commentText, without a request.
                                    item.isQueryCommentNice = true
                                    item.commentContent1 = data.data.content
                                }
                            }
                        }
                    }
                })
            }
            string = "发布评论"
        }
        // Full timestamp of the entry. It feeds the "dd/" day label, the "MM月" month label, the
        // year label and the "HH:mm" bottom time.
        val timestamp = TimeUtil.dateToStamp(item.time, "yyyy-MM-dd HH:mm:ss")
        val month = TimeUtil.TimeFormat13(timestamp, "MM") + "月"
        val day = TimeUtil.TimeFormat13(timestamp, "dd") + "/"

        var dayView = helper.getView<TextView>(R.id.item_trends_left_timeId)!!
        var monthView = helper.getView<TextView>(R.id.item_trends_right_timeId)!!

        dayView.text = day
        monthView.text = month
//当前item时间
        val dateToStamp = TimeUtil.dateToStamp(item.time, "yyyy-MM-dd")

// 上一条：第一条时为0
        val previousStamp = if (tag > 0) {
            TimeUtil.dateToStamp(data[tag - 1]!!.time, "yyyy-MM-dd")
        } else {
            0L
        }
        //下一条：最后一条 为0
        val nextStamp = if (data.size > tag + 1) {
            TimeUtil.dateToStamp(data[tag + 1]!!.time, "yyyy-MM-dd")
        } else {
            0L
        }


        // The date column appears only on the first entry of each day. Example: days A, A, B give
        // a shown column, a hidden column, then a shown column.
        helper.setVisible(R.id.item_trends_leftId, dateToStamp != previousStamp)
        // The divider appears on the last entry of a day when another day follows. With days A, A,
        // B, only the second entry gets it, and the third has none because nextStamp is 0.
        helper.setVisible(
            R.id.item_trends_bottom_lineId,
            (dateToStamp != nextStamp) && nextStamp > 0
        )

        //与上一条同年 或者等于当前年 gone
        val yearTime = TimeUtil.dateToStamp(item.time, "yyyy")
        // Previous entry's start-of-year stamp, or 0 for the first entry, so the first entry is
        // never treated as sharing a year with a previous one.
        var time = if (tag > 0) {
            TimeUtil.dateToStamp(data[tag - 1]!!.time, "yyyy")
        } else {
            0L
        }
        // The current year is formatted as text and parsed with the same "yyyy" pattern, so it
        // compares like for like with yearTime.
        var year =
            TimeUtil.dateToStamp(Calendar.getInstance().get(Calendar.YEAR).toString(), "yyyy") == yearTime
        // With this adapter's setGone(id, visible), the year label shows only when the entry is
        // not in the current year and differs in year from the previous entry. So only the first
        // entry of each earlier year carries the label.
        helper.setGone(R.id.item_trends_yearId, !(yearTime == time || year))
        helper.setText(
            R.id.item_trends_yearId,
            TimeUtil.TimeFormat13(timestamp, "yyyy") + "年"
        )

        // string stays empty for types other than the three handled above, which leaves the action
        // label blank.
        helper.setText(R.id.item_trends_typeId, string)

        var contentText = helper.getView<CustomSkinTextView>(R.id.item_trends_contentId)
        if (contentText != null) {
            contentText.text =
                if (isSnapOffShelved) "[稿件已下架]" else item.title
            contentText.setSkinTextColorResource(
                if (isSnapOffShelved) R.color.theme_949698_with_5a5c5f else R.color.theme_000000_with_c9cacc
            )
        }

        helper.setText(R.id.item_trends_bottom_timeId,
            TimeUtil.TimeFormat13(timestamp, "HH:mm")
        )


        // The listener captures isSnapOffShelved and item from this bind. It is replaced on every
        // rebind, so a recycled row never opens a stale item.
        helper.itemView.setOnClickListener {

            if(!isSnapOffShelved) {
                // Only newsType and pubId are copied into the entity handed to StartNewsActivity;
                // no other field is set.
                val bean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                bean.newsType = item.newsType?.toString()
                bean.pubId = item.pubId

                StartNewsActivityUtils.StartNewsActivity(mContext, bean)
            } else {
                ToastUtil.showShort(mContext, "稿件已下架")
            }


        }

        // Only work posts show media. The combined pixel width of the day and month labels is
        // passed on so the thumbnail fits in the remaining width.
        if (item.type == DynamicType.SNAP.type) {
            val textTotalWidth = dayView.paint.measureText(day) + monthView.paint.measureText(month)
            dealVideoAndImage(holder = helper, item.images, item.videos,textTotalWidth)
        } else {

            // Non-work rows hide the media container explicitly because a recycled row may still
            // show it from a previous work post.
            helper.setGone(R.id.item_trends_img_itemId, false)
        }
    }


    /**
     * Builds the comment text with the R.mipmap.ic_nice_comment icon placed in front of the
     * emoji-converted content.
     */
    fun getComment(content: String): SpannableString {

        // A leading space is added so the icon span has a character to replace, leaving the
        // content itself intact.
        val s = PandaEmoTranslator.getInstance().makeEmojiSpannable(" $content")
        val customImageSpan = CustomImageSpan(mContext, R.mipmap.ic_nice_comment, 33)
        // "s".length is 1, so the span covers just that leading space at index 0.
        s.setSpan(customImageSpan, 0, "s".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return s
    }

    /**
     * Sizes and binds the single thumbnail: it fits the image's aspect ratio into a 16:9 box and
     * wires tap handling for video or image preview.
     */
    private fun handlerSinglePicSize(
        holder: BaseViewHolder,
        singleBean: LiveLineVideoAndImageEntity,
        textTotalWidth: Float
    ) {
        // The play icon is shown only when the media is a video.
        holder.setGone(
            R.id.item_trends_video_iconId, singleBean.isVideo
        )

        var imageView: ImageView? = holder.getView(R.id.item_trends_imgId)
        // Available width is the screen width minus 62dp and minus the date labels' text width.
        // The height bound is 9/16 of that width.
        val maxW = (ViewUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(
            mContext, 31.0f + 31.0f
        )  - textTotalWidth)
        val maxH = maxW * 9.0f / 16.0f

        // 计算单张图显示   1 图大于最大 2 图小于最大
        // 计算最大矩形比例
        if (singleBean.imgWidth == 0 || singleBean.imgHeight == 0) {
            // Missing or unparsable dimensions are replaced by the full box, so ratio below is
            // never a division by zero and the thumbnail fills the box.
            singleBean.imgWidth = maxW.toInt()
            singleBean.imgHeight = maxH.toInt()
        }
        val ratio = 1f * singleBean.imgWidth / (1f * singleBean.imgHeight)
        val imageW: Int
        val imageH: Int
        // Oversized media is scaled down along the dimension that overflows more, keeping its
        // ratio. Example: box 600×337, image 1200×400. Then 2.0 > 1.19, so the result is 600×200.
        // Media that fits is kept at its own size and is not enlarged.
        if (singleBean.imgWidth > maxW || singleBean.imgHeight > maxH) {

            if ((singleBean.imgWidth / maxW) > (singleBean.imgHeight / maxH)) {
                imageW = maxW.toInt()
                imageH = (maxW / ratio).toInt()
            } else {
                imageH = maxH.toInt()
                imageW = (maxH * ratio).toInt()
            }
        } else {
            imageW = singleBean.imgWidth
            imageH = singleBean.imgHeight
        }

        if (imageH != 0 && imageW != 0) {
            val params =
                imageView!!.getLayoutParams() as FrameLayout.LayoutParams?
            if (params != null) {
                params.width = imageW
            }
            if (params != null) {
                params.height = imageH
            }
            imageView.setLayoutParams(params)
        }
        // The image is loaded whatever the outcome of the size check above, so a row with zero
        // dimensions still shows its picture.
        GlideUtil.loadImage(mContext, singleBean.getImg(), imageView)
        imageView?.setOnClickListener { v ->
            if (singleBean.isVideo) {
                // For video, the bean's width, height and position are overwritten with the view's
                // on-screen size and location before it is sent to the preview route.
                singleBean.imgWidth = v.width
                singleBean.imgHeight = v.height
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                singleBean.locationX = location[0]
                singleBean.locationY = location[1]
                playVideoPre(singleBean)
            } else {

                // The image viewer gets the bean's stored dimensions, which are the replaced box
                // size when the originals were missing.
                showPreImage(
                    imageView!!,
                    singleBean.getImg(),
                    singleBean.imgWidth,
                    singleBean.imgHeight
                )

            }
        }

    }

    /**
     * Opens the video preview screen, passing the whole entity as the serializable "data" extra.
     */
    private fun playVideoPre(item: LiveLineVideoAndImageEntity) {

        ARouter.getInstance().build("/news/preview_play_video_activity")
            .withSerializable(
                "data", item
            ).navigation(mContext)

        //如果在小窗口模式 需要主动暂停
        if (AppPlayerManager.isInPictureInPictureMode) {
            // The pause is posted on the "PictureInPictureActions" bus channel, and only while the
            // player is in picture-in-picture mode.
            LiveEventBus.get<String>("PictureInPictureActions").post("pause")
        }
    }

    /**
     * Created on the first image preview and reused for all later previews by this adapter.
     */
    private var iwHelper: ImageWatcherHelper? = null

    private fun showPreImage(
        imageView: ImageView,
        imgUrl: String,
        imgWidth: Int,
        imgHeight: Int

    ) {
        if (iwHelper == null) {
            // mContext is cast to FragmentActivity, so this preview requires the adapter to be
            // used inside a FragmentActivity host. The attached listeners do nothing.
            iwHelper = ImageWatcherHelper.with(
                mContext as FragmentActivity,
                GlideSimpleLoader()
            ).setErrorImageRes(R.drawable.loading)
                .setOnPictureLongPressListener { view, uri, i -> }
                .addOnStateChangedListener(object : ImageWatcher.OnStateChangedListener {
                    override fun onStateChangeUpdate(
                        imageWatcher: ImageWatcher?,
                        clicked: View?,
                        position: Int,
                        uri: Uri?,
                        animatedValue: Float,
                        actionTag: Int
                    ) {
                    }

                    override fun onStateChanged(
                        imageWatcher: ImageWatcher?,
                        position: Int,
                        uri: Uri?,
                        actionTag: Int
                    ) {
                    }
                })
                .setLoadingUIProvider(null)
        }
        // The shared map is cleared first, so each preview sees exactly one source view at
        // position 0, matching the one-entry Uri and size lists built below.
        mVisiblePictureList.clear()
        mVisiblePictureList.put(0, imageView)
        val imageList: MutableList<Uri> = ArrayList()
        imageList.add(Uri.parse(imgUrl))
        // 构造 保存宽高数据集合
        var uriList: MutableList<ImagePreParam> = ArrayList()
            var imagePreParam = ImagePreParam()
            imagePreParam.resourseWidth = imgWidth
            imagePreParam.resourseHeight = imgHeight
            // The single ImagePreParam carries the dimensions for the one image at index 0.
            imagePreParam.isEveryGlide = true
            uriList.add(imagePreParam)

        iwHelper!!.show(imageView, mVisiblePictureList, imageList, uriList)

        //进入预览图时暂停浮窗播放
        if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().havePlaying()) {
            // A playing floating player is paused when an image preview opens, and only when
            // AppPlayerManager.NEED_SHOW is set.
            AppPlayerManager.getInstance().pause()
        }
    }

    /**
     * Reduces a work post's media to a single LiveLineVideoAndImageEntity. The first video wins
     * over images, and only the first element of either list is used.
     */
    private fun dealVideoAndImage(
        holder: BaseViewHolder,
        images: List<DynamicListBean.DataDTO.UserDynamicDoListDTO.ImagesDTO>?,
        videos: List<DynamicListBean.DataDTO.UserDynamicDoListDTO.VideosDTO>?,
        textTotalWidth: Float
    ) {
        var isVideo: Boolean = false
        isVideo = videos != null && videos.isNotEmpty()
        var isImgList: Boolean = false
        isImgList = images != null && images.isNotEmpty()

        //整合面板只用显示一个的，取第一条
        var singleBean: LiveLineVideoAndImageEntity = LiveLineVideoAndImageEntity()

        singleBean.isVideo = isVideo
        if (isVideo) {

                val videoItem: DynamicListBean.DataDTO.UserDynamicDoListDTO.VideosDTO? =
                    videos?.get(0)
                // A thrown exception keeps whatever was set before it. So a parse failure on width
                // or height still leaves the video URL and thumbnail in place, with zero size,
                // which handlerSinglePicSize replaces with the full box.
                if (videoItem != null) {
                    try {

                        if (videoItem.videoPath?.isNotEmpty() == true && videoItem.videoPath.size > 0) {
                            //视频播放源
                            singleBean.setVideoUrl(videoItem.videoPath.get(0).url)
                        }

                        singleBean.setImg(videoItem.videoThumbnail)
                        // Integer.parseInt throws on null or non-numeric text. Such failures land
                        // in the catch below, not in a crash.
                        singleBean.imgWidth = Integer.parseInt(videoItem.width)
                        singleBean.imgHeight = Integer.parseInt(videoItem.height)

                    } catch (e: Exception) {
                        singleBean.imgWidth = 0
                        singleBean.imgHeight = 0
                    }
                }


        } else {
            //图片
            if (isImgList) {
                var imageItem: DynamicListBean.DataDTO.UserDynamicDoListDTO.ImagesDTO? =
                    images?.get(0)
                if (imageItem != null) {
                    try {
                        // The URL is set before parsing, so an image with bad dimensions is still
                        // shown, sized to the full box.
                        singleBean.setImg(imageItem.url)
                        singleBean.imgWidth = Integer.parseInt(imageItem.width)
                        singleBean.imgHeight = Integer.parseInt(imageItem.height)
                    } catch (e: Exception) {
                        singleBean.imgWidth = 0
                        singleBean.imgHeight = 0
                    }
                }

            }

        }

        // Without any media the container is hidden and no sizing or click wiring takes place.
        if (!isVideo && !isImgList) {
            holder.setGone(R.id.item_trends_img_itemId, false)

            return
        }

        holder.setGone(R.id.item_trends_img_itemId, true)
        handlerSinglePicSize(holder, singleBean, textTotalWidth)
    }
    /**
     * Shared by every call to showPreImage and refilled each time, so it only ever holds the view
     * of the most recent preview.
     */
    private val mVisiblePictureList = SparseArray<ImageView>()

}
