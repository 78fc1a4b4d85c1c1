/*
 * Hosts the likes-message list by loading one routed fragment into the shared fans layout, then
 * retitling that layout. onCreate injects route arguments, inflates the layout, builds the
 * fragment in initView and wires the back icon to close the screen. The signed-in user's id is
 * passed to the fragment, which does the loading.
 */
package com.fenmevik.chinabluenews.user_center

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.soldemex.trafficsound.R
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

class MessageDoGoodActivity : BaseActivity(){
     var page:Int = 1

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills any ARouter-annotated fields from the launching intent; it has to run before the
        // fields are read.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_message_fans)
        initView()
        findViewById<SkinCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_message_fans_backId).setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        // The layout is shared with the fans screen, so only the title text makes this one the
        // likes screen.
        findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_message_comment_titleId).text = "点赞"
        val supportFragmentManager: FragmentManager = supportFragmentManager
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // navigation() returns a new fragment instance for the route, and the cast throws if the
        // route yields another type or null.
        val vFragment: DoGoodMsgFragment =
            ARouter.getInstance().build("/mine/cztv/do_good_msg_fragment").withString("user_id",NewsApplication.getmUserID()).navigation() as DoGoodMsgFragment
        // replace drops any fragment already in the container; commit only schedules the change,
        // so it applies after onCreate returns.
        beginTransaction.replace(R.id.root_fans_fragment, vFragment)
        beginTransaction.commit()
    }
}
