/*
 * Draws the one-row week strip of the calendar widget: a day number per cell, a small dot for days
 * with a scheme, and a ring around the selected day. Both paints get a solid blur mask of radius
 * 30. Because the strip has a single row, cells are placed by x alone. Vertical positions come
 * straight from the cell height and the library's text baseline.
 */
package com.welvalor.memorizewords.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.evrorel.display.extension.FloatKt;

public class SingleWeekView extends WeekView {

    private int mRingRadius;
    /**
     * Stroke paint for the selection ring; it is recolored on each selected draw.
     */
    private Paint mRingPaint = new Paint();

    public SingleWeekView(Context context) {
        super(context);
        //软件层绘制，模糊滤镜才能生效
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mSchemePaint.getColor());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(FloatKt.getDp(2.0F));

        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);
        mRingPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // The radius is two fifths of the cell's shorter side, with the integer division done
        // first. An 80 by 90 cell gives 80 / 5 * 2 = 32 px.
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        //选择日期
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //日程逻辑
        int cx = x + mItemWidth / 2;

        // The dot has a 3 dp radius, is centered in the cell, and sits 13 dp above the strip's
        // bottom.
        canvas.drawCircle(cx, mItemHeight - dipToPx(getContext(), 13), dipToPx(getContext(), 3), mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int deltaTop = dipToPx(getContext(), 1);
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            int cySelected = mItemHeight / 2;
            // The text paint is shared across cells, so each branch sets its color first. A scheme
            // color of 0 uses a fixed fallback.
            if (calendar.getSchemeColor() != 0) {
                mRingPaint.setColor(calendar.getSchemeColor());
                mSelectTextPaint.setColor(calendar.getSchemeColor());
            } else {
                mRingPaint.setColor(0xff999999);
                mSelectTextPaint.setColor(0xff999999);
            }
            canvas.drawCircle(cx, cySelected, mRingRadius, mRingPaint);

            // The baseline is lifted 1 dp, with no y offset because the week strip has only one
            // row.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine - deltaTop, mSelectTextPaint);

        } else if (hasScheme) {
            if (calendar.getSchemeColor() != 0) {
                mSelectTextPaint.setColor(calendar.getSchemeColor());
            } else {
                mSelectTextPaint.setColor(0xff999999);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine - deltaTop, calendar.isCurrentDay() ? mSelectTextPaint : calendar.isCurrentMonth() ? mSelectTextPaint : mSelectTextPaint);
        } else {
            mSelectTextPaint.setColor(0xff999999);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine - deltaTop, calendar.isCurrentDay() ? mSelectTextPaint : calendar.isCurrentMonth() ? mSelectTextPaint : mSelectTextPaint);
        }
    }


    private static int dipToPx(Context context, float dpi) {
        // Rounds to the nearest pixel. For example, 13 dp at density 2 gives 26 + 0.5 = 26.5,
        // which the cast truncates to 26.
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
