// Stands in for MPAndroidChart's XAxis (com.github.mikephil.charting.components): the horizontal axis; its labels sit
// below the chart, or above it at TOP.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
