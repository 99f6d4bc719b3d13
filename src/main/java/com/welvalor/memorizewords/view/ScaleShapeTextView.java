/*
 * Attaches the OnClickEffectTouchListener touch listener to a ShapeTextView in every constructor.
 */
package com.welvalor.memorizewords.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.view.ShapeTextView;
import com.sam.lib.widget.listener.OnClickEffectTouchListener;

public class ScaleShapeTextView extends ShapeTextView {

    public ScaleShapeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ScaleShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScaleShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * A view holds a single touch listener, so any later setOnTouchListener call replaces this
     * one. The attrs passed in are not read here.
     */
    private void init(Context context, AttributeSet attrs) {
        setOnTouchListener(new OnClickEffectTouchListener());
    }
}
