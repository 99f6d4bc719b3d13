package com.welvalor.memorizewords.model

// addHomeGXCK 的空回调（替代 listener: (Any?) -> Unit = {}）。
object AddHomeGXCKNoOpListener : (Any?) -> Unit {
    /**
     * Ignores the response; used where the caller needs no callback.
     */
    override fun invoke(any: Any?) {
        // no-op
    }
}
