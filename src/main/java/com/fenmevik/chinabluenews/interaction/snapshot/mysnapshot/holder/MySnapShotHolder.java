/*
 * Binds one snapshot item into a data-binding row for a submission list, using the same status
 * rules as the quick adapter: a play icon for video items, placeholder images with a badge for
 * reviewing or rejected items, and the publish time with a resized cover for published ones. The
 * owner of the list also gets a delete button whose click is forwarded to a DeleteListener with
 * the bound position and item.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotBean;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.utils.aliyunoss.OssImageUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.MySnapShotItemV2Binding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class MySnapShotHolder extends CommonBindViewHolder<MySnapShotBean.DataBean.UgcListBean, MySnapShotItemV2Binding> {
    private String mUserId;
    /**
     * May be null, in which case the delete button can show but has no click handler set here.
     */
    private DeleteListener deleteListener;

    public MySnapShotHolder(String uid, ViewGroup viewGroup, int layoutRes, DeleteListener deleteListener) {
        super(viewGroup, layoutRes);
        this.deleteListener = deleteListener;
        mUserId = uid;
    }

    @Override
    public void onBindViewHolder(MySnapShotBean.DataBean.UgcListBean data, int position) {
        mHolderBinding.setVariable(4, data);
        // Unlike TextUtils.equals, these equals calls need non-null hasVideo and ugcStatus values.
        if (data.getHasVideo().equals("1")){
            mHolderBinding.ivIconPlay.setVisibility(View.VISIBLE);

        }else {
            mHolderBinding.ivIconPlay.setVisibility(View.GONE);
        }
        mHolderBinding.tvSnapShotTitle.setText(data.getUgcTitle());

        if (data.getUgcStatus().equals("2")){
            mHolderBinding.ivStatus.setVisibility(View.VISIBLE);
            mHolderBinding.tvPubTime.setVisibility(View.GONE);
            mHolderBinding.ivOneLargePic.setImageResource(R.drawable.snap_shot_reviewing);
            mHolderBinding.ivStatus.setImageResource(R.mipmap.snap_shot_reviewing);
        } else if (data.getUgcStatus().equals("3")){
            mHolderBinding.ivStatus.setVisibility(View.VISIBLE);
            mHolderBinding.tvPubTime.setVisibility(View.GONE);
            mHolderBinding.ivOneLargePic.setImageResource(R.drawable.snap_shot_reject);
            mHolderBinding.ivStatus.setImageResource(R.mipmap.snap_shot_reject);
        } else if (data.getUgcStatus().equals("1")){
            mHolderBinding.ivStatus.setVisibility(View.GONE);
            mHolderBinding.tvPubTime.setVisibility(View.VISIBLE);
            mHolderBinding.tvPubTime.setText(data.getPublishTime());
            // The holder keeps no Context of its own, so the image view's context is used for
            // Glide.
            GlideUtil.loadImageCenterCrop(mHolderBinding.ivOneLargePic.getContext(),
                    OssImageUtils.getResizeUrl(data.getCoverPath(),"100","120"),
                    mHolderBinding.ivOneLargePic);


        }
        // Visibility depends only on ownership; the click handler below also needs a listener.
        mHolderBinding.tvDel.setVisibility(isYourSelf() ? View.VISIBLE : View.GONE);

        if(deleteListener != null && isYourSelf()){
            // The position is captured at bind time, so onDelete receives the index from the last
            // bind of this holder.
            mHolderBinding.tvDel.setOnClickListener(view -> deleteListener.onDelete(position,  data));
        }

    }

    private boolean isYourSelf(){
        return TextUtils.equals(UserInfoUtil.getUserID(), mUserId);
    }


    /**
     * Implemented by the list owner to remove an item; it receives the position and item captured
     * when the row was bound.
     */
    public interface DeleteListener {
        void onDelete(int pos, MySnapShotBean.DataBean.UgcListBean data);
    }
}
