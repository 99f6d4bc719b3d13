// Stands in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts): each entry as a bar up from zero,
// BarData's bar width wide, centred on its x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the series' bars side by side in groups; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /**
     * Bars always get half a bar width of room at each end of the x range here, while
     * MPAndroidChart gives it only after setFitBars(true).
     */
    @Override
    protected float[] dataXRange(float[] extent) {
        float half = mData.getBarWidth() / 2;
        return new float[]{extent[0] - half, extent[1] + half};
    }

    /**
     * Bars never show value labels here, unlike in MPAndroidChart.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (IBarDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] topLeft = position(new Entry(entry.getX() - half, Math.max(entry.getY(), 0)));
                float[] bottomRight = position(new Entry(entry.getX() + half, Math.min(entry.getY(), 0)));
                canvas.drawRect(topLeft[0], topLeft[1], bottomRight[0], bottomRight[1], paint);
            }
        }
    }
}
