// Stands in for ObjectBox's query (see io.objectbox.BoxStoreBuilder): it runs against the box's
// stored rows each time it is asked.
package io.objectbox.query;

import io.objectbox.Box;
import java.io.Closeable;

public class Query<T> implements Closeable {
    private final Box<T> box;
    private final QueryCondition<T> condition;

    Query(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        this.condition = condition;
    }

    public T findFirst() {
        return box.findFirst(condition);
    }

    @Override
    public void close() {
    }
}
