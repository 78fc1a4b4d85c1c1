/*
 * Shows a two-tab screen where a ViewPager2 holds pages from MyCoverAdapter and a MagicIndicator
 * tab bar, built from a CommonNavigator, sits above it. onCreate binds the layout and creates the
 * adapter, then initMagicIndicator attaches the adapter, fills it with the two titles and wires
 * the tab bar. Swiping is turned off, so pages change through title clicks. A page-change callback
 * forwards scroll and selection events to the indicator so the underline follows the pager. The
 * second tab is gated by LoginInterceptor.loginCheck, both when its title is clicked and when that
 * page is selected.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinColorFlipPagerTitleView
import com.zenbefen.android.chinablue.databinding.ActivityMyCoverBinding
import com.soldemex.trafficsound.R

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 我的封面
 */
class MyCoverActivity : BaseActivity() {

    /**
     * Null until onCreate calls setContentView, so every use goes through safe calls.
     */
    var binding: ActivityMyCoverBinding? = null

    /**
     * Created in onCreate before initMagicIndicator, which attaches it to the pager and gives it
     * its titles.
     */
    var adapter: MyCoverAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ARouter fills any injected fields from the launching route before the views are built.
        ARouter.getInstance().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_cover)
        binding?.lifecycleOwner = this

        adapter = MyCoverAdapter(this)

        initMagicIndicator()

        binding?.activityMyCoverBack?.setOnClickListener {
            finish()
        }
    }

    private fun initMagicIndicator() {
        binding?.activityMyCoverViewpager2?.adapter = adapter
        adapter?.run {
            // The two titles here must match the fixed count of 2 and the texts chosen in
            // getTitleView, or tabs and pages fall out of step.
            setNewData(
                arrayListOf(
                    "开机封面",
                    "壁纸管理"
                )
            )
        }
        val commonNavigator = CommonNavigator(this)
        // In adjust mode the titles share the bar's width equally instead of scrolling, so the
        // pivot matters little with only two tabs.
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    SkinColorFlipPagerTitleView(context)
                // The 3dp top padding and zero bottom padding push the text slightly downward.
                simplePagerTitleView.setPadding(
                    0,
                    UIUtil.dip2px(context, 3.0),
                    0,
                    UIUtil.dip2px(context, 0.0)
                )
                simplePagerTitleView.typeface = OverallConfig.getInstance().fzBiao
                simplePagerTitleView.text = if (index == 0) {
                    "开机封面"
                } else {
                    "壁纸管理"
                }
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.gravity = Gravity.CENTER
                simplePagerTitleView.setNormalColorRes(R.color.theme_191f25_with_8d8e8f)
                simplePagerTitleView.setSelectedColorRes(R.color.theme_default_with_c9cacc)
                simplePagerTitleView.setOnClickListener {
                    // Ignores a click on a tab the adapter has no page for, for example a count of
                    // 0 before setNewData, where index 0 is not below 0.
                    val length: Int = adapter?.itemCount ?: 0
                    if (length > index) {
                        // The second tab requires a logged-in user
                        if (index == 1) {
                            // When loginCheck returns false, the click ends here and the pager
                            // stays on the current page.
                            if (!LoginInterceptor.loginCheck()) {
                                return@setOnClickListener
                            }
                        }

                        binding?.activityMyCoverViewpager2?.setCurrentItem(
                            index,
                            true
                        )
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 28dp lineWidth whatever the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                // The accelerating start and decelerating end let the line stretch and shrink as
                // it moves between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator =
                    DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(this@MyCoverActivity, R.color.app_default_color))
                return indicator
            }
        }
        // With swiping off, the pager moves through the title clicks above, which run the login
        // check first.
        binding?.activityMyCoverViewpager2?.isUserInputEnabled = false

        binding?.activityMyCoverMagicIndicator?.navigator = commonNavigator
        binding?.activityMyCoverViewpager2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding?.activityMyCoverMagicIndicator?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                // When loginCheck returns false for page 1, the indicator is not told of the
                // selection, so its highlight stays where it was.
                if (position == 1) {
                    if (!LoginInterceptor.loginCheck()) {
                        return
                    }
                }
                binding?.activityMyCoverMagicIndicator?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Forwarding the scroll state lets the indicator know when a scroll settles.
                binding?.activityMyCoverMagicIndicator?.onPageScrollStateChanged(state)
            }
        })
    }
}
