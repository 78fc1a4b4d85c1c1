/*
 * Serves as the shared base for the app's activities. It wraps the context for view inflation and
 * routes the delegate through the skin library. It installs left-edge swipe-to-close on every
 * screen except MainActivity, sets a translucent status bar and rescales density to the screen
 * size. Each activity gets one VideoPlayStatus, which lazily builds a single SuperPlayerView and
 * moves it between list containers; the lifecycle callbacks pause, resume, detach or destroy that
 * player and attach or detach the floating views. onCreate must run first because it creates
 * VideoPlayStatus and the fold-screen listener, and MyHandler carries the delayed resume of
 * fullscreen live playback.
 */
package com.fenmevik.chinabluenews.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl

import com.billy.android.swipe.SmartSwipe
import com.billy.android.swipe.SmartSwipeWrapper
import com.billy.android.swipe.SwipeConsumer
import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer
import com.binioter.guideview.DimenUtil
import com.fenmevik.chinabluenews.base.foldscreen.ConfigurationChangedListener
import com.fenmevik.chinabluenews.base.foldscreen.FoldScreenManager
import com.fenmevik.chinabluenews.base.foldscreen.FoldScreenUtil
import com.fenmevik.chinabluenews.bluehotranklist.BlueHotRankListActivity
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager
import com.fenmevik.chinabluenews.danmaku.DanMaKuHttpDataController
import com.fenmevik.chinabluenews.danmaku.DanmaKuHelper
import com.fenmevik.chinabluenews.danmaku.ShortDanmaKuHelper
import com.fenmevik.chinabluenews.floatingview.FloatingView
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity
import com.fenmevik.chinabluenews.oldstruct.activity.BroadcastOnDemandDetailActivity
import com.fenmevik.chinabluenews.oldstruct.activity.ChannelNodeVideoListActivity
import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomLiveDetailActivity
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity
import com.fenmevik.chinabluenews.personid.AudioPlayActivity
import com.fenmevik.chinabluenews.personid.PersonalPlayAudioUtils
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils
import com.fenmevik.chinabluenews.user.UserIntegrationActivity
import com.fenmevik.chinabluenews.utils.ThemeManager
import com.fenmevik.chinabluenews.utils.statusbar.StatusBarUtil
import com.fenmevik.chinabluenews.video.VideoNewsDetailActivity
import com.fenmevik.chinabluenews.web.FloatWebManager
import com.lvbing.calligraphyview.ViewPumpContextWrapper
import com.tencent.liteav.demo.superplayer.ShortSuperPlayerView
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CancelAdapt

import skin.support.widget.SkinCompatSupportable

/**
 * Implementing CancelAdapt turns off the autosize library's automatic adaptation for these
 * activities, so density is converted by hand in getResources and onConfigurationChanged.
 */
open class BaseActivity : RxAppCompatActivity(), SkinCompatSupportable, CancelAdapt{
    /**
     * Created on the first resume that finds a prepared player; its pending message is cleared in
     * onStop and onDestroy.
     */
    private var myHandler: MyHandler? = null
    /**
     * Assigned at the end of onCreate, so getVideoStatusListen returns null before then.
     */
    var mVideoPlayStatus: VideoPlayStatus? = null
    /**
     * Holds the two-tick timer that each onResume starts; it is disposed in onDestroy.
     */
    private var mdDisposable: Disposable? = null
    /**
     * Created in onCreate and released in onDestroy; its onFoldScreen callback feeds both the
     * subclass hook and the player.
     */
    var mFoldScreenManager: FoldScreenManager? = null
    //是否需要更新Player信息
    var mNeedUpdate = true
    /**
     * Returns the skin library's delegate so that views inflated by this activity can be
     * reskinned; applySkin below is the matching callback.
     */
    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    /**
     * Set only when initSwipeBackFinish installs swipe-back; stays null for MainActivity or for a
     * subclass that overrides that method with an empty body.
     */
    var mSmartSwipeWrapper: SmartSwipeWrapper? = null
    var mSwipeConsumer: SwipeConsumer? = null

    /**
     * Message code used both to post and to cancel the delayed resume of fullscreen live playback
     * handled by MyHandler.
     */
    val PLAYER_ONRESUME_MSG = 111
    /**
     * Subclasses may override this to supply a different player source; every player step in this
     * class goes through it.
     */
    open fun getVideoStatusListen(): IVideoStatusChange2? {
        return mVideoPlayStatus
    }

