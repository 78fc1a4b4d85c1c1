/*
 * Hosts the app's main screen: a four-page ViewPager driven by a five-item bottom navigation bar
 * whose middle item opens InteractActivity instead of a page. onCreate first asks for permissions
 * and then starts periodic Baidu location updates. It then builds the tabs, initializes Tencent IM
 * for a logged-in user, loads account details and selects the starting tab from the intent. One
 * anonymous listener object receives location fixes, presenter results, IM status, pager and
 * navigation callbacks, so all of them share the activity's fields. IM login happens in order:
 * initTim initializes the SDK and requests a user signature, and only the signature callback calls
 * loginTim.
 */
package com.soldemex.trafficsound.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.zenvifen.AppUserInfoManager
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest
import cn.com.zenvifen.network.model.request.GetUserSigRequest
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse
import cn.com.zenvifen.network.model.response.EventResponse
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMSdkConfig
import com.tencent.imsdk.TIMUserConfig
import com.tencent.imsdk.TIMUserStatusListener
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt
import com.tencent.imsdk.session.SessionWrapper
import com.soldemex.common.base.BaseFragment
import com.soldemex.common.util.MultipleClicksUtil
import com.soldemex.common.util.ToastUtil
import com.soldemex.common.util.isNotNullOrEmpty
import com.soldemex.common.util.unsafeLazy
import com.soldemex.trafficsound.MainApplication
import com.soldemex.trafficsound.MutualBaseActivity
import com.soldemex.trafficsound.R
import com.soldemex.trafficsound.databinding.ActivityMainBinding
import com.soldemex.trafficsound.tool.RouterManager
import com.soldemex.trafficsound.ui.common.adapter.CommonFragmentPagerAdapter
import com.soldemex.trafficsound.ui.common.listener.GetUserSigListener
import com.soldemex.trafficsound.ui.common.presenter.GetUserSigPresenter
import com.soldemex.trafficsound.ui.interact.InteractActivity
import com.soldemex.trafficsound.ui.login.LoginActivity
import com.soldemex.trafficsound.ui.mine.listener.GetAccountUserInfoListener
import com.soldemex.trafficsound.ui.mine.presenter.GetAccountUserInfoPresenter
import com.soldemex.trafficsound.widget.AdDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

class MainActivity : MutualBaseActivity() {
    companion object {
        @JvmStatic
        val NAME = "MainActivity"

        /**
         * Passed as the app id to TIMSdkConfig in initTim.
         */
        private const val TIM_SDK_APP_ID = 0
    }

    override fun initVariables() {
        super.initVariables()
        // Read once here; initTim, getUserSig and loginTim all use this field rather than asking
        // AppUserInfoManager again.
        userId = AppUserInfoManager.getInstance().userId
        // Both presenters report results to the shared listener object declared further down.
        getAccountUserInfoPresenter = GetAccountUserInfoPresenter(listener)
        getUserSigPresenter = GetUserSigPresenter(listener)
        // The ad data is optional: without a "bundle" extra both ad fields stay empty and
        // initAdDialog does nothing.
        intent.getBundleExtra("bundle").let {
            it?.let {
                adImgUrl = it.getString("pop_screen") ?: ""
                adJumpUrl = it.getString("pop_link_url") ?: ""
            }
        }
    }

    private val binding by unsafeLazy { ActivityMainBinding.inflate(layoutInflater) }

