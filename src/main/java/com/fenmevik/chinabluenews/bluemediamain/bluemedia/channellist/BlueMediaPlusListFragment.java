/*
 * A two-pane channel browser. loadData creates the presenter and asks it to refresh. The presenter
 * calls back setBlueMediaPlusChannel, which builds one left-column button per named channel, and
 * setChannelListAdapter, which fills the right-hand list. Pressing a left button restyles it as
 * the selection, asks the presenter for that channel's node list and remembers the channel id so
 * onResume can fetch it again. Tapping a right-hand row opens the detail screen only when the
 * follow status is "1" or "2".
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppBaseFragment;
import com.fenmevik.chinabluenews.bluemediamain.bean.DiscoverEntity;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean.BlueMediaPlusChannel;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.utils.BlueUtils;
import com.zenbefen.android.chinablue.databinding.BlueDiscoverCategoryBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class BlueMediaPlusListFragment extends BlueAppBaseFragment<BlueDiscoverCategoryBinding> implements BlueMediaPlusContract.View {

    protected BaseActivity mBaseActivity;

    private LinearLayout mDiscoverMoreLeftRoot;
    private RecyclerView mChannelList;
    private Button mSelectedView;
    /**
     * Font for unselected left buttons, paired with 14sp; created from bundled assets in initView.
     */
    Typeface mNormalTypeface;
    /**
     * Font for the selected left button, paired with 16sp.
     */
    Typeface mSelecledTypefacel;
    public BlueMediaPlusListPresenter mPresenter;
    /**
     * Channel id of the last pressed left button, or null until one is pressed.
     */
    private String mSelectUrl;


    public static BlueMediaPlusListFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        BlueMediaPlusListFragment blueMediaPlusListFragment = new BlueMediaPlusListFragment();
        blueMediaPlusListFragment.setArguments(bundle);
        return blueMediaPlusListFragment;
    }

    @Override
    protected void initView() {
        // The binding's loading view becomes the root container; the inflated two-pane layout is
        // later set as its content.
        mRootLayout = mDataBinding.baseLoadingView;
        super.initView();
        View root = LayoutInflater.from(getContext()).inflate(R.layout.blue_media_plus_more, null);

        mDiscoverMoreLeftRoot = root.findViewById(R.id.blue_discover_root);
        mChannelList = root.findViewById(R.id.discover_right);
        initChannelList();
        mRootLayout.setContentView(root);
        mNormalTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/FZBIAOYSJW.TTF");
        mSelecledTypefacel = Typeface.createFromAsset(getContext().getAssets(), "fonts/FZCYSJW.TTF");
    }

    private void initChannelList() {
        mChannelList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

    }

    @Override
    public void setBlueMediaPlusChannel(BlueMediaPlusChannel blueMediaPlusChannel) {
        showContentView();
        // Only the first entry with a name is clicked automatically, so one button starts selected
        // and its nodes load at once. Entries with an empty name are skipped and do not use up the
        // flag.
        boolean firstClick = true;
        for (BlueMediaPlusChannel.DataBean.BroadcastChannelListBean discoverListEntity : blueMediaPlusChannel.getData().getBroadcastChannelList()) {
            if (TextUtils.isEmpty(discoverListEntity.getChannelName())) {
                continue;
            }

            View leftChildView = LayoutInflater.from(getContext()).inflate(R.layout.blue_media_plus_channel_left_item, null);
            Button leftChildButton = leftChildView.findViewById(R.id.discover_left_name);

            leftChildButton.setText(BlueUtils.applyRules(discoverListEntity.getChannelName()));

            leftChildButton.setTag(discoverListEntity);
            leftChildButton.setOnClickListener(v -> {
                TextView textView = (TextView) v;
                // Restores the previous selection to the normal font at 14sp before enlarging the
                // new one. Pressing B after A reverts A and leaves only B at 16sp.
                if (mSelectedView != null) {
                    mSelectedView.setSelected(false);
                    mSelectedView.setTypeface(mNormalTypeface);
                    mSelectedView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                }
                mSelectedView = (Button) v;

                mSelectedView.setTypeface(mSelecledTypefacel);
                mSelectedView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                textView.setSelected(true);

                // The bean stored as the button's tag at creation identifies which channel to
                // load.
                BlueMediaPlusChannel.DataBean.BroadcastChannelListBean entity = (BlueMediaPlusChannel.DataBean.BroadcastChannelListBean) v.getTag();
                mPresenter.getDiscoverNodeList(entity.getChannelId());
                mSelectUrl = entity.getChannelId();

            });
            if (firstClick) {
                // This fires before addView, so the first button is selected and its request sent
                // while it is still detached.
                leftChildButton.performClick();
                firstClick = false;
            }

            // Buttons are appended in response order, skipping nameless entries.
            mDiscoverMoreLeftRoot.addView(leftChildView);
        }
    }

    @Override
    public void setChannelListAdapter(BlueMediaPlusChannelListAdapter blueMediaPlusChannelListAdapter) {
        mChannelList.setAdapter(blueMediaPlusChannelListAdapter);
        // Each call installs a new listener on the adapter it is given.
        blueMediaPlusChannelListAdapter.setOnItemClickListener((view, position, item) -> {
            BlueMediaPlusChannel.DataBean.BroadcastChannelListBean broadcastChannelListBean = item;
            // Rows without a channel id do nothing. Any follow status other than "1" or "2" shows
            // a "not yet joined, stay tuned" toast instead of navigating.
            if (TextUtils.isEmpty(broadcastChannelListBean.getChannelId())) {
                return;
            }
            if (!"1".equals(broadcastChannelListBean.getFollowStatus()) && !"2".equals(broadcastChannelListBean.getFollowStatus())) {
                ToastUtil.showShort(getContext(), "还未入驻，敬请期待...");
                return;
            }
            DispatchActivity.launchBlueMediaPlusDetailListActivity(broadcastChannelListBean.getChannelId(), broadcastChannelListBean.getChannelName(),
                    broadcastChannelListBean.getChannelDesc(), broadcastChannelListBean.getChannelLogo(), broadcastChannelListBean.getIsVip(),
                    view.getContext()
            );
        });
    }

    @Override
    public void noDiscoverChannelEnity() {

    }


    @Override
    public void showDiscoverChannelEnity() {

    }

    @Override
    public void setDiscoverEntity(DiscoverEntity discoverEntity) {

    }


    /**
     * Does nothing until loadData has created the presenter.
     */
    public void refresh() {
        if (mPresenter != null) {
            mPresenter.onRefresh();
        }
    }

    @Override
    public void noDiscoverEnity() {
        showEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected channel's nodes on return to the screen. While no button has been
        // pressed, mSelectUrl is empty and nothing is requested.
        if (mPresenter != null && !TextUtils.isEmpty(mSelectUrl)) {
            mPresenter.getDiscoverNodeList(mSelectUrl);
        }
    }

    @Override
    public void showView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.blue_discover_category;
    }

    /**
     * The presenter exists only from here on, which is why refresh and onResume check it for null.
     */
    @Override
    protected void loadData() {
        mPresenter = new BlueMediaPlusListPresenter(this);
        mPresenter.onRefresh();
    }

    @Override
    protected void onTry() {
    }


}
