// Stands in for the CalendarView library (com.haibin.calendarview): a month grid (or, while the
// month pager is hidden, a week row) starting on Sunday, with scheme marks, a selected day
// (today at first), paging by month or week and listeners for selection and month changes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final MonthViewPager monthViewPager;
    private final WeekViewPager weekViewPager;
    private MonthView monthView;
    private final WeekView weekView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    /** The month shown: its first day. */
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    Map<String, Calendar> schemes = new HashMap<>();
    boolean onlyCurrentMode;
    Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthViewPager = new MonthViewPager(context);
        weekViewPager = new WeekViewPager(context);
        weekViewPager.setVisibility(GONE);
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekView = new DefaultWeekView(context);
        weekView.owner = this;
        weekViewPager.addView(weekView);
        setMonthView(DefaultMonthView.class);
        selected = day(java.util.Calendar.getInstance());
        shown.setTimeInMillis(System.currentTimeMillis());
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        rebuild();
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public WeekViewPager getWeekViewPager() {
        return weekViewPager;
    }

    /** Draws the month with the given MonthView subclass, which needs a (Context) constructor. */
    public void setMonthView(Class<?> cls) {
        try {
            monthView = (MonthView) cls.getDeclaredConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls + " is not a MonthView with a (Context) constructor", e);
        }
        monthView.owner = this;
        monthViewPager.removeAllViews();
        monthViewPager.addView(monthView);
        rebuild();
    }

    /** Shows and selects only the days of the month being shown. */
    public void setOnlyCurrentMode() {
        onlyCurrentMode = true;
        rebuild();
    }

    /** Marks the days whose keys (Calendar.toString()) are in the map, with the map's schemes. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        rebuild();
    }

    /** The listener hears at once of the day already selected. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null) listener.onCalendarSelect(selected, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void scrollToCurrent(boolean smoothScroll) {
        select(day(java.util.Calendar.getInstance()), false);
    }

    public void scrollToPre(boolean smoothScroll) {
        page(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        page(1);
    }

    /** Pages by a week while the week row shows, else by a month. */
    private void page(int step) {
        if (weekViewPager.getVisibility() == VISIBLE) {
            java.util.Calendar anchor = toJava(selected);
            anchor.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            select(day(anchor), false);
        } else {
            shown.add(java.util.Calendar.MONTH, step);
            rebuild();
            notifyMonth();
        }
    }

    void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        int year = shown.get(java.util.Calendar.YEAR);
        int month = shown.get(java.util.Calendar.MONTH);
        shown.set(calendar.getYear(), calendar.getMonth() - 1, 1);
        rebuild();
        if (year != shown.get(java.util.Calendar.YEAR) || month != shown.get(java.util.Calendar.MONTH)) notifyMonth();
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    private void notifyMonth() {
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1);
        }
    }

    private Calendar day(java.util.Calendar source) {
        Calendar calendar = new Calendar();
        calendar.setYear(source.get(java.util.Calendar.YEAR));
        calendar.setMonth(source.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(source.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.currentDay = calendar.equals(today());
        calendar.currentMonth = calendar.getYear() == shown.get(java.util.Calendar.YEAR)
                && calendar.getMonth() == shown.get(java.util.Calendar.MONTH) + 1;
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private static java.util.Calendar toJava(Calendar calendar) {
        java.util.Calendar result = java.util.Calendar.getInstance();
        result.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return result;
    }

    /** Six weeks from the Sunday on or before the 1st; the week holding the selected day. */
    private void rebuild() {
        if (monthView == null || selected == null) return;
        monthView.items = weeks((java.util.Calendar) shown.clone(), 6);
        weekView.items = weeks(toJava(selected), 1);
        monthView.requestLayout();
        monthView.invalidate();
        weekView.invalidate();
    }

    /** The days of the given number of weeks, from the Sunday on or before the given day. */
    private List<Calendar> weeks(java.util.Calendar cursor, int count) {
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < count * 7; i++) {
            days.add(day(cursor));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** LinearLayout's layout params, named through CalendarView as callers write them. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
