/*
 * Builds one ProgramListContentFragment per date through an ARouter route, passing the channel and
 * date as arguments, and forwards each page's program clicks to the dialog's listener. Pages that
 * are currently instantiated are tracked by position so callers can reach them. getItemPosition
 * forces every page to be rebuilt whenever the data set changes.
 */
package com.fenmevik.chinabluenews.looktv.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.looktv.LastedSevenDateModel;
import com.fenmevik.chinabluenews.looktv.ProgramListContentFragment;
import com.fenmevik.chinabluenews.looktv.ProgramListDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;

import java.util.HashMap;
import java.util.List;

/**
 * 节目单弹窗：一个日期一页（ProgramListContentFragment）
 */
public class ProgramListPageViewAdapter extends FragmentStatePagerAdapter {

    /**
     * 各频道当前播放的回看节目 contId，直播时为 null
     */
    public static HashMap<String, String> currentPlayContMap = new HashMap<>();

    /**
     * 各频道已预约的节目 id
     */
    public static HashMap<String, HashMap<String, String>> allChannelProgramAppoints = new HashMap<>();

    /**
     * Contains only pages between instantiateItem and destroyItem.
     */
    private final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();
    private List<LastedSevenDateModel> mWeekdays;
    private TvRadioChannelBean.DataBean.TvRadioChannelListBean mChannel;
    private ProgramListDialogFragment.OnProgramListListenner mListener;

    public ProgramListPageViewAdapter(FragmentManager fm, TvRadioChannelBean.DataBean.TvRadioChannelListBean channel,
                                      List<LastedSevenDateModel> weekdays, ProgramListDialogFragment.OnProgramListListenner listener) {
        // Only the page on screen is resumed; its neighbours stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        setData(weekdays, channel, listener);
    }

    public void setData(List<LastedSevenDateModel> weekdays, TvRadioChannelBean.DataBean.TvRadioChannelListBean channel,
                        ProgramListDialogFragment.OnProgramListListenner listener) {
        // Nothing here calls notifyDataSetChanged; callers trigger it so the pages rebuild with
        // the new data.
        mWeekdays = weekdays;
        mChannel = channel;
        mListener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // These keys are the ones ProgramListContentFragment's injector reads. The route must
        // resolve to that fragment, or the cast fails.
        ProgramListContentFragment fragment = (ProgramListContentFragment) ARouter.getInstance()
                .build("/live/live_program_list_content_fragment")
                .withString("data", mWeekdays.get(position).getDate())
                .withString("name", mChannel.getChannelName())
                .withString("replayIsForbid", mChannel.getReplayIsForbid())
                .withString("id", mChannel.getBlueCoreChannelId())
                .withInt("position", position)
                .navigation();
        // The lambda reads mListener when clicked, so a listener swapped in by setData also
        // reaches pages that already exist.
        fragment.setOnProgramListItemClickListener((item, date) -> {
            if (mListener != null) {
                mListener.onProgramListClick(item, date);
            }
        });
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mWeekdays == null ? 0 : mWeekdays.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a
        // new channel shows fresh program lists.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * 已创建的页，未创建时为 null
     */
    public Fragment getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }

    /**
     * Clears the lookup only; the fragments themselves stay with the FragmentManager.
     */
    public void removeAll() {
        mRegisteredFragments.clear();
    }
}
