/*
 * Binds chat messages into item_tim rows and shows each one as text, voice, image or video
 * according to its type. It also plays voice clips through one shared MediaPlayer. convert fills
 * in the time, name and avatar, works out a type for items whose type is 0, then sets which of the
 * four content views is visible. Tapping a voice row calls startPlay, which goes through
 * resetMediaPlayer to stop the previous clip and its icon animation, and reports start and end
 * through EventListener. convertTimMessage turns a custom IM message's JSON payload into the same
 * bean type, so live messages can be shown with this adapter too.
 */
package com.soldemex.trafficsound.ui.live.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.zenvifen.network.model.response.HistoryCommentResponse
import cn.com.zenvifen.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMMessage
import com.soldemex.common.util.isNotNullOrEmpty
import com.soldemex.common.util.safeSubstring
import com.soldemex.common.util.TimeUtil
import com.soldemex.trafficsound.R
import org.json.JSONObject

class TimAdapter : BaseQuickAdapter<HistoryCommentResponse.DataBean, BaseViewHolder>(R.layout.item_tim) {
    /**
     * Receives playStart when a clip begins, and playEnd when a clip finishes or is stopped by a
     * repeat tap. While null, nothing is notified.
     */
    var eventListener: EventListener? = null
    /**
     * A single player serves every row, so starting any clip cuts off whatever was playing.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Icon whose animation was started last, kept so resetMediaPlayer can stop it even after
     * another row is tapped.
     */
    private var lastImageView: ImageView? = null
    /**
     * URL of the clip now playing, or null when idle. This lets a tap on the playing row act as a
     * stop.
     */
    private var lastPlayingUrl: String? = null


