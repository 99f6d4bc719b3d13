/*
 * Draws a week row of a calendar as one line of centered text per day: a fixed label for the
 * current day, otherwise "month.day". The selected day also gets an underline in that day's scheme
 * color, or in a default blue when it has none. The constructor prepares the paints with blur mask
 * filters on a software layer. onPreviewHook sizes the shared text paint before drawing.
 * onDrawText then picks a text color for each state, and the current-day blue is applied last, so
 * it wins over selection or scheme colors.
 */
package com.welvalor.memorizewords.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.evrorel.display.extension.FloatKt;

public class SingleWeekView2 extends WeekView {
    private Paint mRingPaint = new Paint();
    private int mRingRadius;

    public SingleWeekView2(Context context) {
        super(context);
        // BlurMaskFilter is not rendered under hardware acceleration, so the view is moved to a
        // software layer before the filters are applied.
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
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int unitWidth = mItemWidth;
        int unitHeight = mItemHeight;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The text is lifted 1dp above the library's baseline, and every branch below draws at
        // this same cx and top, so only the color and label differ between states.
        float top = mTextBaseLine - dipToPx(getContext(), 1);
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            int cy = mItemHeight / 2;
            // A scheme color of 0 counts as unset and falls back to the default blue ring and dark
            // gray text.
            if (calendar.getSchemeColor() != 0) {
                mRingPaint.setColor(calendar.getSchemeColor());
                mSelectTextPaint.setColor(calendar.getSchemeColor());
            } else {
                mRingPaint.setColor(Color.parseColor("#3EB9FD"));
                mSelectTextPaint.setColor(0xff333333);
            }
            // underline beneath the selected day
            canvas.drawLine(x + 10, mItemHeight - 4, x + mItemWidth - 10, mItemHeight - 4, mRingPaint);
            if (calendar.isCurrentDay()) {
                mSelectTextPaint.setColor(Color.parseColor("#3EB9FD"));
                canvas.drawText("今天", cx, top, mSelectTextPaint);
            } else {
                // For example, March 7 gives "3.7", and neither part is zero-padded.
                String sb = calendar.getMonth() + "." +
                        calendar.getDay();
                canvas.drawText(sb, cx, top, mSelectTextPaint);
            }
        } else if (hasScheme) {
            if (calendar.getSchemeColor() != 0) {
                mSelectTextPaint.setColor(calendar.getSchemeColor());
            } else {
                mSelectTextPaint.setColor(0xff333333);
            }
            if (calendar.isCurrentDay()) {
                mSelectTextPaint.setColor(Color.parseColor("#3EB9FD"));
                canvas.drawText("今天", cx, top, mSelectTextPaint);
            } else {
                String sb = calendar.getMonth() + "." +
                        calendar.getDay();
                canvas.drawText(sb, cx, top, mSelectTextPaint);
            }
        } else {
            mSelectTextPaint.setColor(0xff333333);
            if (calendar.isCurrentDay()) {
                mSelectTextPaint.setColor(Color.parseColor("#3EB9FD"));
                canvas.drawText("今天", cx, top, mSelectTextPaint);
            } else {
                String sb = calendar.getMonth() + "." +
                        calendar.getDay();
                canvas.drawText(sb, cx, top, mSelectTextPaint);
            }
        }
    }

    @Override
    protected void onPreviewHook() {
        // Uses integer math: a width of 100 and a height of 80 give 80 / 5 = 16, then 16 * 2 = 32.
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    private static int dipToPx(Context context, float dip) {
        // Adds 0.5 before truncating, so positive values round to the nearest pixel: 17dp at
        // density 1.5 gives 25.5 + 0.5 = 26.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
