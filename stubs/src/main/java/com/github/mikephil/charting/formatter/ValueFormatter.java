// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
