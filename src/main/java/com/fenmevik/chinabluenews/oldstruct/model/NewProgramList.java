/*
 * Nests three levels: the top object holds a ref string and content, content holds day blocks, and
 * each day holds program entries. Walking it means content, then content.list, then each day's
 * list; any of these may be null when the data lacks them, so each step needs a null check. Every
 * program value, including the status, replay and allow fields, is text.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

/**
 * Programme list of a channel: content.list holds one block per day, each with its programmes
 * (play_time and duration in the same time unit, as numbers in text).
 */
public class NewProgramList implements Serializable {
    private String ref;
    private ContentBean content;

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private List<DayBean> list;

        public List<DayBean> getList() {
            return list;
        }

        public void setList(List<DayBean> list) {
            this.list = list;
        }
    }

    /**
     * One day's block; the day itself carries no date field here, so its position in content.list
     * is all that tells days apart.
     */
    public static class DayBean implements Serializable {
        private List<ProgramBean> list;

        public List<ProgramBean> getList() {
            return list;
        }

        public void setList(List<ProgramBean> list) {
            this.list = list;
        }
    }

    public static class ProgramBean implements Serializable {
        private String program_id;
        private String program_title;
        /**
         * Text, so a caller parses it as a number; a non-numeric or null value makes
         * Long.parseLong throw NumberFormatException. Example: play_time "3600" and duration
         * "1800" give an end of 5400 in the same unit.
         */
        private String play_time;
        private String duration;
        private String program_status;
        /**
         * Replay and allow states are raw strings; no helper here maps them to booleans.
         */
        private String program_replay;
        private String program_allow;

        public String getProgram_id() {
            return program_id;
        }

        public void setProgram_id(String program_id) {
            this.program_id = program_id;
        }

        public String getProgram_title() {
            return program_title;
        }

        public void setProgram_title(String program_title) {
            this.program_title = program_title;
        }

        public String getPlay_time() {
            return play_time;
        }

        public void setPlay_time(String play_time) {
            this.play_time = play_time;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getProgram_status() {
            return program_status;
        }

        public void setProgram_status(String program_status) {
            this.program_status = program_status;
        }

        public String getProgram_replay() {
            return program_replay;
        }

        public void setProgram_replay(String program_replay) {
            this.program_replay = program_replay;
        }

        public String getProgram_allow() {
            return program_allow;
        }

        public void setProgram_allow(String program_allow) {
            this.program_allow = program_allow;
        }
    }
}
