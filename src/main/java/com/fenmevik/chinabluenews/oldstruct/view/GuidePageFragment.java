/*
 * Shows one guide page image, chosen by position from four drawables, and on the last page turns
 * the image into a tap target that calls OnGuidePageEndListener. ARouter injection runs in
 * initView before inflation, and isLastItem is read right after it. position selects the image in
 * onViewCreated.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.soldemex.trafficsound.R;

public class GuidePageFragment extends BaseFragment {

    @BindView(R.id.guide_page_bg)
    ImageView guideBg;

    /**
     * 视图位置
     */
    int position;
    /**
     * 是最后一张图
     */
    boolean isLastItem;
    /**
     * Indexed by position 0 to 3; any other position throws inside the try and is ignored, leaving
     * the layout's own image.
     */
    private int[] centerImages = {R.drawable.guide_page_first_center, R.drawable.guide_page_second_center,
            R.drawable.guide_page_third_center, R.drawable.guide_page_fourth_center};


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            guideBg.setImageResource(centerImages[position]);
        } catch (Exception e) {}
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //注入参数
        ARouter.getInstance().inject(this);

        View inflate = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, inflate);
        // isLastItem must be set before initView runs, while the listener is read at tap time, so
        // it may be set later; with none set, a tap does nothing.
        if (isLastItem)
            guideBg.setOnClickListener(view -> {
                if (onGuidePageEndListener != null){
                    onGuidePageEndListener.onSplashEnd();
                }
            });
        return inflate;
    }



    @Override
    public void bindData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_page;
    }

    OnGuidePageEndListener onGuidePageEndListener;

    public void setOnGuidePageEndListener(OnGuidePageEndListener onGuidePageEndListener) {
        this.onGuidePageEndListener = onGuidePageEndListener;
    }

    public interface OnGuidePageEndListener{
        void onSplashEnd();
    }
}
