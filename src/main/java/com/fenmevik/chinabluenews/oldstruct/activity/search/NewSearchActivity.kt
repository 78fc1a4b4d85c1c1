/*
 * Hosts a two-page search screen, keyword search and AI search, whose pages come from
 * NewSearchAdapter inside a ViewPager2 and whose tabs are drawn by a MagicIndicator
 * CommonNavigator. onCreate first lets ARouter fill the route-extra fields, then builds the
 * adapter from them, so the injection must come before the adapter is created. Swiping is switched
 * off, so pages change only through tab clicks or the initial selection. A page-change callback
 * forwards every scroll and selection event to the indicator so the tab underline follows the
 * pager.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search

import android.os.Bundle
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinColorFlipPagerTitleView
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinSimplePagerTitleView
import com.fenmevik.chinabluenews.utils.KeyBoardUtils
import com.zenbefen.android.chinablue.databinding.ActivityNewSearchBinding
import com.soldemex.trafficsound.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NewSearchActivity : BaseActivity() {
    /**
     * Nullable and assigned in onCreate; every later access goes through ?. so calls made before
     * setContentView do nothing.
     */
    var binding: ActivityNewSearchBinding? = null
    var adapter: NewSearchAdapter? = null

    /**
     * Route extra "position": index of the page to open first; only 1 changes the start page,
     * since 0 is the pager's default.
     */
    @JvmField
    @Autowired(name = "position")
    var defaultSelectedPos = 0

    /**
     * Route extra "name", passed unchanged to the adapter's constructor.
     */
    @JvmField
    @Autowired(name = "name")
    var displayedChildStr: String? = null

    //服务端搜索内容
    @JvmField
    @Autowired(name = "data2")
    var hotSearchContent: String? = null

    //服务端AI智搜
    @JvmField
    @Autowired(name = "data")
    var aiSearchContent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the adapter is built below, otherwise the adapter would receive the
        // field defaults instead of the route extras.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_search)
        binding?.setLifecycleOwner(this)
        adapter = NewSearchAdapter(this, displayedChildStr).apply {
            setAiSearchContent(this@NewSearchActivity.aiSearchContent)
        }
        adapter?.setHotSearchContent(hotSearchContent)
        initMagicIndicator()
        binding?.activityMyCoverBack?.setOnClickListener { finish() }

    }

    private fun initMagicIndicator() {
        binding?.activityMyCoverViewpager2?.adapter = adapter
        // Two page entries, in the same order as the tab titles in getTitleView, so tab index and
        // page index match.
        adapter?.setNewData(arrayListOf("关键词搜索", "AI智搜"))
        // The switch is posted rather than done at once, so it runs after onCreate returns; by
        // then the page-change callback registered below exists and the indicator moves to the
        // second tab as well.
        if (defaultSelectedPos == 1) {
            binding?.activityMyCoverViewpager2?.post { binding?.activityMyCoverViewpager2?.setCurrentItem(defaultSelectedPos) }
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f //其值影响tab的scrollOffset
        commonNavigator.isAdjustMode = true //tab是否自适应；若true，系统会让容器宽度铺满屏幕
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Fixed at two to match the two page entries set above.
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView: SkinSimplePagerTitleView = SkinColorFlipPagerTitleView(context)
                colorTransitionPagerTitleView.setPadding(0, UIUtil.dip2px(context, 3.0), 0, UIUtil.dip2px(context, 0.0))
                colorTransitionPagerTitleView.typeface = OverallConfig.getInstance().medium
                colorTransitionPagerTitleView.text = if (index == 0) "关键词搜索" else "AI智搜"
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.gravity = Gravity.CENTER
                colorTransitionPagerTitleView.setNormalColorRes(R.color.theme_191f25_with_8d8e8f)
                colorTransitionPagerTitleView.setSelectedColorRes(R.color.crl_527CD2)
                // Index 1 is ignored if the adapter holds only one page, so setCurrentItem never
                // gets an index past the end.
                colorTransitionPagerTitleView.setOnClickListener {
                    if ((adapter?.itemCount ?: 0) > index) {
                        binding?.activityMyCoverViewpager2?.setCurrentItem(index, true)
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val pagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 28dp lineWidth below instead of the
                // title width.
                pagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                pagerIndicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                pagerIndicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                pagerIndicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                pagerIndicator.startInterpolator = AccelerateInterpolator()
                pagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                pagerIndicator.setColors(ContextCompat.getColor(this@NewSearchActivity, R.color.app_default_color))
                return pagerIndicator
            }
        }
        // With swiping off, tab clicks and the posted start selection are the only ways the page
        // changes.
        binding?.activityMyCoverViewpager2?.setUserInputEnabled(false)
        binding?.activityMyCoverMagicIndicator?.setNavigator(commonNavigator)
        binding?.activityMyCoverViewpager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding?.activityMyCoverMagicIndicator?.onPageSelected(position)
                // Moving to the AI page closes any open soft keyboard.
                if (position == 1) {
                    KeyBoardUtils.closeKeyboard(this@NewSearchActivity)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding?.activityMyCoverMagicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding?.activityMyCoverMagicIndicator?.onPageScrollStateChanged(state)
            }
        })
    }

}
