/*
 * Hosts two swipeable tabs, followers at position 0 and fans at position 1, for the user given in
 * the route extras. Both fragments are built through ARouter with that user ID and placed in a
 * fixed list that backs the pager. Tab clicks move the pager, and page changes move the tab
 * highlight back through onPageSelected. The login ID read in onCreate is checked again in
 * onResume to decide whether both lists refetch.
 */
package com.fenmevik.chinabluenews.user_center

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.previewimg.XLFragmentPagerAdapter
import com.zenbefen.android.chinablue.R
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

@Route(path = "/mine/cztv/followers")
class FollowersFansActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * 0 关注 1 粉丝
     */
    @JvmField
    @Autowired(name = "position")
    var mPosition = 0

    /**
     * Used as the screen title only when mUserId differs from the logged-in user.
     */
    @JvmField
    @Autowired(name = "name")
    var mUserName = ""

    /**
     * Handed to both fragments as "user_id", so they list this user's connections.
     */
    @JvmField
    @Autowired(name = "user_id")
    var mUserId = ""

    /**
     * 当前登录的 userId
     */
    var mLoginUserId = ""

    private val tabView: RecyclerView? by lazy { findViewById<RecyclerView>(com.soldemex.trafficsound.R.id.rv_home_tab) }

    private val viewPager: ViewPager? by lazy { findViewById<ViewPager>(com.soldemex.trafficsound.R.id.vp_home_pager) }

       /**
        * Its getItem returns entries of the fixed fragments list, so onResume can cast position 0
        * and position 1 to their fragment types.
        */
       private var pagerAdapter: XLFragmentPagerAdapter<Fragment>? = null
    private var mTabAdapter: TabAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.soldemex.trafficsound.R.layout.activity_user_followers_fans)
        ButterKnife.bind(this)
        // This runs after setContentView and before initView, so mPosition and mUserId hold the
        // extras when the pager and fragments are set up.
        ARouter.getInstance().inject(this)
        // This is a snapshot of the login ID when the screen opens; onResume compares against it.
        mLoginUserId = NewsApplication.getmUserID()
        initView()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initView() {

        // If the route yields a different type, the as cast throws ClassCastException.
        val fansFragment = ARouter.getInstance().build("/mine/cztv/fans_fragment").withString("type", "fans").withString("user_id", mUserId).navigation() as FansFragment
        val followerFragment = ARouter.getInstance().build("/mine/cztv/follow_fragment").withString("user_id", mUserId).navigation() as FollowersFragment

        // This order sets the pager positions and must match the tab label order and mPosition's
        // meaning.
        val fragments = listOf<BaseFragment>(followerFragment,fansFragment)
        pagerAdapter = object : XLFragmentPagerAdapter<Fragment>(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(this)


        tabView?.layoutManager = GridLayoutManager(this, 2)
        mTabAdapter = TabAdapter(this, com.soldemex.trafficsound.R.layout.user_fans_followers_tab_item, listOf<String>("关注", "粉丝")).apply {
            setOnItemClickListener { view, position, childPosition -> //切换 page
                viewPager?.setCurrentItem(position, true)
                // This keeps the tab highlight on the clicked tab; swipes reach the same call
                // through onPageSelected.
                setClickList(position)
            }
        }
        tabView?.adapter = mTabAdapter
        // The screen opens on the tab given by the "position" extra, 0 for followers and 1 for
        // fans.
        viewPager?.setCurrentItem(mPosition)
        findViewById<SkinCompatImageView>(R.id.activity_followers_fans_backId).setOnClickListener { finish() }
        // The title is blank when viewing one's own lists.
        findViewById<SkinCompatTextView>(R.id.activity_name_titleId).text = if (mUserId.equals(NewsApplication.getmUserID())) "" else mUserName
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        mTabAdapter?.setClickList(position);
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun initSwipeBackFinish() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter and listener here lets the pager drop its links to this activity.
        viewPager?.adapter = null
        viewPager?.removeOnPageChangeListener(this)
    }

    /**
     * Both lists refetch page 1 when a login ID exists now but the snapshot taken in onCreate was
     * empty.
     */
    override fun onResume() {
        super.onResume()

        //判断是否需要刷新 关注和粉丝
        if (!TextUtils.isEmpty(NewsApplication.getmUserID()) && mLoginUserId == "") {
            (pagerAdapter?.getItem(0) as FollowersFragment).doFresh()
            (pagerAdapter?.getItem(1) as FansFragment).doFresh()
        }
    }

}
