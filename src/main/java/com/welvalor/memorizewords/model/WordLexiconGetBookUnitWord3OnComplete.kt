package com.welvalor.memorizewords.model

/**
 * Unlike the paged and article OnComplete classes, this never calls hideLoading.
 */
class WordLexiconGetBookUnitWord3OnComplete {
    // Nothing to do when the request completes
    operator fun invoke() {
    }
}
