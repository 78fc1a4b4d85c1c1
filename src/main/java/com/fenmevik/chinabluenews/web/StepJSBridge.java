package com.fenmevik.chinabluenews.web;

import android.app.Activity;

/**
 * The "ytBridge" JavaScript bridge that WebNewsActivity offers to partner step pages. The app's
 * own pages read the step count through AndroidScript.getSportsStep; no call of the partner
 * pages is known here, so the bridge exposes no methods.
 */
public class StepJSBridge {

    public StepJSBridge(Activity activity) {
    }
}
