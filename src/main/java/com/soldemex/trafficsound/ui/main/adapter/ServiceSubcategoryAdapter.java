/*
 * Binds one service entry inside a service column, showing its icon and name. ServiceAdapter
 * creates one instance per column, and the list passed in is the column's own list.
 */
package com.soldemex.trafficsound.ui.main.adapter;

import cn.com.zenvifen.network.model.response.ServiceInfoResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ServiceSubcategoryAdapter extends BaseQuickAdapter<ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean.ServiceSetVoListBean,
        BaseViewHolder> {
    public ServiceSubcategoryAdapter(List<ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean.ServiceSetVoListBean> list) {
        super(R.layout.item_service_subcategory, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean.ServiceSetVoListBean item) {
            // The icon loads from the service icon URL with two fallback drawables, whose roles
            // are set by ImageLoader.load.
            ImageLoader.load(helper.getView(R.id.iv_icon), item.getServiceIcon(),
                    R.drawable.loading_image_home2, R.drawable.loading_img4);

        helper.setText(R.id.tv_name,item.getServiceName());
    }
}
