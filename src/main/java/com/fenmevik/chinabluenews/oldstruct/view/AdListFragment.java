/*
 * Shows a collapsible list of banner images, one row per entry of the MeAdListEntity that ARouter
 * injects under the key "data". Each row loads its banner URL with GlideUtil, and a tap on it
 * passes the row's link URL to UrlUtil.decodeUrl. The show and hide icons swap visibility with
 * each other and toggle the list. They also report the change to an optional click listener,
 * tagging the clicked icon "show" or "hide" so one listener can tell the two apart.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.oldstruct.model.MeAdListEntity;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import org.jetbrains.annotations.NotNull;

public class AdListFragment extends BaseFragment {

    @Autowired(name = "data")
    MeAdListEntity mData;
    LinearLayout list_container;
    ImageView mShowAll;
    ImageView mHideAll;

    View.OnClickListener mOnClickListener;

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Injection runs before inflation, so mData is already filled when onViewCreated builds
        // the rows.
        ARouter.getInstance().inject(this);
        return layoutInflater.inflate(getLayoutId(),viewGroup,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_ad_list;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list_container = (LinearLayout) view.findViewById(R.id.list_container);
        mShowAll = (ImageView) view.findViewById(R.id.show_all);
        mHideAll = (ImageView) view.findViewById(R.id.hide_all);
        mShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showAll();
            }
        });
        mHideAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        // With no injected data no rows are added, and the container stays empty.
        if (mData != null) {
            for (MeAdListEntity.DataDTO item : mData.getData()) {
                // Rows are inflated with no parent, so layout_ attributes on the item's root view
                // are not applied when it is added to the container.
                View listItem = LayoutInflater.from(mRootView.getContext()).inflate(R.layout.item_me_ad_listview, null);
                ImageView mImageView = listItem.findViewById(R.id.item_me_activity_imgId);
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.loadImage(mRootView.getContext(), item.getBannerUrl(), mImageView);
                // Each listener captures its own loop item, so a tap opens that row's link.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UrlUtil.decodeUrl(getActivity(), item.getLinkUrl());
                    }
                });
                list_container.addView(listItem);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and the same listener gets
     * both show and hide events.
     */
    public void setOnShowOrHideListen(View.OnClickListener onProgreeChage) {
        mOnClickListener = onProgreeChage;
    }

    /**
     * The null check makes calls before onViewCreated do nothing. All three views are assigned
     * together there, so checking one covers the others.
     */
    public void hide() {
        if (mHideAll != null) {
            mShowAll.setVisibility(View.VISIBLE);
            mHideAll.setVisibility(View.GONE);
            list_container.setVisibility(View.GONE);
            if (mOnClickListener != null) {
                // The tag is set only when a listener exists, just before that listener is called
                // with this icon.
                mHideAll.setTag("hide");
                mOnClickListener.onClick(mHideAll);
            }
        }

    }

    /**
     * This mirrors hide: the show icon is hidden, and the hide icon and list become visible before
     * the listener is called with the "show" tag.
     */
    public void showAll() {
        if (mShowAll != null) {
            mShowAll.setVisibility(View.GONE);
            mHideAll.setVisibility(View.VISIBLE);
            list_container.setVisibility(View.VISIBLE);
            if (mOnClickListener != null) {
                mShowAll.setTag("show");
                mOnClickListener.onClick(mShowAll);
            }
        }
    }


    @Override
    public void bindData() {

    }
}
