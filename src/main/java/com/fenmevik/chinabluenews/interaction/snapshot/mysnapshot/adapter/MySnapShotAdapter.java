/*
 * Binds a user's submitted snapshot items into rows through a BaseQuickAdapter. Each row shows a
 * play icon for video items, a title, and either a reviewing or a rejected placeholder with a
 * status badge, or, when published, the publish time and a cover thumbnail. A delete button is
 * shown only when the signed-in user owns the list.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotBean;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.utils.aliyunoss.OssImageUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MySnapShotAdapter extends BaseQuickAdapter<MySnapShotBean.DataBean.UgcListBean, BaseViewHolder> {

    private String mUserId;

    public MySnapShotAdapter(int layoutResId, List<MySnapShotBean.DataBean.UgcListBean> data, String userId) {
        super(layoutResId, data);
        mUserId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySnapShotBean.DataBean.UgcListBean item) {
        // setGone shows the view when the flag is true, so the play icon appears only when
        // hasVideo is "1"; TextUtils.equals also accepts null values.
        helper.setGone(R.id.iv_icon_play, TextUtils.equals(item.getHasVideo(), "1"));
        helper.setText(R.id.tv_snap_shot_title, item.getUgcTitle());
        // Status "2" and "3" hide the publish time and show a fixed placeholder image; only status
        // "1" loads the real cover.
        if (TextUtils.equals(item.getUgcStatus(), "2")){
            helper.setGone(R.id.iv_status, true);
            helper.setGone(R.id.tv_pub_time, false);
            helper.setImageResource(R.id.iv_one_large_pic, R.drawable.snap_shot_reviewing);
            helper.setImageResource(R.id.iv_status, R.mipmap.snap_shot_reviewing);
        } else if (TextUtils.equals(item.getUgcStatus(), "3")){
            helper.setGone(R.id.iv_status, true);
            helper.setGone(R.id.tv_pub_time, false);
            helper.setImageResource(R.id.iv_one_large_pic, R.drawable.snap_shot_reject);
            helper.setImageResource(R.id.iv_status, R.mipmap.snap_shot_reject);
        } else if (TextUtils.equals(item.getUgcStatus(), "1")){
            helper.setGone(R.id.iv_status, false);
            helper.setGone(R.id.tv_pub_time, true);
            helper.setText(R.id.tv_pub_time, item.getPublishTime());
            ImageView imageView = helper.getView(R.id.iv_one_large_pic);
            // The cover URL is passed through OssImageUtils.getResizeUrl with "100" and "120"
            // before Glide center-crops it into the large image view.
            GlideUtil.loadImageCenterCrop(mContext,
                    OssImageUtils.getResizeUrl(item.getCoverPath(), "100", "120"),
                    imageView);
        }
        helper.setGone(R.id.tv_del, isYourSelf());
        // Delete clicks reach the adapter's child-click listener, which the caller must set; the
        // listener is registered even when the button is hidden.
        helper.addOnClickListener(R.id.tv_del);
    }

    private boolean isYourSelf(){
        // Compares the signed-in user's ID with the list owner's ID; two null IDs count as equal.
        return TextUtils.equals(UserInfoUtil.getUserID(), mUserId);
    }
}
