package com.fenmevik.chinabluenews.base.viewpageradapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager2 adapter of fragment pages, one per item of a list kept by an AsyncListDiffer:
 * new lists are diffed against the shown one (genDiffItemCall says which items are the same),
 * so only changed pages are rebuilt. A page's id is its item's hash code.
 */
public abstract class BaseDiffPagerAdapter<T> extends FragmentStateAdapter {

    protected final AsyncListDiffer<T> mDiffer;

    public BaseDiffPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        mDiffer = new AsyncListDiffer<>(this, genDiffItemCall());
    }

    public BaseDiffPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        mDiffer = new AsyncListDiffer<>(this, genDiffItemCall());
    }

    /**
     * Which items are the same entry and which have unchanged contents. Called from the
     * constructor, so it must not use the subclass's fields.
     */
    protected abstract DiffUtil.ItemCallback<T> genDiffItemCall();

    public List<T> getCurrentList() {
        return mDiffer.getCurrentList();
    }

    public void submitList(List<T> list) {
        mDiffer.submitList(list);
    }

    public void submitList(List<T> list, Runnable commitCallback) {
        mDiffer.submitList(list, commitCallback);
    }

    /**
     * Shows these items instead of the old ones.
     */
    public void setNewData(List<T> list) {
        mDiffer.submitList(list == null ? null : new ArrayList<>(list));
    }

    /**
     * Appends items after the shown ones.
     */
    public void addData(List<? extends T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<T> all = new ArrayList<>(mDiffer.getCurrentList());
        all.addAll(list);
        mDiffer.submitList(all);
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // A position with no item (callers ask for the current page of an empty pager and expect
        // no page back) keeps its own number as id, as FragmentStateAdapter does.
        if (position < 0 || position >= mDiffer.getCurrentList().size()) {
            return position;
        }
        T item = mDiffer.getCurrentList().get(position);
        return item == null ? 0 : item.hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (T item : mDiffer.getCurrentList()) {
            if ((item == null ? 0 : item.hashCode()) == itemId) {
                return true;
            }
        }
        return false;
    }
}
