// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves: a plain stand-in for a location engine, only the members this app calls, written from its callers. The client keeps its listeners and options but never delivers a fix, as there is no location engine here.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption;
    }

    /** No location engine runs here, so no fix reaches the listeners. */
    public void start() {
    }

    /** No location engine runs here, so there is no polling to stop. */
    public void stop() {
    }
}
