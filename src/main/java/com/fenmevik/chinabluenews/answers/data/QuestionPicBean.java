package com.fenmevik.chinabluenews.answers.data;

import java.util.List;

/**
 * The media of a question (its "questionPic" JSON): type "1" pictures, "2" a video; dataList holds
 * their URLs.
 */
public class QuestionPicBean {
    private String type;
    private List<String> dataList;

    public String getType() {
        return type;
    }

    public List<String> getDataList() {
        return dataList;
    }
}
