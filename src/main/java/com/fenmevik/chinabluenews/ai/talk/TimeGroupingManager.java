package com.fenmevik.chinabluenews.ai.talk;

import com.fenmevik.chinabluenews.ai.talk.beans.ContentItem;
import com.fenmevik.chinabluenews.ai.talk.beans.TalkDataItem;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The AI talks of the user, newest first, kept on the device: the current talk, the talk list of
 * the drawer (grouped by day, 12 per page) and the paging through it.
 */
public class TimeGroupingManager {
    private static final String KEY_TALKS = "AI_TALK_LIST";
    private static final int PAGE_SIZE = 12;
    private static final TimeGroupingManager INSTANCE = new TimeGroupingManager();

    private final List<TalkDataItem> mTalks = new ArrayList<>();
    private TalkDataItem curTalkData;
    private int pageNum = 1;

    public static TimeGroupingManager getInstance() {
        return INSTANCE;
    }

    public TalkDataItem getCurTalkData() {
        return curTalkData;
    }

    public void setCurTalkData(TalkDataItem item) {
        curTalkData = item;
    }

    /** Starts a new (still empty) talk and makes it the current one. */
    public void addTempItem(TalkDataItem item) {
        mTalks.add(0, item);
        curTalkData = item;
    }

    /** Adds a question and answer to the current talk and keeps it. */
    public void addContentToItem(ContentItem item) {
        if (curTalkData == null) return;
        curTalkData.getContentItems().add(item);
        curTalkData.setTime(System.currentTimeMillis());
        mTalks.remove(curTalkData);
        mTalks.add(0, curTalkData);
        save();
    }

    /** Drops the current talk. */
    public void removeCurTalkData() {
        removeCurTalkData(curTalkData);
    }

    /** Deletes a talk. */
    public void removeCurTalkData(TalkDataItem item) {
        mTalks.remove(item);
        save();
    }

    /** The talks with content up to the current page, newest first. */
    public List<TalkDataItem> getAllGroupsData() {
        List<TalkDataItem> list = new ArrayList<>();
        for (TalkDataItem item : mTalks) {
            if (!item.getContentItems().isEmpty()) list.add(item);
            if (list.size() == pageNum * PAGE_SIZE) break;
        }
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    /** Back to the first page. */
    public void setPageNum() {
        pageNum = 1;
    }

    /** Shows the first page of the kept talks again. */
    public void goToFirstPage() {
        pageNum = 1;
        updateServiceData();
    }

    /** Opens the next page: status "0" when there were more talks, "1" when all are shown. */
    public void loadMoreTalk(CztvHttpRequest.SimpleResponse response) {
        int shown = getAllGroupsData().size();
        int total = 0;
        for (TalkDataItem item : mTalks) {
            if (!item.getContentItems().isEmpty()) total++;
        }
        if (total > shown) {
            pageNum++;
            response.setStatus("0");
        } else {
            response.setStatus("1");
        }
        response.success();
    }

    /** Reads the kept talks (the current, unsaved talk stays first). */
    public void updateServiceData() {
        TalkDataItem[] saved = NewsApplication.getDataSave().getObject(KEY_TALKS, TalkDataItem[].class);
        mTalks.clear();
        if (saved != null) {
            mTalks.addAll(Arrays.asList(saved));
        }
        if (curTalkData != null) {
            TalkDataItem kept = null;
            for (TalkDataItem item : mTalks) {
                if (item.getUuid().equals(curTalkData.getUuid())) kept = item;
            }
            if (kept != null) {
                curTalkData = kept;
            } else {
                mTalks.add(0, curTalkData);
            }
        }
        Collections.sort(mTalks, (a, b) -> Long.compare(b.getTime(), a.getTime()));
    }

    private void save() {
        List<TalkDataItem> kept = new ArrayList<>();
        for (TalkDataItem item : mTalks) {
            if (!item.getContentItems().isEmpty()) kept.add(item);
        }
        NewsApplication.getDataSave().setObject(KEY_TALKS, kept.toArray(new TalkDataItem[0]));
    }
}
