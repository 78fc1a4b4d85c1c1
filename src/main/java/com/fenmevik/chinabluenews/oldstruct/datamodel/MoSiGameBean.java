package com.fenmevik.chinabluenews.oldstruct.datamodel;

/**
 * A game task id with the result to hand to the page.
 */
public class MoSiGameBean {
    private String taskId;
    private String taskResult;

    public MoSiGameBean(String taskId, String taskResult) {
        this.taskId = taskId;
        this.taskResult = taskResult;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskResult() {
        return taskResult;
    }
}
