/*
 * Listener that accepts any result and discards it without acting.
 */
package com.welvalor.memorizewords.model

object AddHomeGXCKIgnore : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
