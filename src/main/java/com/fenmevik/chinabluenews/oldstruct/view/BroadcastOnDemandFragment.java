/*
 * Shows the on-demand channels as tabs over a ViewPager. Creating the view makes an
 * OnDemandPresenter for this fragment and requests the channel list through it. The result comes
 * back in setView, which adds tabs only when none exist, sets a pager adapter built from the
 * channels and selects the channel flagged "1". A no-network result is passed to the showNoData
 * listener, which must be set beforehand, and refreshData repeats the request.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.oldstruct.adapter.BroadcastOnDemandPageViewAdapter;
import com.fenmevik.chinabluenews.oldstruct.api.BroadcastChannelListApi;
import com.fenmevik.chinabluenews.oldstruct.contract.OnDemandContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OnDemandListItem;
import com.fenmevik.chinabluenews.oldstruct.presenter.OnDemandPresenter;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

/**
 * 点播
 *
 */
public class BroadcastOnDemandFragment extends Fragment implements OnDemandContract.View {


    private OnDemandPresenter mPresenter;
    private OnDemandListItem mOnDemandListItem;
    private BroadcastOnDemandPageViewAdapter adapter;
    private String mCurTabText;
    /**
     * Set through setMshowNoData; showNoNetWork calls it without a check.
     */
    private showNoData mshowNoData;
    @BindView(R.id.demand_tab)
    TabLayout demandTab;
    @BindView(R.id.vp_demand)
    ViewPager vpDemand;


    public BroadcastOnDemandFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mPresenter =  new OnDemandPresenter(this);
        getDemandListData();
        demandTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        demandTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the text of a newly selected tab in mCurTabText; selecting a tab whose
                // text is unchanged returns early.
                if (tab.getText().toString().equals(mCurTabText)) {
                    return;
                }
                mCurTabText = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }




    public static BroadcastOnDemandFragment newInstance() {
        return new BroadcastOnDemandFragment();
    }


    @Override
    public void setView(OnDemandListItem obj) {
        mOnDemandListItem = obj;
        int currPage = 0;
        // Tabs and currPage are only worked out when the tab layout is empty, so on a refresh this
        // loop is skipped and currPage stays 0.
        if (demandTab.getTabCount() == 0) {
            for (int i = 0; i < mOnDemandListItem.getChannels().size(); i++) {
                OnDemandListItem.ChannelsBean channelsBean = mOnDemandListItem.getChannels().get(i);
                // getIsSelected must be non-null. If several channels are flagged, the last one
                // wins; for example, flags 0,1,1 give currPage 2.
                if( channelsBean.getIsSelected().equals("1")){
                    currPage = i;
                }
                demandTab.addTab(demandTab.newTab().setText(channelsBean.getName()), false);
            }
        }
        // A new adapter is built on every result; the tab layout is then linked to the pager, the
        // chosen page is shown and its tab is selected.
        adapter = new BroadcastOnDemandPageViewAdapter(getChildFragmentManager(), mOnDemandListItem.getChannels());
        vpDemand.setAdapter(adapter);
        demandTab.setupWithViewPager(vpDemand);
        vpDemand.setCurrentItem(currPage);
        TabLayout.Tab currTab = demandTab.getTabAt(currPage);
        if (currTab != null) {
            currTab.select();
        }

    }

    @Override
    public void showNoNetWork() {
        mshowNoData.onShowNodata();

    }

    /**
     * Host callback for the no-network case.
     */
    interface showNoData {
        void onShowNodata();
    }

    public void setMshowNoData(showNoData mshowNoData) {
        this.mshowNoData = mshowNoData;
    }



    public void refreshData() {
        getDemandListData();
    }

    private void getDemandListData() {
        // A new api object is built for each request.
        final BroadcastChannelListApi api = new BroadcastChannelListApi();
        mPresenter.LoadOnDemandData(api);
    }

}
