/*
 * Binds each SpecialBean in the list to the shared item_program_common layout through
 * BaseQuickAdapter, which calls convert once per row; convert loads the image, sets the name and
 * builds a host line from the item's hosts.
 */
package com.soldemex.trafficsound.ui.program.adapter;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.AllProgramResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SpecialAdapter  extends BaseQuickAdapter<AllProgramResponse.DataBean.SpecialBean, BaseViewHolder> {

    public SpecialAdapter(List<AllProgramResponse.DataBean.SpecialBean> items) {
        super(R.layout.item_program_common,items);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProgramResponse.DataBean.SpecialBean item) {
        ImageView iv =helper.getView(R.id.iv_playing);
        // Center-crop load with corners rounded by 3, showing loading_img_home3 as the
        // placeholder.
        ImageLoader.loadCenterCropRoundedCorner(iv,item.getImage(), 3,R.drawable.loading_img_home3);
        helper.setText(R.id.tv_name,item.getName());
        // The host line is the fixed label followed by every host_name plus a space, so hosts A
        // and B give label + "A B " with a trailing space; a null or empty hosts list leaves just
        // the label.
        StringBuilder hosts = new StringBuilder();
        hosts.append("主播：");
       List<AllProgramResponse.DataBean.SpecialBean.HostsBean> hostsBeans = item.getHosts();
       if (hostsBeans!=null&&hostsBeans.size()>0){
           for (AllProgramResponse.DataBean.SpecialBean.HostsBean host : hostsBeans) {
               hosts.append(host.getHost_name());
               hosts.append(" ");
           }
       }
        helper.setText(R.id.tv_host_name,hosts);
    }
}
