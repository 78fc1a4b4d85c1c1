package com.fenmevik.chinabluenews.ai;

/**
 * Slot of the assistant screen for a talk's log; the log itself is shown by
 * NewRequestLogsCallback.
 */
public class QueryQuestionLogs {
}
