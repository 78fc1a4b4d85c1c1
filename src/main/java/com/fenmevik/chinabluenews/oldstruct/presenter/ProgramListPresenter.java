/*
 * Loads a channel's programmes for one date on the IO scheduler, converts the first day block into
 * TV list beans, and delivers them on the main thread. An empty list or any exception in the
 * request or the conversion reaches the view as setProgramList(null). Nothing here checks the
 * page's lifecycle, so the view gets the call whenever the result arrives.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem;
import com.fenmevik.chinabluenews.oldstruct.contract.ProgramListContract;
import com.fenmevik.chinabluenews.oldstruct.model.NewProgramList;
import com.fenmevik.chinabluenews.utils.ProgramDateUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the programme list of a TV channel for one day. The view gets the list, or null when it
 * could not be loaded.
 */
public class ProgramListPresenter {
    private final ProgramListContract.View<TVLiveChannelListItem.LivePragramListBean> mView;

    public ProgramListPresenter(ProgramListContract.View<TVLiveChannelListItem.LivePragramListBean> view) {
        mView = view;
    }

    public void loadNewsProgrames(String channelId, String date) {
        Observable.fromCallable(() -> toList(CztvHttpRequest.getNewProgramListForMain(channelId, date, false)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.setProgramList(list.isEmpty() ? null : list),
                        throwable -> mView.setProgramList(null));
    }

    /**
     * The programmes of the first day block; play_time and duration are in the same unit.
     */
    private static List<TVLiveChannelListItem.LivePragramListBean> toList(NewProgramList data) {
        List<TVLiveChannelListItem.LivePragramListBean> list = new ArrayList<>();
        if (data == null || data.getContent() == null || data.getContent().getList() == null
                || data.getContent().getList().isEmpty()) {
            return list;
        }
        // Only the first day block is read; if its inner list is null, the loop throws and the
        // load takes the error path.
        for (NewProgramList.ProgramBean program : data.getContent().getList().get(0).getList()) {
            // The end is start plus duration, parsed as longs and turned back into text, e.g.
            // "3600" plus "600" gives "4200". A null or non-numeric field throws
            // NumberFormatException, and the whole list is replaced by null.
            String end = String.valueOf(Long.parseLong(program.getPlay_time()) + Long.parseLong(program.getDuration()));
            String flag = ProgramDateUtils.compareDate(program.getPlay_time(), end);
            TVLiveChannelListItem.LivePragramListBean bean = new TVLiveChannelListItem.LivePragramListBean();
            bean.setName(program.getProgram_title());
            bean.setStartTime(ProgramDateUtils.formatToDateString(program.getPlay_time()));
            bean.setEndTime(ProgramDateUtils.formatToDateString(end));
            bean.setContId(program.getProgram_id());
            bean.setLiveFlag(flag);
            bean.setLiveTime(program.getPlay_time());
            // program_status, program_replay and program_allow are copied as given, without
            // interpretation.
            bean.setNoLive(program.getProgram_status());
            bean.setNoReplay(program.getProgram_replay());
            bean.setProgramAllow(program.getProgram_allow());
            // isSelected is "1" only for the programme flagged LIVE, so the entry on air starts
            // out selected.
            bean.setIsSelected(ProgramDateUtils.LIVE.equals(flag) ? "1" : "0");
            list.add(bean);
        }
        return list;
    }
}
