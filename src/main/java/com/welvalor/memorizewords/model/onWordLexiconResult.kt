package com.welvalor.memorizewords.model

/**
 * wordLexiconGetWord result: passes the data to the listener only when it is non-null.
 */
internal fun onWordLexiconResult(s: String?, listener: (String) -> Unit) {
    // A null result is dropped without notice; the listener is never called with null.
    if (s != null) {
        listener(s)
    }
}
