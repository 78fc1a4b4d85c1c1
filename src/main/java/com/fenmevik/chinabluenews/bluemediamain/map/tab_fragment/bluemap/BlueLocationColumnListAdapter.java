/*
 * Binds location column entries to one row layout in a RecyclerView: each row shows the region
 * logo, loaded through GlideUtil into channel_loc_icon, and the region name. The enter status
 * string is read for each row, and only the values "0" and "1" go on to doClick as ints, together
 * with the click_activity image.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap;

import android.content.Context;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.bean.BlueLocationColumnEntity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BlueLocationColumnListAdapter extends
        BaseRecycleQuickAdapter<BlueLocationColumnEntity.DataBean.BlueMediaListBean> {

    public BlueLocationColumnListAdapter(Context context,
                                         List<BlueLocationColumnEntity.DataBean.BlueMediaListBean> dataBeanList) {
        super(context, dataBeanList);
    }

    @Override
    protected int getItemViewType(int position, BlueLocationColumnEntity.DataBean.BlueMediaListBean t) {
        // Every position uses the same layout, so the view type is also the layout id that
        // bindData checks.
        return R.layout.blue_location_column_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BlueLocationColumnEntity.DataBean.BlueMediaListBean data) {
        // Rows inflated from any other layout are left as they are.
        if (holder.getCurLayoutId() == R.layout.blue_location_column_item) {
            GlideUtil.loadImage(mContext, data.getRegionLogo(),
                    holder.getImageView(R.id.channel_loc_icon));
            holder.setText(R.id.tv_service_name, data.getRegionName());
            // Any status other than "0" or "1", null included, skips the status step. Calling
            // equals on the literal keeps a null status from throwing.
            String enterStatus = data.getEnterStatus();
            if ("0".equals(enterStatus)) {
                doClick(0, holder.getImageView(R.id.click_activity));
            } else if ("1".equals(enterStatus)) {
                doClick(1, holder.getImageView(R.id.click_activity));
            }
        }
    }

    private void doClick(int i, ImageView imageView) {
    }
}
