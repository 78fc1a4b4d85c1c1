/*
 * Lets the user pick a color mode (light, deep or follow-system) and a skin from a two-tab pager,
 * then applies the choice. onCreate builds the binding, wires the tabs and mode rows, then loads
 * the skin lists: logged-in users get the fetched skins split into a standard tab and a solar-term
 * tab, while logged-out users get only the built-in default skin. A choice flows from clickMode or
 * the adapter callback to setSkin, which either submits at once or first reuses or downloads the
 * skin, then to submit, which finally refreshes the rows through checkView. The id "-1" marks the
 * built-in default skin in every one of these steps, and each network or download callback checks
 * isDestroyed before touching views.
 */
package com.fenmevik.chinabluenews.car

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

class MyCarsActivity : BaseActivity() {

    /**
     * Stays nullable, so every view access goes through ?. and becomes a no-op instead of a crash
     * if the binding is missing.
     */
    var binding: ActivityThemeMyBinding? = null
    var viewpagerAdapter: MyThemeViewPagerAdapter? = null

    var fragmentList: MutableList<MyThemeListFragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_my)
        binding?.lifecycleOwner = this
        // initView must run before requestData, because requestData hands its tabs to
        // viewpagerAdapter, which initView creates; with the order reversed, setNewData would be
        // skipped through the ?. call.
        initView()
        requestData()
    }

    private fun initView() {
        if (!ConfigBeanManager.getInstance().isOpenThemeMode) {
            binding?.topModeItem?.visibility = View.GONE
        }
        val activity = this
        // A skin picked inside a page fragment is applied only while light mode is checked, using
        // the saved theme type. In deep mode the pick is ignored here.
        viewpagerAdapter = MyThemeViewPagerAdapter(activity) { dto ->
            if (ThemeManager.getInstance().isCheckLightMode) {
                setSkin(dto, ThemeManager.getInstance().themeType)
            }
        }
        // Retry simply reruns the whole load, login check included.
        binding?.loadingLayout?.setOnRetryClickListener { requestData() }

        initMagicIndicator()

        Utils.setGrayModel(activity)
        // Marks the row of the currently saved theme, so the screen opens showing the active mode.
        checkView(ThemeManager.getInstance().themeType)

        binding?.run {
            goBackBtn.setOnClickListener { finish() }
            lightColorMode.setOnClickListener {
                val tag = lightColorModeCheck.tag?.toString()

                // checkView sets the tag to "1" on the active row's check image, so tapping the
                // mode that is already on does nothing. A null tag does not match "1", so the
                // click goes on.
                if (TextUtils.equals(tag, "1")) return@setOnClickListener

                val type: Int

                // The gray variant is chosen whenever gray mode is showing. For example, with gray
                // on, tapping this row sends LIGHT_COLOR_WITH_GRAY.
                if (ThemeManager.getInstance().isShowingGrayMode) {
                    type = ThemeType.LIGHT_COLOR_WITH_GRAY.type
                } else {
                    type = ThemeType.LIGHT_COLOR.type
                }
                clickMode(type)
            }
            deepColorMode.setOnClickListener {
                val tag = deepColorModeCheck.tag?.toString()

                if (TextUtils.equals(tag, "1")) return@setOnClickListener

                val type: Int

                if (ThemeManager.getInstance().isShowingGrayMode) {
                    type = ThemeType.DEEP_COLOR_WITH_GRAY.type
                } else {
                    type = ThemeType.DEEP_COLOR.type
                }
                clickMode(type)
            }
            systemColorMode.setOnClickListener {
                val tag = systemColorModeCheck.tag?.toString()

                if (TextUtils.equals(tag, "1")) return@setOnClickListener

                val type: Int
                // Four possible results: the gray or plain variant, crossed with the dark or light
                // system variant chosen by whether the system is in night mode right now.
                if (ThemeManager.getInstance().isShowingGrayMode) {
                    type = if (ThemeManager.getInstance().isSystemNightMode) {
                        ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type
                    } else {
                        ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type
                    }
                } else {
                    type = if (ThemeManager.getInstance().isSystemNightMode) {
                        ThemeType.DEEP_SYSTEM_COLOR.type
                    } else {
                        ThemeType.LIGHT_SYSTEM_COLOR.type
                    }
                }
                clickMode(type)
            }
        }
    }

    //获取当前已选择的item
    private fun getSelectedItem(): SkinDataBean.DataDTO.AppSkinsDTO? {
        // Returns the first non-null selection, scanning fragments in adapter order, or null when
        // no fragment has one. The !! requires that initView has already created the adapter.
        viewpagerAdapter?.fragments!!.forEach { fragment ->
            val selectedItem = fragment?.selectedItem
            if (selectedItem != null) {
                return selectedItem
            }
        }
        return null
    }

    //设置当前选择的皮肤
    private fun setSelectedId(skinId: String?) {
        // Sends the id to every fragment, so each can mark or clear its own items and only the
        // matching skin shows as chosen.
        viewpagerAdapter?.fragments!!.forEach { fragment ->
            fragment?.setSelectedId(skinId)
        }
    }

    /**
     * In gray mode, deep variants are only saved for the next launch, and no skin is applied.
     * Light variants go through setSkin with the current selection. Outside gray mode, every type
     * other than the two deep ones goes to setSkin. The deep ones go to openDeepTheme, and the
     * rows change only on its success.
     */
    private fun clickMode(clickedType: Int) {
        if (ThemeManager.getInstance().isShowingGrayMode) {
            if (clickedType == ThemeType.DEEP_COLOR_WITH_GRAY.type
                || clickedType == (ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type)
            ) {
                ToastUtil.showShort(this, "设置成功，将在下次启动APP时生效")
                ThemeManager.getInstance().setThemeMode(clickedType)
                checkView(clickedType)
            } else if (clickedType == ThemeType.LIGHT_COLOR_WITH_GRAY.type
                || clickedType == (ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type)
            ) {
                // getSelectedItem may return null. setSkin then takes its download branch with a
                // null item.
                setSkin(getSelectedItem(), clickedType)
            }
        } else if (clickedType != ThemeType.DEEP_COLOR.type && clickedType != (ThemeType.DEEP_SYSTEM_COLOR.type)) {
            setSkin(getSelectedItem(), clickedType)
        } else {
            ThemeManager.getInstance()
                .openDeepTheme(clickedType == (ThemeType.DEEP_SYSTEM_COLOR.type),
                    object : OnSuccessAndErrorListener {
                        override fun onSuccess() {
                            checkView(clickedType)
                        }

                        override fun onError() {
                            ToastUtil.showShort(this@MyCarsActivity, "设置失败")
                        }
                    })
        }
    }

    private fun requestData() {
        // Only logged-in users fetch server skins. The else branch builds the single default tab
        // locally.
        if (NewsApplication.isLogin()) {
            binding?.loadingLayout?.showLoading()
            MultipleHttpHandlerUtils.getAppSkinsAndYourSelf(object :
                MultipleHttpHandlerUtils.Callback<SkinListDataBean> {
                override fun onSuccess(skinListDataBean: SkinListDataBean?) {
                    if (isDestroyed) return
                    binding?.loadingLayout?.showContent()
                    //暂停所有的下载
                    OkDownload.getInstance().pauseAll()
                    var dataDTO= skinListDataBean?.data
                    // A null list is replaced by an empty one, so the loop below runs zero times
                    // and the standard tab still holds the built-in skin.
                    if (skinListDataBean?.data==null){
                        dataDTO= ArrayList()
                    }

                    val tempTabData = ArrayList<SkinListDataBean>()

                    //初始化一个"默认版分类"
                    val tabDefault = SkinListDataBean()
                    val dataDefault: MutableList<SkinDataBean.DataDTO.AppSkinsDTO> =
                        ArrayList()
                    // The built-in entry has id "-1" and isCustomDef 1. setSkin sends such entries
                    // straight to submit, with no download.
                    val defSkin = SkinDataBean.DataDTO.AppSkinsDTO()
                    defSkin.id = "-1"
                    defSkin.name = "默认版"
                    defSkin.isCustomDef = 1
                    dataDefault.add(defSkin)
                    // The standard tab uses badge "0" and the solar-term tab uses "1". Both carry
                    // the server's customSelectedSkinId so fragments can preselect it.
                    tabDefault.badgeType = "0"
                    tabDefault.customSelectedSkinId = skinListDataBean?.customSelectedSkinId
                    tabDefault.data = dataDefault

                    //24节气分类
                    val tabDay = SkinListDataBean()
                    val dataDay: MutableList<SkinDataBean.DataDTO.AppSkinsDTO> =
                        ArrayList()
                    tabDay.badgeType = "1"
                    tabDay.customSelectedSkinId = skinListDataBean?.customSelectedSkinId
                    tabDay.data = dataDay

                    // Skins whose extraData.isSolarSkin equals "1" go to the solar-term tab; all
                    // others, including a null extraData, go to the standard tab. For example,
                    // flags "1", null and "0" put one skin in the solar tab and three (built-in
                    // plus two) in the standard tab.
                    for (temp in dataDTO!!) {
                        if (TextUtils.equals("1", temp.extraData?.isSolarSkin)) {
                            dataDay.add(temp)
                        } else {
                            dataDefault.add(temp)
                        }
                    }

                    // The order must match the titles in initMagicIndicator: index 0 is the
                    // standard tab and index 1 is the solar-term tab.
                    tempTabData.add(tabDefault)
                    tempTabData.add(tabDay)

                    viewpagerAdapter?.setNewData(tempTabData)
                }

                override fun onError(errorMessage: String?) {
                    if (isDestroyed) return
                    binding?.loadingLayout?.showError()
                }
            })
        } else {
            //未登录没有24节气分类
            binding?.activityThemeSkinMagicIndicator?.visibility = View.GONE

            val tempTabData = ArrayList<SkinListDataBean>()

            //初始化一个"默认版分类"
            val tabDefault = SkinListDataBean()
            val dataDefault: MutableList<SkinDataBean.DataDTO.AppSkinsDTO> =
                ArrayList()
            val defSkin = SkinDataBean.DataDTO.AppSkinsDTO()
            defSkin.id = "-1"
            defSkin.name = "默认版"
            defSkin.isCustomDef = 1
            dataDefault.add(defSkin)
            tabDefault.badgeType = "0"
            tabDefault.data = dataDefault

            tempTabData.add(tabDefault)
            viewpagerAdapter?.setNewData(tempTabData)
        }
    }

    //选择皮肤
    private fun setSkin(item: SkinDataBean.DataDTO.AppSkinsDTO?, clickedType: Int) {
        // Only entries flagged isCustomDef 1, such as the built-in default, skip the download. A
        // null item counts as not custom.
        val isCustom = item != null && item.isCustomDef == 1
        if (isCustom) {
            submit(clickedType, item!!.id, null)
        } else {
            // The skin overlay shows the item's cover while the skin is resolved. submit hides it
            // again on success or shows an error.
            binding?.skinLoadingLayout?.showLoading(item?.cover)
            val skinManagerData = SkinDownloadManager.getInstance().getmSkinManagerData()
            //判断皮肤是否下载成功了
            if (skinManagerData != null && skinManagerData.isDownloadComplete
                //判断缓存的skin id与当前选择的skin id是否一致
                && TextUtils.equals(skinManagerData.id, item?.id)
                //判断缓存的skin version与当前选择的skin version是否一致
                && TextUtils.equals(skinManagerData.version, item?.version)
            ) {
                submit(clickedType, skinManagerData.id, skinManagerData)
            } else {
                //下载皮肤
                SkinDownloadManager.getInstance().downloadSkin(
                    true,
                    item,
                    object : SkinDownloadManager.SkinDownListener {
                        override fun downFinish(bean: SkinManagerBean) {
                            if (!isDestroyed) {
                                submit(clickedType, bean.id, bean)
                            }
                        }

                        override fun downError() {
                            if (!isDestroyed) {
                                binding?.skinLoadingLayout?.showError("下载出错，请重试")
                            }
                        }

                        override fun downTaskEmpty() {
                            if (!isDestroyed) {
                                submit(clickedType, "-1", null)
                            }
                        }
                    },
                    1
                )
            }
        }
    }

    //提交数据
    private fun submit(clickedType: Int, skinId: String, skinManagerBean: SkinManagerBean?) {

        // Only the default skin shows the full-screen loader here. The download paths have already
        // shown the skin overlay instead.
        if (skinId == "-1") {
            //显示加载loading
            binding?.loadingLayout?.showOnlyLoading()
            //本地皮肤加载了loading，所以这里需要显示success
            binding?.skinLoadingLayout?.showSuccess()
        }

        // The listener's success, unlogged and error callbacks each end the loading states, so
        // every path out of submit clears the spinners.
        SkinDownloadManager.getInstance()
            .submitRequest(skinId, skinManagerBean,
                object : SkinDownloadManager.SkinDownListener {
                    override fun submitSuccess() {
                        if (isDestroyed) return
                        // The "set successfully" toast appears only for the default skin. A
                        // downloaded skin shows its result through the overlay's success state
                        // instead.
                        if (skinId == "-1") {
                            ToastUtil.showShort(this@MyCarsActivity, "设置成功")
                        }
                        binding?.skinLoadingLayout?.showSuccess()
                        //隐藏加载loading
                        binding?.loadingLayout?.showContent()
                        // Fragment selection is updated only after the server accepts the id, so a
                        // failed submit leaves the old skin marked.
                        setSelectedId(skinId)
                        checkView(clickedType)

                        //判断是否系统风格
                        val isSystemStyle =
                            clickedType == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type
                                    || clickedType == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type
                                    || clickedType == ThemeType.LIGHT_SYSTEM_COLOR.type
                                    || clickedType == ThemeType.DEEP_SYSTEM_COLOR.type


                        // In gray mode the light variant is only saved and takes effect on the
                        // next launch. For example, LIGHT_SYSTEM_COLOR_WITH_GRAY saves
                        // LIGHT_SYSTEM_COLOR_WITH_GRAY.
                        if (ThemeManager.getInstance().isShowingGrayMode) {
                            ThemeManager.getInstance().setThemeMode(
                                if (isSystemStyle) ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type else ThemeType.LIGHT_COLOR_WITH_GRAY.type
                            )
                            ToastUtil.showShort(this@MyCarsActivity, "设置成功，将在下次启动APP时生效")
                        } else if (clickedType == ThemeType.LIGHT_COLOR.type
                            || clickedType == ThemeType.LIGHT_SYSTEM_COLOR.type
                        ) {
                            // Outside gray mode, the light theme is opened at once. The default id
                            // then clears the applied skin, and any other id reloads it. Deep
                            // types reach no step here.
                            ThemeManager.getInstance().openLightTheme(isSystemStyle)
                            if (TextUtils.equals("-1", skinId)) {
                                SkinDownloadManager.getInstance().clearSkin()
                            } else {
                                SkinDownloadManager.getInstance().refreshSkin()
                            }
                        }
                    }

                    // A logged-out submit runs the same success path, with its isDestroyed guard
                    // and UI updates.
                    override fun submitForUnLogin() {
                        // 未登录时按成功处理
                        submitSuccess()
                    }

                    override fun submitError() {
                        if (isDestroyed) return
                        // The overlay shows the failure, and the full-screen loader that the
                        // default path showed is dismissed.
                        binding?.skinLoadingLayout?.showError("设置失败")
                        //隐藏加载loading
                        binding?.loadingLayout?.showContent()
                    }
                })
    }

    /**
     * Exactly one row gets the checked image and tag "1", and the other two get tag "0". Deep and
     * deep-with-gray check the deep row, and all four system types check the system row. Every
     * other value, including the light types, checks the light row.
     */
    private fun checkView(themeType: Int) {
        if (themeType == ThemeType.DEEP_COLOR.type || themeType == ThemeType.DEEP_COLOR_WITH_GRAY.type) {
            binding?.lightColorModeCheck?.setImageResource(R.mipmap.unchecked_register_icon)
            binding?.lightColorModeCheck?.tag = "0"
            binding?.deepColorModeCheck?.setImageResource(R.mipmap.checked_register_icon)
            binding?.deepColorModeCheck?.tag = "1"
            binding?.systemColorModeCheck?.setImageResource(R.mipmap.unchecked_register_icon)
            binding?.systemColorModeCheck?.tag = "0"
        } else if (themeType == ThemeType.DEEP_SYSTEM_COLOR.type
            || themeType == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type
            || themeType == ThemeType.LIGHT_SYSTEM_COLOR.type
            || themeType == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type
        ) {
            binding?.lightColorModeCheck?.setImageResource((R.mipmap.unchecked_register_icon))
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
        binding?.run {
            // Keeps the neighboring pages alive, so both tabs hold their selection state while
            // swiping.
            activityThemeViewPager.offscreenPageLimit = 3
            activityThemeViewPager.adapter = viewpagerAdapter

            //横向滚动的轴比例
            val commonNavigator = CommonNavigator(this@MyCarsActivity)
            commonNavigator.scrollPivotX = 0.65f
            // Adjust mode spreads the titles across the strip's width instead of scrolling them.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The count stays 2 even when the adapter has one page. The click guard below
                    // stops taps on a missing page.
                    return 2
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView: SkinSimplePagerTitleView =
                        SkinColorFlipPagerTitleView(context)
                    simplePagerTitleView.setPadding(
                        0,
                        UIUtil.dip2px(context, 0.0),
                        0,
                        UIUtil.dip2px(context, 0.0)
                    )
                    val typeface = OverallConfig.getInstance().fzBiao
                    simplePagerTitleView.typeface = typeface
                    // Index 0 is the standard tab and every other index is the solar-term tab,
                    // matching the order built in requestData.
                    simplePagerTitleView.text = if (index == 0) "标准" else "24节气"
                    simplePagerTitleView.textSize = 17f
                    simplePagerTitleView.gravity = Gravity.CENTER
                    simplePagerTitleView.setNormalColorRes(R.color.theme_191f25_with_8d8e8f)
                    simplePagerTitleView.setSelectedColorRes(R.color.theme_default_with_c9cacc)
                    simplePagerTitleView.setOnClickListener {
                        // With one page (itemCount 1), tapping index 1 fails this check and does
                        // nothing.
                        if ((viewpagerAdapter?.itemCount ?: 0) > index) {
                            binding?.activityThemeViewPager?.setCurrentItem(index, true)
                        }
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = 2
                    indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                    indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                    indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(
                        ContextCompat.getColor(
                            this@MyCarsActivity,
                            R.color.app_default_color
                        )
                    )
                    return indicator
                }
            }
            activityThemeSkinMagicIndicator.setNavigator(commonNavigator)

            // The navigator is not tied to ViewPager2 directly, so this callback forwards each
            // scroll, selection and state event to keep the indicator in step.
            activityThemeViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    binding?.run {
                        activityThemeSkinMagicIndicator.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }
                }

                override fun onPageSelected(position: Int) {
                    binding?.run {
                        activityThemeSkinMagicIndicator.onPageSelected(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    binding?.run {
                        activityThemeSkinMagicIndicator.onPageScrollStateChanged(state)
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        //退出时删除皮肤管理类里的监听并暂停下载
        SkinDownloadManager.getInstance().unRegisterAndPauseSkin()
        super.onDestroy()
    }
}
