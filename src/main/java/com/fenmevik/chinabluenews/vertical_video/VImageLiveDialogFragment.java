/*
 * Shows an image-and-text live list as a dialog anchored to the bottom of the screen. Arguments
 * are injected into its fields, then the layout is inflated and bound. onViewCreated embeds an
 * ImageLiveListFragment built from the url and stream id and passes its video clicks to an outside
 * listener. onStart sizes the window to cover the screen below the status bar, a 45dp band and a
 * 16:9 area as wide as the screen.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsLiveListItems;
import com.fenmevik.chinabluenews.oldstruct.view.ImageLiveListFragment;
import com.fenmevik.chinabluenews.oldstruct.view.ImageLiveListListener;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

/**
 * 底部弹出的图文直播Dialog
 */
public class VImageLiveDialogFragment extends AppCompatDialogFragment {
    /**
     * Filled from the "url" and "id" arguments by injection before the view is built.
     */
    String mUrl;
    String mCurStreamId;

    boolean                hasBg;
    @BindView(R.id.dialog_imagelive_cancelId)
    View                   cancelView;
    /**
     * Set through setImageLiveListListener; when it is null, video clicks from the list are
     * dropped.
     */
    ImageLiveListListener  mImageLiveListListener;

    public VImageLiveDialogFragment() {

    }

    /**
     * Runs each time the dialog starts: tapping outside closes it, the window sits at the bottom,
     * and the dim amount is zero so the screen behind stays undimmed.
     */
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);//点击Dialog外部时关闭
        window.setNavigationBarColor(Color.TRANSPARENT);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        // Example: on a 1080x2340 screen with an 80 px status bar and 45dp equal to 135 px, the
        // height is 2340 - 80 - 135 - 607.5 = 1517.5, cast down to 1517.
        int height = (int) (ScreenNewUtils.getScreenHeight(getContext()) - statusBarHeight - DisplayUtil.dip2px(getContext(), 45.0F) - ScreenUtils.getScreenWidth(getContext()) * 9.0F / 16.0F);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setBackgroundDrawableResource(R.drawable.bg_two_rectangle);

        window.setDimAmount(0f);
        window.setWindowAnimations(R.style.public_DialogAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection reads getArguments(), so the fragment must be given an arguments bundle before
        // it is shown.
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.dialog_vertical_imgelive, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        Utils.setGrayModel(view);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelView.setOnClickListener(v -> {
            dismiss();
        });
        ImageLiveListFragment fragment = ImageLiveListFragment.newInstance(mUrl, mCurStreamId, false);
        // commitAllowingStateLoss lets the child list be added even after state has been saved, at
        // the cost of it not being kept across a state restore.
        getChildFragmentManager().beginTransaction().replace(R.id.image_live_content, fragment).commitAllowingStateLoss();
        fragment.setImageLiveListListener(new ImageLiveListListener() {
            @Override
            public void onWebVideoClick(NewsLiveListItems.DataBean.LiveNewsListBean.VideoBean video) {
                if (mImageLiveListListener!=null){
                    mImageLiveListListener.onWebVideoClick(video);
                }
            }
        });
    }

    public void setImageLiveListListener(ImageLiveListListener imageLiveListListener) {
        mImageLiveListListener = imageLiveListListener;
    }

    /**
     * Skips the call if the fragment is already added, so a second show while the dialog is open
     * adds nothing.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }
}
