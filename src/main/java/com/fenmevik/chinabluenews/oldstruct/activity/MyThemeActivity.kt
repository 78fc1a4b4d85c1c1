/*
 * Lets the user choose a color mode (light, deep or follow-system) and a skin from two pager pages
 * of skin lists. onCreate builds the pager adapter and tab indicator, marks the current mode, then
 * requestData fills the pages. Logged-in users get a server list split into a default page and a
 * solar-skin page; others get only a default entry. A light mode or a skin choice goes through
 * setSkin, which reuses a finished download or starts one, and then submit. On success, submit
 * updates fragment selection, the mode check icons and ThemeManager; the icons' tags ("1" marks
 * the active row) also block re-clicking the active mode.
 */
package com.fenmevik.chinabluenews.oldstruct.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.ConfigBeanManager
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean
import com.fenmevik.chinabluenews.bluemediamain.map.SkinListDataBean
import com.fenmevik.chinabluenews.bluemediamain.map.SkinManagerBean
import com.fenmevik.chinabluenews.config.ThemeType
import com.fenmevik.chinabluenews.oldstruct.adapter.MyThemeViewPagerAdapter
import com.fenmevik.chinabluenews.oldstruct.view.MyThemeListFragment
import com.fenmevik.chinabluenews.oldstruct.view.OnSuccessAndErrorListener
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinColorFlipPagerTitleView
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinSimplePagerTitleView
import com.fenmevik.chinabluenews.utils.MultipleHttpHandlerUtils
import com.fenmevik.chinabluenews.utils.SkinDownloadManager
import com.fenmevik.chinabluenews.utils.ThemeManager
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.ActivityThemeMyBinding
import com.lzy.okserver.OkDownload
import com.soldemex.trafficsound.R

import java.util.ArrayList

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import top.onecity.lxh.baselibrary.utils.ToastUtil

class MyThemeActivity : BaseActivity() {

    /**
     * Assigned once in onCreate; every access uses safe calls, so a call made before that point
     * does nothing instead of failing.
     */
    var binding : ActivityThemeMyBinding ?= null
    var viewpagerAdapter: MyThemeViewPagerAdapter? = null

    var fragmentList: MutableList<MyThemeListFragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the layout is inflated, so injected fields are set before initView
        // reads any state.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_my)
        // Needed for the data binding layout to observe LiveData with this activity's lifecycle.
        binding?.lifecycleOwner = this