    init {
        // Registers these views for the base adapter's child-click callback.
        addChildClickViewIds(R.id.fl_audio, R.id.iv_msgImg, R.id.rl_video)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HistoryCommentResponse.DataBean) {
        val tvMsg = holder.getView<TextView>(R.id.tv_tim_msg)
        val tvTime = holder.getView<TextView>(R.id.tv_tim_time)
        val name = holder.getView<TextView>(R.id.tv_tim_name)
        val ivAvatar = holder.getView<ImageView>(R.id.iv_user_avatar)
        val voiceParentLayout = holder.getView<FrameLayout>(R.id.fl_audio)
        val ivVoicePlay = holder.getView<ImageView>(R.id.iv_voice_play)
        val ivThumb = holder.getView<ImageView>(R.id.iv_msgImg)
        val videoParentLayout = holder.getView<RelativeLayout>(R.id.rl_video)
        val ivVideo = holder.getView<ImageView>(R.id.iv_video)
        val tvVoiceTime = holder.getView<TextView>(R.id.tv_voice_time)
        val createTime: String? = item.createTime
        if (createTime != null) {
            // Takes the five characters that end three before the end of the string. For example,
            // a 19-character "yyyy-MM-dd HH:mm:ss" value gives characters 11 to 15, the HH:mm
            // part. Strings of five characters or fewer are shown whole.
            tvTime.text = if (createTime.length > 5) {
                createTime.safeSubstring(createTime.length - 8, createTime.length - 3)
            } else createTime
        }
        // Falls back to wxNickName and wxUserAvatar when the plain fields are null.
        name.text = item.nickName ?: item.wxNickName
        ImageLoader.loadCircleCrop(ivAvatar, item.userAvatar ?: item.wxUserAvatar)
        // A type-0 item is classified once, and the result is written back into the item along
        // with its media URL as content. Picture wins over voice and voice over video; an item
        // with none of them becomes text (1).
        if (item.type == 0) {
            item.type = when {
                item.picture.isNotNullOrEmpty() -> {
                    item.content = item.picture
                    3
                }
                item.voice.isNotNullOrEmpty() -> {
                    item.content = item.voice
                    2
                }
                item.video.isNotNullOrEmpty() -> {
                    item.content = item.video
                    4
                }
                else -> 1
            }
        }
        // Types 3 and 6 both render as images. Any type not listed leaves the four views with the
        // visibility they had from a recycled row.
        when (item.type) {
            1 -> {
                tvMsg.visibility = View.VISIBLE
                tvMsg.text = item.content
                voiceParentLayout.visibility = View.GONE
                ivThumb.visibility = View.GONE
                videoParentLayout.visibility = View.GONE
            }
            2 -> {
                tvMsg.visibility = View.GONE
                voiceParentLayout.visibility = View.VISIBLE
                ivThumb.visibility = View.GONE
                videoParentLayout.visibility = View.GONE
                // The duration is read by preparing a separate player synchronously during
                // binding. On failure the exception is only logged, and tvVoiceTime keeps whatever
                // text it had.
                try {
                    MediaPlayer().run {
                        setDataSource(item.content)
                        prepare()
                        duration
                        // Converts milliseconds to whole seconds with truncation, so 2500 shows as
                        // "2s".
                        tvVoiceTime.text = "${duration / 1000}s"
                        release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The listener is replaced on every bind, so a recycled row always plays its
                // current item's content.
                voiceParentLayout.setOnClickListener {
                    startPlay(item.content, ivVoicePlay)
                }
            }
            3, 6 -> {
                tvMsg.visibility = View.GONE
                voiceParentLayout.visibility = View.GONE
                ivThumb.visibility = View.VISIBLE
                videoParentLayout.visibility = View.GONE
                ImageLoader.loadCenterCropRoundedCorner(ivThumb, item.content, 6, R.drawable.loading_img_news)
            }
            4 -> {
                tvMsg.visibility = View.GONE
                voiceParentLayout.visibility = View.GONE
                ivThumb.visibility = View.GONE
                videoParentLayout.visibility = View.VISIBLE
                ImageLoader.loadCenterCropRoundedCorner(ivVideo, item.content, 6, R.drawable.loading_img_news)
            }
        }
    }


    /**
     * The player is always reset first. A URL equal to lastPlayingUrl therefore only stops
     * playback and the animation, without restarting, and reports the end as a finished clip does;
     * the next tap on it plays it again, as does a tap after the clip has played to its end.
     */
    private fun startPlay(url: String?, ivVoicePlay: ImageView) {
        try {
            resetMediaPlayer()
            if (url != lastPlayingUrl) {
                mediaPlayer.setDataSource(url)
                mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                mediaPlayer.prepareAsync()
                // lastPlayingUrl and lastImageView are set only once preparation succeeds, so a
                // clip that fails to prepare is never treated as the playing one.
                mediaPlayer.setOnPreparedListener {
                    lastPlayingUrl = url
                    lastImageView = ivVoicePlay
                    mediaPlayer.start()
                    (ivVoicePlay.drawable as? AnimationDrawable)?.start()
                    eventListener?.playStart()
                }
                mediaPlayer.setOnCompletionListener {
                    eventListener?.playEnd()
                    // The reset also rewinds the icon to its first frame, and clearing the URL
                    // lets the next tap replay the same clip.
                    resetMediaPlayer()
                    lastPlayingUrl = null
                }
            } else {
                lastPlayingUrl = null
                eventListener?.playEnd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the shared player to idle so a new data source can be set. It also stops the last
     * started voice icon and shows its first frame.
     */
    private fun resetMediaPlayer() {
        mediaPlayer.reset()
        (lastImageView?.drawable as? AnimationDrawable)?.run {
            stop()
            selectDrawable(0)
        }
    }

    /**
     * Implemented by the host to follow voice playback. playEnd also fires when a tap stops the
     * current clip.
     */
    interface EventListener {
        fun playStart()
        fun playEnd()
    }

    companion object {
        /**
         * Reads only the first element. It returns null when that element is not custom, or when
         * its payload, decoded as UTF-8, is not JSON holding all six keys read below.
         */
        @JvmStatic
        fun convertTimMessage(item: TIMMessage): HistoryCommentResponse.DataBean? {
            val timElem = item.getElement(0)
            return if (timElem.type == TIMElemType.Custom) {
                try {
                    val unsupportedElem: TIMCustomElem = timElem as TIMCustomElem
                    val jsonObject = JSONObject(String(unsupportedElem.data))
                    val type = jsonObject.getInt("type")//1：文字  2：语音  3：图片  4：视频
                    val id = jsonObject.getInt("userid")
                    val content = jsonObject.getString("content")
                    val name = jsonObject.getString("senderName")
                    val time = jsonObject.getLong("time")
                    val image = jsonObject.getString("senderUrl")
                    // Fields such as picture, voice, video and the wx fields stay unset, so
                    // convert keeps the sent type unless that type is 0, in which case the item
                    // becomes text.
                    val newMsgBean = HistoryCommentResponse.DataBean()
                    newMsgBean.nickName = name
                    newMsgBean.userId = id
                    newMsgBean.type = type
                    newMsgBean.userAvatar = image
                    newMsgBean.content = content
                    newMsgBean.createTime = TimeUtil.getHourAndMinByTimeLong(time)
                    newMsgBean
                } catch (e: Exception) {
                    null
                }
            } else null
        }
    }

}
