/*
 * Holds one progress record: a series id, a child id, a progress value and an id. The id can be
 * set but has no getter.
 */
package com.soldemex.trafficsound.db;

public class MusicBean {
    private int child_id;
    private int series_id;
    private int process;
    private int id;

    public int getChild_id() {
        return child_id;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setId(int id) {
        this.id = id;
    }
}
