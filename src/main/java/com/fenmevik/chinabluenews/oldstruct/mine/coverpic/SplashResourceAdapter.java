/*
 * Gives a ViewPager2 one fragment per cover item, built through ARouter with the item and its
 * index as arguments. setNewData replaces the items and gives each one a fresh id from a counter
 * that only grows. getItemId and containsItem answer from that id list, so fragments from an
 * earlier load are not reused for new data.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per opening cover: a video page for posterType "2", an image page otherwise.
 */
public class SplashResourceAdapter extends FragmentStateAdapter {
    private final List<OpenLoadingItem.DataBean.NodeListBean> mData = new ArrayList<>();
    private final List<Long> mIds = new ArrayList<>();
    /**
     * Next id to hand out; it is never reset, so ids stay unique across every load.
     */
    private long mNextId;

    public SplashResourceAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setNewData(List<OpenLoadingItem.DataBean.NodeListBean> data) {
        mData.clear();
        mData.addAll(data);
        mIds.clear();
        // Example: a first load of 3 items gets ids 0, 1 and 2, and a second load of 2 items gets
        // 3 and 4; containsItem(1) is then false, and ViewPager2 drops the old fragment.
        for (int i = 0; i < mData.size(); i++) {
            mIds.add(mNextId++);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        OpenLoadingItem.DataBean.NodeListBean item = mData.get(position);
        // TextUtils.equals accepts null, so an item with no posterType gets the image page.
        String path = TextUtils.equals("2", item.getPosterType()) ? "/mine/cover_video_item_fragment" : "/mine/cover_image_item_fragment";
        return (Fragment) ARouter.getInstance().build(path)
                .withSerializable("data", item)
                .withInt("position", position)
                .navigation();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return mIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return mIds.contains(itemId);
    }
}
