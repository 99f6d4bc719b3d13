/*
 * Makes a single-line emphasis text view scroll its text as an endless marquee without needing
 * real focus. A marquee only runs while its view is focused or selected. So every constructor
 * applies the marquee setup, and the overrides report the view as always focused and selected and
 * drop focus-loss events.
 */
package com.welvalor.memorizewords.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.athkalia.emphasis.EmphasisTextView;

public class EmphasisMarqueeTextView extends EmphasisTextView {

    public EmphasisMarqueeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public EmphasisMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmphasisMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Marquee ellipsizing works only on single-line text, which is why setSingleLine follows.
        // A repeat limit of -1 repeats the scroll indefinitely.
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSingleLine(true);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains reach the superclass; a loss is swallowed so the marquee keeps running.
        if (focused)
            super.onFocusChanged(true, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return true;
    }
}
