// Stands in for ObjectBox's property flags (see io.objectbox.BoxStoreBuilder); the flag's value is
// the real library's.
package io.objectbox.model;

public final class PropertyFlags {
    public static final int ID = 1;

    private PropertyFlags() {
    }
}
