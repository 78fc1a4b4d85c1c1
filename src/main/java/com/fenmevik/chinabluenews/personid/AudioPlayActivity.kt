/*
 * Screen that hosts AudioPlayDetailFragment for one audio item. ARouter fills keepPlaying and
 * mData, then initView builds the fragment from them. It also passes in header and drawer views
 * that belong to the activity's own layout. On resume, the floating player is hidden while audio
 * is the playing type.
 */
package com.fenmevik.chinabluenews.personid

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager
import com.fenmevik.chinabluenews.ui.XDrawerLayout
import com.soldemex.trafficsound.R
import de.hdodenhof.circleimageview.CircleImageView
import skin.support.widget.SkinCompatTextView

class AudioPlayActivity : BaseActivity() {
    lateinit var mAudioPlayDetailFragment: AudioPlayDetailFragment
    @JvmField
    var keepPlaying = 0
    @JvmField
    var mData: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initView, since newInstance reads mData and keepPlaying;
        // otherwise the fragment would get null and 0.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_audio_play)
        initView()
        findViewById<AppCompatImageView>(com.zenbefen.android.chinablue.R.id.cur_goback).setOnClickListener { finish() }
    }

    /**
     * Overrides the base behaviour with nothing, so this screen performs no swipe-back setup.
     */
    override fun initSwipeBackFinish() {

    }

    private fun initView() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        mAudioPlayDetailFragment = AudioPlayDetailFragment.newInstance(mData, keepPlaying)
        // These lookups work only after setContentView; the fragment gets them as arguments
        // because they live in the activity layout, not its own.
        mAudioPlayDetailFragment.setViews(findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.listen_broadcast_btn), findViewById<CircleImageView>(com.zenbefen.android.chinablue.R.id.person_icon), findViewById<AppCompatImageView>(com.zenbefen.android.chinablue.R.id.person_sub), findViewById<XDrawerLayout>(com.zenbefen.android.chinablue.R.id.audio_drawerLayout), findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.rightInfo), findViewById<AppCompatImageView>(com.zenbefen.android.chinablue.R.id.cur_share))
        transaction.replace(R.id.root_audio_fragment, mAudioPlayDetailFragment)
        transaction.commit()
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onResume() {
        super.onResume()
        // Other playing types keep the floating view as it is.
        if (AppPlayerManager.getInstance().playingType == AppPlayerManager.PLAY_TYPE_AUDIO) {
            AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE)
        }
    }
}