    /**
     * Wraps the base context before it is attached so the calligraphy view-pump can intercept
     * inflation; a null context throws here because of the non-null assertion.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    /**
     * On fold screens, autosize adaptation is cancelled before the activity becomes visible, and
     * getResources also leaves such devices unconverted.
     */
    override fun onStart() {
        if (FoldScreenUtil.isFoldScreen(this)) {
            AutoSize.cancelAdapt(this)
        }
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Swipe wrapping and theme setup run before super.onCreate. The fold listener is
        // registered after it, and VideoPlayStatus is created last, so a fold event before that
        // point only reaches onFoldScreenChanged.
        initSwipeBackFinish()
        setTheme()
        super.onCreate(savedInstanceState)
        //监听折叠屏设备，折叠和展开状态
        mFoldScreenManager = FoldScreenManager(this)
        mFoldScreenManager!!.addConfigurationChangedListeners(object : ConfigurationChangedListener{

            // Forwards the fold state first to the subclass hook and then to the current player;
            // with no player the second step is skipped.
            override fun onFoldScreen(isOpen: Boolean) {
                Log.i("FoldScreenManager","isOpen=" + isOpen)
                onFoldScreenChanged(isOpen)
                val player = getVideoStatusListen()?.getPlayer()
                player?.setIsFoldScreenOpened(isOpen)
            }

        })
        mVideoPlayStatus = VideoPlayStatus(this)
    }

    open fun initSwipeBackFinish() {
        if (this !is MainActivity) {
            //侧滑关闭 activity 如果是某些页面不需要这个功能，重写这个方法 什么都不要写
            val consumer = ActivitySlidingBackConsumer(this)
            mSmartSwipeWrapper = SmartSwipe.wrap(this)
            // The edge zone is a third of the screen width, so a 1080 px wide screen gives a 360
            // px zone on the left edge. The scrim is black with alpha 0x7f, about half opacity.
            mSwipeConsumer = mSmartSwipeWrapper?.removeAllConsumers()?.addConsumer(consumer)?.setScrimColor(0x7f000000)?.setEdgeSize((ScreenNewUtils.getScreenWidth(this) / 3f).toInt())?.enableLeft()
        }
    }

