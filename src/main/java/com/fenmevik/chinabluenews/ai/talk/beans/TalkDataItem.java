/*
 * Holds one AI talk: its fixed id, the app and session it belongs to, a last-used timestamp and
 * its list of question and answer entries, and sorts it into a day bucket for the talk list. The
 * timestamp starts at creation and changes only through setTime. getGroupType compares it with
 * local midnight of the current day.
 */
package com.fenmevik.chinabluenews.ai.talk.beans;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One AI talk (conversation): its id, the AI app and session it continues in, and its questions
 * and answers. The talk list groups talks by the day they were last used.
 */
public class TalkDataItem {
    /**
     * Final and set once; ContentItem copies the current talk's uuid into its conversationId when
     * it is built.
     */
    private final String uuid;
    private String appId;
    private String sessionId;
    private long time;
    /**
     * getContentItems hands out this live list, not a copy, so callers add entries to it directly.
     */
    private final List<ContentItem> contentItems = new ArrayList<>();

    public TalkDataItem(String uuid) {
        this.uuid = uuid;
        this.time = System.currentTimeMillis();
    }

    public String getUuid() {
        return uuid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<ContentItem> getContentItems() {
        return contentItems;
    }

    /** The talk's first question. */
    public String getSubTitle() {
        // An empty talk shows a fixed placeholder title instead of a question.
        return contentItems.isEmpty() ? "新对话" : contentItems.get(0).getQuestion();
    }

    /**
     * Buckets by distance from today's local midnight (start): at or after start is TODAY, which
     * also catches future times. From start minus one day is YESTERDAY, from start minus 6 days is
     * WEEK, and from start minus 29 days is MONTH. For example, a talk last used at 23:00 three
     * days ago is below start minus one day but above start minus 6 days, so it lands in WEEK.
     */
    public GroupType getGroupType() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long day = 24L * 60 * 60 * 1000;
        long start = today.getTimeInMillis();
        if (time >= start) return GroupType.TODAY;
        if (time >= start - day) return GroupType.YESTERDAY;
        if (time >= start - 6 * day) return GroupType.WEEK;
        if (time >= start - 29 * day) return GroupType.MONTH;
        return GroupType.EARLIER;
    }

    /**
     * Returns the same enum as getGroupType, not a text label; getDisplayName gives the text.
     */
    public GroupType getGroupName() {
        return getGroupType();
    }

    public enum GroupType {
        TODAY("今天"), YESTERDAY("昨天"), WEEK("7天内"), MONTH("30天内"), EARLIER("更早");

        private final String displayName;

        GroupType(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
