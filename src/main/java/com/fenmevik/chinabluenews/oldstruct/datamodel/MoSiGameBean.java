package com.fenmevik.chinabluenews.oldstruct.datamodel;

/**
 * A game task id with the result to hand to the page.
 */
public class MoSiGameBean {
    private String taskId;
    private String taskResult;

    public MoSiGameBean(String taskId, int taskResult) {
        this.taskId = taskId;
        this.taskResult = String.valueOf(taskResult);
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskResult() {
        return taskResult;
    }
}
