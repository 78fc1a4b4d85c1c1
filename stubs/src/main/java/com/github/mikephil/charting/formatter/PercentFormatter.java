// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
