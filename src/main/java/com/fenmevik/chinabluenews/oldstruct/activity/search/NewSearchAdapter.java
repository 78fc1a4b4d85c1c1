package com.fenmevik.chinabluenews.oldstruct.activity.search;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The two search pages: keyword search (opened with the hot search word) and AI search (opened
 * with the AI question). Which page shows first is the screen's choice (displayedChild).
 */
public class NewSearchAdapter extends FragmentStateAdapter {
    private final List<String> mTitles = new ArrayList<>();
    private String mHotSearchContent;
    private String mAiSearchContent;
    /** The word the home search bar showed: the keyword page's default word. */
    private final String mDisplayedChild;

    public NewSearchAdapter(@NonNull FragmentActivity activity, String displayedChild) {
        super(activity);
        mDisplayedChild = displayedChild;
    }

    public void setHotSearchContent(String hotSearchContent) {
        mHotSearchContent = hotSearchContent;
    }

    public void setAiSearchContent(String aiSearchContent) {
        mAiSearchContent = aiSearchContent;
    }

    public void setNewData(List<String> titles) {
        mTitles.clear();
        mTitles.addAll(titles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return (Fragment) ARouter.getInstance().build("/news/new_search_normal_fragment")
                    .withString("mHotSearchContent", mHotSearchContent)
                    .withString("name", mDisplayedChild)
                    .navigation();
        }
        return (Fragment) ARouter.getInstance().build("/news/new_search_ai_fragment")
                .withString("mAiSearchContent", mAiSearchContent)
                .navigation();
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }
}
