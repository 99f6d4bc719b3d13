/*
 * Stand-in for MyAndroidFramework's MarqueeTextView (served on JitPack only): a TextView that always
 * counts as focused, so a single-line marquee set in its layout keeps running.
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
