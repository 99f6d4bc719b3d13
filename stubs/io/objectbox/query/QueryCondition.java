// Stands in for ObjectBox's query condition (see io.objectbox.BoxStoreBuilder): a test of a stored
// row's values, by property id.
package io.objectbox.query;

import java.util.Map;

public interface QueryCondition<T> {
    boolean matches(Map<Integer, Object> row);

    default QueryCondition<T> and(QueryCondition<T> other) {
        return row -> matches(row) && other.matches(row);
    }
}
