// Stands in for the ClickEffect library's OnClickEffectTouchListener (com.sam.lib): a pressed view
// shrinks a little and springs back on release. It never consumes the touch, so clicks still
// reach the view.
package com.sam.lib.widget.listener;

import android.view.MotionEvent;
import android.view.View;

public class OnClickEffectTouchListener implements View.OnTouchListener {
    private static final float PRESSED_SCALE = 0.9f;
    private static final long DURATION = 100;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                break;
        }
        return false;
    }
}
