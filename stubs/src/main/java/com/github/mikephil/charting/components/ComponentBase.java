// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
