/*
 * Builds a four-column grid of channel entries fetched over the network and hides itself when
 * there is nothing to show. loadView inflates the layout into this frame and starts an
 * asynchronous request. On success, each channel is mapped to a MeEightItemBean, placed in a new
 * adapter, and the view is made visible. On empty data or any exception, showEmpty hides the view
 * only if no earlier load filled an adapter, so a failed reload keeps the previous grid. applySkin
 * rebinds the rows after a skin change.
 */
package com.fenmevik.chinabluenews.oldstruct.view.meeight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.right_slide.RightSlideData;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatFrameLayout;

public class MeOnlineEightItemView extends SkinCompatFrameLayout {

    /**
     * Stays null until the first successful load; showEmpty and applySkin both check for that.
     */
    MeOnlineEightAdapter adapter;
    RecyclerView recyclerView;
    View rootView;

    public MeOnlineEightItemView(@NonNull Context context) {
        this(context, null);
    }


    public MeOnlineEightItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MeOnlineEightItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadView() {
        // Clears an earlier inflation so that calling loadView again does not stack a second
        // layout inside this frame.
        removeAllViews();
        // With attachToRoot true, inflate returns the root it was given, so rootView is this frame
        // itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_me_two_eight_online_item, this, true);
        recyclerView = rootView.findViewById(R.id.me_eight_recyclerViewId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The callback runs after loadView has returned, so until then the grid has a layout
        // manager but no adapter.
        CztvHttpRequest.getMeOnlineBottomData(new JsonCallback<RightSlideData>() {
            @Override
            public void onSuccess(Response<RightSlideData> response) {
                // A null body or data object throws inside this block, and the catch sends it to
                // showEmpty.
                try {
                    List<RightSlideData.DataDTO.BroadcastChannelListDTO> data = response.body().getData().getBroadcastChannelList();
                    if (data == null || data.size() == 0) {
                        showEmpty();
                        return;
                    }
                    List<MeEightItemBean> dataList = new ArrayList<>();

                    for (RightSlideData.DataDTO.BroadcastChannelListDTO broadcastChannelListDTO : data) {
                        MeEightItemBean meEightItemBean = new MeEightItemBean();

                        meEightItemBean.setImageUrl(broadcastChannelListDTO.getChannelLogo());
                        // The night image comes from the special tab background field, not from a
                        // second logo.
                        meEightItemBean.setNightImageUrl(broadcastChannelListDTO.getSpecialTabListViewBgImg());
                        meEightItemBean.setBlankUrl(broadcastChannelListDTO.getLinkUrl());
                        meEightItemBean.setTitle(broadcastChannelListDTO.getChannelName());
                        dataList.add(meEightItemBean);
                    }


                    adapter = new MeOnlineEightAdapter(getContext(), dataList);
                    adapter.setOnItemClickListener((view, position, itemData) -> {
                        if(itemData instanceof MeEightItemBean){
                            String blankUrl = itemData.getBlankUrl();
                            // Sets the target parameter to blank_h5_no_trans, replacing any
                            // existing value or appending it, before UrlUtil resolves the link.
                            String proxyUrl = StringUtil.replaceOrAddParam(blankUrl, "target", "blank_h5_no_trans");
                            UrlUtil.decodeUrl(getContext(), proxyUrl);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    // Needed because an earlier failed load may have set the view to GONE.
                    setVisibility(VISIBLE);
                } catch (Exception e) {
                    showEmpty();
                }
            }
        });
    }

    private void showEmpty() {
        try {
            // If the first load fails, adapter is null and the view goes GONE; if a reload fails
            // after a good load, the old items keep the view shown.
            if (adapter == null || adapter.getmData() == null || adapter.getmData().size() == 0) {
                setVisibility(GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void applySkin() {
        try {
            // Skips the refresh when nothing has been loaded yet.
            if (adapter != null && adapter.getmData() != null && adapter.getmData().size() > 0) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }
}
