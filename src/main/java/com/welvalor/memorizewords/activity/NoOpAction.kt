/*
 * A no-argument function object that does nothing, for callers that need an action with no effect.
 */
package com.welvalor.memorizewords.activity

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
