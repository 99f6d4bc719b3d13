package com.welvalor.qxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a rounded rectangle: filled with backgroundPaint, outlined with
 * backgroundBorderPaint. The outline runs on a rectangle inset by border on every side, so a
 * stroke width of twice the border lies wholly inside the view. Both paints start transparent;
 * changing a paint's colour shows at the next redraw.
 */
public class BorderTextView extends AppCompatTextView {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint backgroundBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    private float border = 0f;
    private float[] radii = new float[8];

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0);
        backgroundBorderPaint.setColor(0);
        backgroundBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public Paint getBackgroundBorderPaint() {
        return backgroundBorderPaint;
    }

    public float getBorder() {
        return border;
    }

    public void setBorder(float border) {
        this.border = border;
        invalidate();
    }

    /**
     * The top-left x radius; all corners share it when set through setRadii(float).
     */
    public float getRadii() {
        return radii[0];
    }

    public void setRadii(float radius) {
        setRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    /**
     * Eight values, an x and a y radius for each corner from the top left, clockwise.
     */
    public void setRadii(float[] radii) {
        this.radii = radii;
        invalidate();
    }

    public void setRadii(float topLeftX, float topLeftY, float topRightX, float topRightY,
                         float bottomRightX, float bottomRightY, float bottomLeftX, float bottomLeftY) {
        setRadii(new float[]{topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(border, border, getWidth() - border, getHeight() - border, radii, Path.Direction.CW);
        canvas.drawPath(path, backgroundPaint);
        canvas.drawPath(path, backgroundBorderPaint);
        // Drawn after the background so the text lies on top of it.
        super.onDraw(canvas);
    }
}