    protected open fun setTheme() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this)
        //设置深色状态栏，不支持时改用半透明状态栏颜色
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 0x55000000 is black at alpha 0x55 (85 of 255, about a third opacity).
            StatusBarUtil.setStatusBarColor(this, 0x55000000)
        }
    }

    override fun onStop() {
        // Reverses what onResume attaches. The floating web view and floating player are detached,
        // a pending fullscreen-live resume is cancelled, and the player is paused, or detached
        // from its list if it is a banner-first live stream.
        super.onStop()
        if (FloatWebManager.getInstance().ismIsOpenedFloat() && this !is UserIntegrationActivity) {
            FloatWebManager.getInstance().detach(this)
        }
        myHandler?.removeMessages(PLAYER_ONRESUME_MSG)

        if (AppPlayerManager.NEED_SHOW) {//是否需要展示悬浮
            // The floating player stays attached on MainActivity and
            // BroadcastOnDemandDetailActivity, and wherever needFloatingView returns true for this
            // activity.
            if (!AppPlayerManager.getInstance().needFloatingView(null, this) && this !is MainActivity && this !is BroadcastOnDemandDetailActivity) {//优先判断页面是否部分展示，部分展示的话不展示悬浮
                FloatingView.get().detach(this)//取消展示FloatingView
            }
        }
        // VideoNewsDetailActivity is left out of the player step here, as it is in onDestroy.
        if (this !is VideoNewsDetailActivity) {
            getVideoStatusListen()?.getPlayer()?.let { player ->
                if (player.isBannerFirstLive()) {
                   getVideoStatusListen()?.detachFromList()
                } else {
                    player.onPause()
                }
                player.parent
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (AppPlayerManager.getInstance().havePlaying() && !AppPlayerManager.getInstance().visibilityStatus) {
            this is AudioPlayActivity
        }
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        FoldScreenUtil.isFoldScreen(this)
    }

    override fun onResume() {
        super.onResume()


        if (FloatWebManager.getInstance().ismIsOpenedFloat() && this !is UserIntegrationActivity) {
            FloatWebManager.getInstance().attach(this)
        }

        //悬浮显示
        run floatingView@{
            // The condition reduces to "NEED_SHOW is false, or this is neither MainActivity nor
            // CommonNewsDetailActivity". On those two screens with NEED_SHOW set, the check is
            // skipped and the floating view is always attached.
            if (!AppPlayerManager.NEED_SHOW || (AppPlayerManager.NEED_SHOW && !(this is MainActivity || this is CommonNewsDetailActivity))) {
                // When this screen does not want the floating view, audio playback is paused and
                // its floating view removed unless this is AudioPlayActivity, any other type of
                // playback is paused, and the labelled return skips the attach below.
                if (!AppPlayerManager.getInstance().needFloatingView(null, this)) {
                    if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_AUDIO) {
                        if (this !is AudioPlayActivity && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_AUDIO) {
                            PersonalPlayAudioUtils.getInstance().doPause()
                            FloatingView.get().detach(this)//取消展示FloatingView
                        }
                    } else {
                        AppPlayerManager.getInstance().pause()
                    }
                    return@floatingView
                }
            }
            // Reached when the screen wants the floating view, or on the two excluded screens
            // while NEED_SHOW is set; setting mNeedUpdate to false skips the player refresh.
            FloatingView.get().attach(this)
            if (mNeedUpdate) {
                AppPlayerManager.getInstance().updatePlayer()
            }
        }

        //定时器
        mdDisposable = Flowable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext {
        }.doOnComplete {
        }.subscribe()
        //延迟恢复播放
        getVideoStatusListen()?.getPlayer()?.let {
            // Only a player that has already prepared is resumed, and only after a one-second
            // delay posted on MyHandler, which is created the first time it is needed.
            if(it.ismIsVideoPrepared()){
                //判断是否是直播
                if (myHandler == null) myHandler = MyHandler(this)
                myHandler?.postDelayed({
                    // On-demand video resumes unless the app-level player is shown and playing.
                    // BlueHotRankListActivity goes through specialPlayerOnResume instead of a
                    // direct onResume.
                    if (!it.isLive) {
                        if (!AppPlayerManager.NEED_SHOW || !AppPlayerManager.getInstance().havePlaying()) {
                            if(this is BlueHotRankListActivity){
                                specialPlayerOnResume(it)
                            }else{
                                it.onResume()
                            }
                        }
                    } else {
                        // A fullscreen live stream is handed to MyHandler with a further 800 ms
                        // delay, 1800 ms after onResume in total. Removing the message first keeps
                        // only one pending.
                        if (it.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                            if (myHandler == null) {
                                myHandler = MyHandler(this)
                            }
                            myHandler?.removeMessages(PLAYER_ONRESUME_MSG)
                            myHandler?.sendEmptyMessageDelayed(PLAYER_ONRESUME_MSG, 800)

                        } else {
                            // A windowed live stream resumes under the same rule as on-demand
                            // video, and also not while picture-in-picture is active.
                            if (!AppPlayerManager.NEED_SHOW || !AppPlayerManager.getInstance().havePlaying()) {
                                if(!AppPlayerManager.isInPictureInPictureMode){
                                    if(this is BlueHotRankListActivity){
                                        specialPlayerOnResume(it)
                                    }else{
                                        it.onResume()
                                    }
                                }
                            }
                        }
                    }
                }, 1000)
            }
        }


    }
    /**
     * Empty by default; BlueHotRankListActivity gets its delayed resume here in place of the
     * player's own onResume.
     */
    open fun specialPlayerOnResume(superPlayerView: SuperPlayerView) { }


    /**
     * Holds the activity weakly so a queued message does not keep it alive, and drops any message
     * that arrives after the activity is destroyed.
     */
    class MyHandler(baseActivity: BaseActivity) : Handler() {
        private val weakActivity  : WeakReference<BaseActivity> = WeakReference<BaseActivity>(baseActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (weakActivity.get() == null || weakActivity.get()!!.isDestroyed()) {
                return
            }
            // Resumes only a live player that is still attached to a parent view, and first
            // switches it from fullscreen to window mode.
            if (msg.what == weakActivity.get()!!.PLAYER_ONRESUME_MSG) {
                val player = weakActivity.get()!!.getVideoStatusListen()?.getPlayer()
                if (player != null && player.getParent() != null && player.isLive) {
                    if (player.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        player.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
                    }
                    player.onResume()
                }
            }
        }
    }

    override fun onBackPressed() {
        // A fullscreen player takes the first back press and returns to window mode. A missing
        // player counts as window mode, and a press while the activity is already finishing is
        // ignored.
        var playerMode = getVideoStatusListen()?.getPlayer()?.playerMode
        if (playerMode == null) {
            playerMode = SuperPlayerDef.PlayerMode.WINDOW
        }
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            getVideoStatusListen()?.getPlayer()?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return
        }
        if (isFinishing) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Live-room picture-in-picture on API 26 and above returns at once and skips the theme and
        // fold updates below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppPlayerManager.isInPictureInPictureMode && this is LiveRoomLiveDetailActivity) {
            return
        }
        //型号“Mi 10”、折叠屏、画中画不做多余处理
        if (!TextUtils.equals(android.os.Build.MODEL, "Mi 10") && !FoldScreenUtil.isFoldScreen(this) && !AppPlayerManager.isInPictureInPictureMode) {
            // Outside "Mi 10", fold screens and picture-in-picture, density is rescaled against
            // the design height in landscape and the design width in portrait.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSize.autoConvertDensity(this, AutoSizeConfig.getInstance().getDesignHeightInDp().toFloat(), true)
            } else {
                AutoSize.autoConvertDensity(this, AutoSizeConfig.getInstance().getDesignWidthInDp().toFloat(), true)
            }
        }
        //判断是否是浅色模式
        ThemeManager.getInstance().onResumeSystemThemeTab(newConfig)
        // Passes the new configuration on to the fold manager after density and theme are handled.
        if (mFoldScreenManager != null) {
            mFoldScreenManager!!.onConfigurationChanged(newConfig);
        }
    }

    override fun getResources(): Resources {
        // getResources is called often, so the conversion runs only on the main thread. "Mi 10"
        // and fold-screen devices get the resources unchanged, and any exception during conversion
        // is swallowed so resources are still returned.
        val resources = super.getResources()
        //型号“Mi 10” 不做多余处理
        if (TextUtils.equals(android.os.Build.MODEL, "Mi 10")) return resources
        //折叠屏，不做多余处理
        if (FoldScreenUtil.isFoldScreen(this)) {//判断是否是折叠屏
            return resources
        }
        try {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                val screenWidth: Int = AutoSizeConfig.getInstance().getScreenWidth()
                val screenHeight: Int = AutoSizeConfig.getInstance().getScreenHeight()
                // The last argument is true in portrait (width smaller than height), so the
                // conversion is based on width there and on height in landscape.
                AutoSizeCompat.autoConvertDensity(resources, getSizeInDP(screenWidth, screenHeight), screenWidth < screenHeight)
            }
        } catch (e: Exception) {
            //忽略换算异常
        }
        return resources
    }

    override fun onDestroy() {
        // The player loses its status callback before it is destroyed. Handler messages are
        // cleared after super.onDestroy, and MyHandler also ignores any that arrive once
        // isDestroyed is true.
        if (this !is VideoNewsDetailActivity) {
            getVideoStatusListen()?.getPlayer()?.setIPlayStatusChange(null)
            getVideoStatusListen()?.getPlayer()?.ondestroy()
        }

        if (mdDisposable != null) {
            mdDisposable!!.dispose();
            mdDisposable = null;
        }
        super.onDestroy()
        myHandler?.removeMessages(PLAYER_ONRESUME_MSG)
        if (mFoldScreenManager != null) {
            mFoldScreenManager!!.release()
        }
    }

    private fun getSizeInDP(width: Int, height: Int): Float {
        // Takes the height in landscape and the width in portrait, which is the shorter side. For
        // example, landscape with width 2340 and height 1080 yields 1080. Only an opened fold
        // screen outside picture-in-picture converts that to dp; every other case returns 375.
        val sizeInPx = if (getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) height else width
        //画中画按375dp适配
        //折叠屏展开状态按实际尺寸换算dp
        return if (!AppPlayerManager.isInPictureInPictureMode && FoldScreenUtil.isFoldScreenOpen(this, width, height)) DimenUtil.px2dp(this, sizeInPx) else 375f
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {//Android 8.0 透明或浮动窗口不设置方向
            // On API 26 exactly, a translucent or floating activity returns without setting an
            // orientation. Any exception from the platform call is swallowed, so the request is
            // simply dropped.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
                return
            }
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: Exception) {}
    }

    /**
     * Reads the platform's internal Window styleable array and calls
     * ActivityInfo.isTranslucentOrFloating on this theme's attributes by reflection. If any lookup
     * or call throws, the stack trace is printed and false is returned.
     */
    open fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowStyleable = styleableClass.getField("Window")[null] as IntArray
            val ta = obtainStyledAttributes(windowStyleable)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            result = m.invoke(null, ta) as Boolean
            ta.recycle()
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    override fun applySkin() {
        // Skin-change callback that re-applies the status bar through ThemeManager.
        ThemeManager.getInstance().setStatusBar(this)
    }


    /**
     * 折叠屏状态改变数据
     */
    open fun onFoldScreenChanged(isOpen: Boolean) {
    }


    open fun setAdaptationFoldScreen(isOpen: Boolean) {
    }

    /**
     * Keeps one lazily created player per activity and the container that currently holds it.
     * attachToList moves the player between containers, detachFromList and releasePlayer take it
     * down, and the danmaku helper is built on demand around the player's danmaku view.
     */
    class VideoPlayStatus(baseActivity: BaseActivity) : IVideoStatusChange2 {
        var baseActivity: BaseActivity = baseActivity
        private val weakActivity: WeakReference<BaseActivity?>

        init {
            weakActivity = WeakReference(this.baseActivity)
        }

        /**
         * Non-empty once attachToList was called with a list type; detachFromList then only stops
         * playback and leaves the view in its container.
         */
        private var mListType: String? = null
        private var danmaKuHelper: DanmaKuHelper? = null
        private var player: SuperPlayerView? = null
        /**
         * The container the player was last added to; attachToList compares it by identity.
         */
        private var pPlayerRoot: ViewGroup? = null
        private var pPlayerRootCover: ViewGroup? = null
        private var pPlayerRootLayoutParams: ViewGroup.LayoutParams? = null
        override fun setPlayer(player: SuperPlayerView?) {
            this.player = player
        }

        /**
         * Builds the player with the current fold state and wires its callbacks. A banner-first
         * live stream is detached on error or completion, and a player that renders its first
         * frame while it has no parent is detached.
         */
        private fun initPlayer(activity: BaseActivity) {
            val superPlayerView = SuperPlayerView(activity).apply {
                setIsFoldScreenOpened(FoldScreenUtil.isFoldScreenOpen(activity));
            }
            player = superPlayerView
            superPlayerView.onError { _, _ ->
                //销毁
                if (superPlayerView.isBannerFirstLive) {
                    detachFromList()
                }
            }
            superPlayerView.setOnComplete { //销毁
                if (superPlayerView.isBannerFirstLive) {
                    detachFromList()
                }
            }
            superPlayerView.onPlayBeginFrame {
                if (superPlayerView.parent == null) { //销毁
                    detachFromList()
                }
            }
            superPlayerView.onPrepared {
            }
        }

        override fun getDanmaKuHelper(): DanmaKuHelper? {

            // Builds the helper on first request; the result stays null if no player can be
            // created.
            if (danmaKuHelper == null) {
                initDanmaKuHelper()
            }
            return danmaKuHelper
        }

        override fun getPlayer(): SuperPlayerView? {
            // Creates the player on first access while the activity is still reachable; once the
            // activity is collected, a null player stays null.
            if (player == null && weakActivity?.get() != null) {
                initPlayer(weakActivity.get()!!)
            }
            return player
        }

        override fun attachToList(frameLayout: ViewGroup?) {
            if (player == null && weakActivity?.get() != null) {
                initPlayer(weakActivity.get()!!)
            }
            // For a new container, the player is removed from the old one and the old slot's
            // placeholder is restored before switching. Passing null clears pPlayerRoot, and then
            // nothing is added.
            if (pPlayerRoot !== frameLayout) {
                removeParentViews()
                handlerRecoverView()
                pPlayerRoot = frameLayout
            }
            // The player is added only when the container has no first child, so a container that
            // already holds another view does not receive it.
            if (pPlayerRoot?.getChildAt(0) == null) {
                pPlayerRoot?.addView(player)
            }
            pPlayerRoot?.visibility = View.VISIBLE
            player?.setOnTouchListener(null)
        }

        override fun attachToList(frameLayout: ViewGroup?, listType: String?) {
            // The type is stored after attaching and reflects the latest call; the one-argument
            // overload keeps the previous type.
            attachToList(frameLayout)
            mListType = listType
        }

        override fun getListType(): String? {
            return mListType
        }

        override fun detachFromList() {
            // For a list, only playback is released and the view stays in place. Otherwise the
            // full releasePlayer runs, but never while the player is fullscreen.
            if (StringUtil.isNotEmpty(mListType)) {
                player?.releasePlayer()
            } else {//不是列表 直接释放
                if (player?.playerMode !== SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    releasePlayer()
                }
            }
        }

        override fun getShortDanmaKuHelper(): ShortDanmaKuHelper? {
            // This status object provides no short-video helper or player; both getters return
            // null.
            return null
        }

        override fun getShortSuperPlayer(): ShortSuperPlayerView? {
            return null
        }

        override fun isPlaying(): Boolean {
            // A missing player counts as not playing.
            return player != null && player?.isPlaying!!
        }

        override fun getVideoStatus(): SuperPlayerDef.PlayerState? {
            // A missing player reports END.
            return if (player != null) {
                player?.playerState
            } else SuperPlayerDef.PlayerState.END
        }

        override fun removeParentViews() {
            pPlayerRoot?.removeView(player)
        }

        override fun releasePlayer() {
            // Danmaku display and requests are stopped and 0 is passed to controlDanmakuSwitchShow
            // first. Then, only when the player sits in a container, playback is released, the
            // placeholder restored, and the container emptied and hidden. With NEED_SHOW set,
            // ChannelNodeVideoListActivity keeps playback and only loses the view.
            if (danmaKuHelper != null) {
                danmaKuHelper?.stopDanmaku()
                if (danmaKuHelper?.dataController != null) {
                    danmaKuHelper?.dataController?.stopRequestDanmaku()
                }
                player?.controlDanmakuSwitchShow(0)
            }
            if (pPlayerRoot != null && player != null) {
                if (AppPlayerManager.NEED_SHOW) {
                    if (baseActivity !is ChannelNodeVideoListActivity) {
                        player?.releasePlayer()
                    }
                } else {
                    player?.releasePlayer()
                }
                handlerRecoverView()
                pPlayerRoot?.removeView(player)
                pPlayerRoot?.visibility = View.GONE
            }
        }

        private fun handlerRecoverView() {
            // Looks in the container's parent for the placeholder and shows it, then looks in the
            // grandparent for the play icon and resets its image; views that are not found are
            // skipped.
            val recoverView = (pPlayerRoot?.parent as? ViewGroup)?.findViewById<ViewGroup>(R.id.blue_adapter_player_recover)
            recoverView?.visibility = View.VISIBLE
            (pPlayerRoot?.parent as? ViewGroup)
                    ?.let { (it.parent as? ViewGroup)?.findViewById<ImageView>(R.id.video_subject_play_icon) }
                    ?.let {
                        it.setImageResource(R.mipmap.news_play_icon)
                    }
        }

        override fun setCover(cover: ViewGroup?) {
            pPlayerRootCover = cover
        }

        override fun setPlayerRootLayoutParams(layoutParams: ViewGroup.LayoutParams?) {
            this.pPlayerRootLayoutParams = layoutParams
        }

        override fun initDanmaKuHelper() {
            // getPlayer may create the player here, and without one this returns early. A new
            // helper gets a fresh HTTP data controller bound to the player's danmaku view, while
            // an existing helper is stopped and its requests halted rather than replaced.
            if (getPlayer() == null) {
                return
            }
            if (danmaKuHelper == null) {
                val danMaKuHttpDataController = DanMaKuHttpDataController()
                danmaKuHelper = DanmaKuHelper(getPlayer()?.danmakuView, danMaKuHttpDataController)
            } else {
                danmaKuHelper!!.stopDanmaku()
                danmaKuHelper!!.dataController.stopRequestDanmaku()
            }
        }



    }
}
