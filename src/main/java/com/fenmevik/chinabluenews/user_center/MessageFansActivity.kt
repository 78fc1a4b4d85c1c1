/*
 * Shows the current user's fan messages by loading a routed fan-list fragment into a container.
 * initView builds it with type "message" and the user id, and the back icon finishes the screen.
 * onResume closes the screen whenever no user id is set, so returning here after signing out does
 * not show a stale list.
 */
package com.fenmevik.chinabluenews.user_center

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.soldemex.trafficsound.R
import skin.support.widget.SkinCompatImageView

/**
 * 用户中心，粉丝页面
 */
class MessageFansActivity:BaseActivity(){

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects ARouter route arguments; this has to come before setContentView and initView use
        // any of them.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_message_fans)
        initView()
        findViewById<SkinCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_message_fans_backId).setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        val supportFragmentManager: FragmentManager = supportFragmentManager
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The "message" type string is passed so that the shared fans fragment is told it is
        // opened from the message center.
        val vFragment: FansFragment =
            ARouter.getInstance().build("/mine/cztv/fans_fragment").withString("type","message").withString("user_id",NewsApplication.getmUserID()).navigation() as FansFragment
        beginTransaction.replace(R.id.root_fans_fragment, vFragment)
        beginTransaction.commit()
    }

/**
 * onResume also runs right after onCreate, so with no signed-in user the fragment is built first
 * and the screen then finishes at once.
 */
override fun onResume() {
    super.onResume()
    // TextUtils.isEmpty treats both null and "" as empty, so either one closes the screen.
    if (TextUtils.isEmpty(NewsApplication.getmUserID())){
        finish()
    }
}
}
