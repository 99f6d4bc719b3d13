// Stands in for Doodle's IDoodleSelectableItem (cn.hzw.doodle.core): an item the user can select.
package cn.hzw.doodle.core;

public interface IDoodleSelectableItem extends IDoodleItem {
    boolean isSelected();

    void setSelected(boolean selected);
}
