package com.fenmevik.chinabluenews.answers.data;

public class AnswersEntity {
    public static class DataBean {
        public static class QuestionsBean {
            public static class UserSelectBean {
            }
            public static class UserNewSelectBean {
            }
        }
    }
}
