/*
 * Turns a link string into a screen launch. go parses the URL and, for scheme "app", builds an
 * Intent chosen by the "type" query parameter; any other scheme opens the whole string in
 * WebSiteActivity. Live-room types start nothing directly. They ask the lazily built presenter for
 * live details, and its success callback passes orientation and status to goLive. That callback
 * uses the context saved in mContext, so go must run first, and the callback gets whatever context
 * the latest go call stored.
 */
package com.soldemex.trafficsound.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import cn.com.zenvifen.AppUserInfoManager
import cn.com.zenvifen.network.model.request.LiveDescRequest
import cn.com.zenvifen.network.model.response.LiveDetailResponse

import com.soldemex.common.util.unsafeLazy
import com.soldemex.trafficsound.ui.audio.AudioActivity
import com.soldemex.trafficsound.ui.audio.AudioPlayActivity
import com.soldemex.trafficsound.ui.interact.InteractActivity
import com.soldemex.trafficsound.ui.live.IdolTopActivity
import com.soldemex.trafficsound.ui.live.LivePlaybackActivity
import com.soldemex.trafficsound.ui.live.LivingHorizontalActivity
import com.soldemex.trafficsound.ui.live.LivingVerticalActivity
import com.soldemex.trafficsound.ui.live.listener.GetLiveDetailListener
import com.soldemex.trafficsound.ui.live.presenter.GetLiveDetailPresenter
import com.soldemex.trafficsound.ui.main.MainActivity
import com.soldemex.trafficsound.ui.message.GeneralMessageActivity
import com.soldemex.trafficsound.ui.message.ReviewerMessageActivity
import com.soldemex.trafficsound.ui.mine.CommentDetailActivity
import com.soldemex.trafficsound.ui.program.ProgramActivity
import com.soldemex.trafficsound.ui.travel.TravelActivity
import com.soldemex.trafficsound.ui.video.VideoPlayActivity
import com.soldemex.trafficsound.ui.web.WebSiteActivity

/**
 * 全超链接路由管理
 *
 */
object RouterManager {

