// Stands in for ObjectBox's property types (see io.objectbox.BoxStoreBuilder); the values are the
// real library's.
package io.objectbox.model;

public final class PropertyType {
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short String = 9;

    private PropertyType() {
    }
}
