/*
 * Stand-in for MyAndroidFramework's DrawableTextView (served on JitPack only): a TextView that shows
 * compound drawables (set in the layout or with setCompoundDrawables...).
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
