/*
 * Stand-in for MyAndroidFramework's RatioLayout (served on JitPack only): a FrameLayout, as laid out
 * by the sizes its layout gives.
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class RatioLayout extends FrameLayout {

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
