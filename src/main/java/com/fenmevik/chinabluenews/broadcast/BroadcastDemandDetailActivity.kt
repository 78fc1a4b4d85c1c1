/*
 * Hosts a BroadcastPlayDetailFragment for one broadcast item. In onCreate, ARouter injection runs
 * first; initView then builds the fragment from mData, keepPlaying, channelId and vid, hands it
 * views from this layout, and places it in root_audio_fragment. onResume hides the floating player
 * during audio playback and starts integral counting, and onStop stops that counting. The back
 * button and onDestroy both clear the stored playing state.
 */
package com.fenmevik.chinabluenews.broadcast

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.tencent.liteav.demo.superplayer.interal.BroadcastIntegralManager
import com.soldemex.trafficsound.R

class BroadcastDemandDetailActivity : BaseActivity() {
    lateinit var mBroadcastPlayDetailFragment: BroadcastPlayDetailFragment


    @JvmField
    var mData: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean? = null
    @JvmField
    var channelId = ""
    @JvmField
    var keepPlaying = 0
    @JvmField
    var vid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView, so the fields the fragment is built from are already set.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_broadcast_ondemand_detail2)

        initView()
        findViewById<AppCompatImageView>(R.id.cur_goback).setOnClickListener {
            //清除存贮的当前播放的状态，
            BroadcastPlayAudioUtils.getInstance().onStopView()
            finish()
        }
    }

    private fun initView() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        mBroadcastPlayDetailFragment = BroadcastPlayDetailFragment.newInstance(mData, keepPlaying, channelId,vid)
        // These views live in the activity layout, not the fragment's own, so the fragment drives
        // the header and drawer controls through them.
        mBroadcastPlayDetailFragment.setViews(
            findViewById(R.id.listen_broadcast_btn),
            findViewById(R.id.person_icon),
            findViewById(R.id.person_sub),
            findViewById(R.id.audio_drawerLayout),
            findViewById(R.id.rightInfo),
            findViewById(R.id.cur_share)
        )
        transaction.replace(R.id.root_audio_fragment, mBroadcastPlayDetailFragment)
        // commit is asynchronous, so the fragment attaches after onCreate returns.
        transaction.commit()
    }

    /**
     * Empty override, so the base class's version never runs here.
     */
    override fun initSwipeBackFinish() {

    }

    override fun onStop() {
        super.onStop()
        // Pairs with the onResume call on the same container, so counting only runs while the
        // screen is visible.
        BroadcastIntegralManager.getInstance().onStop(findViewById(R.id.integral_count_view_container))
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除存贮的当前播放的状态，
        BroadcastPlayAudioUtils.getInstance().onStopView()
    }

    override fun onResume() {
        super.onResume()
        // The floating player is hidden only for audio playback; other play types leave it as it
        // is.
        if (AppPlayerManager.getInstance().playingType == AppPlayerManager.PLAY_TYPE_AUDIO) {
            AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
        }
        //开始计算积分，
        BroadcastIntegralManager.getInstance().onResume(findViewById(R.id.integral_count_view_container))
    }
}
