// Stands in for Doodle's IDoodleItem (cn.hzw.doodle.core): one thing drawn on the board, with the
// pen, shape, size and colour it was drawn with.
package cn.hzw.doodle.core;

import android.graphics.Canvas;

public interface IDoodleItem {
    IDoodlePen getPen();

    IDoodleShape getShape();

    float getSize();

    IDoodleColor getColor();

    void draw(Canvas canvas);
}
