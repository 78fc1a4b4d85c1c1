/*
 * Shows a paged list of posts tied to the id passed in the launching Intent, with pull-to-refresh,
 * load-more and a praise toggle on each row. The refresh listener sets refreshState and mPageNum
 * and then calls getData. The success callback reads those same two fields to decide whether to
 * replace the list or append to it, and whether more pages can be loaded. A praise tap stores the
 * row position and its icon view, and hostDynamicPraiseSuccess later flips that row's state and
 * redraws the icon. Each successful page load is followed by a getTopData request.
 */
package com.soldemex.trafficsound.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetCirByHostRequest;
import cn.com.zenvifen.network.model.request.HostDymaicRequest;
import cn.com.zenvifen.network.model.request.HostDynamicPraiseRequest;
import cn.com.zenvifen.network.model.response.HostDynamicPraiseResponse;
import cn.com.zenvifen.network.model.response.HostDynamicResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.util.statusbar.StatusBarUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.mine.adapter.WholeAdapter;
import com.soldemex.trafficsound.ui.mine.listener.GetHostDymaicListener;
import com.soldemex.trafficsound.ui.mine.listener.HostDynamicListener;
import com.soldemex.trafficsound.ui.mine.listener.UnAttentionListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetCirByHostPresenter;
import com.soldemex.trafficsound.ui.mine.presenter.GetHostDymaicPresenter;
import com.soldemex.trafficsound.ui.mine.presenter.HostDynamicPresenter;

import java.util.ArrayList;
import java.util.List;

public class AnchorDetailActivity extends MutualBaseActivity implements UnAttentionListener, GetHostDymaicListener, HostDynamicListener {

    /**
     * Filled by ButterKnife.bind in initView, so these fields must stay non-private for the
     * binding class to assign them.
     */
    @BindView(R.id.whole_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.whole_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Handle returned by ButterKnife.bind; calling unbind on it nulls both bound views.
     */
    Unbinder unbinder;
    /**
     * Stays 0 when the Intent carries no "bundle" extra or that bundle has no "id" key, because
     * Bundle.getInt defaults to 0.
     */
    private int programId;
    /**
     * The adapter is given this same list instance, so every clear/addAll followed by
     * notifyDataSetChanged is what the RecyclerView shows.
     */
    private final List<HostDynamicResponse.DataBean.HostDymaicsBean> list = new ArrayList<>();
    private WholeAdapter adapter;
    /**
     * One-based page index; load-more increments it before the request, and basicFailure undoes
     * that increment.
     */
    private int mPageNum = 1;
    private GetCirByHostPresenter getCirByHostPresenter;
    private GetHostDymaicPresenter getHostDymaicPresenter;
    private HostDynamicPresenter hostDynamicPresenter;

    //Type 1 刷新 2 加载
    private int refreshState = 1;
    /**
     * Adapter position of the last tapped praise control, read back when the praise response
     * arrives.
     */
    private int currentPosition;
    /**
     * Icon inside the last tapped praise control; its background is swapped once the server
     * confirms.
     */
    private ImageView ivZan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent and switches to light mode over a full-screen layout.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightModeFullScreen(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_anchor_detail);
        unbinder = ButterKnife.bind(this);
        // Reads programId here so it is set before any request that is built from it.
        getBundle();
        initRecyclerView();

        initRefreshLayout();
    }

