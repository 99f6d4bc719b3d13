package com.welvalor.memorizewords.activity

/**
 * Shared callback that accepts any result and does nothing.
 */
object NoOpResultHandler : (Any?) -> Unit {
    override fun invoke(bean: Any?) {}
}
