package com.fenmevik.chinabluenews.ai;

/**
 * End event of one AI answer. endType says what the answer was (0 text, 1 news list, 3 labels,
 * 4 long news, 5 local answer); save marks a text answer to be kept in the talk history, with the
 * app and session ids the next question continues.
 */
public class AIAnswerEndType {
    private boolean isEnd;
    private int endType;
    private boolean save;
    private String appId;
    private String sessionId;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public int getEndType() {
        return endType;
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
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
}
