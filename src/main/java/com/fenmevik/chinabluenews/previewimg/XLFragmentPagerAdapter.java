package com.fenmevik.chinabluenews.previewimg;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over fragments: either a fixed list given to the constructor, or pages supplied by
 * a subclass through getCount/getFragmentItem. getMyFragment returns the fragment the pager
 * actually holds at a position (also after the fragment manager restored it).
 */
public class XLFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> mFragments;
    private final SparseArray<T> mCreated = new SparseArray<>();

    public XLFragmentPagerAdapter(FragmentManager fm) {
        this(new ArrayList<>(), fm);
    }

    public XLFragmentPagerAdapter(List<T> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    protected T getFragmentItem(int position) {
        return mFragments.get(position);
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return getFragmentItem(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T fragment = (T) super.instantiateItem(container, position);
        mCreated.put(position, fragment);
        return fragment;
    }

    /** The fragment shown at position once the pager created it, else null. */
    public T getMyFragment(int position) {
        return mCreated.get(position);
    }
}