    private var userSig = ""
    private var userId = ""
    private var adImgUrl = ""
    private var adJumpUrl = ""
    private var accessToken = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setContentView(binding.root)
    }

    private lateinit var getAccountUserInfoPresenter: GetAccountUserInfoPresenter
    private lateinit var getUserSigPresenter: GetUserSigPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLocation()
        // Must run before pageJump, which reads the navigation menu and pager set up here.
        initView()
        initTim()
        getUserData()
        initAdDialog()
        // Applies the tab requested by the launching intent; onNewIntent repeats this when the
        // running activity receives a new intent.
        pageJump(intent)
        // Paired with the unregister in onDestroy; each EventResponse posted while registered
        // re-runs initTim.
        EventBus.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        pageJump(intent)
    }

    override fun onBackPressed() {
        // With no fragment back stack, back sends the user to the home screen instead of
        // finishing, so this activity and its pages stay alive.
        if (supportFragmentManager.backStackEntryCount == 0) {
            val intent = Intent(Intent.ACTION_MAIN)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Indexed by pager position 0..3 in the order home, live, news, service; setChecked pairs it
     * with menu items in the same order.
     */
    private val iconCheckedList = intArrayOf(
        R.drawable.ic_main_home_selected,
        R.drawable.ic_main_live_selected,
        R.drawable.ic_main_news_selected,
        R.drawable.ic_main_service_selected
    )

    private val iconUncheckedList = intArrayOf(
        R.drawable.ic_main_home_nomal,
        R.drawable.ic_main_live_normal,
        R.drawable.ic_main_news_normal,
        R.drawable.ic_main_service_normal
    )

    /**
     * Kept in its own field so pageJump can forward a subTab to the live page.
     */
    private val liveFragment = LiveFragment()
    /**
     * Pager pages 0..3. The navigation bar has an extra center item at index 2, so pages 2 and 3
     * sit at nav indexes 3 and 4.
     */
    private val fragmentList = listOf<BaseFragment>(
        HomeFragment(),
        liveFragment,
        NewsFragment.newInstance(),
        ServiceFragment()
    )

    private fun initLocation() {
        // requestEach emits once per permission, granted or not, and the handler ignores the
        // result. lastElement lets startLocate run once, after the last of the four results.
        RxPermissions(this)
            .requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
            .lastElement()
            .subscribe({
                startLocate()
            }, {})
    }

    private var locationClient: LocationClient? = null

    private fun startLocate() {
        //声明LocationClient类
        locationClient = LocationClient(this)
            .apply {
                registerLocationListener(listener)
                this.locOption = LocationClientOption()
                    .apply {
                        locationMode = LocationClientOption.LocationMode.Hight_Accuracy
                        coorType = "bd09ll"
                        // A scan span of 5000 asks for a new fix about every five seconds; each
                        // fix arrives in onReceiveLocation on the shared listener.
                        scanSpan = 5000
                        setIsNeedAddress(true)
                        isOpenGps = true
                        isLocationNotify = true
                        setIsNeedLocationDescribe(true)
                        setIsNeedLocationPoiList(true)
                        isIgnoreKillProcess = false
                        SetIgnoreCacheException(false)
                        isEnableSimulateGps = false
                    }
                // The client is kept in locationClient so onDestroy can detach the listener and
                // stop updates.
                start()
            }
    }

    private fun initTim() {
        //未登录
        if (userId.isEmpty()) return
        // A userId of "0" is treated like an empty one, so IM is not set up.
        if (userId.toInt() == 0) return
        //判断只有主进程才初始化
        if (SessionWrapper.isMainProcess(applicationContext)) {
            TIMSdkConfig(TIM_SDK_APP_ID)
                .enableLogPrint(true)
                .setLogLevel(0)
                .let {
                    TIMManager.getInstance().init(applicationContext, it)
                    // The signature is requested only after init; its success callback is what
                    // logs in.
                    getUserSig()
                }
        }
    }

    private fun initAdDialog() {
        if (adImgUrl.isNotNullOrEmpty()) {
            val adDialog = AdDialog(this, adImgUrl)
            // A tap routes to adJumpUrl through RouterManager and then closes the dialog.
            adDialog.setIvClickListener {
                RouterManager.go(this, adJumpUrl)
                adDialog.dismiss()
            }
        }
    }

    /**
     * Uses two index schemes. setChecked takes the pager index, while currentItem takes the nav
     * index, which includes the center item. Example: tab 2 checks the news icon and sets
     * currentItem 3. Tab 1 with subTab 2 calls liveFragment.checkTab(2) and sets currentItem 1. A
     * missing tab extra falls back to 0 for both.
     */
    private fun pageJump(intent: Intent?) {
        //默认选中哪个tab
        when (val tab = intent?.getIntExtra("tab", -1)) {
            null, -1 -> setChecked(0)
            else -> setChecked(tab)
        }

        //默认选中哪个tab
        binding.bottomNavigation.currentItem = when (intent?.getIntExtra("tab", -1)) {
            //直播 执行传入的subTab
            1 -> {
                intent?.getIntExtra("subTab", 0)?.let {
                    liveFragment.checkTab(it)
                }
                1
            }
            2 -> {
                //跳转到新闻
                3
            }
            3 -> {
                //跳转到服务
                4
            }
            //默认选中首页
            else -> 0
        }
    }

    /**
     * Single object for every callback the screen receives, so the presenters, TIM, location
     * client and views all report here.
     */
    private val listener =
        object : BDAbstractLocationListener(), GetUserSigListener, TIMUserStatusListener,
            GetAccountUserInfoListener,
            ViewPager.OnPageChangeListener,
            BottomNavigationView.OnNavigationItemSelectedListener,
            View.OnClickListener {

            override fun onReceiveLocation(location: BDLocation) {
                // Each periodic fix overwrites the app-wide current city and address.
                MainApplication.currentCity = location.city
                MainApplication.currentAddress = location.addrStr
            }

            override fun basicFailure(prompt: String) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Starts at -1 so the first selection always moves the pager.
            private var previousPosition = -1
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                //抽离选中的item，并加载图片
                when (menuItem.itemId) {
                    //主页
                    R.id.item_home -> 0
                    //直播
                    R.id.item_live -> 1
                    //中间随便位置，用来占位
                    R.id.item_center -> {
                        val intent =
                            Intent(this@MainActivity, InteractActivity::class.java)
                        this@MainActivity.startActivity(intent)
                        // Returning false leaves the center item unselected, so the previous tab
                        // stays highlighted while InteractActivity opens.
                        return false
                    }
                    //资讯
                    R.id.item_information -> 2
                    //服务
                    R.id.item_service -> {
                        // The service page needs an access token; without one, LoginActivity opens
                        // and the selection is refused.
                        accessToken = AppUserInfoManager.getInstance().accessToken
                        //去登录
                        if (accessToken.isEmpty()) {
                            LoginActivity.openActivity(this@MainActivity, NAME)
                            return false
                        }
                        3
                    }
                    else -> 0
                }.apply {
                    // Inside apply, this is the chosen page index, and the return exits
                    // onNavigationItemSelected. The pager jumps without animation only when the
                    // page changes, but icons are reset on every selection.
                    if (previousPosition != this) {
                        binding.viewPager.setCurrentItem(this, false)
                        previousPosition = this
                    }
                    setChecked(this)
                    return true
                }
            }

            override fun onPageSelected(position: Int) {
                // Maps a pager page back to its nav index by skipping the center item: page 2
                // gives nav 3 and page 3 gives nav 4. Pages 0 and 1 already match, so nothing is
                // set.
                if (position >= 2)
                    binding.bottomNavigation.currentItem = position + 1
            }

            override fun getUserSigSuccess(response: String) {
                // Stored before loginTim, which reads userSig.
                userSig = response
                loginTim()
            }

            override fun onForceOffline() {
                // The toast says the account has been logged in on another phone.
                ToastUtil.show(this@MainActivity, "您的帐号已在另一台手机上登录")
                AppUserInfoManager.getInstance().clearUserInfo()
                // After clearing the stored user, MainActivity restarts in a new, cleared task so
                // the screen is rebuilt for a logged-out state.
                val intent = Intent(this@MainActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }

            override fun onUserSigExpired() {
                // A fresh signature leads back through getUserSigSuccess to loginTim.
                getUserSig()
            }

            override fun getAccountUserInfoSuccess(response: AccountUserInfoResponse) {
                AppUserInfoManager.getInstance().setUserAvatar(response.data.userImg)
                AppUserInfoManager.getInstance().setUserName(response.data.userName)
                AppUserInfoManager.getInstance().setPhone(response.data.phone)
            }

            override fun onClick(v: View?) {
                // Ignores taps that follow too closely on a previous one.
                if (MultipleClicksUtil.isShortClick()) {
                    return
                }
                if (v === binding.ivCenter) {
                    // Selects nav index 2, the center placeholder.
                    binding.bottomNavigation.currentItem = 2
                }
            }

        }

    private fun getUserData() {
        val token = AppUserInfoManager.getInstance().userToken
        // Account details are fetched only when a user token is stored; the result arrives in
        // getAccountUserInfoSuccess.
        if (token.isNotNullOrEmpty()) {
            val request = AccountUserInfoRequest()
            val userId = AppUserInfoManager.getInstance().userId
            request.userToken = AppUserInfoManager.getInstance().userToken
            request.userId = userId
            getAccountUserInfoPresenter.getAccountUserInfo(request)
        }
    }

    private fun getUserSig() {
        val request = GetUserSigRequest()
        request.userId = userId
        getUserSigPresenter.getUserSig(request)
    }

    private fun loginTim() {
        TIMManager.getInstance().apply {
            // The user config, with listener for force-offline and signature-expiry events, is set
            // before login so those events reach this screen.
            setUserConfig(TIMUserConfig().apply {
                userStatusListener = listener
                TIMUserConfigMsgExt(this).enableReadReceipt(true)
            })
            // No callback is passed, so the outcome of the login is not reported here.
            TIMManager.getInstance().login(userId, userSig, null)

        }
    }

    private fun initView() {
        binding.bottomNavigation.apply {
            enableItemShiftingMode(false)
            enableShiftingMode(false)
            enableAnimation(false)
            currentItem = 0
            setIconsMarginTop(30)
            setTextDirection(View.TEXT_DIRECTION_LTR)
            // Marks home as selected at start, matching currentItem 0 and page 0.
            this.menu.findItem(R.id.item_home).isChecked = true
            this.menu.findItem(R.id.item_home).setIcon(R.drawable.ic_main_home_selected)
        }
        // Only the visible fragment is resumed; the others stay created but paused.
        CommonFragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            .let {
                binding.viewPager.adapter = it
                it.setData(fragmentList)
            }
        // A limit equal to the page count keeps all four fragments alive. Swiping is turned off,
        // so pages change only through the navigation bar.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.setScrollable(false)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(listener)
        binding.viewPager.addOnPageChangeListener(listener)
        binding.ivCenter.setOnClickListener(listener)
    }

    private fun setChecked(position: Int) {
        val home = binding.bottomNavigation.menu.findItem(R.id.item_home)
        val live = binding.bottomNavigation.menu.findItem(R.id.item_live)
        val information = binding.bottomNavigation.menu.findItem(R.id.item_information)
        val service = binding.bottomNavigation.menu.findItem(R.id.item_service)
        val itemList = arrayOf(
            home,
            live,
            information,
            service
        )
        // Exactly one item shows its selected icon when position is 0..3. The icon lists and
        // itemList share the same order.
        itemList.forEachIndexed { index, menuItem ->
            if (index == position) {
                menuItem.setIcon(iconCheckedList[index])
                menuItem.isChecked = true
            } else {
                menuItem.setIcon(iconUncheckedList[index])
                menuItem.isChecked = false
            }
        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Detaches the shared listener before stopping, so no fix reaches a destroyed activity.
        locationClient?.unRegisterLocationListener(listener)
        locationClient?.stop()
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventResponse) {
        // Runs the IM setup again with the userId read in initVariables; it still returns early
        // for an empty or "0" userId.
        initTim()
    }

}
