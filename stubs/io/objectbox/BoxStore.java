// Stands in for ObjectBox's store (see BoxStoreBuilder): the entities it was built with, each
// checked against the model, and one in-memory box for each.
package io.objectbox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final AtomicLong handles = new AtomicLong();

    BoxStore(String model, List<EntityInfo<?>> entities) {
        model = "\n" + model;
        for (EntityInfo<?> info : entities) {
            // The model lists "E name id" lines, each followed by its "P name id" lines.
            String entity = "\nE " + info.getEntityName() + " " + info.getEntityId() + "\n";
            int start = model.indexOf(entity);
            if (start < 0) throw new IllegalStateException("Entity " + info.getEntityName() + " does not match the model");
            int end = model.indexOf("\nE ", start + entity.length());
            String properties = model.substring(start, end < 0 ? model.length() : end);
            for (Property<?> property : info.getAllProperties()) {
                if (!properties.contains("\nP " + property.name + " " + property.id + "\n")) {
                    throw new IllegalStateException("Property " + info.getEntityName() + "." + property.name + " does not match the model");
                }
            }
            boxes.put(info.getEntityClass(), new Box<>(this, info));
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return box;
    }

    long newHandle() {
        return handles.incrementAndGet();
    }
}