    /**
     * Overwritten on every go call and read later by the presenter callback. Because it is
     * lateinit, reading it before any go call throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Built on the first live-room link and reused afterwards. Null response fields become 0, so a
     * missing status goes to playback rather than a live room (0 is not 2), and a missing screen
     * takes the non-horizontal branch.
     */
    private val liveDetailPresenter by unsafeLazy { GetLiveDetailPresenter(object : GetLiveDetailListener{
        override fun getLiveDetailSuccess(response: LiveDetailResponse) {
            goLive(mContext,response.data?.verticalScreen?:0,response.data?.status?:0,response.data?.id?:0)
        }

        // On failure no screen opens and the caller of go is not notified.
        override fun basicFailure(prompt: String) {
        }

    }) }
    @JvmStatic
    @JvmOverloads
    fun go(context: Context, url: String, newStack: Boolean = false, requestCode: Int = -1) {
        mContext = context
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val type = uri.getQueryParameter("type")
        // Missing source or id fall back to "-1". The branches that call toInt throw
        // NumberFormatException if the value present is not numeric.
        val source = uri.getQueryParameter("source") ?: "-1"
        val id = uri.getQueryParameter("id") ?: "-1"
        val bundle = Bundle()
        val intent = if (scheme == "app") {
            when (type) {
                "0" -> {

                    //首页
                    Intent(context, MainActivity::class.java).putExtra("tab", 0)
                }

                "1" -> {

                    //车载该（主页-汽车音乐）
                    Intent(context, MainActivity::class.java).putExtra("tab", 1).putExtra("subTab", 0)
                }

                "2" -> {
                    //司机驾驶课（主页-司机驾驶课）
                    Intent(context, MainActivity::class.java).putExtra("tab", 1).putExtra("subTab", 1)
                }

                "3" -> {
                    //发表-我要互动
                    Intent(context, InteractActivity::class.java)
                }

                "4" -> {
                    //交通安全（户外生活）
                    Intent(context, MainActivity::class.java).putExtra("tab", 2)
                }

                "5" -> {
                    //个人中心
                    Intent(context, MainActivity::class.java).putExtra("tab", 3)
                }

                "6" -> {

                    //精选自游
                    Intent(context, TravelActivity::class.java)
                }

                "7" -> {
                    //开屏页的活动
                    bundle.putString("jump_type", "activity")
                    // Fixed web route for the activity list; the URL string itself is not used
                    // here.
                    bundle.putString("LINK_URL", "/#/activity/list")
                    Intent(context, WebSiteActivity::class.java).putExtra("bundle", bundle)
                }

                "8" -> {
                    //有声书
                    Intent(context, AudioActivity::class.java)
                }

                "9" -> {
                    //视频详情

                    bundle.putInt("id", id.toInt())
                    bundle.putInt("source", source.toInt())
                    Intent(context, VideoPlayActivity::class.java).putExtra("bundle", bundle)
                }

                "10" -> {
                    //音频详情

                    bundle.putInt("id", id.toInt())
                    bundle.putInt("from_type", 5)
                    // Unlike the other branches, the bundle is flattened into top-level extras
                    // with putExtras rather than nested under "bundle".
                    Intent(context, AudioPlayActivity::class.java).putExtras(bundle)
                }

                "11", "12" -> {
                    //直播详情
                    val request  = LiveDescRequest()
                    request.id = id.toInt()
                    request.userId = (AppUserInfoManager.getInstance().userId)
                    // The request is asynchronous, so this branch yields null and nothing is
                    // started here; the launch happens later through goLive.
                    liveDetailPresenter.getLiveDetail(request)
                    null
                }

                "14" -> {
                    //广播
                    Intent(context, ProgramActivity::class.java)
                }

                "15" -> {
                    //追星
                    Intent(context, IdolTopActivity::class.java)

                }

                "16" -> {

                    // When isCheck is 1 the reviewer message screen opens; any other value opens
                    // the general one.
                    if (AppUserInfoManager.getInstance().isCheck == 1) {
                        Intent(context, ReviewerMessageActivity::class.java)
                    } else {
                        Intent(context, GeneralMessageActivity::class.java)
                    }


                }
                "19" -> {

                    //评论详情
                    bundle.putInt("id", id.toInt())
                    Intent(context, CommentDetailActivity::class.java).putExtra("bundle", bundle)
                }

                "13",
                "18" -> {

                    val indexOf = url.indexOf("url=")
                    var url = url.substring(indexOf + "url=".length)

                    bundle.putString("jump_type", "linkurl")
                    bundle.putString("LINK_URL", url)
                    Intent(context, WebSiteActivity::class.java).putExtra("bundle", bundle)
                }
                else -> null
            }
        } else {
            // Applies to every non-"app" scheme, including a null scheme, and passes the full
            // original string.
            bundle.putString("jump_type", "service")
            bundle.putString("LINK_URL", url)
            Intent(context, WebSiteActivity::class.java).putExtra("bundle", bundle)
        }
        // A null intent (unknown type or a live-room type) starts nothing.
        intent?.apply {
            if (newStack)
                // Assignment replaces any flags already on the intent rather than adding to them.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (context is Activity) {
                // An Activity context always goes through startActivityForResult, and requestCode
                // is also copied into the extras. With the default -1, Android returns no result.
                context.startActivityForResult(this.putExtra("requestCode", requestCode), requestCode)
            } else {
                context.startActivity(this)
            }
        }
    }

    /**
     * 跳转直播
     *
     * @param context 上下文
     * @param screen 直播类型 0:竖屏直播，1:横屏直播，2:横屏、竖屏随直播间，3:直播音频
     * @param status 直播状态(1:未直播,2:直播中,3:回放,-1:直播删除)
     * @param liveId 直播id
     */
    @JvmStatic
    fun goLive(context: Context?, screen: Int, status: Int, liveId:Int) {
        // A null context makes this a no-op.
        context?.apply {
            when (screen) {
                // 横屏直播间
                1->  {
                    // Only status 2 (live) opens the live room. Statuses 1, 3, -1 and any other
                    // value open playback.
                    if(status==2){
                        //0:竖屏直播，1:横屏直播，2:横屏、竖屏随直播间
                        startActivity(Intent(this, LivingHorizontalActivity::class.java).putExtra("id", liveId))
                    }else{
                        startActivity(
                            Intent(
                                context,
                                LivePlaybackActivity::class.java
                            ).putExtra("verticalScreen", screen)
                                .putExtra("id", liveId)
                        )
                    }
                }
                else -> {
                    // Covers screen 0, 2, 3 and any other value, so every non-horizontal type uses
                    // the vertical live room.
                    if (status==2){
                        startActivity(Intent(this, LivingVerticalActivity::class.java).putExtra("id", liveId))
                    }else{
                        startActivity(
                            Intent(
                                context,
                                LivePlaybackActivity::class.java
                            ).putExtra("id", liveId)
                                .putExtra("verticalScreen", screen)
                        )
                    }
                }
            }
        }
    }


}
