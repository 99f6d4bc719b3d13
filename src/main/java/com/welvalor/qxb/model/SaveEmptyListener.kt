/*
 * A shared no-op callback for places that require a () -> Unit listener.
 */
package com.welvalor.qxb.model

object SaveEmptyListener : (() -> Unit) {
    override fun invoke() = Unit
}
