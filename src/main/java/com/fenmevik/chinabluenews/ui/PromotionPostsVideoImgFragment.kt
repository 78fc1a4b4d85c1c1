/*
 * Shows one promotion slot, choosing the playback path from item.extra.materialType. "video" plays
 * the first material's path in previewPlayerView with a mute toggle, and "channelVideo" plays a
 * downloaded alpha video in videoGiftView and then reveals a still frame. Any other value loads
 * the first material as an image. position and item are read from onViewCreated onwards, and taps
 * report back to mListener with position. onResume records and reports the item and starts or
 * resumes playback; onPause and onDestroyView release the player through destroy, and
 * videoReleased tells the next onResume to rebuild the video.
 */
package com.fenmevik.chinabluenews.ui

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean
import com.fenmevik.chinabluenews.oldstruct.listener.OnPromotionPostsListener
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils
import com.fenmevik.chinabluenews.utils.CustomDownloadManager
import com.fenmevik.chinabluenews.utils.UrlUtil
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.loadimage.image.GlideUtil
import com.zenbefen.android.chinablue.databinding.FragmentPromotionPostsVideoImgBinding
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils
import com.tencent.liteav.demo.superplayer.model.utils.VoiceWatcher
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class PromotionPostsVideoImgFragment : BaseFragment() {

    /**
     * Index of this slot, passed unchanged to mListener.close and mListener.clickDetail so the
     * listener knows which promotion the tap belongs to.
     */
    @JvmField
    var position: Int = 0
    /**
     * Promotion entry. If it is null, the when in onViewCreated falls to the image branch, whose
     * exception is swallowed, and onResume's item!! throws and is caught, so nothing plays.
     */
    @JvmField
    var item: PromotionPostsBean.DataDTO? = null
    var binding: FragmentPromotionPostsVideoImgBinding? = null
    var mListener: OnPromotionPostsListener? = null
    /**
     * Created lazily by playVideo and released and nulled by destroy, so each replay after a pause
     * gets a fresh watcher.
     */
    var mVoiceWatcher: VoiceWatcher? = null
    var audioManager: AudioManager? = null
    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment framework attaches the
        // returned root itself.
        binding =
            DataBindingUtil.inflate<FragmentPromotionPostsVideoImgBinding>(inflater!!, getLayoutId(), container, false)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        Utils.setGrayModel(binding?.root)
        // 使用ARouter访问
        ARouter.getInstance().inject(this)
        return binding!!.root
    }

    override fun bindData() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "channelVideo" is not started here because onResume calls playAlphaVideo, which also
        // covers the restart after every pause.
        when (item?.extra?.materialType) {
            "video" -> {
                playVideo()
            }
            "channelVideo" -> {
                // 在onResume中播放
            }
            else -> {
                playImg()
            }
        }

        initClickListener()
    }

    private fun initClickListener() {
        binding?.closeView?.setOnClickListener {
            mListener?.close(position)
        }

        // Asks for the opposite of the current global mute flag, so each tap toggles sound;
        // playVideo instead applies the flag as it is.
        binding?.muteView?.setOnClickListener {
            if (audioManager == null) {
                audioManager =
                    activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            }
            CloudPlayerMuteUtils.muteVolume(
                audioManager,
                it,
                !SuperPlayerGlobalConfig.isIsMute()
            )
        }

        // A non-empty link is opened through UrlUtil and reported as a detail click. An empty link
        // has nowhere to go, so the slot is closed instead.
        binding?.clickView?.setOnClickListener {
            val link_url = item?.extra?.link_url
            if (StringUtil.isNotEmpty(link_url)) {
                UrlUtil.decodeUrl(activity, item?.extra?.link_url)
                mListener?.clickDetail(position)
            } else {
                // 跳转地址为空就关闭推广位
                mListener?.close(position)
            }
        }
    }

    private fun playImg() {
        //内容需要完全看到，尺寸和屏幕不一致时，页面会留出空白区域。
        binding?.imageView?.scaleType =
            ImageView.ScaleType.FIT_CENTER

        try {
            // If extra is null or materialList is empty, the !! or [0] throws here; the catch
            // skips the image load, but the click text is still shown below.
            val width = item?.extra!!.materialList[0].width.toFloat()
            val height = item?.extra!!.materialList[0].height.toFloat()

            //最大宽度是屏幕的宽度，改变高度。
            GlideUtil.loadLargeImageBaseWidth(
                activity,
                item?.extra!!.materialList[0].path,
                binding?.imageView,
                ScreenNewUtils.getScreenWidth(activity).toFloat(),
                width,
                height
            )
        } catch (e: Exception) {
        }
        showClickText()
    }

    /**
     * Hides the normal player, preloads the first still frame into imageView sized to the screen
     * width, then starts the alpha video from the download folder.
     */
    private fun playAlphaVideo() {
        binding?.previewPlayerView?.visibility = View.GONE

        // These stay 0 if the still frame's size cannot be read, and are passed to the loader as
        // they are.
        var width = 0f
        var height = 0f
        val quietFrameImgList = item?.extra?.quietFrameImgList
        if (quietFrameImgList != null && quietFrameImgList.isNotEmpty()) {
            try {
                width = quietFrameImgList[0].width.toFloat()
                height = quietFrameImgList[0].height.toFloat()
            } catch (e: Exception) {
            }

            GlideUtil.loadLargeImageBaseWidth(
                activity,
                quietFrameImgList[0].path,
                binding?.imageView,
                ScreenNewUtils.getScreenWidth(activity).toFloat(),
                width,
                height
            )
        }

        // 先隐藏，播放结束后再显示静帧图
        binding?.imageView?.visibility = View.INVISIBLE

        // Registers the callbacks before attachView and startVideoGift run below; endAction
        // decides what remains on screen after the video finishes.
        binding?.videoGiftView?.let {
            it.initPlayerController(requireActivity(),this, object : IPlayerAction {
                override fun startAction() {
                }


                // isAdded guards both branches, so a callback arriving after the fragment is
                // removed neither closes the slot nor touches views.
                override fun endAction() {
                    showClickText()
                    // 没有静帧图就关闭推广位，否则按比例显示静帧图
                    if (item?.extra?.quietFrameImgList.isNullOrEmpty() && isAdded) mListener?.close(position)
                    else if (binding?.imageView != null && isAdded) {
                        try {
                            // The still frame's height/width ratio is compared with the view's.
                            // For example, a 1080x1920 frame gives 1.78, and a 1080x1600 view
                            // gives 1.48; 1.78 > 1.48 selects CENTER_CROP, filling the view and
                            // cropping top and bottom. A ratio at or below the view's uses
                            // FIT_CENTER with blank margins.
                            val f =
                                item?.extra?.quietFrameImgList!![0].height.toFloat() /
                                        item?.extra?.quietFrameImgList!![0].width.toFloat()
                            val imgWindow = binding?.imageView!!.height * 1.0f / binding?.imageView!!.width
                            binding?.imageView!!.scaleType = if (f > imgWindow) {
                                ImageView.ScaleType.CENTER_CROP
                            } else {
                                ImageView.ScaleType.FIT_CENTER
                            }
                            binding?.imageView!!.visibility = View.VISIBLE
                        } catch (e: Exception) {

                        }

                    }
                }

                override fun onVideoSizeChanged(videoW: Int, videoH: Int, scaleType: ScaleType) {}
            }, object : IMonitor {
                override fun monitor(state: Boolean, playType: String, what: Int, extra: Int, errorInfo: String) {
                }
            })
        }
        binding?.videoGiftView?.attachView()

        // Playback starts only when the download folder exists and the first material has a
        // customFileName; otherwise no start call is made and imageView stays INVISIBLE.
        if (CustomDownloadManager.getInstance().promotionPostsVideoFolder != null)
            item?.extra?.materialList?.let {
                if (it.isNotEmpty() && StringUtil.isNotEmpty(it[0].customFileName))
                    binding?.videoGiftView?.startVideoGift(
                        CustomDownloadManager.getInstance().promotionPostsVideoFolder,
                        it[0].customFileName
                    )
            }
    }

    /**
     * True only between onResume and onPause. The play-begin listener in playVideo reads it to
     * pause a video that becomes ready while the page is not in front.
     */
    var isResuming = false
    /**
     * Set by destroy after tearing down the "video" player, so onResume knows that a plain resume
     * is not enough.
     */
    private var videoReleased = false
    override fun onResume() {
        super.onResume()
        isResuming = true
        try {
            // Marks this item id as "1" in the shared promotion record and stores the record back.
            // A null item throws here, and the catch skips both recording and playback.
            val tmp = OverallConfig.getInstance().getmPromotionRecordBean()
            tmp.map.put(item!!.id,"1")
            OverallConfig.getInstance().setmPromotionRecordBean(tmp)

            //上报埋点
            CztvHttpRequest.reportCommentAndPraise("recommendation", item!!.id, null, "1")

            when (item?.extra?.materialType) {
                "video" -> {
                    // The first onResume follows onViewCreated, which already called playVideo, so
                    // only a prepared player is resumed. After a pause, destroy has released the
                    // player, so it is rebuilt from scratch.
                    if (videoReleased) {
                        videoReleased = false
                        playVideo()
                    } else binding?.previewPlayerView?.apply {
                        if (isVideoPrepared()) {
                            onResume()
                        }
                    }
                }
                "channelVideo" -> {
                    playAlphaVideo()
                }

            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // 可以在需要时暂停或者销毁播放器
        isResuming = false
        // Every pause releases the player, so leaving the page stops playback; onResume restarts
        // it.
        destroy()
    }

    private fun showClickText() {
        val link_url = item?.extra?.link_url
        if (StringUtil.isNotEmpty(link_url)) {
            val detailGuideDoc = item?.extra?.detailGuideDoc
            // The layout's default text is kept when detailGuideDoc is empty; only the visibility
            // depends on the link.
            if (StringUtil.isNotEmpty(detailGuideDoc)) binding?.clicktextView?.text =
                item?.extra?.detailGuideDoc
            binding?.clicktextView?.visibility = View.VISIBLE
        } else binding?.clicktextView?.visibility = View.GONE
    }

    private fun playVideo() {
        try {
            if (mVoiceWatcher == null) mVoiceWatcher = VoiceWatcher(activity, binding?.muteView)
            binding?.videoGiftView?.visibility = View.GONE
            binding?.imageView?.visibility = View.GONE
            binding?.muteView?.visibility = View.VISIBLE
            // get(0) on an empty materialList throws, and the catch below ends setup before the
            // listeners and mute state are applied.
            binding?.previewPlayerView?.playNoMute(item?.extra?.materialList?.get(0)?.path)
            binding?.previewPlayerView?.setOnCompleteListenner {
                showClickText()
            }

            if (audioManager == null) audioManager =
                activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            CloudPlayerMuteUtils.muteVolume(
                audioManager,
                binding?.muteView,
                SuperPlayerGlobalConfig.isIsMute()
            )
            mVoiceWatcher!!.start()

            // 开始播放时：不在前台则暂停，并按视频与控件的比例设定填充模式
            binding?.previewPlayerView?.setOnPlayBeginListenner {
                // activity可能已经销毁了或者还没被创建。
                if (context == null || isDetached || activity == null || requireActivity().isDestroyed) return@setOnPlayBeginListenner
                binding?.previewPlayerView?.run {
                    // Playback that begins while the page is paused is paused immediately.
                    if (!isResuming) onPause()

                    val videoH = videoHeight
                    val videoW = videoWidth
                    // Zero means the size is not known yet, so the default ADJUST mode is used
                    // instead of dividing by zero.
                    if (videoH == 0 || videoW == 0) {
                        //如果为0，设定默认比例
                        setScaleType("SCALETYPE_ADJUST")
                        return@run
                    }
                    // For a 1080x1920 portrait video, 1920/1080 = 1.78; in a view with ratio 1.48,
                    // this selects FILL. For a 1920x1080 landscape video, the ratio is 0.56 and
                    // selects ADJUST.
                    val f = videoH * 1.0f / videoW
                    val viewWindow = height * 1.0f / width
                    if (f > viewWindow) {
                        setScaleType("SCALETYPE_FILL")
                    } else {
                        setScaleType("SCALETYPE_ADJUST")

                    }
                }
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Releases only the player that matches the material type, and image slots need nothing.
     * Errors are swallowed, so repeated calls from onPause and onDestroyView do not crash.
     */
    private fun destroy() {
        //页面跳转就要销毁播放器

        try {

            when (item?.extra?.materialType) {
                "video" -> {
                    binding?.previewPlayerView?.ondestroy()
                    mVoiceWatcher?.release()
                    mVoiceWatcher = null
                    videoReleased = true
                }
                "channelVideo" -> {
                    binding?.videoGiftView?.releasePlayerController()
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * 在页面关闭时销毁播放器
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs destroy again when the view goes away, covering a view torn down after its pause
        // has already released the player.
        destroy()
    }


    fun setOnPromotionPostsListener(promotionPostsListener: OnPromotionPostsListener) {
        this.mListener = promotionPostsListener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_promotion_posts_video_img
    }
}
