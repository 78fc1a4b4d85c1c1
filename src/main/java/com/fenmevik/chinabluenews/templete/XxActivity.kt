/*
 * Shows the signed-in user's like messages under the title "点赞". It gets a DoGoodMsgFragment from
 * ARouter, passing the current user id as "user_id", and puts it into root_fans_fragment. The back
 * image finishes the activity.
 */
package com.fenmevik.chinabluenews.templete

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.user_center.DoGoodMsgFragment
import com.soldemex.trafficsound.R

import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

class XxActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_xx_templete)
        // initView looks up views in the content layout, so it has to run after setContentView.
        initView()
        findViewById<SkinCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_message_fans_backId).setOnClickListener {
            finish()
        }
    }
    private fun initView() {
        findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_message_comment_titleId).text = "点赞"
        val fragmentManager = supportFragmentManager.beginTransaction()
        // The navigation result is cast directly, so a route that returns another type or null
        // makes this line throw.
        val doGoodMsgFragment = ARouter.getInstance().build("/mine/cztv/do_good_msg_fragment").withString("user_id", NewsApplication.getmUserID()).navigation() as DoGoodMsgFragment
        fragmentManager.replace(R.id.root_fans_fragment, doGoodMsgFragment)
        fragmentManager.commit()

    }
}
