/*
 * Hosts a vertical tab strip linked to a ViewPager of replay channels, filled from one
 * channel-list request. onCreateView binds the views and calls initView, which wires the retry
 * button and immediately calls refreshData. A successful reply with status "0" goes to setView,
 * which builds the tabs and pages and selects the starting channel. That channel is chosen by the
 * channelId argument first, then by a name passed to setIndexName, then by a fixed default channel
 * name, and falls back to the first page. setIndexName and upDate repeat the selection on the
 * loaded data without fetching again.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.DemandPageViewAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvDemandChannelBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.verticaltablayout.VerticalTabLayout;
import com.fenmevik.chinabluenews.ui.verticaltablayout.adapter.SimpleTabAdapter;
import com.fenmevik.chinabluenews.ui.verticaltablayout.widget.ITabView;
import com.fenmevik.chinabluenews.ui.verticaltablayout.widget.TabView;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

public class OnDemandFragment extends Fragment {

    @BindView(R.id.demand_tab)
    VerticalTabLayout demandTab;
    @BindView(R.id.vp_demand)
    ViewPager vpDemand;

    @BindView(R.id.loading_view_root)
    LoadingLayout loading_view_root;

    private String mCurTabText;
    /**
     * Holds the data from the last successful load. It is null until then, which setIndexName
     * checks before touching the list.
     */
    private TvDemandChannelBean.DataBean mOnDemandListItem;

    private DemandPageViewAdapter adapter;
    String mSelectedChannelId;
    private String mSelectChannelName = "";    // 传入对应页面名字

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_demand, container, false);
        ButterKnife.bind(this, view);
        initView();
        Utils.setGrayModel(view);
        return view;
    }

    private void initView() {
        loading_view_root.setOnRetryClickListener(v -> refreshData());

        demandTab.setTabMode(VerticalTabLayout.TAB_MODE_SCROLLABLE);
        demandTab.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int position) {
                String text = tabView.getTitleView().getText().toString();
                // Selecting a tab with the same title as the last one changes nothing.
                if (text.equals(mCurTabText)) {
                    return;
                }
                mCurTabText = text;
            }

            @Override
            public void onTabReselected(TabView tabView, int position) {

            }
        });
        refreshData();
    }

    /**
     * setView and upDate read the channelId argument through getArguments without a null check, so
     * instances need to be made here.
     */
    public static OnDemandFragment newInstance(String channelId) {
        OnDemandFragment fragment = new OnDemandFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty name is ignored. Before data arrives the name is only stored for setView.
     * Afterwards the first channel with that name is selected, or page 0 when none matches; for
     * example, names [A, B, C] and "C" give position 2.
     */
    public void setIndexName(String channelName) {
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        this.mSelectChannelName = channelName;
        if (mOnDemandListItem == null) {
            return;
        }
        int position = 0;
        for (int i = 0; i < mOnDemandListItem.getTvRadioReplayList().size(); i++) {
            if (!mSelectChannelName.equals(mOnDemandListItem.getTvRadioReplayList().get(i).getChannelName())) {
                continue;
            }
            position = i;
            break;
        }
        vpDemand.setCurrentItem(position);
        demandTab.setTabSelected(position);
    }

    /**
     * Tabs are built only on the first call, when the strip is empty. The pager adapter is
     * replaced on every call, and on later calls position stays 0.
     */
    public void setView(TvDemandChannelBean.DataBean onDemandListItem) {
        loading_view_root.showContent();
        mSelectedChannelId = getArguments().getString("channelId");
        int position = 0;
        mOnDemandListItem = onDemandListItem;
        if (demandTab.getTabCount() == 0) {
            // Finds the first channel matching the channelId argument, else the pending name, else
            // the default name, in that order of precedence. With no match, position stays 0.
            for (int i = 0; i < onDemandListItem.getTvRadioReplayList().size(); i++) {
                if (!TextUtils.isEmpty(mSelectedChannelId)) {
                    if (!mSelectedChannelId.equals(onDemandListItem.getTvRadioReplayList().get(i).getChannelId())) {
                        continue;
                    }
                } else if (!TextUtils.isEmpty(mSelectChannelName)) {
                    if (!mSelectChannelName.equals(onDemandListItem.getTvRadioReplayList().get(i).getChannelName())) {
                        continue;
                    }
                    // The pending name is cleared once matched, so it applies to one selection
                    // only.
                    mSelectChannelName = "";
                } else {
                    if (!"浙江卫视".equals(onDemandListItem.getTvRadioReplayList().get(i).getChannelName())) {
                        continue;
                    }
                }
                position = i;
                break;
            }
            demandTab.setTabAdapter(new SimpleTabAdapter() {
                @Override
                public int getCount() {
                    // Reads the field at call time, so the tab count follows whatever list
                    // mOnDemandListItem holds then.
                    return mOnDemandListItem.getTvRadioReplayList().size();
                }

                @Override
                public ITabView.TabTitle getTitle(int position) {
                    TvDemandChannelBean.DataBean.TvRadioReplayListBean tvRadioReplayListBean = mOnDemandListItem.getTvRadioReplayList().get(position);
                    return new ITabView.TabTitle.Builder()
                            .setContent(tvRadioReplayListBean.getChannelName())
                            .build();
                }
            });
        }


        adapter = new DemandPageViewAdapter(getChildFragmentManager(), onDemandListItem.getTvRadioReplayList());
        vpDemand.setAdapter(adapter);
        vpDemand.setOffscreenPageLimit(1);
        // Links tab taps and page swipes. The position is applied after both adapters exist, so
        // the tab and the page land on the same channel.
        demandTab.setupWithViewPager(vpDemand);
        vpDemand.setCurrentItem(position);
        demandTab.setTabSelected(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Passes visibility on to the fragment the adapter returns for the current page, but
            // only when pages exist.
            if (adapter != null && adapter.getCount() > 0) {
                Fragment item = adapter.getItem(vpDemand.getCurrentItem());
                item.setUserVisibleHint(true);
            }
        }
    }


    public void refreshData() {
        loading_view_root.showLoading();
        CztvHttpRequest.getTvDemandChannel(new JsonCallback<TvDemandChannelBean>() {
            @Override
            public void onSuccess(Response<TvDemandChannelBean> response) {
                // A reply that comes after the fragment left its activity has no pages to fill.
                if (!isAdded()) {
                    return;
                }
                // Only a body with status "0" counts as success. Any other reply, like a transport
                // error, shows the error view, whose retry calls this method again.
                if (response.body() != null && TextUtils.equals("0", response.body().getStatus())) {
                    setView(response.body().getData());
                } else {
                    loading_view_root.showError();
                }
            }

            @Override
            public void onError(Response<TvDemandChannelBean> response) {
                loading_view_root.showError();
            }
        });
    }

    public void upDate() {
        // demandTab is null before the views are bound, so calls made that early do nothing.
        if (demandTab == null) {
            return;
        }
        mSelectedChannelId = getArguments().getString("channelId");
        int position = 0;
        // Tabs exist only after setView has stored mOnDemandListItem, so this check also keeps the
        // loop off a null list.
        if (demandTab.getTabCount() != 0) {
            for (int i = 0; i < mOnDemandListItem.getTvRadioReplayList().size(); i++) {
                if (!TextUtils.isEmpty(mSelectedChannelId)) {
                    if (!mSelectedChannelId.equals(mOnDemandListItem.getTvRadioReplayList().get(i).getChannelId())) {
                        continue;
                    }
                } else if (!TextUtils.isEmpty(mSelectChannelName)) {
                    if (!mSelectChannelName.equals(mOnDemandListItem.getTvRadioReplayList().get(i).getChannelName())) {
                        continue;
                    }
                    mSelectChannelName = "";
                } else {
                    if (!"浙江卫视".equals(mOnDemandListItem.getTvRadioReplayList().get(i).getChannelName())) {
                        continue;
                    }
                }
                position = i;
                break;
            }

            vpDemand.setCurrentItem(position);
            demandTab.setTabSelected(position);
            return;
        }
    }
}
