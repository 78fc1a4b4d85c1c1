/*
 * Shows the AI short-video rank page: a recycler list whose rows drive the host activity's video
 * player through a BlueNewsListController. initView inflates the data-bound layout, and
 * onViewCreated builds the controller, the adapter and the footer wrapper. bindData starts the
 * request; on success it fills the list and, after a short delay, clicks the first row to start
 * playback. The player is looked up from the host activity on each use, so it may be null while
 * detached.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.FragmentBlueAiHotPlayRankBinding;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.soldemex.trafficsound.R;

public class HotAiPlayRankFragment extends BaseFragment {

    /**
     * Holds the refresh, recyclerView and loading views; it is null until initView runs.
     */
    FragmentBlueAiHotPlayRankBinding binding;
    /**
     * Tracks the playing row position and receives row clicks and row attach and detach events.
     */
    BlueNewsListController mBlueNewsListController;
    HotAiPlayRankAdapter adapter;
    /**
     * Wraps adapter so a footer can be appended; change notifications go through the wrapper.
     */
    WrapAdapter<RecyclerView.Adapter> mWrapAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from getLayoutId and is inflated without attaching to container, as a
        // fragment view must be.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        ARouter.getInstance().inject(this);
        return binding.getRoot();

    }

    /**
     * Exposes the binding so the activity's float button can reach recyclerView.
     */
    public FragmentBlueAiHotPlayRankBinding getRoot() {
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pausing when the page is hidden stops the shared player while another page is shown.
        if (!isVisibleToUser && getPlayer() != null) {
            getPlayer().onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private SuperPlayerView getPlayer() {
        // Returns null when detached or when the host has no video status listener; the cast
        // assumes the host is a BaseActivity.
        if (getActivity() != null && ((BaseActivity) getActivity()).getVideoStatusListen() != null) {
            return ((BaseActivity) getActivity()).getVideoStatusListen().getPlayer();
        } else {
            return null;
        }
    }


    private void initViews() {

        if (getPlayer() != null) {
            // A full-screen click opens the row that is playing. The controller is created after
            // this listener but is read only at click time, and an out-of-range position or a bad
            // cast is swallowed.
            getPlayer().setonAiRankFullScreenClickListener(new SuperPlayerView.onAiRankFullScreenClickListener() {
                @Override
                public void onClick() {
                    if (mBlueNewsListController != null) {
                        try {
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) adapter.getData().get(mBlueNewsListController.getPlayingPos());
                            StartNewsActivityUtils.StartNewsActivity(getActivity(), bean);
                        } catch (Exception ex) {

                        }

                    }
                }
            });
        }

        // Passes in the activity's video status listener, so playback here uses the activity's
        // player.
        mBlueNewsListController = new BlueNewsListController(getContext(), ((BaseActivity) getActivity()).getVideoStatusListen());
        mBlueNewsListController.setRefreshView(binding.refresh);
        mBlueNewsListController.setRecyclerView(binding.recyclerView);

        // The controller is told whenever a row attaches to or detaches from the list.
        binding.recyclerView.addOnChildAttachStateChangeListener(mBlueNewsListController);
        // Retry shows the spinner again and repeats the request.
        binding.loading.setOnRetryClickListener(v -> {
            binding.loading.showLoading();
            binding.loading.setVisibility(View.VISIBLE);
            requestData();
        });
        adapter = new HotAiPlayRankAdapter(getActivity(), R.layout.item_ai_hot_play_rank);
        // Set before the adapter is attached, so every holder gets the controller as its click
        // listener.
        adapter.setIBindingItemClickListener(mBlueNewsListController);
        mWrapAdapter = new WrapAdapter<RecyclerView.Adapter>(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mWrapAdapter);

    }


    private void requestData() {
        CztvHttpRequest.getBmShortVideo(new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                // Drops the response if the fragment or its activity is gone, since the binding
                // would no longer be on screen.
                if (HotAiPlayRankFragment.this.isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed())
                    return;
                // A status of "0" marks success; anything else, or a missing body, shows the error
                // state with its retry action.
                if (response == null || response.body() == null || !TextUtils.equals("0", response.body().getStatus())) {
                    binding.loading.showError();
                    return;
                }
                // Only the first node's contents are shown; no data, no nodes or an empty first
                // node shows the empty state.
                if (response.body().getData() == null || response.body().getData().getNodeList() == null || response.body().getData().getNodeList().size() == 0 || response.body().getData().getNodeList().get(0).getContents() == null || response.body().getData().getNodeList().get(0).getContents().size() == 0) {
                    binding.loading.showEmpty();
                    return;
                } else {
                    binding.loading.showContent();
                    binding.loading.setVisibility(View.GONE);
                }
                // Appends rather than replaces, so rows from an earlier success stay in the list.
                adapter.getData().addAll(response.body().getData().getNodeList().get(0).getContents());
                mWrapAdapter.notifyDataSetChanged();

                // A footer is inflated on each success but added only while none exists, so the
                // list ends with a single footer.
                View viewfoot = LayoutInflater.from(HotAiPlayRankFragment.this.getActivity()).inflate(R.layout.item_rank_foot, null);
                if (mWrapAdapter.getFootersCount() == 0) {
                    mWrapAdapter.addFooterView(viewfoot);
                }
                // Auto-play the first item once the list has been laid out
                binding.recyclerView.postDelayed(() -> {
                    try {
                        // Auto-plays only while this page is the visible one. If row 0 has not
                        // been laid out within the 500 ms delay, the lookup fails and the failure
                        // is swallowed, so nothing plays.
                        if (getUserVisibleHint()) {
                            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                            HotAiPlayRankHolder viewHolder = (HotAiPlayRankHolder) binding.recyclerView.getChildViewHolder(layoutManager.findViewByPosition(0));
                            viewHolder.performItemClickListener();
                        }
                    } catch (Exception exex) {
                    }

                }, 500);
            }
        });
    }

    /**
     * Restarts playback from the first row. It releases the shared player and sets the
     * controller's playing position to -1, then, if this page is visible, clicks row 0 as a user
     * tap would. Any failure, such as a detached host, is swallowed.
     */
    public void setItemClickFirst() {
        try {
            ((BaseActivity) getActivity()).getVideoStatusListen().getPlayer().releasePlayer();
            mBlueNewsListController.setPlayingPos(-1);
            if (getUserVisibleHint()) {
                if (mBlueNewsListController != null && mBlueNewsListController.getPlayingPos() == 0) {

                } else {
                    RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                    HotAiPlayRankHolder viewHolder = (HotAiPlayRankHolder) binding.recyclerView.getChildViewHolder(layoutManager.findViewByPosition(0));
                    viewHolder.performItemClickListener();
                }

            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void bindData() {
        requestData();
    }

    @Override
    protected int getLayoutId() {
        // Also used by initView to choose the layout to inflate.
        return R.layout.fragment_blue_ai_hot_play_rank;
    }
}
