// Stands in for EmphasisTextView's HighlightMode (com.athkalia.emphasis): TEXT colours the
// matched text itself.
package com.athkalia.emphasis;

public enum HighlightMode {
    TEXT
}
