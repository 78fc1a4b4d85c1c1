/*
 * Binds chain items into item_chain_list in one of two modes fixed at construction: the user's own
 * collection (mByUser true) or the recommended list (false, which is the default of the
 * two-argument constructor). onCreateViewHolder decides once per holder which blocks are visible
 * for the mode. bindData fills titles, covers, prices and status views. ChainListController later
 * scales the images down from the 1.5 that bindData sets.
 */
package com.fenmevik.chinabluenews.msgchain.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.msgchain.bean.ChainListBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ChainListAdapter extends BaseRecycleQuickAdapter<ChainListBean.DataDTO> {

    //是否是我的收藏
    private boolean mByUser;


    /**
     * Loaded on the first bind whose currency is 1, then reused for every later row of this
     * adapter.
     */
    private Drawable mMoneyDrawable;

    public ChainListAdapter(Context context, List<ChainListBean.DataDTO> mList) {
        super(context, mList);
        this.mContext = context;
    }

    public ChainListAdapter(Context context, List<ChainListBean.DataDTO> mList, boolean mByUser) {
        super(context, mList);
        this.mContext = context;
        this.mByUser = mByUser;
    }


    /**
     * Appends a page of items after the existing ones, through the base class's addAll.
     */
    public void addMoreData(List<ChainListBean.DataDTO> moreDatas) {
        addAll(moreDatas);

    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final ChainListBean.DataDTO bean) {
        ImageView imageView = holder.getImageView(R.id.iv_item);

        // Every bind resets the image to 1.5x. ChainListController shrinks the centred item to 1,
        // and a recycled view must not carry that scale into another row.
        imageView.setScaleX(1.5f);
        imageView.setScaleY(1.5f);


        holder.setText(R.id.tv_chain_title, bean.getTitle());//标题
        GlideUtil.loadImage(mContext, bean.getCover(), imageView);

        if (mByUser) { //我的收藏


            // The loading overlay shows only while the transfer status is 2. Any other value hides
            // it, so a recycled row does not keep it.
            holder.setVisible(R.id.chain_transfer_loading_item, bean.getTransferStatus() == 2);

            holder.setVisible(R.id.digital_medal_from_root, false);


            holder.setText(R.id.tv_channel_item_hxcode, bean.getId());//编号

        } else {
            //推荐

            holder.setText(R.id.tv_chain_num, bean.getLimitNum() + "份");//数量
            holder.setText(R.id.tv_from_user_name, bean.getSource());

            // Currency 1 puts the cached money icon to the left of the price. Any other value
            // clears the compound drawables, so a recycled row loses an icon it showed before.
            if (bean.getCurrency() == 1) {
                if (mMoneyDrawable == null) {
                    mMoneyDrawable = mContext.getDrawable(R.mipmap.ic_money_gray);
                }
                holder.getTextView(R.id.tv_digital_money).setCompoundDrawablesWithIntrinsicBounds(mMoneyDrawable, null, null, null);
            } else {
                holder.getTextView(R.id.tv_digital_money).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            holder.setText(R.id.tv_digital_money, bean.getPrice());//金额


            // Start status "0" shows the start time after a fixed prefix, and any other status
            // hides that view. Status "3" is checked separately and controls the count-status
            // view.
            if ("0".equals(bean.getStartStatus())) {
                holder.setText(R.id.tv_digital_open_time, "敬请期待 " + bean.getStartTime());
                holder.setVisible(R.id.tv_digital_open_time, true);
            } else {
                holder.setVisible(R.id.tv_digital_open_time, false);
            }


            if ("3".equals(bean.getStartStatus())) {
                holder.setVisible(R.id.tv_chain_count_status, true);
            } else {
                holder.setVisible(R.id.tv_chain_count_status, false);
            }


            // With no source name, the avatar is cleared so it cannot keep a previous row's image.
            if (!TextUtils.isEmpty(bean.getSource())) {
                GlideUtil.loadCircleImage(mContext, bean.getSourceIcon(), holder.getImageView(R.id.iv_from_user_head));
            } else {
                holder.getImageView(R.id.iv_from_user_head).setImageDrawable(null);
            }
        }


    }


    /**
     * Visibility that depends only on the mode is set once per holder here rather than on every
     * bind, since mByUser never changes after construction.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (mByUser) {
            holder.setVisible(R.id.tv_channel_item_hxcode, true);
            holder.setVisible(R.id.digital_medal_num_root, false);
            holder.setVisible(R.id.digital_medal_from_root, false);
            holder.setVisible(R.id.tv_digital_money, false);
        } else {
            holder.setVisible(R.id.digital_medal_num_root, true);
            holder.setVisible(R.id.digital_medal_from_root, true);
            holder.setVisible(R.id.tv_digital_money, true);
        }
        return holder;
    }

    /**
     * Every row uses the same layout, and its id is returned as the view type.
     */
    @Override
    protected int getItemViewType(int position, ChainListBean.DataDTO mProductsBean) {

        return R.layout.item_chain_list;
    }
}
