// Stands in for ObjectBox's entity property (see BoxStoreBuilder): its model id names its value in
// a stored row, and its conditions test that value.
package io.objectbox;

import io.objectbox.query.QueryCondition;

public class Property<ENTITY> {
    public final int id;
    public final String name;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this.id = id;
        this.name = name;
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this(entity, ordinal, id, type, name);
    }

    /** Case-sensitive, as the real default is. */
    public QueryCondition<ENTITY> equal(String value) {
        if (value == null) throw new IllegalArgumentException("value may not be null");
        return row -> value.equals(row.get(id));
    }
}
