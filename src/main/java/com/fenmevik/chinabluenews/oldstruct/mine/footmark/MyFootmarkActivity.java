/*
 * Shows the browsing history screen as swipeable pages with a tab strip above them. onCreate sets
 * the layout, binds the views, runs ARouter injection, sets the title and attaches the page
 * adapter. Only then does it call initMagicIndicator, because the tab adapter reads its count and
 * titles from that page adapter. initMagicIndicator builds a CommonNavigator whose tabs and
 * underline come from an anonymous adapter. ViewPagerHelper.bind then keeps the strip in step with
 * page scrolling, while tapping a tab switches the page.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.footmark;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinColorFlipPagerTitleView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinSimplePagerTitleView;
import com.soldemex.trafficsound.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 个人中心-浏览记录
 */
public class MyFootmarkActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the view binding class.
     */
    @BindView(R.id.my_footmark_viewpagerId)
    ViewPager viewPager;// 视图控制
    @BindView(R.id.my_footmark_magicindicatorId)
    SkinMagicIndicator magicIndicator;// 指示器控制
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView title;

    /**
     * Supplies the ViewPager pages and, through getCount and getPageTitle, the tab count and
     * labels, so the tabs and pages always match in number.
     */
    MyFootmarkViewpagerAdapter adapter;// 适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_footmark);

        // 绑定控件
        ButterKnife.bind(this);

        // 绑定路由
        ARouter.getInstance().inject(this);

        // 页面标题
        title.setText("浏览记录");

        // 视图控制适配器
        adapter = new MyFootmarkViewpagerAdapter(getSupportFragmentManager());

        // 设置适配器
        viewPager.setAdapter(adapter);

        //初始化指示器
        initMagicIndicator();

    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode makes the tabs share the strip's width equally instead of taking their text
        // width.
        commonNavigator.setAdjustMode(true);// 是否自适应所有标签实际长度，基于这一点，标题底部导航线才能正确对齐
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {

                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {

                SkinSimplePagerTitleView colorTransitionPagerTitleView = new SkinColorFlipPagerTitleView(context);
                // An 8dp bottom padding lifts the label above the 4dp indicator line drawn along
                // the bottom.
                colorTransitionPagerTitleView.setPadding(0, 0, 0, UIUtil.dip2px(context, 8.0));
                colorTransitionPagerTitleView.setText(adapter.getPageTitle(index));

                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);

                colorTransitionPagerTitleView.setNormalColorRes(R.color.theme_3B434E_with_c9cacc);
                colorTransitionPagerTitleView.setSelectedColorRes(R.color.color_e9b20a);
                // index is captured per tab, so each tab jumps to its own page. The page change is
                // then reported back to the strip through ViewPagerHelper.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 26dp width set below, centred under the
                // tab, instead of matching the tab or text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                // A 2dp radius on a 4dp-high line gives fully rounded ends.
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The two edges follow different curves during a swipe, so the line stretches and
                // then shrinks as it moves to the next tab.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors( Color.parseColor("#E9B20A"));// 指示器轨道线颜色
                return indicator;
            }
        });
        // Forwards page scroll and selection events to the indicator, so the highlighted tab and
        // the line track the current page.
        magicIndicator.setNavigator(commonNavigator);
        // 标题和导航联动,底部轨道导航线
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Reached through the debouncing listener that the view binding installs on the back button.
     */
    @OnClick({R.id.go_back_btn})
    public void onClick(View v) {

        switch (v.getId()) {

            // 返回按钮
            case R.id.go_back_btn:

                finish();
                break;
            default:

                break;
        }
    }
}
