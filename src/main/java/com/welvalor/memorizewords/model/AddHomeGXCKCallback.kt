/*
 * A callback object that accepts any result and discards it.
 */
package com.welvalor.memorizewords.model

internal object AddHomeGXCKCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
