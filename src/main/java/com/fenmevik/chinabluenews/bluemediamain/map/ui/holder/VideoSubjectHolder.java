/*
 * Shows a list of broadcast channels as a horizontal gallery with one shared video player and
 * thumbnail above it. The gallery starts at a large index that is a multiple of the list size, so
 * it opens on the first channel and can scroll far both ways. When a scroll settles, the selected
 * card is highlighted, the previous one is reset, the thumbnail changes and playback starts
 * through a click on blueAdapterPlayerRecover. The fields adapter, manager and lastItemView are
 * rebuilt on each bind and shared by the listeners.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.VideoAreaBean;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.VideoSubjectAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.gallery.GalleryLayoutManager;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentVideoSubjectBinding;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class VideoSubjectHolder extends CommonBindViewHolder<VideoAreaBean.DataDTO, BlueItemContentVideoSubjectBinding> {

    /**
     * Card that was highlighted last, so the next selection can reset its colors.
     */
    View lastItemView;


    VideoSubjectAdapter adapter;
    GalleryLayoutManager manager;


    /**
     * Shows the play icon again; any exception from the binding is ignored.
     */
    public void onRemoveListPlay() {
        try {
            mHolderBinding.videoSubjectPlayIcon.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }


    /**
     * Registers the item click listener and applies the gray style to the whole item.
     */
    public VideoSubjectHolder(ViewGroup itemView, int viewType, IBindingItemClickListener clickListener, boolean grayStyle) {
        super(itemView, viewType);
        this.setBindingItemClickListener(clickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), grayStyle);
    }


    @Override
    public void onBindViewHolder(VideoAreaBean.DataDTO bean, int position) {
        super.onBindViewHolder(bean, position);

        List<VideoAreaBean.DataDTO.BroadcastChannelListDTO> broadcastChannelList = bean.getBroadcastChannelList();

        // A null or empty list returns before anything is built, so the adapter, manager and
        // listeners from an earlier bind stay in place.
        if (broadcastChannelList == null || broadcastChannelList.size() == 0) {
            return;
        }


        // start far into the range, computed in int and aligned down by the list size
        int i = 1 << 30;
        // With 3 channels, 1073741824 % 3 is 1, so startIndex is 1073741823 and startIndex % 3 is
        // 0, the first channel.
        int startIndex = i - i % broadcastChannelList.size();

        // A new manager is created and attached at startIndex on every bind.
        manager = new GalleryLayoutManager(0);

        manager.attach(mHolderBinding.recyclerview, startIndex);


        // All the work happens when scrolling goes idle; onItemSelected does nothing.
        manager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelectedForScrollIdle(RecyclerView recyclerView, View item, int position) {


                try {
                    // This reads the adapter field at call time; until it is set, the selection is
                    // only recorded in lastItemView.
                    if (adapter != null) {
                        VideoAreaBean.DataDTO.BroadcastChannelListDTO itemBean = adapter.getItem(position);
                        adapter.setCurrentSelectPosition(position);
                        CardView cardView = item.findViewById(R.id.cardView);


                        CustomSkinTextView text = item.findViewById(R.id.text);

                        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.color_3c78d7));
                        text.setSkinTextColorResource(R.color.color_3c78d7);


                        String videoThumbnail = null;
                        if (itemBean != null && itemBean.getVideo() != null) {
                            videoThumbnail = itemBean.getVideo().getVideoThumbnail();
                        }
                        GlideUtil.loadImage(item.getContext(), videoThumbnail, mHolderBinding.thumb);

                        //移除上一个选中的颜色
                        if (lastItemView != null && lastItemView != item) {
                            CardView card = lastItemView.findViewById(R.id.cardView);
                            CustomSkinTextView tv = lastItemView.findViewById(R.id.text);
                            card.setCardBackgroundColor(Color.TRANSPARENT);
                            tv.setSkinTextColorResource(R.color.theme_000000_with_c9cacc);
                        }

                        //选中条目后，默认调用播放
                        mHolderBinding.blueAdapterPlayerRecover.performClick();
                    }
                } catch (Exception e) {

                }
                // This runs even after an exception or a null adapter, so the next selection
                // resets this card.
                lastItemView = item;
            }

            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {


            }
        });


        try {
            // startIndex % size is 0, so this shows the first channel's thumbnail. A missing video
            // throws, the exception is ignored, and the old thumbnail stays.
            String videoThumbnail = broadcastChannelList.get(startIndex % broadcastChannelList.size()).getVideo().getVideoThumbnail();
            GlideUtil.loadImage(itemView.getContext(), videoThumbnail, mHolderBinding.thumb);
        } catch (Exception e) {

        }


        adapter = new VideoSubjectAdapter(broadcastChannelList, bean.getNavigationId());

        adapter.setCurrentSelectPosition(startIndex);

        // The lookup is posted so it runs after the RecyclerView lays out the child at startIndex.
        // If that child is not found, lastItemView keeps its old value.
        mHolderBinding.recyclerview.post(() -> {
            RecyclerView.ViewHolder holder = mHolderBinding.recyclerview.findViewHolderForAdapterPosition(startIndex);
            if (holder != null) {
                lastItemView = holder.itemView;
            }
        });

        // A tap only scrolls. Highlighting and playback follow from the scroll-idle callback.
        adapter.setOnItemClickListener((adapter1, view, innerPosition) -> {
            manager.smoothScrollToPosition(mHolderBinding.recyclerview, null, innerPosition);
        });


        // The gallery position is reduced modulo the list size before it is passed on with the
        // bean, the player container and the button itself.
        mHolderBinding.blueAdapterPlayerRecover.setOnClickListener(view1 -> onBindViewClicked(manager.getCurSelectedPosition() % broadcastChannelList.size(), bean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover));

        mHolderBinding.videoSubjectPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the container already holds a SuperPlayerView, the icon toggles pause and
                // resume. A child of any other type does nothing. An empty container starts
                // playback through the recover button.
                if (mHolderBinding.blueAdapterPlayVideo.getChildCount() > 0) {
                    View child = mHolderBinding.blueAdapterPlayVideo.getChildAt(0);

                    if (child instanceof SuperPlayerView) {
                        SuperPlayerView playerView = (SuperPlayerView) child;
                        if (playerView.isPlaying()) {
                            playerView.onPause();
                        } else {
                            playerView.onResume();
                        }
                    }
                } else {
                    mHolderBinding.blueAdapterPlayerRecover.performClick();
                }
            }
        });


        mHolderBinding.enterColumn.setOnClickListener(v -> {


            if (manager != null && adapter != null) {
                // Unlike the play path, this passes the raw gallery position to the adapter
                // without a modulo.
                if (adapter.getItem(manager.getCurSelectedPosition()) != null) {
                    VideoAreaBean.DataDTO.BroadcastChannelListDTO dto = adapter.getItem(manager.getCurSelectedPosition());
                    DispatchActivity.launchToChannelNodeVideoList(dto.getChannelId(), dto.getChannelName(), dto.getChannelId(), null, false, v.getContext());
                }
            }
        });


        // The adapter is set after the manager is attached and all listeners are in place.
        mHolderBinding.recyclerview.setAdapter(adapter);
        //多皮肤
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_video_subject, bean.isCustomIsProhibit(), mHolderBinding.getRoot());


    }


    /**
     * Starts playback from outside the holder by clicking the recover view found by id. A failed
     * cast or a missing view is ignored.
     */
    public void performItemClickListener() {
        try {
            ViewGroup viewGroup = (ViewGroup) mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_recover);
            viewGroup.performClick();
        } catch (Exception e) {

        }
    }


}
