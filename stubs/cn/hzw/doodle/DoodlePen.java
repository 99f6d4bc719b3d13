// Stands in for Doodle's DoodlePen (cn.hzw.doodle): BRUSH paints with the item's colour as it is.
package cn.hzw.doodle;

import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    BRUSH;

    @Override
    public void config(IDoodleItem item, Paint paint) {
    }
}
