/*
 * Stand-in for MyAndroidFramework's BaseRatingBar (served on JitPack only): an AppCompatRatingBar.
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

public class BaseRatingBar extends AppCompatRatingBar {

    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
