/*
 * Part of the stand-in for MyAndroidFramework's mp_android_chart (com.actor.mp_android_chart, served
 * on JitPack only): the set-up LineChartUtils and BarChartUtils share, on the MPAndroidChart stand-in.
 */
package com.actor.mp_android_chart;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

final class ChartUtils {

    private ChartUtils() {
    }

    /** No description, touch on (a tap shows the marker), no right axis. */
    static void init(BarLineChartBase<?> chart) {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.getAxisRight().setEnabled(false);
    }

    /** The x axis under the chart, one label per unit, from 0 to axisMaximum. */
    static XAxis initXAxis(BarLineChartBase<?> chart, float axisMaximum, @Nullable ValueFormatter formatter) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(axisMaximum);
        xAxis.setValueFormatter(formatter);
        return xAxis;
    }

    /**
     * The left y axis up to axisMaximum.
     * @param axisMinimumZero whether the axis starts at 0
     */
    static YAxis initYAxis(BarLineChartBase<?> chart, boolean axisMinimumZero, float axisMaximum, @Nullable ValueFormatter formatter) {
        YAxis yAxis = chart.getAxisLeft();
        if (axisMinimumZero) yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(axisMaximum);
        yAxis.setValueFormatter(formatter);
        return yAxis;
    }

    /** Where the chart already shows a set at index, the new set takes its place. */
    static <T extends IDataSet<? extends Entry>> void replaceDataSet(BarLineChartBase<?> chart, @Nullable ChartData<T> data, int index, T set) {
        if (data == null || index < 0 || index >= data.getDataSetCount()) return;
        List<T> sets = data.getDataSets();
        sets.set(index, set);
        chart.invalidate();
    }
}
