/*
 * Lists the user's favourite articles, with a delete mode in which each row slides open to show a
 * select toggle. Selected rows are tracked by favorite id in chooseList, and each toggle passes
 * the whole list to IOnDeletingListener when one is set. Outside delete mode a tap opens the
 * article: on-demand items go to a channel video list using a channel id from their extra JSON,
 * others to the shared news launcher, and offline items show a toast. Offline rows are greyed, and
 * the title's original colour is kept on the view so it can be restored when the recycled view
 * later shows an online item.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteBean;
import com.fenmevik.chinabluenews.ui.ForbidSlidePaneLayout;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class UserFavAdapter extends BaseRecycleQuickAdapter<UserFavoriteBean.DataBean.FavoritesListBean> {

    /**
     * Favorite ids of selected rows. It is kept across binds so a recycled row shows the right
     * check state, and getChooseList returns this same list.
     */
    private List<String> chooseList = new ArrayList<>();
    private IOnDeletingListener isDeletingListener;
    private Boolean  isDeleteMode = false;

    public void setIOnDeletingListener(IOnDeletingListener listener) {
        isDeletingListener = listener;
    }

    public UserFavAdapter(Context mContext, List<UserFavoriteBean.DataBean.FavoritesListBean> list) {
        super(mContext, list);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public void addMoreData(List<UserFavoriteBean.DataBean.FavoritesListBean> favoritesListBeans) {
        addAll(favoritesListBeans);
    }

    @Override
    protected int getItemViewType(int position, UserFavoriteBean.DataBean.FavoritesListBean item) {
        return R.layout.item_user_fav_list;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, UserFavoriteBean.DataBean.FavoritesListBean item) {
        ForbidSlidePaneLayout slidingPaneLayout = (ForbidSlidePaneLayout) holder.getView(R.id.id_spl);
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the content do nothing while in delete mode.
                if(isDeleteMode == true){
                    return;
                }
                // Offline "1" shows a toast and "0" opens the article; any other value does
                // nothing.
                if (item.getIsOffline().equals("1")) {
                    ToastUtil.showShort(slidingPaneLayout.getContext(), "文章已下线");
                } else if (item.getIsOffline().equals("0") && !getDeleteMode()) {
                    {//这是一条新闻
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean info = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                        info.setNewsType(item.getObjectType());
                        // objectType is compared with the on-demand type as a string.
                        if(String.valueOf(NewsType.ONDEMAND.getType()).equals(item.getObjectType())) {
                            try {
                                // If extra is missing or not JSON, the exception is ignored and
                                // the code falls through to the normal news launch below.
                                String extra = JSON.parseObject(item.getExtra()).getString("tvReplayChannelId");
                                DispatchActivity.launchToChannelNodeVideoList(item.getDetailUrl(), item.getTitle(), extra, item.getObjectId(), false, v.getContext());
                                return;
                            }catch (Exception ignore){

                            }
                        }
                        info.setPubId(item.getObjectId());
                        info.setNewsDetailUrl(item.getDetailUrl());
                        info.setSubType(item.getSubType());
                        info.setTitle(item.getTitle());
                        info.setIsVip(item.getIsVip());
                        StartNewsActivityUtils.StartNewsActivity(slidingPaneLayout.getContext(), info, "1");
                    }
                }
            }
        });

        // The icon is set on every bind from chooseList so a recycled view does not keep a
        // previous row's check.
        if (chooseList.contains(item.getFavoriteId())) {
            holder.setImageResource(R.id.iv_del, R.mipmap.user_fav_select);
        } else {
            holder.setImageResource(R.id.iv_del, R.mipmap.user_fav_unselect);
        }

        if (isDeleteMode) {
            // Flips the row's selection and icon, then reports the updated list.
            holder.setVisible(R.id.iv_del, true).setOnClickListener(R.id.iv_del, v -> {
                if (chooseList.contains(item.getFavoriteId())) {
                    holder.setImageResource(R.id.iv_del, R.mipmap.user_fav_unselect);
                    chooseList.remove(item.getFavoriteId());
                } else {
                    holder.setImageResource(R.id.iv_del, R.mipmap.user_fav_select);
                    chooseList.add(item.getFavoriteId());
                }
                if (isDeletingListener != null) {
                    isDeletingListener.onDeleting(chooseList);
                }
            });
        }


        if (isDeleteMode) {
            // Opens after a 200 ms delay and checks the flag again, so a delete mode ended within
            // the delay leaves the row closed.
            slidingPaneLayout.postDelayed(() -> {
                if (isDeleteMode) {
                    slidingPaneLayout.smoothOpenSlide();
                }
            },200);
        } else {
            slidingPaneLayout.smoothCloseSlide();
        }

        if (item.getIsOffline().equals("0")) {
            // The publish time keeps only the text before the first space, so "A B" shows "A".
            holder.setText(com.tencent.tmfmini.sdk.R.id.tv_item_title, item.getTitle() + "")
                    .setText(R.id.tv_publish_time, item.getPublishTime().split(" ")[0] + "")
                    .setText(R.id.tv_publish_pv, item.getPv() + "阅读")
                    .setText(R.id.tv_publish_source, item.getSource() + "");
            TextView titleView = holder.getView(R.id.tv_item_title);
            // Restores the colour saved under the title id when this view last showed an offline
            // item.
            if (titleView.getTag(R.id.tv_item_title) instanceof ColorStateList) titleView.setTextColor((ColorStateList) titleView.getTag(R.id.tv_item_title));
            holder.setVisible(R.id.iv_left_image, true);
            holder.setVisible(R.id.iv_right_image_root, true);

            // Thumbnails whose url contains "aliyun" load through Glide with center crop; the
            // others use the holder's own image loader.
            if(!TextUtils.isEmpty(item.getThumbnail()) && item.getThumbnail().contains("aliyun")){
                ImageView imageView = (ImageView) holder.findViewById(R.id.iv_left_image);
                GlideUtil.loadImageCenterCrop(imageView.getContext(),item.getThumbnail(),imageView);
            }else {
                holder.setImageUrl(R.id.iv_left_image, item.getThumbnail());
            }
            holder.setVisible(R.id.iv_video_icon, false);


        } else {
            holder.setText(com.tencent.tmfmini.sdk.R.id.tv_item_title, "对不起，该内容已下架")
                    .setText(R.id.tv_publish_time, "")
                    .setText(R.id.tv_publish_pv, "")
                    .setText(R.id.tv_publish_source, "");
            TextView titleView = holder.getView(R.id.tv_item_title);
            // The original colour is saved only once, so later offline binds do not overwrite it
            // with the grey.
            if (titleView.getTag(R.id.tv_item_title) == null) titleView.setTag(R.id.tv_item_title, titleView.getTextColors());
            holder.setTextColor(com.tencent.tmfmini.sdk.R.id.tv_item_title, Color.parseColor("#b2b2b2"));
            holder.setVisible(R.id.iv_left_image, false);
        }
    }

    public List<String> getChooseList() {
        return chooseList;
    }

    public Boolean getDeleteMode() {
        return isDeleteMode;
    }

    /**
     * Only sets the flag; rows take on the new mode the next time they are bound.
     */
    public void setDeleteMode(Boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    public interface IOnDeletingListener {
        void onDeleting(List<String> list);
    }
}
