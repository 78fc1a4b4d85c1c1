/*
 * Does the same binding as SpecialAdapter, but for WeekendBean items, whose hosts are HostsBeanXX:
 * BaseQuickAdapter calls convert per row with the item_program_common layout, and convert fills in
 * the image, the name and a host line.
 */
package com.soldemex.trafficsound.ui.program.adapter;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.AllProgramResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class WeekendAdapter extends BaseQuickAdapter<AllProgramResponse.DataBean.WeekendBean, BaseViewHolder> {

        public WeekendAdapter(List<AllProgramResponse.DataBean.WeekendBean> items) {
            super(R.layout.item_program_common,items);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllProgramResponse.DataBean.WeekendBean item) {
            ImageView iv =helper.getView(R.id.iv_playing);
            // Center-crop with corners rounded by 3, and loading_img_home3 shown as the
            // placeholder.
            ImageLoader.loadCenterCropRoundedCorner(iv,item.getImage(), 3,R.drawable.loading_img_home3);
            helper.setText(R.id.tv_name,item.getName());
            // The label comes first, then each host_name plus a space; hosts X and Y yield label +
            // "X Y ", and a null or empty hosts list yields the label alone.
            StringBuilder hosts = new StringBuilder();
            hosts.append("主播：");
           List<AllProgramResponse.DataBean.WeekendBean.HostsBeanXX> hostsBeans = item.getHosts();
           if (hostsBeans!=null&&hostsBeans.size()>0){
               for (AllProgramResponse.DataBean.WeekendBean.HostsBeanXX host : hostsBeans) {
                   hosts.append(host.getHost_name());
                   hosts.append(" ");
               }
           }
            helper.setText(R.id.tv_host_name,hosts);
        }
    }
