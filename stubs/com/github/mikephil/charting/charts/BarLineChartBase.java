// Stands in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts): a chart on x and y axes, with
// grid lines and axis labels; the left axis carries the values, the right one is off.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * This stub keeps the right axis only to be configured: it is never drawn or used for ranges,
     * unlike MPAndroidChart, which draws it by default.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Content area in view pixels, and the x and y ranges it shows: left, top, right, bottom. */
    protected float[] content = new float[4];
    protected float[] xRange = {0, 1};
    protected float[] yRange = {0, 1};

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The data's x extent as this chart draws it (bars reach half a bar beyond their x). */
    protected float[] dataXRange(float[] extent) {
        return new float[]{extent[0], extent[1]};
    }

    @Override
    protected float[] position(Entry entry) {
        return new float[]{
                content[0] + (entry.getX() - xRange[0]) / (xRange[1] - xRange[0]) * (content[2] - content[0]),
                content[3] - (entry.getY() - yRange[0]) / (yRange[1] - yRange[0]) * (content[3] - content[1])};
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas) {
        float[] extent = mData.getExtent();
        float[] dataX = dataXRange(extent);
        XAxis xAxis = getXAxis();
        xRange = xAxis.range(dataX[0], dataX[1]);
        yRange = axisLeft.range(Math.min(0, extent[2]), extent[3]);
        float labelHeight = 14 * density;
        // The left margin is a fixed 40dp in this stub whatever the label widths, unlike
        // MPAndroidChart, which sizes its offsets to the axis labels.
        content = new float[]{axisLeft.isEnabled() ? 40 * density : 8 * density,
                xAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelHeight + 4 * density : 8 * density,
                getWidth() - 12 * density,
                getHeight() - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelHeight + 4 * density : 8 * density)
                        - (getLegend().isEnabled() ? labelHeight : 0)};
        if (axisLeft.isEnabled()) drawYAxis(canvas);
        if (xAxis.isEnabled()) drawXAxis(canvas, xAxis);
        drawData(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        // Labels split the y range into equal steps from bottom to top, unlike MPAndroidChart,
        // which rounds the interval to neat values.
        int count = Math.max(2, axisLeft.getLabelCount());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(axisLeft.getTextSize() * density);
        textPaint.setColor(axisLeft.getTextColor());
        linePaint.setStrokeWidth(density);
        for (int i = 0; i < count; i++) {
            float value = yRange[0] + (yRange[1] - yRange[0]) * i / (count - 1);
            float y = position(new Entry(xRange[0], value))[1];
            if (axisLeft.isDrawGridLinesEnabled()) {
                linePaint.setColor(axisLeft.getGridColor());
                linePaint.setPathEffect(axisLeft.getGridDashPathEffect());
                canvas.drawLine(content[0], y, content[2], y, linePaint);
            }
            canvas.drawText(axisLeft.label(value), content[0] - 4 * density, y + textPaint.getTextSize() / 3, textPaint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            linePaint.setColor(axisLeft.getAxisLineColor());
            linePaint.setPathEffect(null);
            canvas.drawLine(content[0], content[1], content[0], content[3], linePaint);
        }
    }

    private void drawXAxis(Canvas canvas, XAxis xAxis) {
        // The step is the granularity, widened so that at most 31 labels fit, unlike
        // MPAndroidChart, which spaces labels by the axis label count.
        float step = Math.max(xAxis.getGranularity(), (xRange[1] - xRange[0]) / 30f);
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float labelY = top ? content[1] - 4 * density : content[3] + 14 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(xAxis.getTextSize() * density);
        textPaint.setColor(xAxis.getTextColor());
        float shift = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        for (float value = (float) Math.ceil(xRange[0]); value <= xRange[1]; value += step) {
            float x = position(new Entry(value + shift, yRange[0]))[0];
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(xAxis.getGridColor());
                linePaint.setPathEffect(xAxis.getGridDashPathEffect());
                canvas.drawLine(x, content[1], x, content[3], linePaint);
            }
            canvas.drawText(xAxis.label(value), x, labelY, textPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(xAxis.getAxisLineColor());
            linePaint.setPathEffect(null);
            float y = top ? content[1] : content[3];
            canvas.drawLine(content[0], y, content[2], y, linePaint);
        }
    }
}
