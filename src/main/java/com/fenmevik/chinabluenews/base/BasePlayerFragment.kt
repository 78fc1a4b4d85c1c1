/*
 * Hosts a SuperPlayerView video player and its danmaku overlay, and ties both to the fragment's
 * visibility and view lifecycle. Subclasses supply the layout through getLayoutView, the player
 * container through getPlayerRootView, and their own back handling. onCreateView must run first:
 * initPlayer and initDanmaKu return early while mLivePlayer is null. When
 * AppPlayerManager.NEED_SHOW is true, the hide and destroy paths leave the player untouched.
 */
package com.fenmevik.chinabluenews.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager
import com.fenmevik.chinabluenews.danmaku.DanMaKuHttpDataController
import com.fenmevik.chinabluenews.danmaku.DanmaKuHelper
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.soldemex.trafficsound.R

abstract class BasePlayerFragment : Fragment() {

    var mRoot: View? = null
    var mBaseActivity: BaseActivity? = null
    var mLivePlayer: SuperPlayerView? = null
    var mPlayUrl: String? = null

    private var backHandleInterface: BackHandleInterface? = null
    var mIsVisibleToUser: Boolean = false
    private var danmaKuHelper: DanmaKuHelper? = null
    var mTvLive: Boolean = false
    lateinit var pubId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Fragment中实现自己的接口，抽象出对backpress的处理，强转为这个
        if (activity is BackHandleInterface) {
            // Kept only when the host activity implements the interface; onStart then uses it to
            // report this fragment as the current one.
            this.backHandleInterface = activity as BackHandleInterface?
        }
    }

    /**
     * The first call builds the helper on the player's danmaku view and marks it with
     * isCutedVideo. Later calls reuse that helper, stopping its display and any pending danmaku
     * requests.
     */
    open fun initDanmaKu() {
        if (mLivePlayer == null)
            return

        if (danmaKuHelper == null) {
            danmaKuHelper = DanmaKuHelper(mLivePlayer!!.danmakuView, DanMaKuHttpDataController())
            danmaKuHelper!!.isCutedVideo = true
        } else {
            danmaKuHelper!!.stopDanmaku()
            danmaKuHelper!!.dataController.stopRequestDanmaku()
        }
    }

    /**
     * Creates the helper lazily, but it still returns null if no player has been found yet.
     */
    open fun getDanmaKuHelper(): DanmaKuHelper? {
        if (danmaKuHelper == null)
            initDanmaKu()
        return danmaKuHelper
    }

    /**
     * 必须实现的方法
     */
    open abstract fun onBackPressed(): Boolean

    override fun onStart() {
        super.onStart()
        //每次被选中的时候
        if (this.backHandleInterface != null) {
            backHandleInterface!!.onSelectedFragment(this)
        }
    }

    interface BackHandleInterface {
        fun onSelectedFragment(tabFragment: BasePlayerFragment)
    }

    open abstract fun getPlayerRootView(): FrameLayout?

    abstract fun getLayoutView(inflater: LayoutInflater?, container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mRoot = getLayoutView(inflater, container)

        // A player that is already assigned is kept, so the layout lookup runs only while the
        // field is null.
        if (mLivePlayer == null)
            mLivePlayer = mRoot?.findViewById(R.id.live_video_player)

        return mRoot
    }

    protected open fun initPlayer(is_live: Boolean) {
        if (mLivePlayer == null) return

        mLivePlayer?.showVideoQuality(true)
        mLivePlayer?.setLive(is_live)

        // If the video finishes preparing while the fragment is not visible to the user, it is
        // paused at once, so an offscreen page does not play.
        mLivePlayer!!.onPrepared {
            if (!userVisibleHint) {
                mLivePlayer?.onPause()
            }
        }

    }

    /*
    * 更新Fragment可见或者不可见状态
    */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        //同步父类的可见状态
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        // Hiding pauses a player that is playing, so it can resume later. A player that is not
        // playing is released instead, and its container is emptied.
        if (!isVisibleToUser) {
            if (!AppPlayerManager.NEED_SHOW) {
                if (mLivePlayer != null) {
                    if (mLivePlayer!!.isPlaying)
                        mLivePlayer!!.onPause()
                    else {
                        mLivePlayer!!.releasePlayer()
                        getPlayerRootView()?.removeAllViews()
                    }
                }
            }
        } else {
            // Resumes only a visible player that already has a non-empty current URL, meaning
            // something was loaded before.
            if (mLivePlayer != null && mLivePlayer!!.visibility == View.VISIBLE && !TextUtils.isEmpty(mLivePlayer?.currentPlayUrl))
                mLivePlayer!!.onResume()
        }

    }

    override fun onDestroyView() {
        // The helper is non-null here, so getDanmaKuHelper returns it without creating a new one.
        // Clearing the field lets the next view start with a fresh helper.
        if (danmaKuHelper != null) {
            getDanmaKuHelper()?.ondestroy()
            danmaKuHelper = null
        }
        if (mLivePlayer != null && !AppPlayerManager.NEED_SHOW)
            mLivePlayer!!.ondestroy()
        super.onDestroyView()
    }

}
