/*
 * Shows one splash page as an image and reports to a listener. onCreateView binds the views,
 * injects position and item, then posts initView so the ImageView is measured before its size
 * picks a poster URL. When Glide has the drawable, showClickDetail reports the start. It also
 * shows the ad label for ad items, and shows a tappable detail button only if id, type and guide
 * text are all present.
 */
package com.fenmevik.chinabluenews.splash;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

@Route(path = "/app/splash_image_page_fragment")
public class SplashImagePageFragment extends Fragment {
    @BindView(R.id.splash_image_page_imgId)
    ImageView imageView;
    @BindView(R.id.click_detail2)
    TextView clickDetail;
    @BindView(R.id.type_detail2)
    TextView typeDetail2;
    @Autowired(name = "position")
    int currentPosition;
    @Autowired(name = "data")
    OpenLoadingItem.DataBean.NodeListBean item;

    /**
     * Set by the adapter through onClick; null until then, and every use checks it.
     */
    public OnItemCallbackListener mClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_splash_image_page,container,false);
        ButterKnife.bind(this, itemView);
        ARouter.getInstance().inject(this);
        // After the layout pass, getHeight and getWidth are real sizes instead of 0, which
        // getTerminalIndex needs.
        itemView.post(() -> initView());
        return itemView;
    }

    private void initView() {
        // Page 0 reports at once, before loading, and again in showClickDetail, so it is announced
        // twice.
        if (currentPosition == 0 && mClickListener != null){
            mClickListener.onImageStarted(currentPosition);
        }

        // The index from getTerminalIndex must lie inside the poster list or get throws.
        String avatar = item.getPoster().get(item.getTerminalIndex(imageView.getHeight(), imageView.getWidth()));

        Glide.with(getActivity()).load(avatar).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                showClickDetail();
                // False lets Glide still set the drawable on imageView after this callback.
                return false;
            }
        }).into(imageView);
    }

    private void showClickDetail() {
        // The load finishes later, so everything is skipped if the fragment or its activity is
        // gone by then.
        if (!isDetached() && getActivity() != null && !getActivity().isDestroyed()) {
            if (mClickListener != null) {
                mClickListener.onImageStarted(currentPosition);
            }
            typeDetail2.setVisibility(item.isAd()? View.VISIBLE:View.GONE);
            // Any empty value hides the button, so taps are only reported for items with a detail
            // target.
            if (!StringUtil.isEmpty(item.getDataId()) && !StringUtil.isEmpty(item.getDataType()) && !StringUtil.isEmpty(item.getDetailGuideDoc())) {
                clickDetail.setText(item.getDetailGuideDoc());
                clickDetail.setVisibility(View.VISIBLE);
                clickDetail.setOnClickListener(view -> {
                    if (mClickListener != null) {
                        mClickListener.onClick(currentPosition);
                    }
                });
            } else {
                clickDetail.setVisibility(View.GONE);
            }
        }
    }

    public void onClick(OnItemCallbackListener clickListener) {
        mClickListener = clickListener;
    }
}
