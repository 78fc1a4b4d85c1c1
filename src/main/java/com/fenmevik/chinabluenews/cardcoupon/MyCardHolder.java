/*
 * Binds one card coupon row: title, image, a collapsible detail block and a status icon, with taps
 * opening the exchange screen for that coupon. The three-argument constructor sets the click
 * listener and loads the two arrow drawables that onBindViewHolder reuses for every row. Each bind
 * resets the detail block to collapsed. Holders are recycled, so without this reset a row could
 * show the previous row's expanded state.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.MycardItemContentBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class MyCardHolder extends CommonBindViewHolder<CardCouponEntity.DataBean.ActivityUserCouponVoListBean, MycardItemContentBinding> {
    /**
     * Down arrow, shown while the detail block is collapsed; only the three-argument constructor
     * loads it.
     */
    private Drawable mShowDrawable;
    /**
     * Up arrow, shown while the detail block is expanded.
     */
    private Drawable mHideDrawable;

    public MyCardHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public MyCardHolder(ViewGroup parent, int layoutId, IBindingItemClickListener clickListener) {
        super(parent, layoutId);
        setBindingItemClickListener(clickListener);
        mShowDrawable = parent.getContext().getResources().getDrawable(R.mipmap.my_card_detail_down);
        mHideDrawable =  parent.getContext().getResources().getDrawable(R.mipmap.my_card_detail_up);
    }

    @Override
    public void onBindViewHolder(CardCouponEntity.DataBean.ActivityUserCouponVoListBean model, int position) {
        mHolderBinding.tvItemTitle.setText(model.getPrizeName());
        // Shows the loading placeholder until the prize image arrives.
        GlideUtil.loadImage(mHolderBinding.ivLeftImage.getContext(), model.getPrizeUrl(), mHolderBinding.ivLeftImage, com.fenmevik.loadimage.R.drawable.loading_square_color);
        mHolderBinding.tvDetail.setText("领取时间：" + model.getReceiveTime() +
                "\n来源：" + model.getPrizeSource() +
                "\n使用说明：" + model.getPrizeDesc());

        mHolderBinding.tvShowDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mShowDrawable, null);
        // The tag stores the expanded state on the view itself; the listener below flips it
        // between hide and show, along with the visibility and the arrow.
        mHolderBinding.tvShowDetail.setTag("hide");
        mHolderBinding.tvDetail.setVisibility(View.GONE);
        mHolderBinding.tvShowDetail.setOnClickListener(v -> {
            // Any tag other than hide counts as expanded, so that tap collapses the block.
            if ("hide".equals(v.getTag())) {
                mHolderBinding.tvDetail.setVisibility(View.VISIBLE);
                mHolderBinding.tvShowDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mHideDrawable, null);
                mHolderBinding.tvShowDetail.setTag("show");
            } else {
                mHolderBinding.tvDetail.setVisibility(View.GONE);
                mHolderBinding.tvShowDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mShowDrawable, null);
                mHolderBinding.tvShowDetail.setTag("hide");
            }
        });

        String exchangeId = model.getId();
        // One listener object serves both the status icon and the whole row, so either tap opens
        // the exchange screen with this coupon's id.
        GoExchange goExchange = new GoExchange(exchangeId);
        mHolderBinding.tvUseStatus.setOnClickListener(goExchange);
        mHolderBinding.rvContent.setOnClickListener(goExchange);

        // allowWriteOff "1" means the coupon is not usable yet: the row shows its start time and
        // the not-yet icon, and writeOffStatus is not read.
        if (TextUtils.equals("1", model.getAllowWriteOff())) {
            //不能核销 显示开始时间
            mHolderBinding.tvItemTime.setText("生效时间：" + model.getExStartTime());
            mHolderBinding.tvUseStatus.setImageResource(R.mipmap.my_card_no_use);
        } else {
            //显示结束时间
            mHolderBinding.tvItemTime.setText(model.getEndTime());
            //是否能够核销 0可以核销 1 2不可核销 4过期
            switch (model.getWriteOffStatus()) {
                // Status "2" falls through with "1" to the used icon, and an unknown status clears
                // the icon with resource 0; a null status makes the switch throw a
                // NullPointerException.
                case "0":
                    mHolderBinding.tvUseStatus.setImageResource(R.mipmap.my_card_go_use);
                    break;
                case "1":
                case "2":
                    mHolderBinding.tvUseStatus.setImageResource(R.mipmap.my_card_used);
                    break;
                case "4":
                    mHolderBinding.tvUseStatus.setImageResource(R.mipmap.my_card_unuse);
                    break;
                default:
                    mHolderBinding.tvUseStatus.setImageResource(0);
            }
        }
    }

    /**
     * 兑换
     */
    private class GoExchange implements View.OnClickListener {
        private String mExchangeId;

        public GoExchange(String id) {
            mExchangeId = id;
        }

        @Override
        public void onClick(View v) {
            // Opens the exchange card coupon screen with the id captured at bind time.
            ARouter.getInstance()
                    .build("/news/exchange_card_coupon_activity")
                    .withString("id", mExchangeId).navigation(v.getContext());
        }
    }
}
