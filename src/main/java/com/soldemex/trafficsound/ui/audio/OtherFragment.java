/*
 * Shows one voice column's packages in a list that is filled a page of ten at a time from
 * GetVoicePackageListPresenter, with pull-to-refresh and load-more. pageNum is shared state across
 * the flow. The refresh listener resets it or advances it, getData sends it, the success callback
 * uses it to decide between replacing and appending, and the failure callback rolls a failed
 * load-more back. The first fetch waits for the first resume rather than view creation. Tapping a
 * row opens AudioPlayActivity for that package.
 */
package com.soldemex.trafficsound.ui.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.network.model.request.VoicePackageListRequest;
import cn.com.zenvifen.network.model.response.VoicePackageListResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.audio.listener.GetVoicePackageListListener;
import com.soldemex.trafficsound.ui.audio.presenter.GetVoicePackageListPresenter;
import com.soldemex.trafficsound.ui.audio.presenter.OtherAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One audio column other than the first: its voice packages ten per page; a tap plays the package.
 */
public class OtherFragment extends BaseLazyFragment implements GetVoicePackageListListener {

    /**
     * Backs the adapter directly, so every change here must be followed by notifyDataSetChanged,
     * as the success callback does.
     */
    private final List<VoicePackageListResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private OtherAdapter adapter;
    private GetVoicePackageListPresenter presenter;
    private int voiceColumnId;
    /**
     * One-based page last requested; page 1 means the list is being replaced rather than extended.
     */
    private int pageNum = 1;
    /**
     * Set on the first resume so the initial fetch happens once; later loads come only from
     * refresh and load-more.
     */
    private boolean isAddData = false;

    public static OtherFragment newInstance(String id) {
        OtherFragment fragment = new OtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_other;
    }

    @Override
    protected void initView(View view) {
        // Integer.parseInt throws NumberFormatException if the "id" argument is null or not a
        // decimal integer, so callers must pass a numeric string.
        if (getArguments() != null)
            voiceColumnId = Integer.parseInt(getArguments().getString("id"));
        presenter = new GetVoicePackageListPresenter(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        adapter = new OtherAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, v, position) -> {
            // Rapid repeated taps are ignored so only one player screen opens.
            if (MultipleClicksUtil.isShortClick()) return;
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(position).getId());
            bundle.putInt("from_type", 5);
            bundle.putInt("column_id", voiceColumnId);
            startActivity(new Intent(getActivity(), AudioPlayActivity.class).putExtras(bundle));
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; basicFailure steps it back if this page fails.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the success callback clear the list before adding.
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Guards the initial fetch so resuming the fragment again does not reload or duplicate
        // rows.
        if (!isAddData) {
            isAddData = true;
            getData();
        }
    }

    private void getData() {
        VoicePackageListRequest request = new VoicePackageListRequest();
        request.setVoiceColumnId(voiceColumnId);
        request.setPageNum(pageNum);
        request.setPageSize(10);
        presenter.getVoicePackageList(request);
    }

    @Override
    public void getVoicePackageSuccess(VoicePackageListResponse response) {
        // The response can arrive after the view is gone; without views there is nothing to
        // update.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Checked after the request returns, so a refresh replaces the rows while a load-more
        // keeps them.
        if (pageNum == 1) list.clear();
        if (response.getData() != null && response.getData().getData() != null) {
            list.addAll(response.getData().getData());
            // Load-more stays on while fewer rows are held than the server total. For example,
            // with a total of 23, page 3 brings the list to 23 and load-more switches off.
            refreshLayout.setEnableLoadMore(list.size() < response.getData().getTotal());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void basicFailure(String prompt) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // page 1 is never lowered.
        if (pageNum > 1) pageNum--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
