/*
 * Shows the signed-in user's header (avatar, name, verification status, badge count) above a
 * two-page pager of the user's collection list and collection record, or a login link when nobody
 * is signed in. initView binds the views, bindData and onResume call getData when a user exists,
 * and getData wires a lazily created ChainInfoModel whose LiveData observers fill the status and
 * count labels before loadData builds the pages through addFragments. The text of the status label
 * doubles as shared state: "已认证" blocks the verification dialog and lets loadData request the
 * badge count, while "未认证" makes onResume fetch again.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.msgchain.bean.ChainListBean;
import com.fenmevik.chinabluenews.msgchain.data.ChainInfoModel;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenbefen.android.chinablue.databinding.FragmentMineTypesMedalListBinding;
import com.xinlan.utilstools.LogUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

/**
 * 藏品- 我的
 */
public class TypesMineChainListFragment extends BaseFragment {
    /**
     * Filled by the ButterKnife binding in initView and cleared on unbind, so these fields are
     * only usable while the view exists; they are public so the generated binder can assign them.
     */
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    @BindView(R.id.empty_view)
    public RelativeLayout mLoadingLayoutEmptyView;
    @BindView(R.id.user_chain_status)
    public TextView mUserChainStatus;
    @BindView(R.id.user_name)
    public TextView mUserName;
    @BindView(R.id.gologin)
    public TextView mGoLoin;
    @BindView(R.id.user_chain_score)
    public TextView mUserChainScore;
    @BindView(R.id.user_icon)
    public SkinAvatarView mUserHeader;


    /**
     * Reset to 1 on every getData call.
     */
    private int page = 1;

    /**
     * Created on the first getData call and null before it, which is why loadData checks it before
     * asking for the badge count.
     */
    ChainInfoModel mChainInfoModel;
    /**
     * Stored by setList only when the bean has at least one item, so a non-null value also means
     * its data list is non-null and non-empty.
     */
    private ChainListBean mDataList;
    private CommonPageViewAdapter mAdapter;
    private TabLayoutMediator mTabLayoutMediator;
    private FragmentMineTypesMedalListBinding mFragmentMineTypesMedalListBinding;
    /**
     * Kept from onAttach and used to inflate the custom tab views.
     */
    private Context mContext;

