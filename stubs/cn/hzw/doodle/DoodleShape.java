// Stands in for Doodle's DoodleShape (cn.hzw.doodle): HAND_WRITE strokes the finger's path with
// round ends; FILL_RECT fills the rectangle dragged out.
package cn.hzw.doodle;

import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleShape;

public enum DoodleShape implements IDoodleShape {
    HAND_WRITE,
    FILL_RECT;

    @Override
    public void config(IDoodleItem item, Paint paint) {
        if (this == HAND_WRITE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
