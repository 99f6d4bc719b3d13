// Stands in for ObjectBox's transaction (see BoxStoreBuilder): each put of the in-memory box is
// whole at once, so a transaction only names its store.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
