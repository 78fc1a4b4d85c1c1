/*
 * Shows a paged, pull-to-refresh list of one official account's videos. initView binds views,
 * creates the presenter, sets up the adapter and refresh listeners, and reads the account id from
 * the arguments. The first time the fragment resumes, it starts an automatic refresh. Refresh and
 * load-more set refreshState and pageNum, then getData asks the presenter for a page. The
 * presenter answers through getOfficialVideoSuccess or basicFailure, which read refreshState to
 * decide whether to replace the shared list or append to it.
 */
package com.soldemex.trafficsound.ui.offcial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.OfficialVideoListRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.OfficialVideoListResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.offcial.adapter.OfficialVideoAdapter;
import com.soldemex.trafficsound.ui.offcial.listener.GetOfficialVideoListListener;
import com.soldemex.trafficsound.ui.offcial.presenter.GetOfficialVideoListPresenter;
import com.soldemex.trafficsound.ui.video.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class OfficialVideoFragment extends BaseLazyFragment implements GetOfficialVideoListListener, FocusOfficialListener {
    @BindView(R.id.whole_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.whole_refresh)
    SmartRefreshLayout refreshLayout;

    private GetOfficialVideoListPresenter getOfficialVideoListPresenter;

    private View noDtaView;
    private OfficialVideoAdapter officialVideoAdapter;
    /**
     * Page to request, starting at 1; it is incremented before each load-more and rolled back when
     * that load-more fails.
     */
    private int pageNum = 1;
    /**
     * 1 marks the pending request as a refresh that replaces the list, 2 as a load-more that
     * appends to it.
     */
    private int refreshState = 1;
    private int officialId;
    private String className;
    /**
     * The adapter is built on this same list instance, so clearing or adding here changes what it
     * shows once notified.
     */
    private final List<OfficialVideoListResponse.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Set on the first resume so the automatic refresh runs only once for this fragment object.
     */
    private boolean isAddData = false;
    Unbinder unbinder;

    //使用这种方法新建该类的实例
    public static OfficialVideoFragment newInstance(int id) {
        // The id is stored under the key "id", which initView reads back into officialId.
        OfficialVideoFragment fragment = new OfficialVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    //加载布局文件
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_graphic;
    }

    //初始化view、实例化presenter、为其他变量赋值等操作
    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        className = this.getClass().getSimpleName();
        getOfficialVideoListPresenter = new GetOfficialVideoListPresenter(this);
        // Must run after ButterKnife.bind, because addData uses recyclerView.
        addData();
        initRefresh();

        Bundle arguments = getArguments();
        // Without arguments officialId stays 0, and that value is sent as the request id.
        if (arguments != null) {
            officialId = arguments.getInt("id");
        }
    }

    //初始化刷新
    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshState = 2;
                // Example: with pages 1 and 2 loaded, pageNum becomes 3 and the next page is
                // requested.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshState = 1;
                pageNum = 1;
                getData();
            }
        });
    }

    //获取数据
    private void getData() {
        OfficialVideoListRequest request = new OfficialVideoListRequest();
        request.setId(officialId);
        request.setType(1);
        request.setPageNum(pageNum);
        // Pages are fetched ten at a time, but whether load-more stays enabled depends on
        // comparing the list size with the server total, not on this size.
        request.setPageSize(10);
        getOfficialVideoListPresenter.getOfficialVideo(request);
    }

    //初始化列表及点击事件
    private void addData() {
        officialVideoAdapter = new OfficialVideoAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params and can be handed to the adapter as its empty view.
        noDtaView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(),false);
        recyclerView.setAdapter(officialVideoAdapter);

        officialVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped when isShortClick reports true.
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // Item data is read from the same list the adapter shows, at the clicked position.
            bundle.putInt("source",list.get(position).getSource());
            bundle.putInt("position", position);
            bundle.putInt("id", list.get(position).getId());
            bundle.putInt("officialNumberId", list.get(position).getOfficialNumberId());
            VideoPlayActivity.start(getActivity(), bundle);
        });

        officialVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_isLike://关注图标
                    if (MultipleClicksUtil.isShortClick()) {
                        return;
                    }
                    // An empty user id sends the user to the login screen, passing this class's
                    // simple name.
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        LoginActivity.openActivity(getActivity(), className);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    //实现基类的懒加载
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isAddData) {
            // autoRefresh triggers onRefresh, which resets pageNum to 1 and loads the first page.
            if (refreshLayout != null) {//刷新
                refreshLayout.autoRefresh();
            }
            isAddData = true;
        }
    }

    //设置页面的赋值、显示
    @Override
    public void getOfficialVideoSuccess(OfficialVideoListResponse response) {
        // Responses that arrive after the views are unbound find refreshLayout null and are
        // ignored.
        if (refreshLayout == null) {
            return;
        }
        switch (refreshState){
            case 1:
                refreshLayout.finishRefresh();
                // A refresh replaces the whole list with page 1's items.
                list.clear();
                list.addAll(response.getData().getData());

                // With items, setList hands the list to the adapter; with none, the inflated empty
                // view is shown instead.
                if(list.size() > 0) {
                    officialVideoAdapter.setList(list);
                } else {
                    officialVideoAdapter.setEmptyView(noDtaView);
                }
                officialVideoAdapter.notifyDataSetChanged();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                list.addAll(response.getData().getData());
                officialVideoAdapter.notifyDataSetChanged();
                break;
        }
        // Load-more stays on while fewer items are held than the server total. For example, 20 of
        // 25 allows another page, and 25 of 25 turns it off.
        refreshLayout.setEnableLoadMore(list.size() < response.getData().getTotal());
    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse response) {
    }

    //设置页面请求失败
    @Override
    public void basicFailure(String errorMessage) {
        // A failed load-more undoes its increment, so the next attempt asks for the same page
        // again. This rollback happens even when the views are already gone.
        if (refreshState == 2 && pageNum > 1) {
            pageNum--;
        }
        if (refreshLayout == null) {
            return;
        }
        // Both finish calls are made because the failure callback does not say which kind of
        // request was pending.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from calling unbind twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
