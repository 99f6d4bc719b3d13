// Stands in for ObjectBox's box (see BoxStoreBuilder): the objects put, by id, with the property
// values each put wrote through the entity's cursor; queries test those values.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Map<Long, T> objects = new TreeMap<>();
    private final Map<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public synchronized long put(T entity) {
        try (Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), store.newHandle(), store)) {
            long id = cursor.put(entity);
            objects.put(id, entity);
            return id;
        }
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return new QueryBuilder<>(this, condition);
    }

    /** The first object, by id, whose stored values meet the condition; null if none does. */
    public synchronized T findFirst(QueryCondition<T> condition) {
        for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
            if (condition.matches(row.getValue())) return objects.get(row.getKey());
        }
        return null;
    }

    /** Stores a row the cursor collected: id 0 takes the next new id. */
    synchronized long write(long id, Map<Integer, Object> row) {
        if (id == 0) id = ++lastId;
        lastId = Math.max(lastId, id);
        rows.put(id, row);
        return id;
    }
}
