// Stands in for Doodle's IDoodle (cn.hzw.doodle.core): a doodle board over a picture, with
// undo/redo of its items and the pen, shape, size and colour new items are drawn with. The app's
// own doodle views implement it.
package cn.hzw.doodle.core;

public interface IDoodle {
    float getDoodleScale();

    void setDoodleScale(float scale, float pivotX, float pivotY);

    void addItem(IDoodleItem item);

    boolean undo(int step);

    boolean redo(int step);

    int getItemCount();

    int getRedoItemCount();

    IDoodlePen getPen();

    void setPen(IDoodlePen pen);

    IDoodleShape getShape();

    void setShape(IDoodleShape shape);

    float getSize();

    void setSize(float size);

    IDoodleColor getColor();

    void setColor(IDoodleColor color);

    /** Draws the items into the picture and hands it to IDoodleListener.onSaved. */
    void save();

    void refresh();
}
