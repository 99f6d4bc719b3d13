// Stands in for MPAndroidChart's Chart (com.github.mikephil.charting.charts): a view that shows ChartData, with a
// description, a legend, and a marker drawn at the entry a tap picks.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected final float density;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T mData;
    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private Highlight highlight;
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void highlightValue(Highlight h) {
        highlight = h;
        invalidate();
    }

    /** The view position of an entry's point. */
    protected abstract float[] position(Entry entry);

    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Data that has no entries also shows the no-data text here, whereas the library shows
        // that text only when the data is null.
        if (mData == null || mData.getExtent() == null) {
            textPaint.setTextSize(12 * density);
            textPaint.setColor(0xFFF7BD33);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawChart(canvas);
        // The description text starts empty in this stub, so nothing is drawn until it is set,
        // whereas the library starts with a default label.
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(description.getTextSize() * density);
            textPaint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - 4 * density, getHeight() - 4 * density, textPaint);
        }
        if (legend.isEnabled()) drawLegend(canvas);
        if (highlight != null && marker != null && highlight.getDataSetIndex() < mData.getDataSetCount()) {
            // The marker gets a new Entry built from the highlight's x and y, so the entry's data
            // and any subclass are lost, whereas the library passes the series' own entry.
            Entry entry = new Entry(highlight.getX(), highlight.getY());
            marker.refreshContent(entry, highlight);
            float[] p = position(entry);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    private void drawLegend(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(legend.getTextSize() * density);
        float x = 4 * density;
        float y = getHeight() - 4 * density;
        float box = legend.getTextSize() * density * 0.8f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            textPaint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, textPaint);
            x += box + 4 * density;
            textPaint.setColor(legend.getTextColor());
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + 8 * density;
        }
    }

    /** A tap picks the entry whose point is nearest, across every series. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight nearest = null;
            double best = Double.MAX_VALUE;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    float[] p = position(entry);
                    double distance = Math.hypot(p[0] - event.getX(), p[1] - event.getY());
                    if (distance < best) {
                        best = distance;
                        nearest = new Highlight(entry.getX(), entry.getY(), s);
                    }
                }
            }
            // Tapping the highlighted entry again keeps it highlighted here, whereas the library
            // clears it.
            highlightValue(nearest);
        }
        return true;
    }
}
