/*
 * Mutable item for TripModeAdapter pairing a trip mode label with a checked flag; the adapter
 * reads the flag to choose selected or unselected styling.
 */
package com.soldemex.trafficsound.ui.travel.model;

public class TripModeBean {
    private String tripMode;
    private boolean isCheck;

    public TripModeBean(String tripMode, boolean isCheck) {
        this.tripMode = tripMode;
        this.isCheck = isCheck;
    }

    public String getTripMode() {
        return tripMode;
    }

    public void setTripMode(String tripMode) {
        this.tripMode = tripMode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
