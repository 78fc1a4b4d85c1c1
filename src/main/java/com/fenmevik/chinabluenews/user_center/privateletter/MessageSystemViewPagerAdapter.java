/*
 * Builds one ViewPager2 page per type string, in list order. setNewData replaces the list and
 * refreshes the pages. createFragment routes to the list fragment, passing its position and type
 * as arguments.
 */
package com.fenmevik.chinabluenews.user_center.privateletter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * One system-message list page per type filter ("default", "3,4" ...), in list order.
 */
public class MessageSystemViewPagerAdapter extends FragmentStateAdapter {
    private final List<String> mTypes = new ArrayList<>();

    public MessageSystemViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * setNewData is called again.
     */
    public void setNewData(List<String> types) {
        mTypes.clear();
        mTypes.addAll(types);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position and type become the arguments that MessageSystemListFragment's injector reads
        // into position and mType.
        return (Fragment) ARouter.getInstance().build("/mine/message_system_list_fragment")
                .withInt("position", position)
                .withString("type", mTypes.get(position))
                .navigation();
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }
}
