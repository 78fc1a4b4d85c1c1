/*
 * Shows a user's profile page, either the signed-in user's own or someone else's, chosen by
 * comparing mUserId with the app's current user id. onCreate injects the route arguments and wires
 * the click handlers in initView. requestData then fetches the home-page info. Its success
 * callback stores mHomePageData, loads the avatars, builds the three-page ViewPager with its
 * matching tab row, and fills in counts, name, location and signature. mHomePageData is the state
 * shared by the follow, follower, fan and message handlers and the check* gates, and the follow
 * handlers write back into it. onActivityResult drives the header-background pick, camera, crop
 * and upload chain and passes any other result to the pager's index-1 fragment.
 */
package com.fenmevik.chinabluenews.user_center

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotFragment
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.previewimg.XLFragmentPagerAdapter
import com.fenmevik.chinabluenews.ui.XCollapsingToolbarLayout
import com.fenmevik.chinabluenews.user_center.bean.HomePage
import com.fenmevik.chinabluenews.user_center.bean.UserCenterConfig
import com.fenmevik.chinabluenews.user_center.bean.UserCenterTabBean
import com.fenmevik.chinabluenews.utils.SkinDownloadManager
import com.fenmevik.chinabluenews.utils.StatusBarUtil
import com.fenmevik.chinabluenews.utils.camera.CameraActivity
import com.fenmevik.chinabluenews.utils.camera.UCropUtils
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.UserUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.fenmevik.userlibrary.entity.BaseEntity
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.nineoldandroids.animation.ValueAnimator
import com.xinlan.utilstools.StringUtil
import com.yalantis.ucrop.UCrop
import com.soldemex.trafficsound.R
import com.zhihu.matisse.Matisse

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * Registers itself as the pager's page-change listener in setTabView and as the collapsing
 * toolbar's scrim listener in initView, so the tab highlight and the collapsed-header fade follow
 * those events.
 */