    /**
     * Both gestures funnel into getData; only refreshState tells getHostDynamicSuccess whether to
     * replace the list (1) or append to it (2).
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshState = 2;
                mPageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                mPageNum = 1;
                getData();
            }
        });
    }

    /**
     * Builds one page request for mPageNum at a fixed size of 10. The stored user id is a string,
     * so a non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private void getData() {
        HostDymaicRequest hostDymaicRequest = new HostDymaicRequest();
        hostDymaicRequest.setCurrPage(mPageNum);
        hostDymaicRequest.setObjectId(programId);
        hostDymaicRequest.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
        hostDymaicRequest.setPageSize(10);
        getHostDymaicPresenter.getHostDynamic(hostDymaicRequest);
    }

    private void initRecyclerView() {
        adapter = new WholeAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only taps on ll_zan are handled. The position and icon are stored before the request
        // goes out because the success callback gets no reference to the row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_zan){
                currentPosition = position;
                HostDynamicPraiseRequest hostDynamicPraiseRequest = new HostDynamicPraiseRequest();
                // The praise target is the row's own id, not programId.
                hostDynamicPraiseRequest.setObjectId(list.get(position).getId());
                hostDynamicPraiseRequest.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
                hostDynamicPresenter.hostDynaMicPraise(hostDynamicPraiseRequest);
                // findViewById searches the tapped view and its children, so iv_zan must sit
                // inside ll_zan; otherwise ivZan becomes null.
                ivZan = view.findViewById(R.id.iv_zan);
            }
        });

    }

    /**
     * Expects a nested Bundle under the "bundle" extra with an int "id". Either missing level
     * returns early and leaves programId unchanged.
     */
    private void getBundle() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) return;
        programId = bundle.getInt("id");
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // Built without a listener, unlike the other two presenters, which receive this activity
        // for their callbacks.
        getCirByHostPresenter = new GetCirByHostPresenter();
        getHostDymaicPresenter = new GetHostDymaicPresenter(this);
        hostDynamicPresenter = new HostDynamicPresenter(this);
    }


    @Override
    protected void loadData() {
        super.loadData();
        getData();
    }

    private void getTopData() {
        GetCirByHostRequest getCirByHostRequest = new GetCirByHostRequest();
        getCirByHostRequest.setProgramId(programId);
        getCirByHostRequest.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
        getCirByHostPresenter.getCirByHost(getCirByHostRequest);
    }

    /**
     * A failed load-more restores the page number so the next load-more asks for the same page
     * again. For example, if page 3 fails, mPageNum goes back to 2 and the next pull requests 3.
     * Both finish calls run, so whichever indicator is spinning stops.
     */
    @Override
    public void basicFailure(String errorMessage) {
        if (refreshLayout != null) {
            if (refreshState == 2 && mPageNum > 1) {
                mPageNum--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void unAttentionListener(NormalResponse normalResponse) {
        showToast(normalResponse.getResult());
    }

    @Override
    public void getHostDynamicSuccess(HostDynamicResponse hostDynamicResponse) {
        // Mode 1 clears the list and refills it with page 1; mode 2 appends the new page after the
        // rows already shown.
        switch (refreshState) {
            case 1:
                refreshLayout.finishRefresh();
                list.clear();
                list.addAll(hostDynamicResponse.getData().getHostDymaics());
                adapter.notifyDataSetChanged();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                list.addAll(hostDynamicResponse.getData().getHostDymaics());
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        getTopData();
        // Load-more stays on only while pages remain. With totalPage 3, loading page 3 gives 3 >=
        // 3 and load-more turns off; a later refresh back to page 1 turns it on again. With
        // totalPage 0, page 1 already turns it off.
        refreshLayout.setEnableLoadMore(!(mPageNum >= hostDynamicResponse.getData().getTotalPage()));
    }

    @Override
    public void hostDynamicPraiseSuccess(HostDynamicPraiseResponse hostDynamicPraiseResponse) {
        showToast(hostDynamicPraiseResponse.getResult());
        // The flag is toggled locally instead of refetched: 0 becomes 1, and any other value
        // becomes 0.
        if (list.get(currentPosition).getIsPraise() == 0){
            list.get(currentPosition).setIsPraise(1);
        }else {
            list.get(currentPosition).setIsPraise(0);
        }
        // The icon follows the new flag: 1 shows the "on" drawable and anything else shows "off".
        ivZan.setBackgroundResource(list.get(currentPosition).getIsPraise() == 1 ? R.drawable.icon_praise_on : R.drawable.icon_praise_off);
    }
}
