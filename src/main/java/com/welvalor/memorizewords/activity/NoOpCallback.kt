package com.welvalor.memorizewords.activity

/** Callback that does nothing. */
internal object NoOpCallback : (Any?) -> Unit {
    /**
     * Accepts and discards any argument, including null.
     */
    override fun invoke(p1: Any?) {}
}
