package com.soldemex.trafficsound.modle;

public class HelpBean {
    private com.soldemex.trafficsound.modle.HelpBean.DataBean data;

    public com.soldemex.trafficsound.modle.HelpBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.HelpBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<com.soldemex.trafficsound.modle.HelpBean.DataBean.ProblemsBean> problems;

        public java.util.List<com.soldemex.trafficsound.modle.HelpBean.DataBean.ProblemsBean> getProblems() {
            return problems;
        }

        public void setProblems(java.util.List<com.soldemex.trafficsound.modle.HelpBean.DataBean.ProblemsBean> problems) {
            this.problems = problems;
        }

        public static class ProblemsBean {
            private java.lang.String answer;
            private java.lang.String question;

            public java.lang.String getAnswer() {
                return answer;
            }

            public void setAnswer(java.lang.String answer) {
                this.answer = answer;
            }

            public java.lang.String getQuestion() {
                return question;
            }

            public void setQuestion(java.lang.String question) {
                this.question = question;
            }
        }
    }
}
