/*
 * Binds each common program item to a grid cell showing a rounded image, the program name and a
 * line of host names.
 */
package com.soldemex.trafficsound.ui.program;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.AllProgramResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * Holds the list given to its constructor and binds each entry using the item_program_common
 * layout.
 */
public class CommonAdapter extends BaseQuickAdapter<AllProgramResponse.DataBean.CommonBean, BaseViewHolder> {

    public CommonAdapter(List<AllProgramResponse.DataBean.CommonBean> data) {
        super(R.layout.item_program_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProgramResponse.DataBean.CommonBean item) {
        ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_playing), item.getImage(), 3, R.drawable.loading_image_home_banner);
        helper.setText(R.id.tv_name, item.getName());
        // The prefix is always written, so a program with no hosts shows just the prefix. With
        // hosts A and B the text becomes "主播：A B ", ending in a space.
        StringBuilder hostName = new StringBuilder("主播：");
        List<AllProgramResponse.DataBean.CommonBean.HostsBeanX> hosts = item.getHosts();
        if (hosts != null && hosts.size() > 0) {
            for (AllProgramResponse.DataBean.CommonBean.HostsBeanX hostsBeanX : hosts) {
                hostName.append(hostsBeanX.getHost_name()).append(" ");
            }
        }
        helper.setText(R.id.tv_host_name, hostName);
    }
}
