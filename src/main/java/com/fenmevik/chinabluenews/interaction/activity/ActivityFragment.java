/*
 * Shows a tabbed list of activities above an ad banner. onCreateView binds the views and calls
 * initView. initView builds four ActivityListFragment pages, one per tab, styles the tabs, puts
 * the first page into the layFrame container and then requests banner data. Selecting a tab swaps
 * the child page and restyles the old and new tabs, with mPageIndex and mLastIndex tracking the
 * shown and previous positions. A banner reload rebuilds pages only when the fetched list differs
 * from the shown one, and keeps the page in view at normal scale while the others stay enlarged.
 */
package com.fenmevik.chinabluenews.interaction.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.AppBaseFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.MeAdListEntity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView;
import com.fenmevik.chinabluenews.utils.ScaleBannerAnimationUtils;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.widget.shapeview.layout.ShapeRelativeLayout;

/**
 * Pages are swapped with replace, so only the selected list page is attached to layFrame at a
 * time; create instances through newInstance, because onCreate reads the arguments without a null
 * check.
 */
public class ActivityFragment extends AppBaseFragment {

    @BindView(R.id.fragment_tv_tablayoutId)
    TabLayout tabLayout;

    /**
     * Position of the tab whose page is shown; it starts at -1 so that the first tab selection
     * always differs from it and triggers a swap.
     */
    private int mPageIndex = -1;
    /**
     * Position of the tab styled as selected before the latest switch; it starts at 0 to match the
     * page that setDefaultFragment shows.
     */
    private int mLastIndex;
    /**
     * One list page per tab, in the same order as titles; a tab position indexes into both.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>(6);
    /**
     * Tab labels, indexed by the same position as mFragments; there must be at least as many
     * titles as pages.
     */
    public String[] titles = new String[]{"进行中", "未开始", "今年活动", "全部活动"};
    /**
     * Typefaces that setTabTitleStatus gives to selected and unselected tab text.
     */
    private Typeface medium;
    private Typeface regular;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        // Binding must come before initView, which uses tabLayout and the banner views.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        // onCreateView can run again on the same instance, so clearing the list and resetting the
        // indices stops pages from an earlier view from piling up.
        mFragments.clear();
        mPageIndex = -1;
        mLastIndex = 0;
        // Each page gets its own request path; the first three differ only in the type parameter,
        // and the fourth uses the unfiltered endpoint.
        mFragments.add(ActivityListFragment.newInstance("api/activitiesWithType?type=2&appKey=YOUR_APP_KEY"));//进行中的活动
        mFragments.add(ActivityListFragment.newInstance("api/activitiesWithType?type=1&appKey=YOUR_APP_KEY"));//未开始的活动
        mFragments.add(ActivityListFragment.newInstance("api/activitiesWithType?type=5&appKey=YOUR_APP_KEY"));//今年活动
        mFragments.add(ActivityListFragment.newInstance("api/activities?appKey=YOUR_APP_KEY"));//全部活动
        // Builds one custom tab view per page; only position 0 starts in the selected style,
        // matching the default page.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_activity_list_tablayout, null);
            CustomSkinTextView tabTextView = tabView.findViewById(R.id.tv_tab_item);
            tabTextView.setText(titles[i]);
            ShapeRelativeLayout layout = tabView.findViewById(R.id.tv_tab_item_bg);
            if (i == 0) {
                setTabTitleStatus(tabTextView, layout, true);
            } else {
                setTabTitleStatus(tabTextView, layout, false);
            }
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }


        // The listener is added after the tabs, so adding them triggers no swap; only a change of
        // selection acts, and unselect and reselect do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    // Example: from the start, tapping tab 2 sets mPageIndex to 2, swaps page 0
                    // for page 2, restyles tab 0 as unselected and tab 2 as selected, and sets
                    // mLastIndex to 2.
                    if (mPageIndex != tab.getPosition()) {
                        mPageIndex = tab.getPosition();
                        //替换fragment
                        updateFragment(mFragments.get(mLastIndex), mFragments.get(mPageIndex));
                        CustomSkinTextView tabTextView = tabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.tv_tab_item);
                        ShapeRelativeLayout layout = tabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.tv_tab_item_bg);
                        setTabTitleStatus(tabTextView, layout, false);
                        CustomSkinTextView curTextView = tabLayout.getTabAt(mPageIndex).getCustomView().findViewById(R.id.tv_tab_item);
                        ShapeRelativeLayout cruLayout = tabLayout.getTabAt(mPageIndex).getCustomView().findViewById(R.id.tv_tab_item_bg);
                        setTabTitleStatus(curTextView, cruLayout, true);
                        // Saving the position here makes the next switch restyle this tab and hide
                        // its page.
                        mLastIndex = mPageIndex;
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //设置默认Fragment
        setDefaultFragment();

        // Banner data is requested each time the view is built.
        refreshBannerView();

    }

    private void setDefaultFragment() {
        // The child fragment manager ties the pages to this fragment; commit is asynchronous, so
        // the page appears once the transaction runs.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.layFrame, mFragments.get(0));
        transaction.commit();
    }

    /**
     * 切换fragment展示
     */
    private void updateFragment(Fragment from, Fragment to) {
        // Replace removes whatever page was in layFrame; the hints then mark the new page as
        // visible and the old one as hidden.
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.layFrame, to).commit();
        to.setUserVisibleHint(true);
        from.setUserVisibleHint(false);
    }

    /**
     * Selected tabs get white text, the medium typeface, a fixed fill and a transparent stroke.
     * Unselected tabs get the theme text colour and a fill and stroke chosen by night mode. Each
     * builder change is followed by intoBackground so that it reaches the layout's background.
     */
    private void setTabTitleStatus(CustomSkinTextView textView, ShapeRelativeLayout layout, boolean isSelect) {
        if (isSelect) {
            textView.setSkinTextColorResource(R.color.white);
            textView.setTypeface(medium);
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#5F8EDA")).intoBackground();
            layout.getShapeDrawableBuilder().setStrokeColor(Color.TRANSPARENT).intoBackground();
        } else {
            textView.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            textView.setTypeface(regular);
            if (ThemeManager.getInstance().isShowingNightMode()) {
                layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1D1E20")).intoBackground();
                layout.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#5B5C5F")).intoBackground();
            } else {
                layout.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                layout.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#D9D9D9")).intoBackground();
            }
        }
    }

    /**
     * Stores the path under the agrs1 key, which onCreate reads back.
     */
    public static ActivityFragment newInstance(String path) {
        ActivityFragment fragment = new ActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Visibility hints for this fragment are ignored; only the child pages get hints, from
     * updateFragment.
     */
    @Override
    protected void onUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the path stored by newInstance into the inherited fragmentTitle.
        String path = getArguments().getString("agrs1");
        fragmentTitle = path;
    }

    @BindView(R.id.fragment_activity_bannerId)
    MzBannerView2 bannerView2;
    @BindView(R.id.fragment_activity_constraintLayoutId)
    ConstraintLayout bannerItemView;

    /**
     * Position of the banner page shown at normal scale; it is set after the pages are built and
     * updated on each page change.
     */
    int preBannerPosition;

    private void refreshBannerView() {
        // When nothing has been loaded yet, the banner area is hidden before the request, so an
        // empty banner never shows while waiting.
        int bannerCount0 = bannerView2.getAdapter() == null ? 0 : bannerView2.getAdapter().getCount();

        if (bannerCount0 == 0) {
            bannerItemView.setVisibility(View.GONE);
        }
        CztvHttpRequest.getMeAdList("2", new JsonCallback<MeAdListEntity>() {
            @Override
            public void onSuccess(Response<MeAdListEntity> response) {
                // The response can arrive after the fragment has left its activity or its views
                // were unbound, so the callback returns early in that case.
                if (isDetached() || getActivity() == null || bannerView2 == null) {
                    return;
                }
                // Only a body whose status is "0" and that holds at least one item counts;
                // anything else leaves the banner as it was.
                if (response == null || response.body() == null || !TextUtils.equals("0", response.body().getStatus()) || response.body().getData() == null || response.body().getData().size() <= 0) {
                    return;
                }
                bannerItemView.setVisibility(View.VISIBLE);

                List<MeAdListEntity.DataDTO> data = response.body().getData();
                boolean isReset = false;
                // Rebuilds when nothing is shown yet; otherwise the two lists are compared item by
                // item.
                if (bannerView2.getAdapter() == null || bannerView2.getAdapter().getDatas() == null || bannerView2.getAdapter().getDatas().size() <= 0) {
                    isReset = true;
                } else {
                    List<MeAdListEntity.DataDTO> datas = bannerView2.getAdapter().getDatas();
                    boolean flag = false;
                    // The lists match only when the sizes are equal and every position has the
                    // same banner URL, id and link. Example: three shown items and three fetched
                    // items, with the second link different, leave flag false and force a rebuild.
                    if (datas.size() == data.size()) {
                        flag = true;
                        for (int i = 0; i < datas.size(); i++) {
                            MeAdListEntity.DataDTO oldItem = data.get(i);
                            MeAdListEntity.DataDTO newItem = datas.get(i);
                            if (!(newItem.getBannerUrl().equals(oldItem.getBannerUrl()) && newItem.getId() == oldItem.getId() && TextUtils.equals(newItem.getLinkUrl(), oldItem.getLinkUrl()))) {
                                flag = false;
                            }
                        }
                    }
                    if (!flag) {
                        isReset = true;
                    }
                }
                // Unchanged data keeps the existing pages and only restarts autoplay.
                if (!isReset) {
                    if (bannerView2 != null) {
                        bannerView2.start();
                    }
                    return;
                }
                // Old listeners are removed before the new one is added below, so repeated
                // rebuilds do not stack scale animations.
                bannerView2.getViewPager().clearOnPageChangeListeners();
                bannerView2.setIndicatorVisible(true);

                bannerView2.getViewPager().setClipChildren(true);
                // A click opens the link of the item at that position in this response's list.
                bannerView2.setBannerPageClickListener((view, position) -> {
                    if (data != null && data.size() > position) {
                        UrlUtil.decodeUrl(getActivity(), data.get(position).getLinkUrl());
                    }

                });
                // Each page's image is loaded stretched and enlarged to 1.5 times; the posted task
                // below returns the current page to normal size.
                bannerView2.setPages(data, new MZHolderCreator<MZViewHolder<MeAdListEntity.DataDTO>>() {
                    @Override
                    public MZViewHolder<MeAdListEntity.DataDTO> createViewHolder() {
                        return new MZViewHolder<MeAdListEntity.DataDTO>() {
                            private SkinMaskImageView mImageView;

                            @Override
                            public View createView(Context context) {
                                View view = LayoutInflater.from(context).inflate(R.layout.item_me_activity, null);
                                mImageView = view.findViewById(R.id.item_me_activity_imgId);
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return view;
                            }

                            @Override
                            public void onBind(Context context, int position, MeAdListEntity.DataDTO dataDTO) {
                                GlideUtil.loadImage(context, dataDTO.getBannerUrl(), mImageView);
                                mImageView.setScaleX(1.5f);
                                mImageView.setScaleY(1.5f);
                            }

                        };
                    }
                });

                // the current page is shown at normal size, the others stay enlarged
                bannerView2.getViewPager().post(() -> {
                    // Posting waits until the pager has laid out, so the current page's view is
                    // registered; a missing or collected view lands in the catch and leaves every
                    // page enlarged.
                    try {
                        int fPosition = bannerView2.getViewPager().getCurrentItem();
                        SparseArray<WeakReference<View>> views = bannerView2.getAdapter().getRegisteredViews();
                        ImageView imageView = (ImageView) views.get(fPosition).get().findViewById(R.id.item_me_activity_imgId);
                        imageView.setScaleX(1.0f);
                        imageView.setScaleY(1.0f);
                        preBannerPosition = fPosition;
                    } catch (Exception ex) {

                    }
                });

                bannerView2.addPageChangeListener(new MzBannerView2.OnCustomPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int newState) {
                    }

                    @Override
                    public void onPageScrolled(int position, float arg1, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position, int preBannerPosition) {
                        // The parameter preBannerPosition hides the field of the same name. reduce
                        // runs on the view at the parameter's position and expand on the view at
                        // the field's position, each with that item's id; the field then takes the
                        // parameter's value. A missing view or item is caught and ignored.
                        try {
                            SparseArray<WeakReference<View>> preViews = bannerView2.getAdapter().getRegisteredViews();
                            ScaleBannerAnimationUtils.reduce((ImageView) preViews.get(preBannerPosition).get().findViewById(R.id.item_me_activity_imgId),
                                    ((MeAdListEntity.DataDTO) bannerView2.getAdapter().getItemData(preBannerPosition)).getId());
                            ScaleBannerAnimationUtils.expand((ImageView) preViews.get(ActivityFragment.this.preBannerPosition).get().findViewById(R.id.item_me_activity_imgId),
                                    ((MeAdListEntity.DataDTO) bannerView2.getAdapter().getItemData(ActivityFragment.this.preBannerPosition)).getId());
                            ActivityFragment.this.preBannerPosition = preBannerPosition;
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onError(Response<MeAdListEntity> response) {
                // On failure the banner area is hidden only when no pages were loaded before, so
                // an earlier banner stays visible.
                if (isDetached() || getActivity() == null || bannerView2 == null) {
                    return;
                }
                int bannerCount = bannerView2.getAdapter() == null ? 0 : bannerView2.getAdapter().getCount();

                if (bannerCount == 0) {
                    bannerItemView.setVisibility(View.GONE);
                }
            }
        });
    }
}
