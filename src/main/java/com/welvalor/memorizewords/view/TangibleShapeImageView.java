/*
 * Image view that reports its press state to an optional listener, passing true when a touch goes
 * down and false when it lifts or is cancelled. The touch listener is attached only in
 * onFinishInflate, so only instances inflated from a layout report presses.
 */
package com.welvalor.memorizewords.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hjq.shape.view.ShapeImageView;

public class TangibleShapeImageView extends ShapeImageView {
    private OnPressListener listener;

    public TangibleShapeImageView(Context context) {
        super(context);
    }

    public TangibleShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TangibleShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards the event to the view's own handling first so that press states and
                // clicks still work. Returning true then keeps the rest of the gesture coming to
                // this listener.
                v.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The listener is read on every event, so it can be set or cleared at any
                        // time, and null means presses are ignored.
                        if (listener != null)
                            listener.onPress(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (listener != null)
                            listener.onPress(false);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null stops the notifications.
     */
    public void setOnPressListener(OnPressListener listener) {
        this.listener = listener;
    }

    public interface OnPressListener {
        void onPress(boolean down);
    }
}
