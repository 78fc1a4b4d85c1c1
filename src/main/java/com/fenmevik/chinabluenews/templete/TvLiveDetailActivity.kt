/*
 * Shows a full-screen live TV player fragment for a channel that arrives as routing extras.
 * ARouter injects those extras into the three annotated fields before the view is built. The
 * companion object keeps the last channel id, position and name, refreshed on stop and on back, so
 * start() can bring the screen forward on the same channel. On API 26 and above the fragment can
 * ask for picture-in-picture. The system play and pause buttons there send broadcasts that a
 * receiver, registered while in that mode, turns into player calls.
 */
package com.fenmevik.chinabluenews.templete

import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager
import com.fenmevik.chinabluenews.looktv.LiveDetailFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.interal.LookTvIntegralManager
import com.soldemex.trafficsound.R

import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * start() builds this same path, so the two strings must match for ARouter to resolve this
 * activity.
 */
@Route(path = "/news/tv_living_activity")
class TvLiveDetailActivity : BaseActivity() {

    /**
     * Assigned in initView, so every lifecycle callback below relies on onCreate having run first.
     */
    private lateinit var liveFragment:LiveDetailFragment

    companion object {

        /**
         * Memory of the last shown channel that lasts for the whole process. It stays empty and 0
         * until the first onStop or windowed back press.
         */
        private var curChannelId = ""

        private var curChannelIdPos = 0

        private var curChannelName = ""

        var user_key_home = false

        /**
         * Reopens this screen on the remembered channel. The "jump" extra tells onNewIntent to
         * keep its current selection rather than re-read channel_id, name and position.
         * overridePendingTransition(0, 0) removes the switch animation.
         */
        fun start(pActivity:Activity) {
            ARouter.getInstance().build("/news/tv_living_activity")
                .withString("channel_id", curChannelId)
                .withInt("position", curChannelIdPos)
                .withString("name", curChannelName)
                .withBoolean("jump", true)
                .withFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                .navigation(pActivity)
            pActivity.overridePendingTransition(0, 0);
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before initView, which reads mChannelName and the selected channel
        // id and position.
        ARouter.getInstance().inject(this)

        setContentView(R.layout.activity_tv_living)
        initView()
        // Any event on "PictureInPictureActions" pauses the player if it is playing. The observer
        // is bound to this activity's lifecycle.
        LiveEventBus.get("PictureInPictureActions", Any::class.java)
            .observe(this) { it ->
                if (liveFragment.player?.isPlaying == true) {
                    liveFragment.player?.onPause()
                }
            }
        // Pauses whatever the shared AppPlayerManager is playing before this screen's stream
        // starts.
        AppPlayerManager.getInstance().pause()
        // After a login refresh, the integral counter restarts only when the user is logged in,
        // this activity is alive, it is the top activity by class name, and the manager says the
        // look-TV page is current. Any exception is swallowed.
        LiveEventBus.get("login_refresh_two_level", Any::class.java)
            .observe(this, Observer {
                try {
                    if (NewsApplication.isLogin() && !(this@TvLiveDetailActivity.isDestroyed) && this@TvLiveDetailActivity.localClassName == NewsApplication.getPushUseTopActivity().localClassName && LookTvIntegralManager.getInstance().isCurrentMainActivityIsLookTv()) {
                        LookTvIntegralManager.getInstance().onResume(
                            findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.integral_copunt_view_container),
                            this@TvLiveDetailActivity
                        )
                    }
                } catch (e: Exception) {

                }
            })
    }