        // initView must come first because it creates viewpagerAdapter. requestData hands its
        // lists to that adapter through a safe call, so running requestData earlier would drop the
        // data without any error.
        initView()
        requestData()
    }

    private fun initView() {
        if (!ConfigBeanManager.getInstance().isOpenThemeMode){
            binding?.topModeItem?.visibility = View.GONE
        }
        // The adapter lambda passes the tapped skin item to setSkin with the currently saved theme
        // type. It does this only while ThemeManager reports isCheckLightMode, so in other modes a
        // tap applies no skin.
        viewpagerAdapter = MyThemeViewPagerAdapter(this) {
            if (ThemeManager.getInstance().isCheckLightMode) {
                setSkin(it, ThemeManager.getInstance().themeType)
            }
        }
        // Retry simply repeats the whole request, including the loading state and the page
        // rebuild.
        binding?.loadingLayout?.setOnRetryClickListener {
            requestData()
        }
        initMagicIndicator()
        Utils.setGrayModel(this)
        // Marks the row for the saved theme type so the tag guards in the click handlers below
        // start in sync.
        checkView(ThemeManager.getInstance().themeType)
        binding?.goBackBtn?.setOnClickListener {
            finish()
        }

        binding?.lightColorMode?.setOnClickListener {
            // The tag is "1" only on the row checkView marked active, so tapping the current mode
            // is ignored.
            if (TextUtils.equals(binding?.lightColorModeCheck?.tag?.toString(), "1")) {
                return@setOnClickListener
            }
            // The gray variant is chosen whenever ThemeManager is showing gray mode, so clickMode
            // can branch on the exact type.
            clickMode(
                if (ThemeManager.getInstance().isShowingGrayMode) ThemeType.LIGHT_COLOR_WITH_GRAY.type
                else ThemeType.LIGHT_COLOR.type
            )
        }

        binding?.deepColorMode?.setOnClickListener {
            if (TextUtils.equals(binding?.deepColorModeCheck?.tag?.toString(), "1")) {
                return@setOnClickListener
            }
            clickMode(
                if (ThemeManager.getInstance().isShowingGrayMode) ThemeType.DEEP_COLOR_WITH_GRAY.type
                else ThemeType.DEEP_COLOR.type
            )
        }

        binding?.systemColorMode?.setOnClickListener {
            if (TextUtils.equals(binding?.systemColorModeCheck?.tag?.toString(), "1")) {
                return@setOnClickListener
            }
            // Follow-system resolves here to a concrete light or deep type from the current system
            // night setting. For example, with gray mode off and the system in night mode, it
            // passes DEEP_SYSTEM_COLOR.
            clickMode(
                if (ThemeManager.getInstance().isShowingGrayMode) {
                    if (ThemeManager.getInstance().isSystemNightMode) {
                        ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type
                    } else {
                        ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type
                    }
                } else {
                    if (ThemeManager.getInstance().isSystemNightMode) {
                        ThemeType.DEEP_SYSTEM_COLOR.type
                    } else {
                        ThemeType.LIGHT_SYSTEM_COLOR.type
                    }
                }
            )
        }
    }

    /**
     * Returns the first non-null selectedItem in the adapter's fragment order, or null when no
     * fragment has a selection. It requires viewpagerAdapter to be set, because of the non-null
     * assertion.
     */
    private fun getSelectedItem(): SkinDataBean.DataDTO.AppSkinsDTO? {
        val fragments = viewpagerAdapter?.fragments!!
        for (fragment in fragments) {
            val selectedItem = fragment?.selectedItem
            if (selectedItem != null) {
                return selectedItem
            }
        }
        return null
    }

    /**
     * Sends the same id to every fragment so each page can update its own selection mark,
     * including pages that don't hold that skin.
     */
    private fun setSelectedId(skinId: String) {
        val fragments = viewpagerAdapter?.fragments!!
        for (fragment in fragments) {
            fragment?.setSelectedId(skinId)
        }
    }

    /**
     * With gray mode showing, deep types only save the mode and move the check icon, with a toast
     * saying the change applies on the next launch. Light gray types apply the selected skin
     * through setSkin. Without gray mode, deep types call openDeepTheme, flagging whether the
     * follow-system type was chosen, and move the check only on success. Every other type goes
     * through setSkin with the selected skin.
     */
    private fun clickMode(clickedType: Int) {
        if (ThemeManager.getInstance().isShowingGrayMode) {
            if (clickedType == ThemeType.DEEP_COLOR_WITH_GRAY.type
                || clickedType == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type) {
                ToastUtil.showShort(this, "设置成功，将在下次启动APP时生效")
                ThemeManager.getInstance().setThemeMode(clickedType)
                checkView(clickedType)
            } else if (clickedType == ThemeType.LIGHT_COLOR_WITH_GRAY.type
                || clickedType == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type) {
                setSkin(getSelectedItem(), clickedType)
            }
        } else {
            if (clickedType == ThemeType.DEEP_COLOR.type
                || clickedType == ThemeType.DEEP_SYSTEM_COLOR.type) {
                ThemeManager.getInstance().openDeepTheme(
                    clickedType == ThemeType.DEEP_SYSTEM_COLOR.type, object : OnSuccessAndErrorListener {
                        override fun onSuccess() {
                            checkView(clickedType)
                        }

                        override fun onError() {
                            ToastUtil.showShort(this@MyThemeActivity, "设置失败")
                        }
                    })
            } else {
                setSkin(getSelectedItem(), clickedType)
            }
        }
    }

    /**
     * Builds one SkinListDataBean per pager page. Index 0 holds the default entry plus ordinary
     * skins; index 1 holds solar skins and exists only when logged in.
     */
    private fun requestData() {
        if (NewsApplication.isLogin()) {
            binding?.loadingLayout?.showLoading()
            MultipleHttpHandlerUtils.getAppSkinsAndYourSelf(object : MultipleHttpHandlerUtils.Callback<SkinListDataBean?>{
                override fun onSuccess(skinListDataBean: SkinListDataBean?) {
                    // The response can arrive after the activity is gone, so it is dropped then
                    // instead of touching the views.
                    if (isDestroyed) {
                        return
                    }
                    binding?.loadingLayout?.showContent()
                    // All OkDownload tasks are paused before the lists are rebuilt.
                    OkDownload.getInstance().pauseAll()
                    // A null payload becomes an empty list, giving page 0 only the default entry
                    // and an empty page 1.
                    val data = skinListDataBean?.data ?: mutableListOf()
                    val dataList: MutableList<SkinListDataBean> = ArrayList()
                    val defData = SkinListDataBean()
                    val defList: MutableList<SkinDataBean.DataDTO.AppSkinsDTO> = ArrayList()
                    defData.badgeType = "0"
                    // The synthetic default entry uses id "-1" and isCustomDef 1. setSkin submits
                    // such an item without downloading, and submit treats "-1" as the default
                    // skin, clearing any skin instead of refreshing it.
                    val def = SkinDataBean.DataDTO.AppSkinsDTO()
                    def.id = "-1"
                    def.name = "默认版"
                    def.isCustomDef = 1
                    defList.add(def)
                    defData.customSelectedSkinId = skinListDataBean?.customSelectedSkinId
                    defData.data = defList

                    val jqData = SkinListDataBean()
                    val jqList: MutableList<SkinDataBean.DataDTO.AppSkinsDTO> = ArrayList()
                    jqData.badgeType = "1"
                    jqData.customSelectedSkinId = skinListDataBean?.customSelectedSkinId
                    jqData.data = jqList
                    // TextUtils.equals accepts null, so items without extraData go to page 0. For
                    // example, items flagged "1", null and "0" give page 0 the default entry plus
                    // two items, and page 1 one item.
                    for (item in data) {
                        if (TextUtils.equals("1", item.extraData?.isSolarSkin)) {
                            jqList.add(item)
                        } else {
                            defList.add(item)
                        }
                    }

                    // The order must match the indicator titles: index 0 is the standard tab and
                    // index 1 the solar-terms tab.
                    dataList.add(defData)
                    dataList.add(jqData)
                    viewpagerAdapter?.setNewData(dataList)
                }

                override fun onError(str: String?) {
                    if (isDestroyed) {
                        return
                    }
                    binding?.loadingLayout?.showError()
                }

            })
        } else {
            // When logged out there is no network call. The tab strip is hidden, a single page
            // holds only the default entry, and customSelectedSkinId stays unset.
            binding?.activityThemeSkinMagicIndicator?.visibility = View.GONE

            val dataList: MutableList<SkinListDataBean> = ArrayList()
            val defData = SkinListDataBean()
            val defList: MutableList<SkinDataBean.DataDTO.AppSkinsDTO> = ArrayList()
            defData.badgeType = "0"
            val def = SkinDataBean.DataDTO.AppSkinsDTO()
            def.id = "-1"
            def.name = "默认版"
            def.isCustomDef = 1
            defList.add(def)
            defData.data = defList
            dataList.add(defData)

            viewpagerAdapter?.setNewData(dataList)
        }
    }

    /**
     * Both the default entry and a finished cached skin go straight to submit. Any other item
     * shows the skin loading overlay with its cover while a download runs, and each download
     * callback returns early once the activity is destroyed.
     */
    private fun setSkin(item: SkinDataBean.DataDTO.AppSkinsDTO?, clickedType: Int) {
        if (item?.isCustomDef == 1) {
            submit(clickedType, item.id, null)
        } else {
            binding?.skinLoadingLayout?.showLoading(item?.cover)
            val skinManagerBean = SkinDownloadManager.getInstance().getmSkinManagerData()
            // The cached skin is reused only if its download is complete and both id and version
            // match. For example, the same id with a newer version triggers a fresh download.
            if (skinManagerBean != null && skinManagerBean.isDownloadComplete
                && TextUtils.equals(skinManagerBean.id, item?.id)
                && TextUtils.equals(skinManagerBean.version, item?.version)) {
                submit(clickedType, skinManagerBean.id, skinManagerBean)
            } else {
                SkinDownloadManager.getInstance().downloadSkin(true, item, object : SkinDownloadManager.SkinDownListener {
                    override fun downFinish(skinManagerBean: SkinManagerBean) {
                        if (!isDestroyed) {
                            submit(clickedType, skinManagerBean.id, skinManagerBean)
                        }
                    }

                    override fun downError() {
                        if (!isDestroyed) {
                            binding?.skinLoadingLayout?.showError("下载出错，请重试")
                        }
                    }

                    // When the downloader reports no task, the choice falls back to the default
                    // skin id "-1".
                    override fun downTaskEmpty() {
                        if (!isDestroyed) {
                            submit(clickedType, "-1", null)
                        }
                    }
                }, 1)
            }
        }
    }

    /**
     * Sends the chosen skin id to SkinDownloadManager, then applies the mode locally once the
     * request succeeds. A failure leaves the selection and check icons unchanged.
     */
    private fun submit(clickedType: Int, skinId: String, skinManagerBean: SkinManagerBean?) {
        // The default skin needs no download progress, so the skin overlay is closed and the
        // page-wide loading view is shown until the request returns.
        if (skinId == "-1") {
            binding?.loadingLayout?.showOnlyLoading()
            binding?.skinLoadingLayout?.showSuccess()
        }
        SkinDownloadManager.getInstance().submitRequest(skinId, skinManagerBean, object : SkinDownloadManager.SkinDownListener {
            override fun submitSuccess() {
                if (isDestroyed) {
                    return
                }
                if (skinId == "-1") {
                    // Only the default skin gets this toast; other skins are confirmed by the
                    // overlay's success state just below.
                    ToastUtil.showShort(this@MyThemeActivity, "设置成功")
                }
                binding?.skinLoadingLayout?.showSuccess()
                binding?.loadingLayout?.showContent()
                setSelectedId(skinId)
                checkView(clickedType)
                // True for all four follow-system types, with or without gray. The saved mode
                // keeps the follow-system choice on that basis.
                val isSystemMode = clickedType == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type
                        || clickedType == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type
                        || clickedType == ThemeType.LIGHT_SYSTEM_COLOR.type
                        || clickedType == ThemeType.DEEP_SYSTEM_COLOR.type
                // In gray mode the light gray variant is saved for the next launch without
                // switching the theme now. Otherwise only the two light types switch the theme
                // immediately, then clear the skin for "-1" or refresh it for any other id. Deep
                // types get no further theme change here.
                if (ThemeManager.getInstance().isShowingGrayMode) {
                    ThemeManager.getInstance().setThemeMode(
                        if (isSystemMode) ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type
                        else ThemeType.LIGHT_COLOR_WITH_GRAY.type)
                    ToastUtil.showShort(this@MyThemeActivity, "设置成功，将在下次启动APP时生效")
                } else if (clickedType == ThemeType.LIGHT_COLOR.type
                        || clickedType == ThemeType.LIGHT_SYSTEM_COLOR.type) {
                    ThemeManager.getInstance().openLightTheme(isSystemMode)
                    if ("-1" == skinId) {
                        SkinDownloadManager.getInstance().clearSkin()
                    } else {
                        SkinDownloadManager.getInstance().refreshSkin()
                    }
                }
            }

            // Without a login, the choice is applied locally the same way as a server success.
            override fun submitForUnLogin() {
                submitSuccess()
            }

            // On failure the overlay shows the error and the page returns to content, while
            // selection and check icons keep their previous state.
            override fun submitError() {
                if (isDestroyed) {
                    return
                }
                binding?.skinLoadingLayout?.showError("设置失败")
                binding?.loadingLayout?.showContent()
            }
        })
    }

    /**
     * Deep and deep-gray mark the deep row, and the four follow-system types mark the system row.
     * Any other value, including unknown ones, marks the light row. Each icon and its tag change
     * together because the click handlers read the tags.
     */
    private fun checkView(themeType: Int) {
        if (themeType == ThemeType.DEEP_COLOR.type || themeType == ThemeType.DEEP_COLOR_WITH_GRAY.type){
            binding?.lightColorModeCheck?.setImageResource(R.mipmap.unchecked_register_icon)
            binding?.lightColorModeCheck?.tag = "0"
            binding?.deepColorModeCheck?.setImageResource(R.mipmap.checked_register_icon)
            binding?.deepColorModeCheck?.tag = "1"
            binding?.systemColorModeCheck?.setImageResource(R.mipmap.unchecked_register_icon)
            binding?.systemColorModeCheck?.tag = "0"
        } else if (themeType == ThemeType.LIGHT_SYSTEM_COLOR.type
            || themeType == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type
            || themeType == ThemeType.DEEP_SYSTEM_COLOR.type
            || themeType == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type) {
            binding?.lightColorModeCheck?.setImageResource(R.mipmap.unchecked_register_icon)
            binding?.lightColorModeCheck?.tag = "0"
            binding?.deepColorModeCheck?.setImageResource(R.mipmap.unchecked_register_icon)
            binding?.deepColorModeCheck?.tag = "0"
            binding?.systemColorModeCheck?.setImageResource(R.mipmap.checked_register_icon)
            binding?.systemColorModeCheck?.tag = "1"
        } else {
            binding?.lightColorModeCheck?.setImageResource(R.mipmap.checked_register_icon)
            binding?.lightColorModeCheck?.tag = "1"
            binding?.deepColorModeCheck?.setImageResource(R.mipmap.unchecked_register_icon)
            binding?.deepColorModeCheck?.tag = "0"
            binding?.systemColorModeCheck?.setImageResource(R.mipmap.unchecked_register_icon)
            binding?.systemColorModeCheck?.tag = "0"
        }
    }

    private fun initMagicIndicator() {

        // Keeps pages alive off screen so switching tabs doesn't recreate fragments whose
        // selectedItem getSelectedItem reads.
        binding?.activityThemeViewPager?.offscreenPageLimit = 3
        binding?.activityThemeViewPager?.adapter = viewpagerAdapter

        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Titles depend only on the index: index 0 shows the standard title and any other
            // index the solar-terms title.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SkinSimplePagerTitleView = SkinColorFlipPagerTitleView(context)
                simplePagerTitleView.setPadding(0, UIUtil.dip2px(context, 0.0), 0, UIUtil.dip2px(context, 0.0))
                simplePagerTitleView.typeface = OverallConfig.getInstance().fzBiao
                simplePagerTitleView.text = if (index == 0) "标准" else "24节气"
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.gravity = Gravity.CENTER
                simplePagerTitleView.setNormalColorRes(R.color.theme_191f25_with_8d8e8f)
                simplePagerTitleView.setSelectedColorRes(R.color.color_507bd0)
                simplePagerTitleView.setOnClickListener {
                    // Prevents jumping to a page the adapter doesn't have. For example, when
                    // logged out with one page, tapping index 1 does nothing.
                    if ((viewpagerAdapter?.itemCount ?: 0) > index) {
                        binding?.activityThemeViewPager?.setCurrentItem(index, true)
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(this@MyThemeActivity, R.color.app_default_color))
                return indicator
            }

            // Always two tabs, whatever the adapter holds; when logged out the strip is hidden
            // instead of being shrunk.
            override fun getCount(): Int {
                return 2
            }
        }
        binding?.activityThemeSkinMagicIndicator?.navigator = commonNavigator
        // Forwards each pager callback to the indicator so its line and title colors follow swipes
        // as well as tab taps.
        binding?.activityThemeViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding?.activityThemeSkinMagicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding?.activityThemeSkinMagicIndicator?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding?.activityThemeSkinMagicIndicator?.onPageScrollStateChanged(state)
            }
        })
    }

    override fun onDestroy() {
        // Stops skin download callbacks and pauses the download before the activity is torn down.
        // The isDestroyed checks in the callbacks cover events that arrive anyway.
        SkinDownloadManager.getInstance().unRegisterAndPauseSkin()
        super.onDestroy()
    }
}
