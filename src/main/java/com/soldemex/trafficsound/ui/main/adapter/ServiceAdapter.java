/*
 * Binds a list of service columns. Each row shows the column name and a nested RecyclerView of
 * that column's services, and a tap on a service opens its service URL through RouterManager. The
 * class also takes live-detail callbacks: a successful lookup opens the live screen, and a failure
 * does nothing.
 */
package com.soldemex.trafficsound.ui.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.network.model.response.ServiceInfoResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.ui.live.listener.GetLiveDetailListener;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean,
        BaseViewHolder> implements GetLiveDetailListener {
    public ServiceAdapter(List<ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean> list) {
        super(R.layout.item_service_home, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean item) {
        helper.setText(R.id.tv_serviceColumnName, item.getServiceColumnName());
        RecyclerView two = helper.getView(R.id.recycler_view_two);
        // A new nested adapter is built on every bind, over the column's own service list, so its
        // positions index that same list.
        ServiceSubcategoryAdapter serviceSubcategoryAdapter = new ServiceSubcategoryAdapter(item.getServiceSetVoList());
        serviceSubcategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position comes from the nested adapter, so it is looked up in
            // item.getServiceSetVoList(), the list that adapter was given.
            RouterManager.go(getContext(), item.getServiceSetVoList().get(position).getServiceUrl());
        });
        two.setAdapter(serviceSubcategoryAdapter);
        // The divider below a column is hidden only for the last column and shown for every other,
        // including recycled rows.
        if (item.isLast()) {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLiveDetailSuccess(LiveDetailResponse liveDetailResponse) {
        // The screen-orientation flag, status and id all come from the response's data object,
        // which must be non-null here.
        RouterManager.goLive(getContext(), liveDetailResponse.getData().getVerticalScreen(),
                liveDetailResponse.getData().getStatus(), liveDetailResponse.getData().getId());
    }

    @Override
    public void basicFailure(String prompt) {

    }
}
