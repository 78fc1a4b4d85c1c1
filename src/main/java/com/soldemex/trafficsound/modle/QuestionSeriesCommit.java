/*
 * Holds one submitted answer, ansers, with its position, type, titleId and programId. All five are
 * fixed by the constructor in that order and, being private with no setters, can only be read
 * through the getters afterwards.
 */
package com.soldemex.trafficsound.modle;

public class QuestionSeriesCommit {
    private String ansers;
    private int position;
    private int type;
    private int titleId;
    private int programId;

    public QuestionSeriesCommit(String ansers, int position, int type, int titleId, int programId) {
        this.ansers = ansers;
        this.position = position;
        this.type = type;
        this.titleId = titleId;
        this.programId = programId;
    }

    public String getAnsers() {
        return ansers;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getProgramId() {
        return programId;
    }
}
