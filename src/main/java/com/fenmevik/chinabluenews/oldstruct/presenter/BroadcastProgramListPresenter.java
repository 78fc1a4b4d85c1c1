/*
 * Runs the channel programme request off the main thread, turns the first day block of the reply
 * into list beans with start, end and live state, and hands them to the view on the main thread.
 * Delivery is skipped once the host activity is destroyed, so a late reply never reaches a page
 * that is gone. Any exception in the request or the conversion takes the error path and ends as
 * setProgramList(null), the same as an empty result.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.contract.ProgramListContract;
import com.fenmevik.chinabluenews.oldstruct.model.BroadcastDetailModel;
import com.fenmevik.chinabluenews.oldstruct.model.NewProgramList;
import com.fenmevik.chinabluenews.utils.ProgramDateUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the programme list of a radio channel for one day. The view gets the list, or null when
 * it could not be loaded.
 */
public class BroadcastProgramListPresenter {
    private final ProgramListContract.View<BroadcastDetailModel.LivePragramListBean> mView;
    /**
     * Used only to check whether the page still exists when a result or error arrives.
     */
    private final RxAppCompatActivity mActivity;

    public BroadcastProgramListPresenter(ProgramListContract.View<BroadcastDetailModel.LivePragramListBean> view, RxAppCompatActivity activity) {
        mView = view;
        mActivity = activity;
    }

    public void loadNewsProgrames(String channelId, String date) {
        // fromCallable runs both the request and toList on the IO scheduler, so a failure while
        // converting also reaches the error consumer.
        Observable.fromCallable(() -> toList(CztvHttpRequest.getNewProgramListForMain(channelId, date, false)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (mActivity != null && !mActivity.isDestroyed()) {
                        // An empty list is turned into null, so the view gets a single signal for
                        // nothing to show.
                        mView.setProgramList(list.isEmpty() ? null : list);
                    }
                }, throwable -> {
                    if (mActivity != null && !mActivity.isDestroyed()) {
                        mView.setProgramList(null);
                    }
                });
    }

    /**
     * The programmes of the first day block; play_time and duration are in the same unit.
     */
    private static List<BroadcastDetailModel.LivePragramListBean> toList(NewProgramList data) {
        List<BroadcastDetailModel.LivePragramListBean> list = new ArrayList<>();
        if (data == null || data.getContent() == null || data.getContent().getList() == null
                || data.getContent().getList().isEmpty()) {
            return list;
        }
        for (NewProgramList.ProgramBean program : data.getContent().getList().get(0).getList()) {
            // The end is start plus duration, e.g. play_time "1000" with duration "1800" gives
            // "2800". A null or non-numeric value throws NumberFormatException and the whole load
            // ends in setProgramList(null).
            String end = String.valueOf(Long.parseLong(program.getPlay_time()) + Long.parseLong(program.getDuration()));
            String flag = ProgramDateUtils.compareDate(program.getPlay_time(), end);
            BroadcastDetailModel.LivePragramListBean bean = new BroadcastDetailModel.LivePragramListBean();
            bean.setName(program.getProgram_title());
            bean.setStartTime(ProgramDateUtils.formatToDateString(program.getPlay_time()));
            bean.setEndTime(ProgramDateUtils.formatToDateString(end));
            bean.setContId(program.getProgram_id());
            bean.setLiveFlag(flag);
            bean.setLiveTime(program.getPlay_time());
            bean.setNoReplay(program.getProgram_replay());
            // Only the programme whose flag equals LIVE is marked selected with "1"; all others
            // get "0".
            bean.setIsSelected(ProgramDateUtils.LIVE.equals(flag) ? "1" : "0");
            list.add(bean);
        }
        return list;
    }
}
