/*
 * Binds one snapshot item: the avatar, a thumbnail that opens the detail screen, and a praise
 * count that can be tapped to praise or unpraise. The praise state is fetched from the server only
 * on binds where the item's loaded flag is still false, and it is stored on the item, so later
 * binds read the stored fields. Because holders are reused, boundItem records which item the
 * holder shows now, and the fetch callback only touches views when that item is still the one
 * bound. A tap on the count sends a toggle request; on success it flips the stored state, redraws
 * the icon and reports the change.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.previewimg.ImagePreviewHelper;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.OssImageUtils;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.SnapShotItemV2Binding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class SnapShotHolder extends CommonBindViewHolder<SnapShotListBean.DataBean.NodeListBean, SnapShotItemV2Binding> {

    private ImagePreviewHelper imagePreviewHelper;
    /**
     * The action handler is kept as given to the constructor.
     */
    private ExtendAction extendAction;
    /**
     * Set at the start of each bind and compared by identity in the async fetch callback.
     */
    private SnapShotListBean.DataBean.NodeListBean boundItem;

    public SnapShotHolder(ViewGroup viewGroup, int viewType, IBindingItemClickListener iBindClick, ExtendAction extendAction) {
        super(viewGroup, viewType);
        setBindingItemClickListener(iBindClick);
        this.extendAction = extendAction;
    }

    @Override
    public void onBindViewHolder(final SnapShotListBean.DataBean.NodeListBean nodeListBean, final int position) {
        boundItem = nodeListBean;
        mHolderBinding.setVariable(4, nodeListBean);
        mHolderBinding.ivAvatar.loadImage(nodeListBean.getUserId(), nodeListBean.getAvatar(), nodeListBean.getCustomAvatarSkinUrl(), true);
        // The position and item are captured by this bind's lambda, so a reused holder replaces
        // the listener on each bind.
        mHolderBinding.llLayout.setOnClickListener(view -> mIBindingItemClickListener.onItemClicked(position, nodeListBean));

        imagePreviewHelper = ImagePreviewHelper.getNewsInstance();
        // The helper is cleared and then filled with this item's watermarked image URLs, in the
        // order they are listed.
        imagePreviewHelper.clearImageList();

        for (SnapShotListBean.DataBean.NodeListBean.ImagesBean bean : nodeListBean.getImages()) {
            imagePreviewHelper.addImageUrl(OssImageUtils.getWaterMarkUrl(bean.getUrl()));
        }
        GlideUtil.loadImageCenterCrop(mHolderBinding.ivOneLargePic.getContext(), nodeListBean.getThumbnail(), mHolderBinding.ivOneLargePic);
        mHolderBinding.ivOneLargePic.setOnClickListener(view -> {
            // The static position is set on the detail activity before it is launched, so it holds
            // the most recently tapped item.
            SnapShotDetailActivity.position = position;
            DispatchActivity.launchSnapShotDetailActivity(nodeListBean.getPubId(), "2", nodeListBean.getTitle(), view.getContext());
        });

        loadDoLike(nodeListBean, mHolderBinding);
    }

    /**
     * Picks the selected or the normal praise icon. setBounds is needed because
     * setCompoundDrawables draws with the drawable's own bounds, which would otherwise be empty.
     */
    private void isPraise(boolean isPraise) {
        Drawable drawable;
        if (isPraise) {
            drawable = ResourcesCompat.getDrawable(itemView.getResources(), R.mipmap.snap_shot_list_like_s, null);
        } else {
            drawable = ResourcesCompat.getDrawable(itemView.getResources(), R.mipmap.snap_shot_list_like_n, null);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mHolderBinding.tvPraise.setCompoundDrawables(drawable, null, null, null);
    }

    private void loadDoLike(SnapShotListBean.DataBean.NodeListBean itemData, final SnapShotItemV2Binding holder) {
        // Only an item whose loaded flag is still false triggers a request. The flag is set after
        // the try block, so a parse failure also counts as loaded, but an early return (no body,
        // or a status other than "0") leaves it false and the next bind fetches again.
        if (!itemData.isLoadLike()) {
            CztvHttpRequest.getLikeStatus2(true, itemData.getPubId(), new JsonCallback<PraiseStatusEntity>() {
                @Override
                public void onSuccess(Response<PraiseStatusEntity> response) {
                    try {
                        if (response == null || response.body() == null) return;
                        PraiseStatusEntity model = response.body();
                        if (!model.getStatus().equals("0")) return;
                        // A count that is not a number throws here, and the catch below clears the
                        // text. A count of "0" is shown as empty, while "12" is shown as "12".
                        int rootCount = Integer.valueOf(model.getData().getPraiseNum());
                        // Views are updated only if the holder still shows this item; the stored
                        // fields below are updated either way.
                        if (boundItem == itemData) {
                            holder.tvPraise.setText(rootCount == 0 ? "" : model.getData().getPraiseNum());
                            SnapShotHolder.this.isPraise(TextUtils.equals(model.getData().getIsPraise(), "1"));
                        }
                        itemData.setHotPraiseNum(model.getData().getPraiseNum());
                        itemData.setPraiseLike(TextUtils.equals(model.getData().getIsPraise(), "1"));
                    } catch (Exception e) {
                        if (boundItem == itemData) holder.tvPraise.setText("");
                    }
                    itemData.setLoadLike(true);
                }
            });
        } else {
            // Already loaded: show the stored count, blank if it is empty, and the stored praise
            // icon.
            holder.tvPraise.setText(StringUtil.isEmpty(itemData.getHotPraiseNum()) ? "" : itemData.getHotPraiseNum());
            isPraise(itemData.isPraiseLike());
        }

        holder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 2 when the item is currently praised and 1 otherwise, so each tap asks for
                // the opposite of the stored state.
                CztvHttpRequest.updateNewsLike(itemData.getPubId(), itemData.isPraiseLike()?2:1, new JsonCallback<PraiseStatusEntity>() {
                    @Override
                    public void onSuccess(Response<PraiseStatusEntity> response) {
                        if (response == null || response.body() == null) return;
                        PraiseStatusEntity model = response.body();
                        if ("0".equals(model.getStatus())) {
                            // The stored state flips only when the status is "0"; the count is
                            // replaced only when data is present.
                            itemData.setPraiseLike(!itemData.isPraiseLike());
                            if (model.getData() != null)
                                itemData.setHotPraiseNum(model.getData().getPraiseNum());
                            SnapShotHolder.this.isPraise(itemData.isPraiseLike());
                            if (itemData.isPraiseLike()) {
                                LvReportUtils.reportPraise(new PraiseReportParam(itemData.getPubId(), itemData.getChannelId(),
                                        itemData.getChannelName(), itemData.getTitle(), null, itemData.getNewsType() + "", itemData.getThumbnail(), itemData.getUserId()));
                                // The same code 10050 is passed to both doAction and
                                // IntegralAddCallback; this is sent only when the new state is
                                // praised.
                                UserUtils.doAction(10050, NewsApplication.getSessionId(), itemData.getCommentUuid(), new IntegralAddCallback(10050));
                            } else {
                                LvReportUtils.reportCancelPraise(new PraiseReportParam(itemData.getPubId(), itemData.getChannelId(),
                                        itemData.getChannelName(), itemData.getTitle(), null, itemData.getNewsType() + "", itemData.getThumbnail(), itemData.getUserId()));
                             }

                            // The raw count string from the response is shown here, so a zero
                            // count appears as text rather than blank.
                            if (model.getData() != null)
                                holder.tvPraise.setText(model.getData().getPraiseNum());
                        }
                    }

                    @Override
                    public void onError(Response<PraiseStatusEntity> response) {
                        // Only the parent's handling runs, so a failed toggle leaves the stored
                        // state and icon as they were.
                        super.onError(response);
                    }
                });
            }
        });
    }

    /**
     * Callbacks that carry a praise change with its list position, and share details made of a
     * title, link, thumbnail and summary.
     */
    public interface ExtendAction {
        void doPraise(boolean isLike, int position);

        void doShare(String title, String linkUrl, String thumbUrl, String summary);
    }
}
