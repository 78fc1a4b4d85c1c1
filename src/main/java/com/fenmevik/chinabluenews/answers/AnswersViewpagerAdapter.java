package com.fenmevik.chinabluenews.answers;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;

/**
 * One page per question of a quiz round: the match page (AnswersBodyFragment) or, for the single
 * player mode, SingleAnswersBodyFragment. Each page gets its question, its index and the round
 * type.
 */
public class AnswersViewpagerAdapter extends FragmentPagerAdapter {
    private final AnswersEntity.DataBean mData;
    private final boolean mSingle;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    public AnswersViewpagerAdapter(FragmentManager fm, AnswersEntity.DataBean data, boolean single) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mData = data;
        mSingle = single;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) ARouter.getInstance()
                .build(mSingle ? "/news/single_answers_body_fragment" : "/news/answers_body_fragment")
                .withSerializable("data", mData.getQuestions().get(position))
                .withInt("position", position)
                .withInt("type", mData.getQaType() != null ? mData.getQaType().getType() : 0)
                .navigation();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    /** The page's fragment once it has been created, else null. */
    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mData == null || mData.getQuestions() == null ? 0 : mData.getQuestions().size();
    }
}
