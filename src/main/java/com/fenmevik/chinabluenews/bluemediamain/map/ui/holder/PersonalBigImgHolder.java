/*
 * Binds a big-image item on top of the shared personal holder. The scale type comes from the
 * thumbnail's declared size. The image is then loaded through Glide with a listener that looks at
 * the decoded drawable. Images no wider than 16:9 get a blurred copy shown in a second view; wider
 * images and failed loads keep that view invisible. A tap on the image opens the news page
 * directly, while a tap on the content area goes to the item callback.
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
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 大图样式
 */
public class PersonalBigImgHolder extends PersonalCommonBindViewHolder {
    public PersonalBigImgHolder( ViewGroup parent, int layout, IBindingItemClickListener listener, boolean noPic) {
        super(parent, layout, listener);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(),noPic);
    }

    @Override
    public void onBindViewHolder( NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean model, int position) {
        super.onBindViewHolder(model,position);
        View rootView = mHolderBinding.getRoot();
        ImageView blurIV = rootView.findViewById(R.id.blurImg);
        ImageView imageView=rootView.findViewById(R.id.img);
        int imgWidth=model.getThumbnailWidth();
        int imgHeight=model.getThumbnailHeight();
        // Zero or negative declared sizes skip this step, so the view keeps whatever scale type it
        // last had.
        if(imgWidth>0&&imgHeight>0) {
            float radio = (float) 1.0 * imgWidth / imgHeight;
            // Example: 2000×1000 gives 2.0 > 1.78, so the image is stretched with FIT_XY;
            // 1920×1080 equals the ratio exactly, so FIT_CENTER is used.
            boolean pv = radio > (float) (16.0 / 9.0);
            if (pv) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(false);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(true);
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path opens the news screen itself instead of going through
                // onBindViewClicked.
                StartNewsActivityUtils.StartNewsActivity(v.getContext(),model);
            }
        });
        GlideUtil.loadImageListener(rootView.getContext(),model.getThumbnail(),imageView,new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Hide the blur view so a recycled holder does not keep the previous item's blur.
                blurIV.setVisibility(View.INVISIBLE);
                // Returning false lets Glide continue its normal failure handling on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object resourceModel, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Any exception in the blur step is swallowed, so the main image still shows.
                try {
                    float wid = resource.getIntrinsicWidth();
                    float hei = resource.getIntrinsicHeight();
                    float chabji = (float) (16.0 / 9.0);
                    // The ratio is taken from the decoded drawable, which can differ from the
                    // declared thumbnail size; a 1080×1080 image gives 1.0, so the blur is shown.
                    boolean pv = (float) (1.0 * wid / hei) > chabji;
                    if (!pv) {
                        blurIV.setVisibility(View.VISIBLE);
                        // The blur copy is requested at the main image's intrinsic size.
                        GlideUtil.loadBlurImage(rootView.getContext(), model.getThumbnail(), blurIV, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    }else {
                        blurIV.setVisibility(View.INVISIBLE);
                    }
                }catch (Exception e){

                }
                // Returning false lets Glide set the drawable on the image view.
                return false;
            }
        });
        View contentItem=rootView.findViewById(R.id.contentItem);
        // The content area reports clicks through the shared callback with this bind's position.
        contentItem.setOnClickListener(v -> onBindViewClicked(position, model));
    }
}
