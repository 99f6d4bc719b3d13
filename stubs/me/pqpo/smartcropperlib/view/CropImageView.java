// Stands in for SmartCropper's CropImageView (me.pqpo.smartcropperlib.view): an image view that
// shows the picture fitted to the view with a four-cornered crop outline on top, whose corners
// the user drags. Crop points are in the picture's own pixels.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike SmartCropper's view, setting a picture here runs no border detection, so until
 * setCropPoints is called the outline follows the bitmap's own corners, and setFullImgCrop just
 * goes back to them. For drawing and hit tests, corners are mapped to the screen through the image
 * matrix. A dragged corner is mapped back into picture pixels and kept within the bitmap's width
 * and height.
 */
public class CropImageView extends AppCompatImageView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Point[] cropPoints;
    private int dragging = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 10 * density;
        linePaint.setColor(0xFF00FFFF);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    public void setCropPoints(Point[] points) {
        cropPoints = points == null ? null : points.clone();
        invalidate();
    }

    /** Sets the crop to the whole picture. */
    public void setFullImgCrop() {
        cropPoints = null;
        setCropPoints(getCropPoints());
    }

    /** The four corners, or the picture's corners when none were set; null without a picture. */
    public Point[] getCropPoints() {
        if (cropPoints != null) return cropPoints.clone();
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    private float[] toView(Point[] points) {
        float[] xy = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            xy[i * 2] = points[i].x;
            xy[i * 2 + 1] = points[i].y;
        }
        getImageMatrix().mapPoints(xy);
        return xy;
    }

    /** The corner within reach of the touch, or null; callers reach it by reflection. */
    private Point getNearbyPoint(MotionEvent event) {
        Point[] points = getCropPoints();
        if (points == null) return null;
        float[] xy = toView(points);
        for (int i = 0; i < points.length; i++) {
            if (Math.hypot(event.getX() - xy[i * 2], event.getY() - xy[i * 2 + 1]) < handleRadius * 3) return points[i];
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point[] points = getCropPoints();
        if (points == null || points.length < 4) return;
        float[] xy = toView(points);
        Path outline = new Path();
        outline.moveTo(xy[0], xy[1]);
        for (int i = 1; i < points.length; i++) outline.lineTo(xy[i * 2], xy[i * 2 + 1]);
        outline.close();
        canvas.drawPath(outline, linePaint);
        for (int i = 0; i < points.length; i++) canvas.drawCircle(xy[i * 2], xy[i * 2 + 1], handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Point[] points = getCropPoints();
        if (points == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] xy = toView(points);
                dragging = -1;
                for (int i = 0; i < points.length; i++) {
                    if (Math.hypot(event.getX() - xy[i * 2], event.getY() - xy[i * 2 + 1]) < handleRadius * 3) dragging = i;
                }
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0 || !(getDrawable() instanceof BitmapDrawable)) return false;
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] p = {event.getX(), event.getY()};
                inverse.mapPoints(p);
                Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
                points[dragging] = new Point(Math.max(0, Math.min(bitmap.getWidth(), (int) p[0])),
                        Math.max(0, Math.min(bitmap.getHeight(), (int) p[1])));
                setCropPoints(points);
                return true;
            default:
                dragging = -1;
                return true;
        }
    }
}
