// Stands in for ObjectBox's query builder (see io.objectbox.BoxStoreBuilder).
package io.objectbox.query;

import io.objectbox.Box;

/**
 * build only pairs the box with its fixed condition.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final QueryCondition<T> condition;

    public QueryBuilder(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        this.condition = condition;
    }

    public Query<T> build() {
        return new Query<>(box, condition);
    }
}
