// Stands in for Doodle's DoodleTouchDetector (cn.hzw.doodle): hands a doodle view's touches to a
// gesture listener through Android's GestureDetector and ScaleGestureDetector, and says when the
// touch ends.
package cn.hzw.doodle;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleTouchDetector implements IDoodleTouchDetector {
    private final IOnTouchGestureListener listener;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scales;

    public DoodleTouchDetector(Context context, IOnTouchGestureListener listener) {
        this.listener = listener;
        gestures = new GestureDetector(context, listener);
        scales = new ScaleGestureDetector(context, listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scales.onTouchEvent(event);
        if (!scales.isInProgress()) gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) listener.onUpOrCancel(event);
        return true;
    }

    public interface IOnTouchGestureListener extends GestureDetector.OnGestureListener,
            ScaleGestureDetector.OnScaleGestureListener {
        void onUpOrCancel(MotionEvent event);
    }
}
