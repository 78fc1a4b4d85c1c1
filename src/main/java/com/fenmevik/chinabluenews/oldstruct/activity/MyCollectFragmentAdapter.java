/*
 * Keeps the favourite types in a list whose size sets the page count. createFragment builds each
 * page through ARouter with its type and position, attaches the listener and records the page so
 * getFragment can return it. setNewData replaces the list with a full refresh, while addData
 * appends with a range insert.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.contract.IOnMyCollectFragmentListener;
import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteTypeBean;
import com.fenmevik.chinabluenews.oldstruct.view.MyCollectFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One favourites page per favourite type. The pages report to the listener; each page made is
 * kept by position so the screen can reach it.
 */
public class MyCollectFragmentAdapter extends FragmentStateAdapter {
    private final List<UserFavoriteTypeBean.DataDTO> mData = new ArrayList<>();
    /**
     * Filled only in createFragment; getFragment returns null for any position whose page has not
     * been created yet.
     */
    private final Map<Integer, MyCollectFragment> mFragments = new HashMap<>();
    private final IOnMyCollectFragmentListener mListener;

    public MyCollectFragmentAdapter(@NonNull FragmentActivity activity, IOnMyCollectFragmentListener listener) {
        super(activity);
        mListener = listener;
    }

    public void setNewData(List<UserFavoriteTypeBean.DataDTO> data) {
        mData.clear();
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach it, and a null argument throws.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends types; afterAdd runs once the pages know about them.
     */
    public void addData(List<UserFavoriteTypeBean.DataDTO> data, Runnable afterAdd) {
        int start = mData.size();
        mData.addAll(data);
        // start is the old size, e.g. 3 existing types plus 2 new ones means 2 pages inserted at
        // position 3.
        notifyItemRangeInserted(start, data.size());
        if (afterAdd != null) {
            // Runs straight after the notify, on the same thread.
            afterAdd.run();
        }
    }

    public UserFavoriteTypeBean.DataDTO getItem(int position) {
        return mData.get(position);
    }

    public MyCollectFragment getFragment(int position) {
        return mFragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The cast requires the route to resolve to a MyCollectFragment; the page receives its
        // type as "valueType" and its index as "Position".
        MyCollectFragment fragment = (MyCollectFragment) ARouter.getInstance().build("/mine/my_collect_fragment")
                .withString("valueType", mData.get(position).getType())
                .withInt("Position", position)
                .navigation();
        fragment.setIOnDeletingListener(mListener);
        // Replaces any earlier page stored for this position, so the map holds the page made last
        // for each index.
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
