package com.fenmevik.chinabluenews.ai;

import java.util.List;

/**
 * The quick questions of the AI assistant (getAiLabels): the label shown, the answer text (desc) and in
 * extra the JSON of the article it links to (articleTitle, linkUrl).
 */
public class AiLabelsBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String label;
        private String desc;
        private String extra;

        public String getLabel() {
            return label;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getExtra() {
            return extra;
        }
    }
}
