// Stands in for Doodle's IDoodleTouchDetector (cn.hzw.doodle.core): what a doodle view hands its
// touches to.
package cn.hzw.doodle.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
