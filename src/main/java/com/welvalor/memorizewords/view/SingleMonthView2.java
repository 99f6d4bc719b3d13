/*
 * Draws each month-grid cell as "month.day" text. A day with a scheme gets its whole cell filled
 * with a fixed tinted rectangle, and the selected day is underlined along the cell's bottom edge.
 * Both paints get a solid blur mask of radius 30. onPreviewHook sets the selected text size.
 * onDrawScheme and onDrawText then paint inside the cell whose top-left corner is (x, y).
 */
package com.welvalor.memorizewords.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.evrorel.display.extension.FloatKt;

public class SingleMonthView2 extends MonthView {

    private int mRingRadius;
    /**
     * Stroke paint for the selection underline. It starts with a fixed color and is recolored on
     * each selected draw.
     */
    private final Paint mRingPaint = new Paint();
    private int lins=0;
    public SingleMonthView2(Context context) {
        super(context);
        //软件层绘制，模糊滤镜才能生效
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(Color.parseColor("#3EB9FD"));
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(FloatKt.getDp(2.0F));

        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);
        mRingPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

    }

    @Override
    protected void onPreviewHook() {
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Converts 17 dp with dipToPx, rounded to whole pixels.
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //选择日期
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //日程逻辑
        int cx = x + mItemWidth;
        int cy =  mItemHeight;
        // The color is set on every call, so a scheme color carried by the Calendar does not
        // change this fill.
        mSchemePaint.setColor(Color.parseColor("#D1EEFF"));
        // Covers the full cell, from (x, y) to (x + mItemWidth, y + mItemHeight).
        canvas.drawRect(x, y, cx,mItemHeight+y,mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int deltaTop = dipToPx(getContext(), 1);
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            int cySelected = mItemHeight / 2;
            // The shared text paint is recolored in every branch before drawing, so one cell's
            // color never carries into the next. A scheme color of 0 falls back to fixed colors.
            if (calendar.getSchemeColor() != 0) {
                mRingPaint.setColor(calendar.getSchemeColor());
                mSelectTextPaint.setColor(calendar.getSchemeColor());
            } else {
                mRingPaint.setColor(Color.parseColor("#3EB9FD"));
                mSelectTextPaint.setColor(0xff333333);
            }
            // Draws a horizontal line on the cell's bottom edge, inset 10 px from each side. A 100
            // px wide cell at x = 0 gets a line from 10 to 90.
            canvas.drawLine(x+10, mItemHeight+y, x+mItemWidth-10,y+ mItemHeight , mRingPaint);
            // Month and day are joined with a dot, so month 3, day 7 prints as "3.7".
            canvas.drawText(calendar.getMonth()+"."+calendar.getDay(), cx, mTextBaseLine + y - deltaTop, mSelectTextPaint);

        } else if (hasScheme) {
            if (calendar.getSchemeColor() != 0) {
                mSelectTextPaint.setColor(calendar.getSchemeColor());
            } else {
                mSelectTextPaint.setColor(0xff333333);
            }

            canvas.drawText(calendar.getMonth()+"."+calendar.getDay(), cx, mTextBaseLine + y - deltaTop,
                    calendar.isCurrentDay() ? mSelectTextPaint :
                            calendar.isCurrentMonth() ? mSelectTextPaint : mSelectTextPaint
            );
        } else {
            mSelectTextPaint.setColor(0xff333333);
            canvas.drawText(calendar.getMonth()+"."+calendar.getDay(), cx, mTextBaseLine + y - deltaTop,
                    calendar.isCurrentDay() ? mSelectTextPaint :
                            calendar.isCurrentMonth() ? mSelectTextPaint : mSelectTextPaint
            );
        }
    }

    private static int dipToPx(Context context, float dpi) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast. For example, 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
