/*
 * Stand-in for MyAndroidFramework's ScrollableViewPager (served on JitPack only): a ViewPager whose
 * swiping between pages can be turned off.
 */
package com.actor.myandroidframework.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {

    private boolean horizontalScrollable = true;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalScrollable(boolean horizontalScrollable) {
        this.horizontalScrollable = horizontalScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return horizontalScrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return horizontalScrollable && super.onTouchEvent(ev);
    }
}
