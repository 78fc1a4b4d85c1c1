/*
 * Binds one row of fixed shortcut tiles in a recycler list, giving each of the five tiles a click
 * listener that opens a hard-coded destination. Four tiles hand a fixed URL string to
 * UrlUtil.decodeUrl together with the clicked view's context, and one tile routes through ARouter
 * to the path "/news/bao_liao_activity". The bound BGFInformationBean is read only for its
 * navigation id, which drives the night-mode styling applied to the row at the end of each bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.bgf.BGFInformationBean;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BgfInformationItemContentBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.net.URLEncoder;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class BgfInformationHolder extends CommonBindViewHolder<BGFInformationBean, BgfInformationItemContentBinding> {
    private CommonRecyclerAdapter adapter;

    /**
     * Registers the adapter's item click listener and applies gray mode to the whole row once, at
     * creation, so a holder keeps the gray state it was built with even when it is later rebound
     * to other data.
     */
    public BgfInformationHolder(ViewGroup parent, int viewType, IBindingItemClickListener mIBindingItemClickListener, boolean isGrayModel) {
        super(parent, viewType);
        setBindingItemClickListener(mIBindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayModel);
    }


    @Override
    public void onBindViewHolder(BGFInformationBean mList, int mLayoutPosition) {
        mHolderBinding.bgfInformation0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://_blank?type=outsideLink&webTitle=查路况&chinaBlueNewUrl=http://h5.radio.example/h5/activity/lk_index.html";
                // The link is passed through StringUtil.replaceOrAddParam with the "target" key
                // and its value before dispatch.
                url = StringUtil.replaceOrAddParam(url, "target", "blank_h5_no_trans");
                UrlUtil.decodeUrl(v.getContext(), url);
            }
        });
        mHolderBinding.bgfInformation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the clicked view's context instead of a stored one, so the
                // holder keeps no reference to an Activity.
                ARouter.getInstance().build("/news/bao_liao_activity").navigation(v.getContext());
            }
        });
        mHolderBinding.bgfInformation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The try block is required because URLEncoder.encode with a charset name declares
                // the checked UnsupportedEncodingException.
                try {
                    String url="http://orchard.example/pre/index.html";
                    url = URLEncoder.encode(url, "UTF-8");
                    UrlUtil.decodeUrl(v.getContext(), "https://_blank?type=outsideLink&webTitle=冰糖心认种&chinaBlueNewUrl="+url);
                } catch (Exception e) {
                }
            }
        });

        mHolderBinding.bgfInformation3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlUtil.decodeUrl(v.getContext(), "wechat://newsapp.example?c=MINI_PROGRAM_ID&path=pages/home/dashboard/index");
            }
        });
        mHolderBinding.bgfInformation4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path value carries its own nested query, already percent-encoded (%2F, %3F,
                // %3D, %26), so that it stays inside the weappSharePath parameter.
                UrlUtil.decodeUrl(v.getContext(), "wechat://newsapp.example?c=MINI_PROGRAM_ID&path=pages/common/blank-page/index?weappSharePath=pages%2Fhome%2Ffeature%2Findex%3Falias%3DUqxsaikvj7%26kdt_id%3DSHOP_ID");
            }
        });
        // Runs after the listeners are set. isCustomIsProhibit receives false and the item's
        // navigation id, and its result, together with this layout id, is applied to the row's
        // root view.
        NewsListNightUtils.setNavigationIdForNight(R.layout.bgf_information_item_content, NewsListNightUtils.isCustomIsProhibit(false, mList.getNavigationId()), mHolderBinding.getRoot());
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                view.setPadding(20, 0, 0, 0);
            }
            outRect.right = space;
        }
    }
}
