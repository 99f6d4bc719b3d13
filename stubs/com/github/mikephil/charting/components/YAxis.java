// Stands in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): the left or right vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
