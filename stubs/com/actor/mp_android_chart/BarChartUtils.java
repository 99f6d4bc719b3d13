/*
 * Stand-in for MyAndroidFramework's BarChartUtils (com.actor.mp_android_chart, served on JitPack
 * only): sets up a BarChart's axes, legend and marker and builds and groups its bar data sets, on
 * the MPAndroidChart stand-in.
 */
package com.actor.mp_android_chart;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChartUtils {

    public static void init(BarChart chart) {
        ChartUtils.init(chart);
    }

    public static XAxis initXAxis(BarChart chart, float axisMaximum, @Nullable ValueFormatter formatter) {
        return ChartUtils.initXAxis(chart, axisMaximum, formatter);
    }

    public static YAxis initYAxis(BarChart chart, boolean axisMinimumZero, float axisMaximum, @Nullable ValueFormatter formatter) {
        return ChartUtils.initYAxis(chart, axisMinimumZero, axisMaximum, formatter);
    }

    public static Legend initLegend(BarChart chart) {
        return chart.getLegend();
    }

    public static void setMarkerView(BarChart chart, IMarker marker) {
        chart.setMarker(marker);
    }

    /** A bar data set of the given colour. Where the chart already shows a set at index, the new set takes its place. */
    public static BarDataSet setBarDataSet(BarChart chart, int index, List<BarEntry> values, String label, @ColorInt int color) {
        BarDataSet set = new BarDataSet(values, label);
        set.setColor(color);
        set.setDrawValues(false);
        ChartUtils.replaceDataSet(chart, chart.getData(), index, (IBarDataSet) set);
        return set;
    }

    /**
     * Shows the sets side by side in groups from fromX: each group is the sets' bars, barWidth wide
     * with barSpace around each, and groupSpace between groups.
     */
    public static void groupBars(BarChart chart, float fromX, float groupSpace, float barSpace, float barWidth,
                                 IBarDataSet... dataSets) {
        BarData data = new BarData(dataSets);
        data.setBarWidth(barWidth);
        chart.setData(data);
        chart.groupBars(fromX, groupSpace, barSpace);
    }
}
