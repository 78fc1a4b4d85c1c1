/*
 * Holds a list of help entries, each a question and its answer as Strings, under a data field;
 * getProblems returns the stored list itself, which is null when nothing filled it.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class HelpBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProblemsBean> problems;

        public List<ProblemsBean> getProblems() {
            return problems;
        }

        public static class ProblemsBean {
            private String answer;
            private String question;

            public String getAnswer() {
                return answer;
            }

            public String getQuestion() {
                return question;
            }
        }
    }
}
