// Stands in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper): shows a
// picture fitted to the view, turned upright by its EXIF orientation, with a rectangular crop
// window the user drags by an edge, a corner or the middle. Rects are in the picture's pixels.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.exifinterface.media.ExifInterface;

public class CropImageView extends AppCompatImageView {
    private static final int MIN_SIZE = 20;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private Bitmap bitmap;
    private final Rect cropRect = new Rect();
    private boolean dragLeft, dragTop, dragRight, dragBottom, dragMove;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap, ExifInterface exif) {
        int degrees = exif == null ? 0 : exif.getRotationDegrees();
        setImageBitmap(degrees == 0 ? bitmap : rotated(bitmap, degrees, null));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        // A new picture starts with the crop window over all of it, while the library's default
        // window is inset from the picture's edges.
        if (bm != null) cropRect.set(0, 0, bm.getWidth(), bm.getHeight());
        super.setImageBitmap(bm);
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * The rect is in the shown picture's pixels, so after rotateImage it is in the turned
     * picture's pixels. The library's getCropRect stays in the source bitmap's pixels and applies
     * rotation when cropping.
     */
    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    public void setCropRect(Rect rect) {
        cropRect.set(rect);
        if (!cropRect.intersect(getWholeImageRect())) cropRect.set(getWholeImageRect());
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) return null;
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /** Turns the picture clockwise by the given degrees; the crop window turns with it. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        RectF crop = new RectF(cropRect);
        Bitmap turned = rotated(bitmap, degrees, crop);
        Rect keep = new Rect();
        crop.round(keep);
        setImageBitmap(turned);
        setCropRect(keep);
    }

    /** The turned picture; maps crop, if given, into the turned picture's pixels. */
    private static Bitmap rotated(Bitmap source, int degrees, RectF crop) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        matrix.mapRect(bounds);
        if (crop != null) {
            matrix.mapRect(crop);
            crop.offset(-bounds.left, -bounds.top);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private RectF cropOnScreen() {
        RectF shown = new RectF(cropRect);
        getImageMatrix().mapRect(shown);
        return shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF shown = cropOnScreen();
        canvas.save();
        canvas.clipRect(shown, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(shown, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF shown = cropOnScreen();
                boolean nearX = y > shown.top - touchSlop && y < shown.bottom + touchSlop;
                boolean nearY = x > shown.left - touchSlop && x < shown.right + touchSlop;
                dragLeft = nearX && Math.abs(x - shown.left) < touchSlop;
                dragRight = nearX && Math.abs(x - shown.right) < touchSlop;
                dragTop = nearY && Math.abs(y - shown.top) < touchSlop;
                dragBottom = nearY && Math.abs(y - shown.bottom) < touchSlop;
                dragMove = !(dragLeft || dragRight || dragTop || dragBottom) && shown.contains(x, y);
                lastX = x;
                lastY = y;
                return dragMove || dragLeft || dragRight || dragTop || dragBottom;
            case MotionEvent.ACTION_MOVE:
                float scale = getImageMatrix().mapRadius(1f);
                int dx = Math.round((x - lastX) / scale);
                int dy = Math.round((y - lastY) / scale);
                lastX = x;
                lastY = y;
                Rect whole = getWholeImageRect();
                Rect next = new Rect(cropRect);
                if (dragMove) {
                    next.offset(Math.max(-next.left, Math.min(whole.right - next.right, dx)),
                            Math.max(-next.top, Math.min(whole.bottom - next.bottom, dy)));
                } else {
                    if (dragLeft) next.left = Math.max(0, Math.min(next.right - MIN_SIZE, next.left + dx));
                    if (dragRight) next.right = Math.min(whole.right, Math.max(next.left + MIN_SIZE, next.right + dx));
                    if (dragTop) next.top = Math.max(0, Math.min(next.bottom - MIN_SIZE, next.top + dy));
                    if (dragBottom) next.bottom = Math.min(whole.bottom, Math.max(next.top + MIN_SIZE, next.bottom + dy));
                }
                cropRect.set(next);
                invalidate();
                return true;
            default:
                dragLeft = dragTop = dragRight = dragBottom = dragMove = false;
                return true;
        }
    }
}