class UserCenterActivity : BaseActivity(), ViewPager.OnPageChangeListener,
    XCollapsingToolbarLayout.OnScrimsListener {
    /**
     * Each of these getters calls findViewById again on every access rather than caching, so none
     * may be read before setContentView in onCreate.
     */
    private val user_header get() = findViewById<com.fenmevik.chinabluenews.ui.SkinAvatarView>(R.id.user_header)
    private val mv_user_head get() = findViewById<com.fenmevik.chinabluenews.ui.SkinAvatarView>(R.id.mv_user_head)
    private val head_bg get() = findViewById<android.widget.ImageView>(R.id.head_bg)
    private val update_bg get() = findViewById<android.view.View>(R.id.update_bg)
    private val follow_status get() = findViewById<android.widget.ImageView>(R.id.follow_status)
    private val send_message get() = findViewById<android.widget.ImageView>(R.id.send_message)
    private val go_user_center get() = findViewById<android.view.View>(R.id.go_user_center)
    private val user_sign get() = findViewById<android.widget.TextView>(R.id.user_sign)
    private val user_name get() = findViewById<android.widget.TextView>(R.id.user_name)
    private val mv_user_name get() = findViewById<android.widget.TextView>(R.id.mv_user_name)
    private val show_ip get() = findViewById<android.widget.TextView>(R.id.show_ip)
    private val followers get() = findViewById<android.widget.TextView>(R.id.followers)
    private val fans get() = findViewById<android.widget.TextView>(R.id.fans)
    private val mv_back get() = findViewById<android.view.View>(R.id.mv_back)
    private val top_right_Item get() = findViewById<android.view.View>(R.id.top_right_Item)
    private val bg_content get() = findViewById<android.view.View>(R.id.bg_content)

    /**
     * Resolved once, on first access, which happens in initView after the layout is set; nullable,
     * so callers use safe calls.
     */
    private val collapsingToolbarLayout: XCollapsingToolbarLayout? by lazy {
        findViewById(
            R.id.ctl_home_bar
        )
    }
    private val tabView: RecyclerView? by lazy { findViewById(R.id.rv_home_tab) }
    private val viewPager: ViewPager? by lazy { findViewById(R.id.vp_home_pager) }

    /**
     * Assigned only in setTabView, which runs after a successful home-page request; until then it
     * is null and onActivityResult's fallback branch does nothing.
     */
    private var pagerAdapter: XLFragmentPagerAdapter<Fragment>? = null

    //跳转标记
    @Autowired(name = "type")
    @JvmField
    var mFragmentType: String? = null

    //用户id
    @Autowired(name = "user_id")
    @JvmField
    var mUserId: String = ""

    //用户皮肤地址
    @Autowired(name = "image")
    @JvmField
    var mUserSkinUrl: String = ""

    /**
     * Position of the achievement fragment in setTabView's list (trends 0, snap 1, achievement 2);
     * it must change if that list is reordered.
     */
    private var achievementIndex = 2

    /**
     * Null until requestData succeeds. While null, checkBlackStatus, checkLogoutStatus and
     * checkPrivacyStatus all return true, and the follow button takes the add-follow branch.
     */
    var mHomePageData: HomePage.DataDTO? = null
    private var mTabAdapter: UserCenterAdapter? = null

    /**
     * Overridden with an empty body and no super call, so the base class's version is not run for
     * this screen.
     */
    override fun initSwipeBackFinish() {}

    /**
     * Order matters: the layout must exist before ButterKnife and the view getters, and
     * ARouter.inject must fill mUserId before initView and requestData read it through isMySelf.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center)
        ButterKnife.bind(this)
        ARouter.getInstance().inject(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        initView()
        requestData()
    }

    /**
     * For the own profile, both avatars load through loadImageForYourSelf and nothing is fetched.
     * For anyone else, the user's skin is requested, and its extra field, a JSON string, is parsed
     * with Gson so commonScreen.avatar can be passed alongside data.avatar.
     */
    private fun loadAvatarAndBgSkin(data: HomePage.DataDTO) {
        if (isMySelf()) {
            user_header.loadImageForYourSelf(true)
            mv_user_head.loadImageForYourSelf(true)
            return
        }
        if (isMySelf() && SkinDownloadManager.getInstance().isSkinApplyed) {
            return
        }
        CztvHttpRequest.getUserSkins(mUserId,object : JsonCallback<SkinDataBean>() {
            override fun onSuccess(response: Response<SkinDataBean>?) {
                // The response can arrive after the activity is destroyed, and touching the views
                // then is avoided by returning early.
                if (isDestroyed) {
                    return
                }
                // A null at any step of this chain (response, body, data, appSkins or extra) falls
                // through to the run block below, which loads the plain avatar with no skin.
                val skin = response?.body()?.data?.appSkins?.extra
                skin?.let {
                    // An exception from malformed JSON or a null commonScreen ends this block
                    // silently, so the avatars loaded here may stay unset in that case.
                    kotlin.runCatching {
                        val extra = Gson().fromJson<SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO>(
                                skin,
                                SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO::class.java
                        )
                        user_header.loadImage(
                                mUserId,
                                data.avatar,
                                extra.commonScreen.avatar,
                                true
                        )
                        mv_user_head.loadImage(
                                mUserId,
                                data.avatar,
                                extra.commonScreen.avatar,
                                true
                        )
                    }
                } ?: kotlin.run {
                    user_header.loadImage(mUserId, data.avatar, null, true)
                    mv_user_head.loadImage(mUserId, data.avatar, null, true)
                }
            }
        })
    }

    /**
     * accountStatus true sends "-1" as user_id to all three fragments instead of mUserId. The
     * caller passes it.accountStatus != 1, so accountStatus 1 gives false and the real id, while 0
     * gives true and "-1".
     */
    private fun setTabView(accountStatus: Boolean, privacy: String, userConcernStatus: String?) {
        val trendsFragment =
            ARouter.getInstance()
                .build("/mine/cztv/trends_fragment")
                .withString("user_id", if (accountStatus) "-1" else mUserId)
                .withString("privacy", privacy)  //是否展示动态
                .withString("userConcernStatus", userConcernStatus)
                .navigation(this) as Fragment


        // The snap page gets type "2" and the int extra 200 under "data", plus the same privacy
        // and concern status as the trends page.
        val snapFragment = ARouter.getInstance()
            .build("/mine/user_center_snap_fragment")
            .withString("type", "2")
            .withString("user_id", if (!accountStatus) mUserId else "-1")
            .withString("privacy", privacy)  //是否展示动态
            .withString("userConcernStatus", userConcernStatus)
            .withInt("data", 200)
            .navigation() as Fragment

        // 成就: the page at achievementIndex, which the Me tab's achievements entry opens
        val achievementFragment = ARouter.getInstance()
            .build("/mine/achievement_list_fragment")
            .withString("user_id", if (!accountStatus) mUserId else "-1")
            .navigation() as Fragment

        // The list order fixes the pager positions; the tab titles below and achievementIndex must
        // stay in the same order.
        val list = listOf(
            trendsFragment,
            snapFragment,
            achievementFragment
        )

        // Maps each pager position straight to the list element, so the count is 3.
        pagerAdapter = object : XLFragmentPagerAdapter<Fragment>(supportFragmentManager) {
            override fun getCount(): Int {
                return list.size
            }

            override fun getFragmentItem(item: Int): Fragment {
                return list[item]
            }
        }
        viewPager?.adapter = pagerAdapter
        // A limit of 2 keeps all three fragments alive rather than rebuilding them on swipe.
        viewPager?.offscreenPageLimit = 2
        viewPager?.addOnPageChangeListener(this)
        // The span count equals the page count, so the three tabs share one row in equal columns.
        tabView?.layoutManager = GridLayoutManager(this, list.size)
        //需要注意的是，当测试过程中将list删除了，这个tabtitle的集合也必须要改！
        mTabAdapter = UserCenterAdapter(
            this, R.layout.user_center_tab_item, listOf(
                UserCenterTabBean("动态"),
                UserCenterTabBean("发布"),
                UserCenterTabBean("成就")
            )
        )
        // A tap scrolls the pager smoothly and highlights the tab at once; a swipe reaches the
        // same highlight through onPageSelected.
        mTabAdapter?.setOnItemClickListener { view, position, item ->
            viewPager?.setCurrentItem(position, true)
            mTabAdapter?.setClickList(position)
        }
        tabView?.adapter = mTabAdapter
        // A route opened with type "MyAchievementListFragment" lands on the achievement page. This
        // runs after the adapter and listener are attached, so onPageSelected also moves the tab
        // highlight.
        if (TextUtils.equals(mFragmentType, "MyAchievementListFragment")) {
            viewPager?.setCurrentItem(achievementIndex)
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scroll progress is not used.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Keeps the tab highlight in sync with every page change, whether from a swipe, a tab tap or
     * setCurrentItem.
     */
    override fun onPageSelected(position: Int) {
        mTabAdapter?.setClickList(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Runs before any data arrives, so the handlers set here read mHomePageData when clicked, not
     * when registered.
     */
    private fun initView() {
        user_header.setAvatarDefaultResourceId(R.mipmap.ic_user_center)
        collapsingToolbarLayout?.setOnScrimsListener(this)

        // Own profile: background editing is shown, the follow button is hidden, the message
        // button switches to the message-list icon, and tapping the avatar opens the logout
        // activity route.
        if (isMySelf()) {
            update_bg.visibility = View.VISIBLE
            update_bg.setOnClickListener {
                val fragment = ARouter.getInstance()
                    .build("/common/user_center_update_header_bg_dialogfragment")
                    .navigation() as UseCenterUpdateHeaderBgDialogFragment
                // Only the restore-default action is handled here; it reloads head_bg with a null
                // image and the default background drawable.
                fragment.setOnCallBack(object : UseCenterUpdateHeaderBgDialogFragment.OnCallBack {
                    override fun onRecoverDefault() {
                        GlideUtil.loadImage(this@UserCenterActivity, null, head_bg, R.drawable.bg_user_center)
                    }
                })
                fragment.show(supportFragmentManager, "UPDATE_HEADER_BG")
            }
            follow_status.visibility = View.GONE
            send_message.setImageResource(R.mipmap.send_message_list)
            user_header.setHeadOnClickListener {
                ARouter.getInstance().build("/mine/user_logout_activity").navigation(this)
            }
        } else {
            // Another user's profile: the avatar is not clickable, the shortcut view is hidden,
            // and the signature loses its compound drawables because it is not editable.
            user_header.isEnabled = false
            go_user_center.visibility = View.GONE
            user_sign.setCompoundDrawables(null, null, null, null)
            follow_status.setOnClickListener {
                // The gates run in order (login, deleted account, status "4"), and the first one
                // that fails stops the click.
                if (!LoginInterceptor.loginCheck()) {
                    return@setOnClickListener
                }
                if (!checkLogoutStatus()) {
                    return@setOnClickListener
                }
                if (!checkBlackStatus()) {
                    return@setOnClickListener
                }
                // Statuses "1" and "3" cancel the follow and every other value adds one, including
                // null. Adding moves "0" to "1" and "2" to "3"; cancelling moves "1" to "0" and
                // "3" to "2". These are the same pairs requestData maps to icons.
                if (mHomePageData?.customUserConcernStatus != "1"
                    && mHomePageData?.customUserConcernStatus != "3"
                ) {
                    CztvHttpRequest.addUserConcern(
                        mUserId,
                        object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                            override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                                ToastUtils.show(response?.body()?.msg)
                                // The count is adjusted locally instead of being fetched again. It
                                // reads fanNumber, with null treated as 0, and writes the result
                                // back into it; for example, fanNumber "12" shows "粉丝\n13".
                                var fansNum = mHomePageData?.fanNumber?.toInt() ?: 0
                                fansNum++
                                fans.text = "粉丝\n$fansNum"
                                // For any status other than "0" or "2" (null, for instance), the
                                // count still goes up but the status and icon stay as they were.
                                if (mHomePageData?.customUserConcernStatus == "0") {
                                    mHomePageData?.customUserConcernStatus = "1"
                                    follow_status.setImageResource(R.mipmap.ic_follow2)
                                } else if (mHomePageData?.customUserConcernStatus == "2") {
                                    mHomePageData?.customUserConcernStatus = "3"
                                    follow_status.setImageResource(R.mipmap.ic_follow3)
                                }
                                // Writing the new count back lets the next follow or unfollow
                                // start from the shown number.
                                mHomePageData?.fanNumber = "$fansNum"
                            }
                        })
                } else {
                    CztvHttpRequest.cancelConcern(
                        mUserId,
                        object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                            override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                                ToastUtils.show(response?.body()?.msg)
                                // Mirrors the add path: fanNumber "13" shows "粉丝\n12". The icon is
                                // reset to ic_follow1 whatever the previous status was.
                                var fansNum = mHomePageData?.fanNumber?.toInt() ?: 0
                                fansNum--
                                fans.text = "粉丝\n$fansNum"
                                follow_status.setImageResource(R.mipmap.ic_follow1)
                                if (mHomePageData?.customUserConcernStatus == "1") {
                                    mHomePageData?.customUserConcernStatus = "0"
                                } else if (mHomePageData?.customUserConcernStatus == "3") {
                                    mHomePageData?.customUserConcernStatus = "2"
                                }
                                mHomePageData?.fanNumber = "$fansNum"
                            }
                        })
                }
            }
        }

        // Opens the follower/fan list at position 0. These gates check privacy instead of login,
        // then deleted account, then status "4".
        followers.setOnClickListener {
            if (!checkPrivacyStatus()) {
                return@setOnClickListener
            }
            if (!checkLogoutStatus()) {
                return@setOnClickListener
            }
            if (!checkBlackStatus()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/mine/cztv/follower_fans_activity")
                .withInt("position", 0)
                .withString("name", user_name.text.toString())
                .withString("user_id", mUserId)
                .navigation(this)
        }
        // Same route and gates as followers, but opening at position 1.
        fans.setOnClickListener {
            if (!checkPrivacyStatus()) {
                return@setOnClickListener
            }
            if (!checkLogoutStatus()) {
                return@setOnClickListener
            }
            if (!checkBlackStatus()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/mine/cztv/follower_fans_activity")
                .withInt("position", 1)
                .withString("user_id", mUserId)
                .withString("name", user_name.text.toString())
                .navigation(this)
        }

        mv_back.setOnClickListener {
            finish()
        }

        // Signature editing is wired only for the own profile. The dialog's result replaces the
        // text and sets it white, overriding the grey prompt colour that requestData uses for an
        // empty signature.
        if (NewsApplication.getmUserID().equals(mUserId)) {
            user_sign.setOnClickListener {
                val fragment = ARouter.getInstance().build("/news/sign_message_dialogfragment")
                    .withString("type", "1")
                    .withString("key_str1", user_sign.text.toString())
                    .navigation(this) as SignMessageDialogFragment
                fragment.setOnDialogListener {
                    user_sign.text = it
                    user_sign.setTextColor(Color.parseColor("#FFFFFF"))
                }
                fragment.show(supportFragmentManager, "SignMessageDialogFragment1")
            }
        }

        // On the own profile this opens the message list with type 1. For anyone else it runs the
        // login, deleted-account and status "4" gates before opening the dialog with type 2.
        send_message.setOnClickListener {
            if (isMySelf()) {
                ARouter.getInstance().build("/mine/private_letter_activity").withInt("type", 1)
                    .navigation(this)
            } else {
                if (!LoginInterceptor.loginCheck()) return@setOnClickListener
                if (!checkLogoutStatus()) return@setOnClickListener
                if (!checkBlackStatus()) return@setOnClickListener
                //type 2：给该用户发私信
                val fragment = ARouter.getInstance().build("/news/sign_message_dialogfragment")
                    .withString("type", "2")
                    .withString("user_id", mUserId)
                    .withString("name", "发送给:" + user_name.text)
                    .navigation(this) as SignMessageDialogFragment
                fragment.show(supportFragmentManager, "SignMessageDialogFragment2")
            }
        }
        // The collapsed-bar avatar and name start visible but fully transparent;
        // onScrimsStateChange switches their alpha when the toolbar collapses.
        mv_user_head.visibility = View.VISIBLE
        mv_user_name.visibility = View.VISIBLE
        mv_user_head.alpha = 0f
        mv_user_name.alpha = 0f
    }

    /**
     * A single request fills the whole page. onError only checks isDestroyed, so after a failure
     * the page keeps its initial views and no tabs are built.
     */
    private fun requestData() {
        UserCenterHttpHandlerUtils.queryHomePageInfoAndUserConcernData(mUserId, object : UserCenterHttpHandlerUtils.Callback {
            override fun onError(error: String?) {
                if (isDestroyed) {
                    return
                }
            }

            override fun onSuccess(data: HomePage?) {
                if (isDestroyed) {
                    return
                }
                // A null data field leaves everything unset, including mHomePageData and the
                // pager.
                data?.data?.let {
                    mHomePageData = it
                    loadAvatarAndBgSkin(it)
                    // mHomePageData is stored first so that the click gates and setTabView's
                    // callers see the loaded state.
                    setTabView(it.accountStatus != 1, it.privacy, it.customUserConcernStatus)
                    // Status "4" leaves the follow icon unchanged; the same value makes
                    // checkBlackStatus refuse follow, list and message actions.
                    when (it.customUserConcernStatus) {
                        "0" -> follow_status.setImageResource(R.mipmap.ic_follow1)
                        "1" -> follow_status.setImageResource(R.mipmap.ic_follow2)
                        "2" -> follow_status.setImageResource(R.mipmap.ic_follow1)
                        "3" -> follow_status.setImageResource(R.mipmap.ic_follow3)
                        "4" -> {
                        }
                    }

                    // concernNum and fanNum are shown as given, as the complete label text.
                    followers.text = it.concernNum
                    fans.text = it.fanNum
                    user_name.text = it.nickName
                    mv_user_name.text = it.nickName
                    //背景图
                    GlideUtil.loadImage(this@UserCenterActivity, it.backDrop, head_bg, R.drawable.bg_user_center)
                    //是否注销
                    if (it.isLogOut) {
                        // A deleted account overrides the name and counts set just above and hides
                        // the signature, location and follow button.
                        user_sign.visibility = View.GONE
                        show_ip.visibility = View.GONE
                        user_name.text = "【已注销】"
                        mv_user_name.text = "【已注销】"
                        follow_status.visibility = View.GONE
                        followers.text = "关注\n0"
                        fans.text = "粉丝\n0"
                    } else {
                        show_ip.text = it.ipCity

                        //如果是自己--设置IP属地
                        if (isMySelf()) {
                            // When the server reports an unknown location for the own profile, the
                            // city is resolved from UserUtils.localPosition. If the result is
                            // non-empty, it is shown and sent through setUserSign with an empty
                            // first argument; an empty result changes nothing.
                            if ("IP属地:未知" == it.ipCity) {
                                //根据本地定位解析城市,成功后更新IP属地
                                val localPosition = UserUtils.localPosition
                                val cityName = CztvHttpRequest.getCity(localPosition.data) ?: ""
                                if (!TextUtils.isEmpty(cityName)) {
                                    show_ip.text = "IP属地:${cityName}"
                                    CztvHttpRequest.setUserSign("", cityName, null)
                                }
                            }
                        }

                        // An empty signature shows a grey prompt on the own profile and blank text
                        // for anyone else.
                        if (StringUtil.isEmpty(it.signature)) {
                            if (isMySelf()) {
                                user_sign.setTextColor(Color.parseColor("#DCDCDC"))
                                user_sign.text = "一句话介绍下自己,让大家认识你"
                            } else {
                                user_sign.text = ""
                            }
                        } else {
                            user_sign.text = it.signature
                        }
                    }
                }
            }
        })
    }

    suspend fun getUserInfo() {
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * The whole chain runs inside a try, so an exception such as an empty pick list at
     * mSelected[0] ends it silently. Only the pick and crop branches check requestCode; the camera
     * branches go by resultCode alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // RESULT_OK for the header background request is a Matisse pick, and only the first
            // chosen path is cropped.
            if (resultCode == Activity.RESULT_OK && requestCode == PhotoPickUtils.REQUEST_CODE_CHOOSE_USE_CENTER_HEADER_BG) {
                // Copies the picked paths into a mutable list; only index 0 is used afterwards.
                val mSelected: MutableList<String> = java.util.ArrayList()
                for (uri in Matisse.obtainPathResult(data)) {
                    mSelected.add(uri)
                }
                val uri = Uri.fromFile(File(mSelected[0]))
                UCropUtils.startCropForUsCenterHeaderBg(this, uri)
            } else if (resultCode == CameraActivity.RESULT_CAMERA_USER_CENTER) {
                // The camera reports its paths under "camera_path", and the first one is sent to
                // the same header-background crop as a picked image.
                val cameraPath = data!!.getStringArrayListExtra("camera_path")
                if (cameraPath != null) {
                    val uri = Uri.fromFile(File(cameraPath[0]))
                    UCropUtils.startCropForUsCenterHeaderBg(this, uri)
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                // The cropped file's path goes to uploadHeadBg, which finishes the pick, crop and
                // upload chain.
                val resultUri = UCrop.getOutput(data!!)!!
                uploadHeadBg(resultUri.path)
            } else if (resultCode == CameraActivity.RESULT_NO_PERMISSION) {
                Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show()
            } else {
                // Any other result goes to the adapter's index-1 fragment when it is one of the
                // two snapshot fragment types; other types ignore it.
                val snapFragment = pagerAdapter?.getMyFragment(1)
                snapFragment?.let {
                    (it as? MySnapShotFragment)?.onActivityResult(requestCode, resultCode, data)
                        ?: (it as? UserCenterSnapFragment)?.onActivityResult(
                            requestCode,
                            resultCode,
                            data
                        )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Uploads the cropped file with the current session id. On code 200, the response data, turned
     * into a string, is loaded as the new background; any other code or a null body goes through
     * onError.
     */
    private fun uploadHeadBg(filePath: String?) {
        UserUtils.uploadDrop(
            filePath,
            NewsApplication.getSessionId(),
            object : JsonCallback<BaseEntity<*>>() {
                override fun onSuccess(response: Response<BaseEntity<*>>?) {
                    if (isDestroyed) {
                        return
                    }
                    try {
                        response?.body()?.let {
                            if (it.code == 200) {
                                ToastUtil.showShort(this@UserCenterActivity, "设置成功")
                                GlideUtil.loadImage(
                                    this@UserCenterActivity,
                                    response.body().data.toString(),
                                    head_bg,
                                    R.drawable.bg_user_center
                                )
                            } else {
                                // Calls the callback's own onError directly; it ignores its
                                // argument and only shows the failure toast.
                                onError(null)
                            }
                        } ?: onError(null)
                    } catch (e: Exception) {

                    }
                }

                override fun onError(response: Response<BaseEntity<*>>?) {
                    if (isDestroyed) {
                        return
                    }
                    ToastUtil.showShort(this@UserCenterActivity, "设置失败")
                }
            })
    }

    /**
     * Detaches the adapter and this activity as page listener so the pager no longer calls back
     * into it.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPager?.adapter = null
        viewPager?.removeOnPageChangeListener(this)
    }

    /**
     * When the scrim shows, the collapsed-bar avatar and name become opaque, top_right_Item hides,
     * and bg_content fades from 1 to 0; when it hides, all of this reverses. Each call starts a
     * new animator.
     */
    override fun onScrimsStateChange(layout: XCollapsingToolbarLayout, shown: Boolean) {
        val animator =
            if (shown) ValueAnimator.ofFloat(1f, 0f) else ValueAnimator.ofFloat(0f, 1f)
        if (shown) {
            mv_user_head.alpha = 1f
            mv_user_name.alpha = 1f
            top_right_Item.visibility = View.GONE
        } else {
            mv_user_head.alpha = 0f
            mv_user_name.alpha = 0f
            top_right_Item.visibility = View.VISIBLE
        }
        animator.addUpdateListener { animation ->
            val progress: Float = animation.animatedValue as Float
            bg_content.alpha = progress
        }
        animator.start()
    }

    /**
     * Refuses actions only when viewing someone else with concern status "4". The own profile and
     * data that is not loaded yet both pass.
     */
    private fun checkBlackStatus(): Boolean {
        if (!isMySelf() && mHomePageData?.customUserConcernStatus == "4") {
            ToastUtil.showShort(this, "用户设置不展示")
            return false
        }
        return true
    }

    /**
     * Passes while mHomePageData is null, because null == true is false.
     */
    private fun checkLogoutStatus(): Boolean {
        if (mHomePageData?.isLogOut == true) {
            ToastUtil.showShort(this, "该用户已注销")
            return false
        }
        return true
    }

    /**
     * Blocks the follower and fan lists for other users whose privacy equals
     * UserCenterConfig.SETTING_PRIVACY.
     */
    private fun checkPrivacyStatus(): Boolean {
        if (!isMySelf() && mHomePageData?.privacy == UserCenterConfig.SETTING_PRIVACY) {
            ToastUtil.showShort(this, "用户设置不展示")
            return false
        }
        return true
    }

    /**
     * TextUtils.equals also handles null on either side; mUserId defaults to "" when the route
     * gives no user_id.
     */
    private fun isMySelf(): Boolean {
        return TextUtils.equals(mUserId, NewsApplication.getmUserID())
    }

    private interface IAttestCallBack {
        fun attest(isAttest: Boolean)
    }
}
