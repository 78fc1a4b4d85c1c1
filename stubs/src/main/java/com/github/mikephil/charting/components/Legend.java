// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package com.github.mikephil.charting.components;

/** The chart's legend; this app only switches it off, so none is drawn. */
public class Legend extends ComponentBase {
}
