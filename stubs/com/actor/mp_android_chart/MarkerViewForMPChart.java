/*
 * Stand-in for MyAndroidFramework's MarkerViewForMPChart (com.actor.mp_android_chart, served on
 * JitPack only): a MarkerView whose layout's tvContent shows the picked entry's value.
 */
package com.actor.mp_android_chart;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.welvalor.qxb.R;

public class MarkerViewForMPChart extends MarkerView {

    @Nullable
    protected TextView tvContent;

    public MarkerViewForMPChart(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null && e != null) tvContent.setText(format(e.getY()));
        super.refreshContent(e, highlight);
    }

    /** A whole value without its decimals. */
    protected String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
