/*
 * A zero-argument function object whose invoke has an empty body.
 */
package com.welvalor.qxb.model

object ExportAction : (() -> Unit) {
    override fun invoke() {
    }
}
