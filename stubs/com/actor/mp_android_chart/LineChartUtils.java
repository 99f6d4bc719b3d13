/*
 * Stand-in for MyAndroidFramework's LineChartUtils (com.actor.mp_android_chart, served on JitPack
 * only): sets up a LineChart's axes, legend and marker and builds its line data sets, on the
 * MPAndroidChart stand-in.
 */
package com.actor.mp_android_chart;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChartUtils {

    public static void init(LineChart chart) {
        ChartUtils.init(chart);
    }

    public static XAxis initXAxis(LineChart chart, float axisMaximum, @Nullable ValueFormatter formatter) {
        return ChartUtils.initXAxis(chart, axisMaximum, formatter);
    }

    public static YAxis initYAxis(LineChart chart, boolean axisMinimumZero, float axisMaximum, @Nullable ValueFormatter formatter) {
        return ChartUtils.initYAxis(chart, axisMinimumZero, axisMaximum, formatter);
    }

    public static Legend initLegend(LineChart chart) {
        return chart.getLegend();
    }

    public static void setMarkerView(LineChart chart, IMarker marker) {
        chart.setMarker(marker);
    }

    /**
     * A line data set of the given colour, filled with fillDrawable or else fillColor (0: not filled).
     * Where the chart already shows a set at index, the new set takes its place.
     */
    public static LineDataSet setLineDataSet(LineChart chart, int index, List<Entry> values, String label,
                                             @ColorInt int color, @ColorInt int fillColor, @Nullable Drawable fillDrawable) {
        LineDataSet set = new LineDataSet(values, label);
        set.setColor(color);
        set.setCircleColor(color);
        set.setDrawValues(false);
        if (fillDrawable != null) set.setFillDrawable(fillDrawable);
        else if (fillColor != 0) set.setFillColor(fillColor);
        set.setDrawFilled(fillDrawable != null || fillColor != 0);
        ChartUtils.replaceDataSet(chart, chart.getData(), index, (ILineDataSet) set);
        return set;
    }

    /** Shows the sets together in the chart. */
    public static void groupLines(LineChart chart, ILineDataSet... dataSets) {
        chart.setData(new LineData(dataSets));
    }
}
