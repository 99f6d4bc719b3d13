// Stands in for ObjectBox's id getter (see io.objectbox.BoxStoreBuilder).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
