// Stands in for CalendarView's MonthViewPager (com.haibin.calendarview): holds the month grid.
// Paging from month to month is CalendarView's scrollToPre/scrollToNext.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public class MonthViewPager extends FrameLayout {
    MonthViewPager(Context context) {
        super(context);
    }
}
