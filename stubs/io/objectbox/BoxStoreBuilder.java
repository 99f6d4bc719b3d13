// Stands in for ObjectBox (io.objectbox), a database whose store runs in a native library
// (libobjectbox-jni) that no machine here can load. This stand-in keeps each box's objects in
// memory for the life of the process; the generated classes (MyObjectBox, QXIndexBean_,
// QXIndexBeanCursor) drive it through the same members as the real library.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
        this.model = model;
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(new String(model, java.nio.charset.StandardCharsets.UTF_8), entities);
    }
}
