/*
 * Binds a video item's thumbnail and the click that starts playback. The thumbnail uses the same
 * rule as the multi-image banner: wider than 16:9 is stretched, narrower is fitted centred with a
 * blurred copy behind it. Here, though, the declared size comes from integer thumbnail fields.
 * onBindViewHolder installs the click on the player-recover group. performItemClickListener
 * triggers that same click from code, so it has an effect only after a bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class PersonalVideoHolder extends PersonalCommonBindViewHolder {

    public PersonalVideoHolder(ViewGroup parent, int resource, IBindingItemClickListener itemClickListener, boolean isDisableGrayModel) {
        super(parent, resource, itemClickListener);

        setBindingItemClickListener(itemClickListener);

        // Only forwards the grey-mode flag to Utils.setGrayModel for the root view.
        Utils.setGrayModel(mHolderBinding.getRoot(), isDisableGrayModel);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean model, int position) {
        super.onBindViewHolder(model, position);

        mHolderBinding.setVariable(4, model);

        View rootView = mHolderBinding.getRoot();

        ImageView thumb = rootView.findViewById(R.id.thumb);
        ImageView blurImageView = rootView.findViewById(R.id.blurImg);

        ViewGroup playVideoGroup = rootView.findViewById(R.id.blue_adapter_play_video);
        ViewGroup playerRecoverGroup = rootView.findViewById(R.id.blue_adapter_player_recover);

        int imageWidth = model.getThumbnailWidth();
        int imageHeight = model.getThumbnailHeight();

        // Non-positive sizes skip the scale-type choice, which also avoids dividing by zero. For
        // example, 1000x1000 (1.0) gives FIT_CENTER.
        if (imageWidth > 0 && imageHeight > 0) {

            boolean isUpThumbWidthStandard = (1.0f * imageWidth / imageHeight) > (16.0f / 9.0f);

            if (isUpThumbWidthStandard) {

                thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                thumb.setAdjustViewBounds(false);

            } else {

                thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                thumb.setAdjustViewBounds(true);
            }
        }

        // 加载图片
        GlideUtil.loadImageListener(rootView.getContext(), model.getThumbnail(), thumb, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                try {

                    float imageWidthLoadFinish = resource.getIntrinsicWidth();
                    float imageHeightLoadFinish = resource.getIntrinsicHeight();

                    // Uses the decoded drawable's size rather than the declared one to decide
                    // whether the blur backdrop is shown.
                    boolean isUpThumbWidthStandardFinish = (1.0f * imageWidthLoadFinish / imageHeightLoadFinish) > (16.0f / 9.0f);

                    if (!isUpThumbWidthStandardFinish) {
                        blurImageView.setVisibility(View.VISIBLE);
                        GlideUtil.loadBlurImage(rootView.getContext(), model.getThumbnail(), blurImageView, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    } else {
                        // Hiding the blur here removes one left on this recycled row by an earlier
                        // narrow thumbnail.
                        blurImageView.setVisibility(View.INVISIBLE);
                    }

                }catch (Exception e){

                }

                return false;
            }
        });

        // The listener captures this bind's position and model, and rebinding replaces it. The
        // play and recover groups are passed along with them to onBindViewClicked.
        playerRecoverGroup.setOnClickListener(v -> onBindViewClicked(position, model, playVideoGroup, playerRecoverGroup));
    }

    /**
     * Simulates a tap on the recover group, running the listener that onBindViewHolder set. Before
     * any bind there is no listener, so performClick does nothing. Any exception, such as a
     * missing view, is caught and ignored.
     */
    public void performItemClickListener() {

        try {
            ViewGroup playerRecoverGroup = mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_recover);
            playerRecoverGroup.performClick();
        }catch (Exception e){

        }
    }
}
