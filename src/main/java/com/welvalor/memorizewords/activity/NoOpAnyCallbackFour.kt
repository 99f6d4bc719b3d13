/*
 * A one-argument function object that ignores its input and has no effect.
 */
package com.welvalor.memorizewords.activity

internal object NoOpAnyCallbackFour : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // no-op
    }
}
