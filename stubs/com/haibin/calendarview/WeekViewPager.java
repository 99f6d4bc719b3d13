// Stands in for CalendarView's WeekViewPager (com.haibin.calendarview): holds the week row, shown
// instead of the month grid while the calendar is folded.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public class WeekViewPager extends FrameLayout {
    WeekViewPager(Context context) {
        super(context);
    }
}
