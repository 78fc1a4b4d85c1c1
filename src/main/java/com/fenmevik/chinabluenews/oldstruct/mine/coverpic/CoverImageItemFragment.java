/*
 * Shows one cover poster in a fragment. After the view is inflated, bound and injected with
 * routing extras, a posted task waits for layout. It then uses the view's measured height and
 * width to pick a poster index from the node data and loads that poster URL into the bound image
 * view. Gray mode is applied to the whole view right away.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

public class CoverImageItemFragment extends BaseFragment{



    @BindView(R.id.imgId)
    ImageView imageView;

    OpenLoadingItem.DataBean.NodeListBean data;
    int postion;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId() , container , false);
        ButterKnife.bind(this,view);
        ARouter.getInstance().inject(this);


        // Posting defers the index lookup until after layout, because before layout getHeight and
        // getWidth report zero.
        view.post(() -> {

            int index = data.getTerminalIndex(getView().getHeight(), getView().getWidth());
            // Missing data, a missing poster list or an index past its end leaves the image unset
            // rather than throwing.
            if (data==null ||data.getPoster() ==null ||  data.getPoster().size() <= index ){
                return;
            }

            GlideUtil.loadImage(getActivity(),data.getPoster().get(index),imageView,-1);

        });



        Utils.setGrayModel(view);

        return view;
    }

    @Override
    public void bindData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cover_image;
    }
}
