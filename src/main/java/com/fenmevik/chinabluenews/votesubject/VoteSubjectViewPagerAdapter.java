/*
 * Backs a ViewPager whose pages are VoteSubjectProjectFragment instances, one per navigation node.
 * The constructor turns each node, plus the topic's extra info, into a VoteSubjectProjectParam up
 * front. Later, getItem asks ARouter for the fragment, passes it that param as "data" and attaches
 * the shared refresh listener. instantiateItem and destroyItem keep a position-to-fragment map so
 * callers can reach the live pages. Page titles come from the node names.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.votesubject.bean.VoteSubjectProjectParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicNavigationBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One option list (VoteSubjectProjectFragment) per tab of a vote topic. Each page's parameters
 * come from its tab and the topic's settings; the pages alive now can be looked up by position.
 */
public class VoteSubjectViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is kept by reference and must not change size later: getCount reads it, but mParams
     * was filled from it only once.
     */
    private final List<VoteTopicNavigationBean.DataDTO.NavNodesDTO> mNodes;
    private final List<VoteSubjectProjectParam> mParams = new ArrayList<>();
    private final VoteSubjectProjectFragment.OnRefreshListener mListener;
    private final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();

    public VoteSubjectViewPagerAdapter(FragmentManager fm, List<VoteTopicNavigationBean.DataDTO.NavNodesDTO> nodes,
                                       VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO topicExtraInfo,
                                       VoteSubjectProjectFragment.OnRefreshListener listener) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mNodes = nodes;
        mListener = listener;
        // Params are built once here, so each activityStatus reflects the time the adapter was
        // created and does not change while it lives.
        for (int i = 0; i < nodes.size(); i++) {
            mParams.add(buildParam(i, nodes.get(i), topicExtraInfo));
        }
    }

    private static VoteSubjectProjectParam buildParam(int position, VoteTopicNavigationBean.DataDTO.NavNodesDTO node,
                                                      VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO topic) {
        VoteSubjectProjectParam param = new VoteSubjectProjectParam();
        param.setPosition(position);
        param.setChannelId(node.getChannelId());
        param.setChannelName(node.getName());
        param.setNextUrl(node.getUrl());
        // Only the exact string "1" turns this on; null or any other value leaves it false.
        param.setNeedUserInfo("1".equals(node.getIsNeedUserInfo()));
        try {
            param.setFatherChannelId(Uri.parse("http://_blank" + node.getUrl()).getQueryParameter("fatherChannelId"));
        } catch (Exception ignored) {
        }
        // Without topic info, only the node fields are set and the vote and style fields keep
        // their defaults. The same holds below when the vote info is missing.
        if (topic == null) {
            return param;
        }
        param.setSiteId(topic.getSiteId());
        param.setSubjectName(topic.getTopicName());
        param.setSubjectShareUrl(topic.getShareUrl());
        VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO vote = topic.getVoteTopicExtraInfo();
        if (vote == null) {
            return param;
        }
        param.setVoteUrl(vote.getVoteUrl());
        param.setSingleTotalUrl(vote.getSingleTotalUrl());
        param.setEnableYiDun(vote.getEnableYiDun());
        param.setActivityStartTime(vote.getVoteDateStart());
        param.setActivityEndTime(vote.getVoteDateEnd());
        param.setActivityStatus(activityStatus(vote.getVoteDateStart(), vote.getVoteDateEnd()));
        VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO style = vote.getVoteStyleSetting();
        if (style != null) {
            param.setInfoThumbUp(style.getInfoThumbUp() == null ? null : style.getInfoThumbUp().getUrl());
            param.setListThumbUp(style.getListThumbUp() == null ? null : style.getListThumbUp().getUrl());
            param.setToolBackgroundUrl(style.getToolBackground() == null ? null : style.getToolBackground().getUrl());
            param.setSearchIconUrl(style.getSearchIcon() == null ? null : style.getSearchIcon().getUrl());
        }
        return param;
    }

    /**
     * "活动未开始" before the start, "活动已结束" after the end, "" while the vote is open.
     */
    private static String activityStatus(String start, String end) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Times are
        // read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        try {
            // Start is checked first, so a start string that fails to parse also skips the end
            // check, and the catch leads to the empty status.
            if (!TextUtils.isEmpty(start) && now < format.parse(start).getTime()) {
                return "活动未开始";
            }
            // Only a time strictly after the end counts as over, so at the exact end time the vote
            // still reads as open.
            if (!TextUtils.isEmpty(end) && now > format.parse(end).getTime()) {
                return "活动已结束";
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // ARouter creates the fragment for this route with the param in its arguments under
        // "data". The fragment's injector then reads it into mParam.
        VoteSubjectProjectFragment fragment = (VoteSubjectProjectFragment) ARouter.getInstance()
                .build("/news/subject_vote_project_fragment")
                .withSerializable("data", mParams.get(position))
                .navigation();
        fragment.setOnRefreshListener(mListener);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass reuses a fragment it still holds for this position, or else calls
        // getItem, so recording the result here catches both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is dropped before the superclass tears the page down, so getRegisteredFragment
        // returns null for it from then on.
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }

    public VoteSubjectProjectParam getParams(int position) {
        return mParams.get(position);
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mNodes.get(position).getName();
    }

    public List<String> getPageTitles() {
        List<String> titles = new ArrayList<>();
        for (VoteTopicNavigationBean.DataDTO.NavNodesDTO node : mNodes) {
            titles.add(node.getName());
        }
        return titles;
    }
}
