/*
 * Stand-in for MyAndroidFramework's VerticalScrollableTextView (served on JitPack only): a TextView that
 * scrolls its text vertically, back at the top whenever the text changes.
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class VerticalScrollableTextView extends AppCompatTextView {

    public VerticalScrollableTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
        setVerticalScrollBarEnabled(true);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        scrollTo(0, 0);
    }
}
