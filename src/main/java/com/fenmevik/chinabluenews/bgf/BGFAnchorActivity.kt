/*
 * Shows a one-tab pager holding a subscribe-list fragment, built through ARouter with type
 * "personalAccount", beside a horizontal tab strip. The strip and the pager keep each other's
 * selection in sync: tab clicks move the pager, and page changes mark the tab. mPosition,
 * mUserName and mUserId are filled by ARouter injection before the views are set up. Each resume
 * refreshes the list while a user is logged in.
 */
package com.fenmevik.chinabluenews.bgf

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.previewimg.XLFragmentPagerAdapter
import com.soldemex.trafficsound.R
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

class BGFAnchorActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private val tabView by lazy { findViewById<RecyclerView>(R.id.rv_home_tab) }
    private val viewPager by lazy { findViewById<ViewPager>(R.id.vp_home_pager) }
    private var mTabAdapter: AnchorTabAdapter? = null
    private var pagerAdapter: XLFragmentPagerAdapter<Fragment>? = null

    @JvmField
    var mPosition = 0
    @JvmField
    var mUserName = ""
    @JvmField
    var mUserId = ""

    /**
     * Left empty, so this activity runs no swipe-back finish setup.
     */
    override fun initSwipeBackFinish() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bgf_anchor)
        ButterKnife.bind(this)
        // Injection must come before initView, because initView reads the injected position, user
        // id and user name.
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun initView() {
        // The cast throws if the route yields any other type or null.
        val subscribeFragment: BGFSubscribeListFragment =
                ARouter.getInstance().build("/mine/BGF_subscribe_right_fragment")
                        .withString("type", "personalAccount")
                        .navigation() as BGFSubscribeListFragment
        val mAnchorFragmentStaticList = listOf<Fragment>(subscribeFragment)
        val tabNameList = listOf("主播")
        pagerAdapter = object : XLFragmentPagerAdapter<Fragment>(mAnchorFragmentStaticList, supportFragmentManager) {}
        viewPager?.adapter = (pagerAdapter)
        viewPager?.addOnPageChangeListener(this)
        //TabList
        tabView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mTabAdapter = AnchorTabAdapter(this, R.layout.bgf_anchor_tab_item, tabNameList)
        // A click selects the page and highlights the tab. onPageSelected does the same
        // highlighting for swipes.
        mTabAdapter!!.setOnItemClickListener { _, position, _ ->
            viewPager?.setCurrentItem(position, true)
            mTabAdapter!!.setClickList(position)
        }
        tabView?.adapter = (mTabAdapter)
        if (viewPager != null)
            // ViewPager clamps the injected position to the page range, so with one page any value
            // ends on page 0.
            viewPager.currentItem = mPosition
        findViewById<SkinCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_followers_fans_backId)
                .setOnClickListener { finish() }
        // Opening the logged-in user's own screen leaves the title blank; any other user id shows
        // mUserName.
        findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_name_titleId).text =
                if (mUserId == NewsApplication.getmUserID()) "" else mUserName

    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

    override fun onPageSelected(i: Int) {
        if (mTabAdapter != null) mTabAdapter!!.setClickList(i)
    }

    override fun onPageScrollStateChanged(i: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        if (viewPager != null) {
            // Detaches the adapter and this listener so the pager holds no references back to the
            // destroyed activity.
            viewPager!!.adapter = (null)
            viewPager.removeOnPageChangeListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs only when a logged-in user id exists, so returning to this screen
        // reloads the subscription list.
        if (!TextUtils.isEmpty(NewsApplication.getmUserID())) {
            val item = pagerAdapter?.getItem(0)
            (item as BGFSubscribeListFragment).doRefresh()
        }
    }
}
