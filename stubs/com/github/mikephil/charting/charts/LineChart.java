// Stands in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): each series as a line through its
// points, with dots, dashes and a fill as the series asks.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = position(set.getEntryForIndex(i));
                if (i == 0) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
            }
            // The fill uses only the fill colour at a fixed alpha, and a fill drawable set on the
            // series is ignored, whereas the library draws that drawable instead.
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(position(set.getEntryForIndex(set.getEntryCount() - 1))[0], content[3]);
                fill.lineTo(position(set.getEntryForIndex(0))[0], content[3]);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(line.getFillColor() & 0x00FFFFFF | 0x55000000);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((line == null ? 1f : line.getLineWidth()) * density);
            paint.setPathEffect(line == null ? null : line.getDashPathEffect());
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float[] p = position(entry);
                // Dots are drawn solid, without the hollow centre the library draws by default.
                if (line == null || line.isDrawCirclesEnabled()) {
                    paint.setColor(line == null ? set.getColor() : line.getCircleColor());
                    canvas.drawCircle(p[0], p[1], (line == null ? 4f : line.getCircleRadius()) * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setColor(line == null ? 0xFF000000 : line.getValueTextColor());
                    textPaint.setTextSize(line == null ? 17f : line.getValueTextSize());
                    String text = line == null || line.getValueFormatter() == null
                            ? String.valueOf(entry.getY()) : line.getValueFormatter().getFormattedValue(entry.getY());
                    canvas.drawText(text, p[0], p[1] - 6 * density, textPaint);
                }
            }
        }
    }
}