    public static TypesMineChainListFragment newInstance() {
        return new TypesMineChainListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Also runs from the loading layout's retry button. Once a non-empty list is cached it only
     * shows content and returns, so the fetch, the status click listener and the avatar reload are
     * skipped on those calls.
     */
    @Override
    public void bindData() {
        LogUtils.d("bindData start");
        if (mDataList != null && mDataList.getData().size() > 0) {
            mLoadingLayout.showContent();
            return;
        }
        if (NewsApplication.getUser_info() != null) {
            getData();
        }

        // Set again on each full pass; the new listener replaces the previous one.
        findViewById(R.id.user_chain_status).setOnClickListener(v -> {
            showAttestation();
        });

        if (mUserHeader != null) {
            mUserHeader.loadImageForYourSelf(true);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mFragmentMineTypesMedalListBinding = DataBindingUtil.bind(view);
        // Both data binding and ButterKnife are bound to the same root; ButterKnife has to run
        // first because the next statements use mLoadingLayout and mLoadingLayoutEmptyView.
        ButterKnife.bind(this, view);
        mLoadingLayout.setOnRetryClickListener(v -> {
            bindData();
        });
        mLoadingLayoutEmptyView.setBackgroundColor(getResources().getColor(com.crtg.emojikeyboard.R.color.trans));
        mLoadingLayout.setEmptyImage(R.mipmap.tip_no_medal);

        // Load-more and pull-to-refresh are both turned off, so this page is never paged by
        // scrolling.
        mFragmentMineTypesMedalListBinding.mainActRecyclerview.setEnableLoadMore(false);
        mFragmentMineTypesMedalListBinding.mainActRecyclerview.setEnableRefresh(false);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The badge count is requested here only when the label already reads "已认证"; the first fetch
     * usually gets it from the attestation observer instead. The pages are rebuilt either way.
     */
    private void loadData() {
        if ("已认证".equals(mUserChainStatus.getText().toString())) {
            if (mChainInfoModel != null) {
                mChainInfoModel.getMedalNumByUserId();
            }
        }

        addFragments();
    }

    /**
     * Reacts only to an empty page by showing an all-loaded toast; a non-empty bean changes
     * nothing here.
     */
    private void addMore(ChainListBean bean) {
        if (bean.getData().size() == 0)
            ToastUtils.show("已加载全部内容", mLoadingLayout.getContext());
    }

    /**
     * A null bean, null data or empty data all show the empty state and leave mDataList as it was.
     */
    private void setList(ChainListBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            mLoadingLayout.showEmpty();
            return;
        }
        mDataList = bean;

        addFragments();
    }

    /**
     * @param isVisibleToUser true  可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Signed in: refresh avatar and name, fetch again only while the label reads "未认证", and swap
     * the login link for the badge count. Signed out: hide the count and show the login link.
     */
    @Override public void onResume() {
        super.onResume();
        if (NewsApplication.getUser_info() != null) {
            if (mUserHeader != null) {
                mUserHeader.loadImageForYourSelf(true);
            }
            mUserName.setText(NewsApplication.getSname());
            if ("未认证".equals(mUserChainStatus.getText().toString()))
                getData();
            mGoLoin.setVisibility(View.GONE);
            mUserChainScore.setVisibility(View.VISIBLE);
        } else {
            mUserChainScore.setVisibility(View.GONE);
            mUserName.setText("未登录");
            mGoLoin.setVisibility(View.VISIBLE);
            // Re-set on each signed-out resume; the new listener replaces the old one.
            mGoLoin.setOnClickListener(v -> {
                OneKeyLoginActivity.start();
            });
        }
    }

    /**
     * Opens the detail route with the item's id and needUser set to true.
     */
    public void onItemClick(View view, int position, ChainListBean.DataDTO data) {

        ARouter.getInstance()
                .build("/interaction/chain_detail__activity")
                .withString("id", data.getId())
                .withBoolean("needUser", true)
                .navigation(view.getContext());
    }

    /**
     * 显示认证弹窗
     */
    private void showAttestation() {
        // An already verified user gets no dialog.
        if ("已认证".equals(mUserChainStatus.getText().toString())) {
            return;
        }
        // The cast expects this route to yield an AttestationDialogFragment; the dialog is shown
        // with the child fragment manager.
        AttestationDialogFragment dialog = (AttestationDialogFragment) ARouter.getInstance()
                .build("/news/attestation_update_dialogfragment")
                .navigation(getActivity());
        dialog.setOnDialogListener(new AttestationDialogFragment.OnDialogListener() {
            @Override
            public void dismiss(boolean confirm) {
                // Only a confirmed dialog changes the label; a cancel leaves it as it was.
                if (confirm) {
                    mUserChainStatus.setText("已认证");
                }
            }
        });
        dialog.show(getChildFragmentManager(), "attestation");
    }


    /**
     * Returns early once the fragment is detached. ViewModelProvider(this) scopes the model to
     * this fragment, and the null check makes sure the two observers are registered only once per
     * model.
     */
    private void getData() {
        if (isDetached()) {
            return;
        }
        ViewModelProvider manager = new ViewModelProvider(this);
        if (mChainInfoModel == null) {
            mChainInfoModel = manager.get(ChainInfoModel.class);

            // With the fragment as lifecycle owner, updates reach the labels only while the
            // fragment is at least started.
            mChainInfoModel.getAnswersData().observe(this, aBoolean -> {
                if (aBoolean) {
                    mUserChainStatus.setText("已认证");
                    mChainInfoModel.getMedalNumByUserId();
                } else {
                    mUserChainStatus.setText("未认证");
                }
                mUserChainStatus.setVisibility(View.VISIBLE);

            });
            mChainInfoModel.getMedalNum().observe(this, number -> {
                mUserChainScore.setText("我的徽章数量：" + number);
            });
        }
        // Each call asks for the attestation state again and rebuilds the pages through loadData.
        mChainInfoModel.getUserAttestationData();
        page = 1;
        loadData();
    }

    /**
     * 添加fragment信息
     */
    private void addFragments() {
        // The pager adapter below is created only on the first call for each view and builds a new
        // page fragment per position. Later calls rebuild only the tabs, using the new titles.
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        // The tab mediator lambda reads titles by position, so index 0 and 1 must line up with the
        // pages that createFragment returns.
        ArrayList<String> titles = new ArrayList<>(2);
        fragments.add(0, MineAllChainListFragment.newInstance());
        titles.add("数字藏品");
        fragments.add(1, MineChainRecordListFragment.newInstance());
        titles.add("藏品记录");
        if (mFragmentMineTypesMedalListBinding.mineVpMedal1.getAdapter() == null) {
            // The pager's own adapter acts as the once-per-view setup flag here. The pager itself
            // is given the FragmentStateAdapter below.
            mAdapter = new CommonPageViewAdapter(getChildFragmentManager(), fragments, titles);
            // Swiping is off, so pages change only through the tabs.
            mFragmentMineTypesMedalListBinding.mineVpMedal1.setUserInputEnabled(false);
            // The adapter follows this fragment's view lifecycle, so this may only run while the
            // view exists.
            mFragmentMineTypesMedalListBinding.mineVpMedal1.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    // Position 0 is the collection list and any other position is the record list;
                    // with an item count of 2 the positions are only 0 and 1.
                    if (position == 0) {
                        return MineAllChainListFragment.newInstance();
                    }
                    return MineChainRecordListFragment.newInstance();
                }

                @Override
                public int getItemCount() {
                    // Reads the list captured on the first call, so the page count stays 2 for the
                    // life of this adapter.
                    return fragments.size();
                }
            });
            // Registered once together with the adapter; it selects the matching tab whenever the
            // pager changes page.
            mFragmentMineTypesMedalListBinding.mineVpMedal1.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    TabLayout.Tab tabAt = mFragmentMineTypesMedalListBinding.mineTab1.getTabAt(position);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                }
            });
        }
        // The old mediator is detached before the tabs are cleared so it stops listening to the
        // pager; the new one recreates every tab.
        if (mTabLayoutMediator != null) {
            mTabLayoutMediator.detach();
        }
        // Drops the listener added by the previous call so listeners don't stack up on repeated
        // calls.
        mFragmentMineTypesMedalListBinding.mineTab1.clearOnTabSelectedListeners();
        mFragmentMineTypesMedalListBinding.mineTab1.removeAllTabs();
        // On attach the mediator creates one tab per adapter item and calls this lambda for each
        // position.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mFragmentMineTypesMedalListBinding.mineTab1, mFragmentMineTypesMedalListBinding.mineVpMedal1,
                (tab, position) -> {
                    View tabItemView = LayoutInflater.from(mContext).inflate(R.layout.item_types_medal_tablayout, null);
                    TextView tv = tabItemView.findViewById(R.id.tv_tab_item1);
                    tv.setText(titles.get(position));
                    // Styling assumes tab 0 is the selected one when the tabs are built.
                    if (position == 0) {
                        setTabTitleStatus(tv, true);
                    } else {
                        setTabTitleStatus(tv, false);
                    }
                    tab.setCustomView(tabItemView);

                }
        );
        tabLayoutMediator.attach();
        mTabLayoutMediator = tabLayoutMediator;

        // Together with the page callback this keeps tabs and pager in step. A tab selected from
        // the pager calls setCurrentItem with the page already shown, and reselection does
        // nothing, so the two don't loop.
        mFragmentMineTypesMedalListBinding.mineTab1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Expects each tab to carry the custom view set by the mediator lambda.
                TextView textView = ((TextView) (tab.getCustomView().findViewById(R.id.tv_tab_item1)));
                setTabTitleStatus(textView, true);
                mFragmentMineTypesMedalListBinding.mineVpMedal1.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = ((TextView) (tab.getCustomView().findViewById(R.id.tv_tab_item1)));
                setTabTitleStatus(textView, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * true gives the highlighted text colour and the tab background drawable; false gives white
     * text, and resource 0 clears the background.
     */
    private void setTabTitleStatus(TextView tv, boolean b) {
        if (b) {
            tv.setTextColor(Color.parseColor("#00F4FF"));
            tv.setBackgroundResource(R.drawable.medal_tab_types_item_bg);
        } else {
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setBackgroundResource(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_types_medal_list;
    }

}
