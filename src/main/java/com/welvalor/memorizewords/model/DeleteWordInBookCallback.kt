/*
 * A no-argument callback object whose invocation does nothing at all.
 */
package com.welvalor.memorizewords.model

internal object DeleteWordInBookCallback : () -> Unit {
    override fun invoke() {
    }
}
