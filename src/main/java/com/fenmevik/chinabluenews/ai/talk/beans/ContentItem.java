package com.fenmevik.chinabluenews.ai.talk.beans;

import com.fenmevik.chinabluenews.ai.talk.TimeGroupingManager;

/**
 * One question and answer of an AI talk, with the model's thinking and its time. It is kept in the
 * talk and reported (as JSON) under the talk's conversationId, from where the talk's log is read
 * back. ai is false for entries that are not model answers.
 */
public class ContentItem {
    private String conversationId;
    private String question;
    private String answer;
    private String thought;
    private String thoughtTime;
    private String time;
    private boolean ai = true;

    public ContentItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
        TalkDataItem talk = TimeGroupingManager.getInstance().getCurTalkData();
        this.conversationId = talk != null ? talk.getUuid() : null;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getThought() {
        return thought;
    }

    public void setThought(String thought) {
        this.thought = thought;
    }

    public String getThoughtTime() {
        return thoughtTime;
    }

    public void setThoughtTime(String thoughtTime) {
        this.thoughtTime = thoughtTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isAi() {
        return ai;
    }

    public void setAi(boolean ai) {
        this.ai = ai;
    }
}
