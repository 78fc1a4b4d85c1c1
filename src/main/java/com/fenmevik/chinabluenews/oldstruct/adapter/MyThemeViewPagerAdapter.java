/*
 * Builds one skin list fragment per skin group up front and hands them to ViewPager2 by position.
 * Each fragment's hashCode serves as its item id, so after a setNewData every page has a new id,
 * and the pager drops fragments whose ids containsItem no longer finds.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmevik.chinabluenews.bluemediamain.map.SkinListDataBean;
import com.fenmevik.chinabluenews.oldstruct.api.MyThemeListener;
import com.fenmevik.chinabluenews.oldstruct.view.MyThemeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One skin list page per skin group; a skin picked on any page goes to the listener.
 */
public class MyThemeViewPagerAdapter extends FragmentStateAdapter {
    private final List<MyThemeListFragment> fragments = new ArrayList<>();
    private final MyThemeListener mListener;

    public MyThemeViewPagerAdapter(@NonNull FragmentActivity activity, MyThemeListener listener) {
        super(activity);
        mListener = listener;
    }

    /**
     * Replaces every page. With three groups in data there are three fragments, each given its
     * group and the shared listener before the refresh.
     */
    public void setNewData(List<SkinListDataBean> data) {
        fragments.clear();
        for (SkinListDataBean bean : data) {
            MyThemeListFragment fragment = new MyThemeListFragment();
            fragment.setMData(bean);
            fragment.setMyThemeListener(mListener);
            fragments.add(fragment);
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list; changes made to it go unseen until notifyDataSetChanged.
     */
    public List<MyThemeListFragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hash is widened to long. containsItem must answer true for exactly these ids.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (MyThemeListFragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