    private fun initView() {
        findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_message_comment_titleId).setText(mChannelName)
        findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_message_comment_titleId).setOnClickListener {

        }


        // The fragment comes from ARouter by path and receives its channel id and position before
        // the transaction commits.
        val fragmentManager =  getSupportFragmentManager();
        val fragmentTransaction = fragmentManager.beginTransaction();
        liveFragment = ARouter.getInstance()
            .build("/live/live_detail_fragment").navigation() as LiveDetailFragment
        liveFragment.setSelectChannelId(mAutoSelectTvChannelId)
        liveFragment.setSelectChannelPos(mAutoSelectTvChannelIdPos)
        fragmentTransaction.replace(R.id.root_fans_fragment, liveFragment)
        fragmentTransaction.commit()
        // Below API 26 the fragment's picture-in-picture request does nothing, since minimize()
        // needs that level.
        liveFragment.setDoInPic {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                minimize()
            }

        }


        findViewById<SkinCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_tvdetail_backId).setOnClickListener {
            onBackPressed()
        }
    }

    override fun initSwipeBackFinish() {

    }

    override fun onStop() {
        super.onStop()

        // Saves the fragment's current channel, falling back to the injected id.
        // mChannelName.toString() yields "null" when the name is null.
        curChannelId = liveFragment.getCurrentChannelId() ?: mAutoSelectTvChannelId.orEmpty()
        curChannelIdPos = liveFragment.getCurrentPosition()
        curChannelName = mChannelName.toString()

        // Stopping while the shared flag reports picture-in-picture releases the fragment's player
        // and has AppPlayerManager close its recorded PiP activity.
        if (AppPlayerManager.isInPictureInPictureMode) {
            liveFragment.mLivePlayer?.releasePlayer()
            AppPlayerManager.closeInPictActivity();
        }

        curChannelId = liveFragment.getCurrentChannelId() ?: mAutoSelectTvChannelId.orEmpty()
        curChannelIdPos = liveFragment.getCurrentPosition()
        curChannelName = mChannelName.toString()

        // Pairs with the onResume calls to pause the integral counter in its container.
        LookTvIntegralManager.getInstance()
            .onStop(findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.integral_copunt_view_container), this)

    }

    override fun onPause() {
        super.onPause()
        if ((liveFragment?.player != null) && (liveFragment?.player!!.isPlaying)) {
            isInPictureInPictureMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // A PiP window recorded for any other activity is closed before this screen resumes.
        if (AppPlayerManager.mInPictActivity != null && AppPlayerManager.mInPictActivity !is TvLiveDetailActivity) {
            AppPlayerManager.closeInPictActivity()
        }

        // Marks the fragment visible again, undoing the false set on a windowed back press.
        liveFragment?.setUserVisibleHint(true)

        LookTvIntegralManager.getInstance()
            .onResume(findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.integral_copunt_view_container), this)

    }



    /**
     * Checks the picture-in-picture app-op for this app's uid. If the mode is off, it shows a
     * toast, opens the system PiP settings for this package and returns. Otherwise it needs a
     * prepared player, hides the title bar, wires play-state updates and enters PiP. Every
     * exception is swallowed, so a failure leaves the screen unchanged.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun minimize() {
        try {
            //首先判断系统是否支持画中画
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

            //判断是否开启画中画悬浮权限，需要检测的权限是:
            //@string:ACTION_PICTURE_IN_PICTURE_SETTINGS = "android.settings.PICTURE_IN_PICTURE_SETTINGS";
            // 检测画中画悬浮窗权限是否打开
            //1.如果没打开则跳转画中画悬浮权限设置页面，由用户手动开启权限。
            //2.如果权限已经打开，则直接enterPictureInPictureMode开启画中画。
            val ao = application.getSystemService(AppCompatActivity.APP_OPS_SERVICE) as AppOpsManager
            // checkOpNoThrow returns a mode instead of throwing. Any mode other than MODE_ALLOWED
            // is treated as off.
            val mode = ao.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE, application.applicationInfo.uid,
                application.packageName
            )

            //////////画中画安全提示
            if (mode != AppOpsManager.MODE_ALLOWED) {
                ToastUtil.showShort(applicationContext, "画中画关闭,请先开启")
                val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS")
                intent.data = Uri.fromParts("package", application.packageName, null)
                startActivity(intent)
                return
            }



            // With no player there is nothing to float, so the method returns quietly.
            if(liveFragment.player == null){
                return
            }

            if((liveFragment.player!!.ismIsVideoPrepared()) == false){
                ToastUtil.showShort(applicationContext, "画中画启动失败，请稍后再试")
                return
            }

            hideViews()
            updateFloatingView()
            // From now on, the player's own play and pause toggles rebuild the single PiP action.
            // The system button then shows Pause while playing and Play while paused.
            liveFragment.player!!.setIPlayStatusChange { isPlaying ->
                //内置的播放器，点击暂停/播放时，通知系统更新画中画的暂停/播放按钮状态
                if (isPlaying) {
                    updatePictureInPictureActions(
                        R.drawable.ic_pause_24dp, "Pause", CONTROL_TYPE_PAUSE,
                        REQUEST_PAUSE
                    )
                } else {
                    updatePictureInPictureActions(
                        R.drawable.ic_play_arrow_24dp, "Play", CONTROL_TYPE_PLAY,
                        REQUEST_PLAY
                    )
                }
            }

            // The builder is created once and reused. updatePictureInPictureActions dereferences
            // it, so it must exist before the action updates below.
            if (mPictureInPictureParamsBuilder == null) {
                mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
            }

            //根据播放新进度，初始化"暂停/播放"按钮的状态
            if (liveFragment.player!!.isPlaying) {
                updatePictureInPictureActions(
                    R.drawable.ic_pause_24dp,
                    "Pause",
                    CONTROL_TYPE_PAUSE,
                    REQUEST_PAUSE
                )
            } else {
                updatePictureInPictureActions(
                    R.drawable.ic_play_arrow_24dp,
                    "Play",
                    CONTROL_TYPE_PLAY,
                    REQUEST_PLAY
                )
            }

           // try to enter picture-in-picture mode
                val aspectRatio = Rational(16,9) //宽高比，注意不要超过系统约定的最大值
                // 16:9 is about 1.78, inside the aspect range Android accepts for PiP windows
                // (about 1:2.39 to 2.39:1).
                mPictureInPictureParamsBuilder!!.setAspectRatio(aspectRatio).build()
                enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build())
            // Records the mode and this activity in AppPlayerManager, which onStop and onResume
            // consult.
            AppPlayerManager.isInPictureInPictureMode  = true
            AppPlayerManager.setInPictActivity(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Leaving PiP restarts the integral counter that onStop paused.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (!isInPictureInPictureMode) {
            LookTvIntegralManager.getInstance()
                .onResume(findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.integral_copunt_view_container), this)

        }
    }


    //    更新画中画操作行为
    fun updatePictureInPictureActions( iconId: Int, title: String?
                                       , controlType:Int, requestCode:Int) {
        // Each call replaces the whole action list with one action. Request code 1 or 2 keeps the
        // play and pause PendingIntents distinct. FLAG_IMMUTABLE satisfies the mutability rule
        // from API 31 on. For example, while playing, the Pause intent carries control_type 2, and
        // the receiver maps that to onPause.
        val actions = ArrayList<RemoteAction>()
        val intent = PendingIntent.getBroadcast(this, requestCode,
            Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
            PendingIntent.FLAG_IMMUTABLE)
        val icon = Icon.createWithResource(this, iconId)
        // title!! throws on null, but every call in this class passes "Play" or "Pause".
        actions.add(RemoteAction(icon, title!!, title, intent))
        mPictureInPictureParamsBuilder!!.setActions(actions)
        // Setting the params again applies the changed action to a PiP window that is already
        // showing.
        setPictureInPictureParams(mPictureInPictureParamsBuilder!!.build())
    }


    //    画中画模式下，隐藏行为
    private fun hideViews() {
        runOnUiThread {
            findViewById<RelativeLayout>(com.zenbefen.android.chinablue.R.id.title_layout).visibility = View.GONE
        }
    }


    private fun updateFloatingView(){
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        configuration: Configuration
    ) {
        // Below API 26 the early return also skips the super call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration)
        mInPictureInPictureMode = isInPictureInPictureMode
        // Mirrored into AppPlayerManager so that onStop and onResume read the same state.
        AppPlayerManager.isInPictureInPictureMode = mInPictureInPictureMode
        if (isInPictureInPictureMode) {
            //设置广播接收器，用户“暂停/播放”操作功能
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (ACTION_MEDIA_CONTROL != intent.action) {
                        return
                    }
                    val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)
                    if (controlType == CONTROL_TYPE_PLAY) {
                        if (liveFragment.player != null) {
                            liveFragment.player!!.onResume()
                        }
                    } else if (controlType == CONTROL_TYPE_PAUSE) {
                        if (liveFragment.player != null) {
                            liveFragment.player!!.onPause()
                        }
                    }
                }
            }
            // The receiver is registered on entry, and the else branch unregisters it and clears
            // the reference.
            registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
            // Hides the player's on-screen controls in the small window; exit shows them again.
            liveFragment.player!!.setShowController(false)
        }
        else {

            // Forces portrait on the last top activity that NewsApplication recorded, if there is
            // one.
            NewsApplication.getUseLastTopActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


            if (mReceiver!= null)
            {
                unregisterReceiver(mReceiver)
            }
            mReceiver = null
            liveFragment.player!!.setShowController(true)
            // On return from PiP, the program dialog reopens, the title bar hidden by hideViews is
            // restored, and false is posted on "broadcast".
            liveFragment.showProgramDialogFragment()
            findViewById<RelativeLayout>(com.zenbefen.android.chinablue.R.id.title_layout).visibility = View.VISIBLE

            LiveEventBus.get<Boolean>("broadcast").post(false)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // While AppPlayerManager reports PLAY_TYPE_TV_LIVE_DEMAND, a new intent leaves the
        // selection untouched.
        if (AppPlayerManager.getInstance()
                .getPlayingType() == AppPlayerManager.PLAY_TYPE_TV_LIVE_DEMAND
        ){
            if (AppPlayerManager.getInstance()
                    .getPlayingType() == AppPlayerManager.PLAY_TYPE_TV_LIVE
            ) {
                AppPlayerManager.getInstance().pause()
            }
            return
        }
        // An intent from start() carries jump=true and keeps the current selection. Any other
        // intent replaces the id, name and position, and a different channel id first releases the
        // old player. For example, showing "5" and receiving "7" releases the player and then
        // selects "7".
        var isJump = intent.getBooleanExtra("jump", false)
        if (!isJump) {
            val tempId = intent.getStringExtra("channel_id")
            if (tempId != mAutoSelectTvChannelId) {//频道不一致，释放当前播放器
                liveFragment.player?.releasePlayer()
            }
            mAutoSelectTvChannelId = tempId
            mChannelName = intent.getStringExtra("name")
            mAutoSelectTvChannelIdPos = intent.getIntExtra("position", 0)
        }
        // On both paths the fragment and title are refreshed with the current selection.
        liveFragment.setSelectChannelId(mAutoSelectTvChannelId)
        liveFragment.setSelectChannelPos(mAutoSelectTvChannelIdPos)
        findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_message_comment_titleId).setText(mChannelName)

    }



    @JvmField
    @Autowired(name = "channel_id")
    var mAutoSelectTvChannelId: String? = ""

    @JvmField
    @Autowired(name = "position")
    var mAutoSelectTvChannelIdPos: Int? = 0

    @JvmField
    @Autowired(name = "name")
    var mChannelName: String? = ""

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // In full screen, back only returns the player to window mode. Otherwise it hides the
        // fragment, saves the selection and moves the task to the back, so the activity and its
        // player are not finished.
        if(liveFragment?.player?.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN){  //////全屏时先切回窗口模式
            liveFragment?.player?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
        }else{
            liveFragment?.setUserVisibleHint(false)
            curChannelId = liveFragment.getCurrentChannelId() ?: mAutoSelectTvChannelId.orEmpty()
            curChannelIdPos = liveFragment.getCurrentPosition()
            curChannelName = mChannelName.toString()
            moveTaskToBack(true)
        }

    }


    /**
     * Set on entering PiP and cleared on leaving it.
     */
    private var mReceiver: BroadcastReceiver? = null

    private var mInPictureInPictureMode = false

    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null

    /**
     * This broadcast action is shared by the PendingIntents and the receiver's IntentFilter, so
     * the two must match.
     */
    private val ACTION_MEDIA_CONTROL = "media_control"

    private val EXTRA_CONTROL_TYPE = "control_type"

    /**
     * Request codes 1 and 2 differ so the system does not merge the play and pause PendingIntents.
     */
    private val REQUEST_PLAY = 1

    private val REQUEST_PAUSE = 2

    private val REQUEST_INFO = 3

    /**
     * 播放
     */

    private val CONTROL_TYPE_PLAY = 1

    /**
     * 暂停
     */

    private val CONTROL_TYPE_PAUSE = 2

}
