/*
 * Builds rows for a bus route list from route steps, each row holding six boolean flags that say
 * what it shows. The flags start false and are set one at a time after construction, and nothing
 * here stops more than one being true.
 */
package com.soldemex.trafficsound.modle;

import com.amap.api.services.route.BusStep;

/**
 * One row of a bus route: a copy of the route step (none for the start and end rows) and which
 * of its parts the row shows.
 */
public class SchemeBusStep extends BusStep {

    private boolean start;
    private boolean walk;
    private boolean bus;
    private boolean railway;
    private boolean taxi;
    private boolean end;

    public SchemeBusStep(BusStep step) {
        // A null step leaves every inherited route part unset, so such a row is described only by
        // its flags.
        if (step != null) {
            // These copies go through the BusStep setters that take route objects. The boolean
            // setWalk, setRailway and setTaxi in this class are overloads, not overrides, so this
            // constructor sets no flag.
            setWalk(step.getWalk());
            setBusLines(step.getBusLines());
            setRailway(step.getRailway());
            setTaxi(step.getTaxi());
            setEntrance(step.getEntrance());
            setExit(step.getExit());
        }
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isWalk() {
        return walk;
    }

    /**
     * This overload takes a boolean and sets only the row flag, leaving the inherited walk route
     * item untouched.
     */
    public void setWalk(boolean walk) {
        this.walk = walk;
    }

    public boolean isBus() {
        return bus;
    }

    public void setBus(boolean bus) {
        this.bus = bus;
    }

    public boolean isRailway() {
        return railway;
    }

    public void setRailway(boolean railway) {
        this.railway = railway;
    }

    public boolean isTaxi() {
        return taxi;
    }

    public void setTaxi(boolean taxi) {
        this.taxi = taxi;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
