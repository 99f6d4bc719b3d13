/*
 * Shared stateless function object that accepts any value, including null, and ignores it.
 */
package com.welvalor.memorizewords.activity

internal object EmptyCallback : (Any?) -> Unit {
    override fun invoke(it: Any?) {

    }
}
