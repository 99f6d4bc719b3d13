/*
 * An image view that, once measured, replaces its bitmap drawable with a copy scaled to its
 * measured width and cropped to the top rows that fit its height. onMeasure records the size, and
 * onDraw converts once and caches the result in bitmap. setImageResource and setImageURI clear
 * that cache so the next draw converts the new image.
 */
package com.welvalor.qxb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.actor.myandroidframework.utils.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class ShowPartImageView extends AppCompatImageView {

    /**
     * Converted bitmap; null means no conversion has happened for the current image yet.
     */
    protected Bitmap bitmap;

    /**
     * Sizes taken from the measure specs, which can differ from the view's final measured size.
     */
    protected int ivWidth, ivHeight;

    public ShowPartImageView(Context context) {
        super(context);
    }

    public ShowPartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowPartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ivWidth = MeasureSpec.getSize(widthMeasureSpec);
        ivHeight = MeasureSpec.getSize(heightMeasureSpec);
        LogUtils.errorFormat("width=%d, height=%d", ivWidth, ivHeight);
        LogUtils.errorFormat("swidth=%d, sheight=%d", ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs only after a nonzero measure and while nothing is cached; a non-bitmap drawable
        // leaves bitmap null, so every later draw tries again.
        if (ivWidth > 0 && ivHeight > 0 && bitmap == null) {
            Drawable drawable = getDrawable();
            bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            if (bitmap != null) {
                LogUtils.errorFormat("bitmap'width=%d, bitmap'height=%d", bitmap.getWidth(), bitmap.getHeight());
                // scale to the view's width, then keep only the top part that fits the view's height
                float bitmapScale = bitmap.getWidth() * 1.0f / ivWidth;
                // E.g. a 1080x2400 bitmap in a 540x800 view gives scale 2.0, a 540x1200 copy, then
                // a 540x800 crop; a 1080x1000 bitmap gives 540x500, kept whole.
                bitmap = Bitmap.createScaledBitmap(bitmap, ivWidth, (int) (bitmap.getHeight() / bitmapScale), true);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.min(ivHeight, bitmap.getHeight()));
                // Showing the result redraws the view, but bitmap is now set, so no second
                // conversion follows.
                setImageBitmap(bitmap);
                LogUtils.error("onDraw()");
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        LogUtils.error("setImageResource()");
        // Makes the next onDraw convert the new image.
        bitmap = null;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        LogUtils.error("setImageURI()");
        bitmap = null;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a bitmap the view no longer shows is recycled: a detached view can be attached and
        // drawn again, and the shown bitmap can be the resource's own, shared with other views, when
        // it already had the view's width and fit its height.
        Drawable drawable = getDrawable();
        if (bitmap != null && !bitmap.isRecycled()
                && !(drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() == bitmap)) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}
