package com.welvalor.memorizewords.model

// deleteWordInBook 的空回调（替代 listener: () -> Unit = {}）。
object DeleteWordInBookNoOpListener : () -> Unit {
    /**
     * Does nothing; used when the caller needs no completion callback.
     */
    override fun invoke() {
        // no-op
    }
}
