/*
 * Plain holder of the round in progress: its ids, type, source and question list, with accessors
 * only and no logic. type has a setter but no getter, so only field-reading tools such as a JSON
 * writer see it.
 */
package com.fenmevik.chinabluenews.answers.data;

import java.util.List;

/**
 * The round being played, kept (as JSON) until its result is submitted: its ids, type, source and the
 * questions with the user's answers.
 */
public class AnswersStoreEntity {
    private String answer_id;
    private String activityId;
    private String qaActlistId;
    private int type;
    private String source;
    /**
     * The setter stores the caller's list itself. Changes made later to these question objects,
     * such as attaching the user's answer beans, therefore show up here too.
     */
    private List<AnswersEntity.DataBean.QuestionsBean> questionsBeans;

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getQaActlistId() {
        return qaActlistId;
    }

    public void setQaActlistId(String qaActlistId) {
        this.qaActlistId = qaActlistId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<AnswersEntity.DataBean.QuestionsBean> getQuestionsBeans() {
        return questionsBeans;
    }

    public void setQuestionsBeans(List<AnswersEntity.DataBean.QuestionsBean> questionsBeans) {
        this.questionsBeans = questionsBeans;
    }
}
