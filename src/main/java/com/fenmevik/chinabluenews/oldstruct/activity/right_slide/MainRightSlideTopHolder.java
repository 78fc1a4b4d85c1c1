/*
 * Binds one reporting-category group into a three-column grid inside the right-side panel. The
 * constructor sets up the grid, its spacing and the gray-mode call once, and each onBindViewHolder
 * installs a fresh adapter over the group's category list. Tapping a category opens the upload
 * screen through ARouter, passing mData as fastjson JSON along with the chosen id and name. When
 * NewsApplication has no user info or mData is null, the tap starts one-key login instead.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.right_slide;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.baoliao.model.BangBangCategory;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.RightSlideTopBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class MainRightSlideTopHolder extends CommonBindViewHolder<BangBangCategory.DataBean, RightSlideTopBinding> {

    public MainRightSlideTopHolder(ViewGroup parent, int layoutId, IBindingItemClickListener clickListener) {
        super(parent, layoutId);
        setBindingItemClickListener(clickListener);
        mHolderBinding.firstChannelContentLv.setLayoutManager(new GridLayoutManager(mHolderBinding.getRoot().getContext(), 3));
        mHolderBinding.firstChannelContentLv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only positions 2 and 5 get no right gap; every other cell, including later ones
                // in the third column such as position 8, gets 10 dp.
                final int childLayoutPosition = parent.getChildLayoutPosition(view);
                if (childLayoutPosition == 2 || childLayoutPosition == 5) {
                    outRect.right = DisplayUtil.dip2px(view.getContext(), 0);
                } else {
                    outRect.right = DisplayUtil.dip2px(view.getContext(), 10);
                }
                // Every cell gets a 10 dp gap above it, including the first row.
                outRect.top = DisplayUtil.dip2px(view.getContext(), 10);
            }
        });
        Utils.setGrayModel(mHolderBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(BangBangCategory.DataBean itemData, int position) {
        // A new adapter is set on every bind, built over the bound item's category list.
        mHolderBinding.firstChannelContentLv.setAdapter(new CommonRecyclerAdapter<BangBangCategory.DataBean.ReportingCategoryListBean>(mHolderBinding.firstChannelContentLv.getContext(), itemData.getReportingCategoryList(), R.layout.right_slide_first_channel_item) {
            @Override
            public void convert(ViewHolder holder, BangBangCategory.DataBean.ReportingCategoryListBean item) {
                ImageView mServiceImage = holder.getView(R.id.iv_service);
                TextView mServiceName = holder.getView(R.id.tv_service_name);
                if (item != null) {
                    // Items without an id are skipped: no name, image or click listener is set on
                    // that row.
                    if (TextUtils.isEmpty(item.getId())) return;
                    mServiceName.setText(item.getName());
                    View.OnClickListener onClickListener = v -> {
                        // The upload screen needs both a logged-in user and non-null mData; if
                        // either is missing, login starts instead.
                        if (NewsApplication.getUser_info() != null && mData != null) {
                            String json = JSON.toJSONString(mData);
                            // The receiving screen gets the whole data as one JSON string, plus
                            // the tapped category's id and name as separate extras.
                            ARouter.getInstance().build("/interaction/bao_liao_upload_activity").withString("channelList", json).withString("channelId", item.getId()).withString("channelName", item.getName()).navigation(holder.itemView.getContext());
                        } else {
                            OneKeyLoginActivity.start();
                        }
                    };
                    GlideUtil.loadCircleImage(mServiceImage.getContext(), item.getCover(), mServiceImage, R.drawable.user_pic_login);
                    holder.itemView.setOnClickListener(onClickListener);
                }
            }
        });
    }
}
