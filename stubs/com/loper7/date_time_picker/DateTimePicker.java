// Stands in for the DateTimePicker library (com.loper7.date_time_picker): wheels for year, month,
// day, hour, minute and second (display types 0 to 5), kept between a minimum and a maximum
// moment, built on android.widget.NumberPicker. Its layout, dt_layout_date_picker, is in
// src/main/res/layout; the wheels and their labels are found there by tag.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends FrameLayout {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final View[] labels = new View[FIELDS.length];
    private final Calendar value = Calendar.getInstance();
    private int[] displayTypes = {0, 1, 2, 3, 4, 5};
    private boolean showLabel = true;
    private long defaultMillisecond = value.getTimeInMillis();
    private long minMillisecond;
    private long maxMillisecond;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar bound = Calendar.getInstance();
        bound.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        minMillisecond = bound.getTimeInMillis();
        bound.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        maxMillisecond = bound.getTimeInMillis();
    }

    public void setLayout(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            // Wheels and labels are found by tag here. The library's setLayout looks its wheels up
            // by view id, so a layout written for the library shows no wheels in this stub.
            wheels[i] = findViewWithTag(TAGS[i]);
            labels[i] = findViewWithTag("label_" + TAGS[i]);
            if (wheels[i] != null) {
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                    setField(FIELDS[index], newValue - offset(index));
                    refresh();
                });
            }
        }
        refresh();
    }

    public void setDisplayType(int[] types) {
        displayTypes = types;
        refresh();
    }

    public long getDefaultMillisecond() {
        return defaultMillisecond;
    }

    public void setDefaultMillisecond(long millisecond) {
        defaultMillisecond = millisecond;
        value.setTimeInMillis(millisecond);
        refresh();
    }

    public void setMinMillisecond(long millisecond) {
        minMillisecond = millisecond;
        refresh();
    }

    public void setMaxMillisecond(long millisecond) {
        maxMillisecond = millisecond;
        refresh();
    }

    public long getMillisecond() {
        return value.getTimeInMillis();
    }

    public void showLabel(boolean show) {
        showLabel = show;
        refresh();
    }

    /** Text size of the wheels, in sp. */
    public void setTextSize(int size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        for (NumberPicker wheel : wheels) {
            if (wheel != null) wheel.setTextSize(px);
        }
    }

    public void setThemeColor(int color) {
        for (NumberPicker wheel : wheels) {
            if (wheel != null) wheel.setTextColor(color);
        }
    }

    private static int offset(int index) {
        return FIELDS[index] == Calendar.MONTH ? 1 : 0;
    }

    /** Sets one field without letting a short month push the day into the next month. */
    private void setField(int field, int fieldValue) {
        int day = value.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.YEAR || field == Calendar.MONTH) value.set(Calendar.DAY_OF_MONTH, 1);
        value.set(field, fieldValue);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /**
     * Clamps the value between the minimum and the maximum, field by field from the year down: a
     * field is bounded by the minimum's (maximum's) own value only while every larger field
     * equals the minimum's (maximum's).
     */
    private void refresh() {
        if (value.getTimeInMillis() < minMillisecond) value.setTimeInMillis(minMillisecond);
        if (value.getTimeInMillis() > maxMillisecond) value.setTimeInMillis(maxMillisecond);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillisecond);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillisecond);
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low = atMin ? min.get(field) : value.getActualMinimum(field);
            int high = atMax ? max.get(field) : value.getActualMaximum(field);
            int current = Math.max(low, Math.min(high, value.get(field)));
            setField(field, current);
            atMin = atMin && current == min.get(field);
            atMax = atMax && current == max.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setMinValue(low + offset(i));
            wheel.setMaxValue(high + offset(i));
            wheel.setValue(current + offset(i));
            boolean shown = false;
            for (int type : displayTypes) shown |= type == i;
            wheel.setVisibility(shown ? VISIBLE : GONE);
            if (labels[i] != null) labels[i].setVisibility(shown && showLabel ? VISIBLE : GONE);
        }
    }
}
