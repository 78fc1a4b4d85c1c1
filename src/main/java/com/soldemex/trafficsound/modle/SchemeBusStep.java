package com.soldemex.trafficsound.modle;

public class SchemeBusStep {
    private boolean start;
    private boolean walk;
    private boolean bus;
    private boolean railway;
    private boolean taxi;
    private boolean end;
    private sxq.Q85 busLines;
    private sxq.Q86 busLine;

    public boolean getStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean getWalk() {
        return walk;
    }

    public boolean isWalk() {
        return walk;
    }

    public void setWalk(boolean walk) {
        this.walk = walk;
    }

    public boolean getBus() {
        return bus;
    }

    public boolean isBus() {
        return bus;
    }

    public void setBus(boolean bus) {
        this.bus = bus;
    }

    public boolean getRailway() {
        return railway;
    }

    public boolean isRailway() {
        return railway;
    }

    public void setRailway(boolean railway) {
        this.railway = railway;
    }

    public boolean getTaxi() {
        return taxi;
    }

    public boolean isTaxi() {
        return taxi;
    }

    public void setTaxi(boolean taxi) {
        this.taxi = taxi;
    }

    public boolean getEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public sxq.Q85 getBusLines() {
        return busLines;
    }

    public void setBusLines(sxq.Q85 busLines) {
        this.busLines = busLines;
    }

    public sxq.Q86 getBusLine() {
        return busLine;
    }

    public void setBusLine(sxq.Q86 busLine) {
        this.busLine = busLine;
    }
}
